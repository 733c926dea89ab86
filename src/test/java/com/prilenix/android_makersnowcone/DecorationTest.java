/*
 * Robolectric tests of the decoration screen, played through GameTestBase touches at points of the
 * 480 x 800 design screen. Each test makes a cone up to decoration with playToDecoration, then
 * opens list categories, picks grid items and presses buttons, checking the cone's sprites,
 * textures, dialogs and the scene or layer that follows.
 */
package com.prilenix.android_makersnowcone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.make.framework.io.AppSettings;
import com.make.framework.scene.ShopScene;
import com.make.framework.sprtite.extend.MKRectLimitSprite;
import com.make.framework.sprtite.extend.MKSprite;
import com.make.framework.widget.MKGridView;
import com.make.framework.widget.MKListView;
import com.prilenix.android_makersnowcone_layer.DecorationLayer;
import com.prilenix.android_makersnowcone_layer.EatLayer;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DecorationTest extends GameTestBase {

	/**
	 * The list's children stand for the categories in order; find returns only a shown list, so a
	 * hidden list fails here with a null.
	 */
	private void tapCategory(int category) {
		tap(find(scene(), MKListView.class).getChildren().get(category));
	}

	/** Opens category i's grid from the list and taps its item at (x, y). */
	private void pick(int category, float x, float y) {
		tapCategory(category);
		assertNotNull(find(scene(), MKGridView.class));
		// Picking an item must close the grid, so pick fails if the tap at (x, y) leaves it open.
		tap(x, y);
		assertNull(find(scene(), MKGridView.class));
	}

	/**
	 * Casts each child to Sprite, so a child of another node type throws instead of being skipped.
	 */
	private static List<String> images(Node parent) {
		List<String> images = new ArrayList<String>();
		for (Node n : parent.getChildren()) {
			images.add(((Sprite) n).getTexture().getPath());
		}
		return images;
	}

	@Test
	public void picksOfEachKindThenNextHandsTheConeToEating() {
		playToDecoration();
		DecorationLayer decoration = top();
		Node container = decoration.shapSprite.getParent();

		// Category 0 at (62, 486) adds both the shape and the candy to the cone's container, in
		// that order.
		pick(0, 62, 486);
		assertEquals("[images/ingredients/shape0.png, images/candy/candy0.png]", images(container).toString());

		// Category 3 shows the spoon kept at index 1 of nolist; a drag from (60, 430) moves it to
		// (100, 500), and a second pick at (157, 486) swaps its texture to spoons1 while nolist
		// stays at two.
		pick(3, 62, 486);
		MKRectLimitSprite spoon = (MKRectLimitSprite) decoration.nolist.get(1);
		assertEquals(60, spoon.getPositionX(), 0);
		drag(60, 430, 100, 500);
		assertEquals(100, spoon.getPositionX(), 0);
		assertEquals(500, spoon.getPositionY(), 0);
		pick(3, 157, 486);
		assertEquals(2, decoration.nolist.size());
		assertEquals("images/spoons/spoons1.png", spoon.getTexture().getPath());

		// With a syrup from category 1, one drag over the cone leaves two daubs tinted by the
		// first hsv entry; after a category 4 pick the same drag adds no daub while nolist grows
		// to three.
		pick(5, 157, 486);
		pick(1, 62, 486);
		assertSame(decoration.hsvList.get(0), decoration.syrupSprite.getTexture().hsb);
		drag(160, 330, 170, 340);
		assertEquals(2, decoration.syrupSprite.daubs.size());
		pick(4, 62, 486);
		drag(160, 330, 170, 340);
		assertEquals(2, decoration.syrupSprite.daubs.size());
		assertEquals(3, decoration.nolist.size());

		// Next hands the cone's container to the EatLayer, which shows background 1, cup 0 from
		// the making steps, spoons1 and extras0.
		tap(430, 360);
		EatLayer eat = top();
		assertSame(eat, container.getParent());
		List<String> shown = new ArrayList<String>();
		for (Node n : eat.getChildren()) {
			if (n instanceof MKSprite) {
				shown.add(((MKSprite) n).getTexture().getPath());
			}
		}
		assertTrue(shown.toString(), shown.contains("images/backgrounds/backgrounds1.jpg"));
		assertTrue(shown.contains("images/cups/cups0.png"));
		assertTrue(shown.contains("images/spoons/spoons1.png"));
		assertTrue(shown.contains("images/extras/extras0.png"));
	}

	/**
	 * Confirming reset with dialog button 1 leaves one sprite in the cone's container, hides the
	 * spoon and restores the default background.
	 */
	@Test
	public void resetAsksThenClearsTheCone() {
		playToDecoration();
		DecorationLayer decoration = top();
		pick(0, 62, 486);
		pick(3, 62, 486);
		pick(5, 157, 486);
		tap(withImage(scene(), "images/ui/ui02_btn_reset.png"));
		assertEquals(activity.getString(R.string.reset_title), dialog().getTitle());
		tapDialogButton(1);
		assertNull(dialog());
		assertEquals(1, decoration.shapSprite.getParent().getChildren().size());
		assertFalse(decoration.nolist.get(1).isVisible());
		assertEquals("images/ui/default_bg1.jpg",
				((Sprite) decoration.getChildren().get(0)).getTexture().getPath());
	}

	/**
	 * Category 0 at (62, 391) opens the shop; back returns to the same DecorationLayer with
	 * nothing added, and next still leads to eating.
	 */
	@Test
	public void lockedItemGoesToTheShopAndBackComesHere() {
		playToDecoration();
		DecorationLayer decoration = top();
		pick(0, 62, 391);
		assertTrue(scene() instanceof ShopScene);
		back();
		assertSame(decoration, top());
		assertEquals(1, decoration.shapSprite.getParent().getChildren().size());
		tap(430, 360);
		assertTrue(top() instanceof EatLayer);
	}

	/**
	 * Tapping the open category again closes its grid; back asks to restart, and button 1 goes
	 * home.
	 */
	@Test
	public void categoryButtonClosesItsGridMusicSwitchesAndBackAsksToRestart() {
		playToDecoration();
		tapCategory(0);
		assertNotNull(find(scene(), MKGridView.class));
		tapCategory(0);
		assertNull(find(scene(), MKGridView.class));
		tap(withImage(scene(), "images/ui/ui02_btn_music.png"));
		assertFalse(AppSettings.getInstance().getSoundEnabled());
		back();
		assertEquals(activity.getString(R.string.restart_title), dialog().getTitle());
		tapDialogButton(1);
		assertTrue(scene() instanceof com.make.framework.scene.HomeScene);
	}
}
