/*
 * Robolectric tests of the eating screen, reached by playing to decoration and pressing next at
 * (430, 360). They check that touches bite the cone, that the share menu shares, saves to the
 * album or keeps a favorite, and how back and the home button leave the screen.
 */
package com.prilenix.android_makersnowcone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.make.framework.io.AppSettings;
import com.make.framework.layers.MenuLayer;
import com.make.framework.scene.HomeScene;
import com.prilenix.android_makersnowcone_layer.DecorationLayer;
import com.prilenix.android_makersnowcone_layer.EatLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EatTest extends GameTestBase {

	/**
	 * Button images looked up with withImage, shared with FavoriteTest.
	 */
	static final String SHARE = "images/ui/ui02_btn_share.png", HOME = "images/ui/ui02_btn_home.png";

	private EatLayer playToEating() {
		playToDecoration();
		tap(430, 360);
		return top();
	}

	@Test
	public void aTouchOnTheConeTakesABite() {
		EatLayer eat = playToEating();
		// A touch at (240, 410) bites the cone, while one at (240, 760) does not.
		tap(240, 410);
		assertEquals(1, eat.bites.size());
		tap(240, 760);
		assertEquals(1, eat.bites.size());
		// While the share menu is open, a touch on the cone adds no bite; back closes the menu
		// before the music button is tried.
		tap(withImage(eat, SHARE));
		tap(240, 410);
		assertEquals(1, eat.bites.size());
		back();
		tap(withImage(eat, "images/ui/ui02_btn_music.png"));
		assertFalse(AppSettings.getInstance().getSoundEnabled());
	}

	@Test
	public void menuSharesSavesToTheAlbumAndKeepsAFavorite() {
		EatLayer eat = playToEating();
		// The menu hides the banner while it is up.
		tap(withImage(eat, SHARE));
		assertTrue(find(eat, MenuLayer.class).isVisible());
		assertEquals(View.GONE, banner().getVisibility());
		tap(240, 730);
		Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(activity.getString(R.string.email_subject), share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(activity.getString(R.string.email_content), share.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(new File(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().substring(7)).exists());
		// Sharing closes the menu and shows the list background again.
		assertTrue(eat.listbg.isVisible());
		assertNull(find(eat, MenuLayer.class));

		tap(withImage(eat, SHARE));
		// Saving at (240, 640) writes one picture to the public Pictures directory and confirms
		// with add_save_ok.
		tap(240, 640);
		assertEquals(activity.getString(R.string.add_save_ok), dialog().getMessage());
		assertEquals(1, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list().length);
		tapDialogButton(0);

		tap(withImage(eat, SHARE));
		// Keeping a favorite at (240, 550) writes one file under files/favorites.
		tap(240, 550);
		assertEquals(activity.getString(R.string.add_favorite_ok), dialog().getMessage());
		assertEquals(1, new File(activity.getFilesDir(), "favorites").list().length);
		assertTrue(eat.listbg.isVisible());
	}

	@Test
	public void backReturnsToDecorationAndHomeStartsAnew() {
		EatLayer eat = playToEating();
		tap(withImage(eat, SHARE));
		// The first back only closes the menu, setting menuPop and showing no dialog; the second
		// asks to restart, and button 0 stays here.
		back();
		assertTrue(eat.menuPop);
		assertNull(dialog());
		back();
		assertEquals(activity.getString(R.string.restart_title), dialog().getTitle());
		tapDialogButton(0);

		// A tap at (10, 360) goes back to the DecorationLayer, which takes the cone's container
		// back as its child.
		tap(10, 360);
		DecorationLayer decoration = top();
		assertSame(decoration, decoration.shapSprite.getParent().getParent());
		tap(430, 360);
		// Home then confirming with button 1 returns to the home scene.
		tap(withImage(top(), HOME));
		tapDialogButton(1);
		assertTrue(scene() instanceof HomeScene);
	}
}
