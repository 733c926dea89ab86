package com.prilenix.android_makersnowcone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.make.framework.io.AppSettings;
import com.make.framework.scene.ShopScene;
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
		tap(175, 580);
		idle(600);
		tap(430, 400);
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
		tap(225 + 80, 450);
		DecorationLayer decoration = top();
		assertEquals(0, decoration.plateindex);
		assertEquals(3, decoration.shapindex);
	}
}
