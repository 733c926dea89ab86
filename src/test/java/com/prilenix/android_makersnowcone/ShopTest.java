/*
 * Robolectric tests of the shop and in-app billing as seen from the game: the pack list and the
 * purchase dialog, a store that reports a purchase as unpaid and later as owned, restore, the
 * more-games page, and the interstitial's showing rules. setOwnedByStore changes what the store
 * reports, and the tests check locks, ads and pack images after each change.
 */
package com.prilenix.android_makersnowcone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.make.framework.app.iap.InAppBilling;
import com.make.framework.scene.HomeScene;
import com.make.framework.scene.ShopScene;
import com.make.framework.app.base.MoreGamesActivity;
import com.prilenix.android_makersnowcone_layer.OperateLayer;
import com.prilenix.android_makersnowcone_layer.ShopLayer;
import com.prilenix.android_makersnowcone_step.Step2;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShopTest extends GameTestBase {

	/**
	 * Product id of the more-cups pack, the fourth in the shop list.
	 */
	private static final String MORE_CUPS = "com.prilenix.android_makersnowcone.morecups";

	/**
	 * The children of the shop layer's first list are the pack buttons in order; with no list the
	 * test fails.
	 */
	private List<Node> packs() {
		ShopLayer shop = top();
		for (Node n : shop.getChildren()) {
			if (n instanceof com.make.framework.widget.MKListView) {
				return n.getChildren();
			}
		}
		throw new AssertionError("no shop list");
	}

	/**
	 * A button's normal image is its first child.
	 */
	private static String image(Node button) {
		return ((Sprite) button.getChildren().get(0)).getTexture().getPath();
	}

	@Test
	public void shopListsThePacksAndTheStoreAnswersUnpaid() {
		start();
		tap(405, 140);
		assertTrue(scene() instanceof ShopScene);
		List<Node> packs = packs();
		assertEquals(5, packs.size());
		assertEquals("images/ui/ui04_btn_masterpack.png", image(packs.get(0)));
		assertEquals("images/ui/ui04_btn_morespoons.png", image(packs.get(4)));

		// Pack 3 shows its description from DescribeInfo; button 0, labeled cancel, closes the
		// dialog without any billing log.
		tap(packs.get(3));
		assertEquals(activity.getResources().getStringArray(R.array.DescribeInfo)[3], dialog().getMessage());
		assertEquals(activity.getString(R.string.cancel), find(dialog().getChildren().get(1), Label.class).getText());
		tapDialogButton(0);
		assertNull(dialog());
		assertTrue(ShadowLog.getLogsForTag("InAppBilling").isEmpty());
		tap(packs.get(3));
		// Button 1 starts a purchase that the store reports unpaid, so ads stay on and cup 3 stays
		// locked.
		tapDialogButton(1);
		assertNull(dialog());
		assertEquals("purchase of " + MORE_CUPS + " not paid", ShadowLog.getLogsForTag("InAppBilling").get(0).msg);
		assertTrue(InAppBilling.isShowADs());
		assertFalse(InAppBilling.getCategory("cups").isFree(3));

		// Once the store reports the pack owned, only its button switches to the _h image, ads
		// turn off and the banner hides.
		InAppBilling.getInstance().setOwnedByStore(MORE_CUPS);
		assertEquals("images/ui/ui04_btn_morecups_h.png", image(packs().get(3)));
		assertEquals("images/ui/ui04_btn_masterpack.png", image(packs().get(0)));
		assertFalse(InAppBilling.isShowADs());
		assertEquals(View.GONE, banner().getVisibility());

		back();
		assertTrue(scene() instanceof HomeScene);
	}

	@Test
	public void lockedCupOpensTheShopAndThePurchaseFreesEveryCup() {
		start();
		playToStep2();
		Step2 step2 = step();
		// Cup 3's icon holds one child, its lock; the tap at (385, 580) on that cup opens the
		// shop.
		assertEquals(1, step2.mListView.getChildren().get(3).getChildren().get(0).getChildren().size());
		tap(385, 580);
		assertTrue(scene() instanceof ShopScene);
		// After the pack is owned, back returns to Step2 with every cup's icon free of children.
		InAppBilling.getInstance().setOwnedByStore(MORE_CUPS);
		back();
		assertTrue(top() instanceof OperateLayer);
		assertTrue(step() instanceof Step2);
		for (Node cup : step2.mListView.getChildren()) {
			assertEquals(0, cup.getChildren().get(0).getChildren().size());
		}
		// No cup was chosen, so Step3 gets plateindex 0.
		tap(430, 400);
		assertEquals(0, ((com.prilenix.android_makersnowcone_step.Step3) step()).plateindex);
	}

	@Test
	public void restoreNeedsTheNetworkAndReappliesOnlyWhatTheStoreReports() {
		start();
		// Restore at (405, 260) with nothing owned leaves ads on.
		tap(405, 260);
		assertTrue(InAppBilling.isShowADs());

		InAppBilling.getInstance().setOwnedByStore(MORE_CUPS);
		// With the stored purchases cleared, ads stay on until restore asks the store again; it
		// then frees cup 35 but not candy item 11.
		activity.getSharedPreferences("iab", 0).edit().clear().commit();
		assertTrue(InAppBilling.isShowADs());
		tap(405, 260);
		assertFalse(InAppBilling.isShowADs());
		assertTrue(InAppBilling.getCategory("cups").isFree(35));
		assertFalse(InAppBilling.getCategory("candy").isFree(11));

		networkOff();
		// Without a network, restore only shows str_networkclose, which button 0 closes.
		tap(405, 260);
		assertEquals(activity.getString(R.string.str_networkclose), dialog().getMessage());
		tapDialogButton(0);
		assertNull(dialog());
	}

	@Test
	public void moreGamesOpensItsPageOnlyWithANetwork() {
		start();
		// The more button at (75, 260) starts MoreGamesActivity; without a network it starts
		// nothing and shows no_network.
		tap(75, 260);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(MoreGamesActivity.class.getName(), started.getComponent().getClassName());

		networkOff();
		tap(75, 260);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(activity.getString(R.string.no_network), dialog().getMessage());
	}

	@Test
	public void interstitialShowsOnceAfterResumeAndNeverOncePaid() {
		// The interstitial is not shown at once, but is after one more second of idling.
		start();
		assertFalse(SnowConeApplication.isshowAD);
		idle(1000);
		assertTrue(SnowConeApplication.isshowAD);
		assertTrue(com.prilenix.android_makersnowcone_ad.MoPubViewFull.getInstance().getMopubInterstitial().isShown());

		tap(240, 50);
		assertEquals(View.VISIBLE, banner().getVisibility());
		// Once the pack is owned, pausing and resuming hides the banner, and after 2.5 s the shown
		// flag still reads false.
		InAppBilling.getInstance().setOwnedByStore(MORE_CUPS);
		controller.pause().resume();
		assertEquals(View.GONE, banner().getVisibility());
		idle(2500);
		assertFalse(SnowConeApplication.isshowAD);

		// Back in onKeyDown is consumed, destroys the interstitial and leaves focus on the game
		// surface.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(com.prilenix.android_makersnowcone_ad.MoPubViewFull.getInstance().getMopubInterstitial().isDestroyed());
		assertTrue(surface().hasFocus());
	}
}
