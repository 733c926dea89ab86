package com.prilenix.android_makersnowcone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.make.framework.app.base.BaseApplication;
import com.prilenix.android_makersnowcone_layer.HomeLayer;
import com.wiyun.engine.nodes.Node;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends GameTestBase {

	@Test
	public void startShowsTheHomeScreen() {
		start();
		HomeLayer home = top();
		assertEquals(3, BaseApplication.VERSION);
		assertEquals(8, BaseApplication.type_icons.size());
		for (Node n : home.getChildren()) {
			System.out.println(n + " " + n.isVisible() + " " + n.getPositionX() + "," + n.getPositionY());
		}
	}
}
