/*
 * Robolectric tests of the making steps, played through GameTestBase touches, drags and
 * accelerometer events. They check that each step hands over to the next, which cup and shape
 * indices reach Step3 and decoration, and that short swipes, drops elsewhere and locked items
 * leave the step as it was.
 */
package com.prilenix.android_makersnowcone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.make.framework.io.AppSettings;
import com.make.framework.scene.HomeScene;
import com.make.framework.scene.ShopScene;
import com.prilenix.android_makersnowcone_enum.Location;
import com.prilenix.android_makersnowcone_layer.DecorationLayer;
import com.prilenix.android_makersnowcone_layer.OperateLayer;
import com.prilenix.android_makersnowcone_step.Step1;
import com.prilenix.android_makersnowcone_step.Step2;
import com.prilenix.android_makersnowcone_step.Step3;
import com.prilenix.android_makersnowcone_step.Step4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MakingTest extends GameTestBase {

	@Test
	public void step1PoursAndCrushesTheIceThenStep2Runs() {
		start();
		playToStep2();
		assertTrue(step() instanceof Step2);
	}

	@Test
	public void step2FreeCupGoesToStep3() {
		start();
		playToStep2();
		// The cup at (175, 580) becomes plateindex 1 in Step3; next plays the next sound exactly
		// once.
		tap(175, 580);
		idle(600);
		OperateLayer operate = top();
		int nextSounds = operate.nextSound.playCount;
		tap(430, 400);
		assertEquals(nextSounds + 1, operate.nextSound.playCount);
		Step3 step3 = step();
		assertEquals(1, step3.plateindex);
	}

	@Test
	public void step3ThreeScoopsFillTheCupThenStep4Runs() {
		start();
		playToStep2();
		playToStep4();
		assertTrue(step() instanceof Step4);
	}

	@Test
	public void step4FreeShapeAndStep5HandTheConeToDecoration() {
		start();
		playToStep2();
		playToStep4();
		// Step4's shape at x 305 gives shapindex 3, while cup 0 from playToStep4 stays plateindex
		// 0.
		tap(225 + 80, 450);
		DecorationLayer decoration = top();
		assertEquals(0, decoration.plateindex);
		assertEquals(3, decoration.shapindex);
	}

	@Test
	public void shortSwipeDropElsewhereAndLockedShapeDoNothing() {
		start();
		tap(240, 50);
		idle(3000);
		// A 30 px swipe leaves isshake false, where playStep1's 50 px one opens the lid.
		drag(300, 520, 270, 520);
		idle(2000);
		assertFalse(((Step1) step()).isshake);

		playStep1();
		tap(430, 400);
		Step3 step3 = step();
		// Dropping the ladle at (400, 480) keeps it at TOY, leaves the cup's fill hidden and sets
		// imageIndex to 2.
		drag(320, 400, 400, 480);
		assertEquals(Location.TOY, step3.ladleLocation);
		assertFalse(step3.plate_in.isVisible());
		assertEquals(2, step3.imageIndex);

		playToStep4();
		// The locked shape at (305, 290) opens the shop, and back returns to Step4.
		tap(305, 290);
		assertTrue(scene() instanceof ShopScene);
		back();
		assertTrue(step() instanceof Step4);
	}

	@Test
	public void musicButtonSwitchesTheSoundAndBackAsksToRestart() {
		start();
		tap(240, 50);
		OperateLayer operate = top();
		// The music button turns sound off and swaps its texture to the off image; back asks to
		// restart, and button 1 goes home.
		tap(operate.getMusicSprite());
		assertFalse(AppSettings.getInstance().getSoundEnabled());
		assertEquals("images/ui/ui02_btn_musicoff.png", operate.getMusicSprite().getTexture().getPath());
		back();
		assertEquals(activity.getString(R.string.restart_message), dialog().getMessage());
		tapDialogButton(1);
		assertTrue(scene() instanceof HomeScene);
	}
}
