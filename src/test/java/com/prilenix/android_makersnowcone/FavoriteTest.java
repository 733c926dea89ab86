/*
 * Robolectric test of the favorites screen: it keeps two favorites from the eating screen, goes
 * home, opens the favorites, views one in the pop-up and deletes it, checking the grid, the files
 * on disk and the banner at each step.
 */
package com.prilenix.android_makersnowcone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.make.framework.layers.PopLayer;
import com.make.framework.scene.FavoriteScene;
import com.make.framework.scene.HomeScene;
import com.make.framework.widget.MKGridView;
import com.wiyun.engine.nodes.Sprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FavoriteTest extends GameTestBase {

	@Test
	public void savedFavoritesShowAndOneIsDeleted() {
		playToDecoration();
		tap(430, 360);
		// Each pass lets 5 ms of real time pass, keeps a favorite at (240, 550) and closes the
		// confirmation with button 0.
		for (int i = 0; i < 2; i++) {
			sleep(5);
			tap(withImage(scene(), EatTest.SHARE));
			tap(240, 550);
			tapDialogButton(0);
		}
		tap(withImage(scene(), EatTest.HOME));
		tapDialogButton(1);
		// The button at (75, 140) on the home screen opens the favorites, with one grid item per
		// kept file.
		tap(75, 140);
		assertTrue(scene() instanceof FavoriteScene);
		assertEquals(2, find(scene(), MKGridView.class).getChildren().size());

		// The pop-up opened at (80, 770) hides the banner; back closes it, stays on the favorites
		// and shows the banner again.
		tap(80, 770);
		PopLayer pop = find(scene(), PopLayer.class);
		assertEquals(View.GONE, banner().getVisibility());
		back();
		assertTrue(scene() instanceof FavoriteScene);
		assertFalse(pop.isVisible());
		assertEquals(View.VISIBLE, banner().getVisibility());
		// Grid item 1 shows the second file in sorted path order.
		tap(find(scene(), MKGridView.class).getChildren().get(1));
		File[] saved = new File(activity.getFilesDir(), "favorites").listFiles();
		Arrays.sort(saved);
		assertEquals(saved[1].getPath(), find(pop, Sprite.class).getTexture().getPath());
		// Delete at (386, 32) asks with delete_fav_content; button 1 removes both the grid item
		// and its file, closes the pop-up and brings the banner back.
		tap(386, 32);
		assertEquals(activity.getString(R.string.delete_fav_content), dialog().getMessage());
		tapDialogButton(1);
		assertEquals(1, find(scene(), MKGridView.class).getChildren().size());
		assertEquals(1, new File(activity.getFilesDir(), "favorites").list().length);
		assertFalse(pop.isVisible());
		assertEquals(View.VISIBLE, banner().getVisibility());

		tap(find(scene(), MKGridView.class).getChildren().get(0));
		assertTrue(pop.isVisible());
		// The first back closes the pop-up, the second goes home.
		back();
		back();
		assertTrue(scene() instanceof HomeScene);
	}
}
