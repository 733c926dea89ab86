package com.prilenix.android_makersnowcone;

import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game under Robolectric as Android does (SnowConeApplication, then HomeActivity), lets
 * the home screen finish loading and prints what a player sees: the running scene's layer and
 * each visible node with its image and position. Run: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher extends GameTestBase {

	@Test
	public void launch() {
		start();
		System.out.println("Running layer: " + top().getClass().getSimpleName());
		print(scene(), "");
	}

	private static void print(Node node, String indent) {
		if (!node.isVisible()) {
			return;
		}
		WYRect box = node.getWorldBoundingBox();
		String what = node instanceof Sprite && ((Sprite) node).getTexture() != null
				? ((Sprite) node).getTexture().getPath()
				: node instanceof Label ? "\"" + ((Label) node).getText() + "\"" : "";
		System.out.println(indent + node.getClass().getSimpleName() + " " + what + " at ("
				+ (box.x + box.width / 2) + ", " + (box.y + box.height / 2) + ")");
		for (Node child : node.getChildren()) {
			print(child, indent + "  ");
		}
	}
}
