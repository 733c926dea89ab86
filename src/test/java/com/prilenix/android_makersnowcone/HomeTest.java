/*
 * Robolectric tests of start-up and the home screen: the framework constants and icon types set at
 * launch, the logo and five buttons with their positions, the banner and interstitial, and how the
 * ad height moves the music button on the operate screen.
 */
package com.prilenix.android_makersnowcone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.make.framework.app.base.BaseApplication;
import com.make.framework.sprtite.extend.MKSprite;
import com.make.framework.widget.MKDialogFactory;
import com.prilenix.android_makersnowcone_ad.MoPubViewFull;
import com.prilenix.android_makersnowcone_layer.HomeLayer;
import com.prilenix.android_makersnowcone_layer.OperateLayer;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.TextureManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends GameTestBase {

	@Test
	public void startLoadsTheIconsThenShowsTheFiveButtons() {
		start();
		assertEquals(3, BaseApplication.VERSION);
		assertEquals(32, BaseApplication.PLATFORM);
		assertEquals("images/ui/ui02_btn.png", MKDialogFactory.getInstance().btnPath);
		assertEquals(8, BaseApplication.type_icons.size());
		assertNotNull(BaseApplication.type_icons.get("shape"));

		HomeLayer home = top();
		List<String> shown = new ArrayList<String>();
		float logoY = 0;
		for (Node n : home.getChildren()) {
			if (n instanceof MKSprite && ((MKSprite) n).getTexture().getPath().endsWith("snowconelogo.png")) {
				logoY = n.getPositionY();
			}
			for (Node b : n.getChildren()) {
				if (b.isShown()) {
					// substring(10) drops the "images/ui/" prefix, so each entry reads as file
					// name @ x,y.
					shown.add(((Sprite) b.getChildren().get(0)).getTexture().getPath().substring(10)
							+ "@" + (int) b.getPositionX() + "," + (int) b.getPositionY());
				}
			}
		}
		assertEquals(650, logoY, 0);
		assertEquals("[ui02_btn_restore.png@405,260, ui02_btn_shopping.png@405,140, "
				+ "ui02_btn_favorits.png@75,140, ui02_btn_more.png@75,260, ui02_btn_play.png@240,50]",
				shown.toString());

		// The banner is kept hidden on the home screen, yet its height of 70 is reserved.
		assertEquals(View.GONE, banner().getVisibility());
		assertEquals(70, BaseApplication.AD_HEIGHT);
		assertNotNull(MoPubViewFull.getInstance().getMopubInterstitial());

		back();
		assertSame(home, top());
		tap(240, 50);
		// The music button sits at 70 plus the ad height, 140 here.
		assertEquals(70 + BaseApplication.AD_HEIGHT, ((OperateLayer) top()).getMusicSprite().getPositionY(), 0);

		// Leaving the game frees the home screen's rotating background and cup.
		int textures = TextureManager.getInstance().getTextureCount();
		// Destroying the activity through pause, stop and destroy frees exactly two textures.
		controller.pause().stop().destroy();
		assertEquals(textures - 2, TextureManager.getInstance().getTextureCount());
	}

	/**
	 * With no active network the ad height is 0, so the music button drops to 70.
	 */
	@Test
	public void withoutNetworkTheBannerTakesNoHeight() {
		networkOff();
		start();
		assertEquals(0, BaseApplication.AD_HEIGHT);
		tap(240, 50);
		assertEquals(70, ((OperateLayer) top()).getMusicSprite().getPositionY(), 0);
	}
}
