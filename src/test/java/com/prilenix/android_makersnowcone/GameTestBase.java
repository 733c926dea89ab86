package com.prilenix.android_makersnowcone;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.make.framework.scene.GameScene;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

/** Starts the game as Android does and plays it through its surface view. */
public abstract class GameTestBase {
	protected ActivityController<HomeActivity> controller;
	protected HomeActivity activity;

	@Before
	public void resetStatics() {
		SnowConeApplication.isshowAD = false;
	}

	/** Starts HomeActivity and waits until the home screen has loaded its icons. */
	protected HomeActivity start() {
		controller = Robolectric.buildActivity(HomeActivity.class).setup();
		activity = controller.get();
		shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		for (int i = 0; i < 200 && SnowConeApplication.type_icons.size() < 8; i++) {
			idle(50);
			sleep(10);
		}
		idle(1100);
		return activity;
	}

	/** From the home screen, the play button and Step1 as a player does it, up to Step2. */
	protected void playToStep2() {
		tap(240, 50);
		playStep1();
	}

	/** Step1: open the lid, tilt the device to pour, close the lid, crush, then next. */
	protected void playStep1() {
		idle(3000);
		drag(300, 520, 250, 520);
		idle(2000);
		for (float x : new float[] { 2f, 3.5f }) {
			shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
					.setSensor(sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] { x, 0, 9 }).build());
			idle(100);
			sleep(100);
		}
		idle(6000);
		drag(250, 520, 300, 520);
		idle(4000);
		tap(254, 450);
		idle(6000);
		tap(430, 400);
	}

	/** From Step2, cup 0, three scoops, up to Step4. */
	protected void playToStep4() {
		tap(430, 400);
		com.prilenix.android_makersnowcone_step.Step3 step3 = step();
		for (int i = 0; i < 3; i++) {
			drag(step3.ladleSprite.getPositionX(), step3.ladleSprite.getPositionY(), 240, 650);
			drag(240, 650, 240, 250);
		}
		tap(430, 400);
	}

	/** Starts the game and makes a cone of cup 0 and shape 0, up to the decoration screen. */
	protected void playToDecoration() {
		start();
		playToStep2();
		playToStep4();
		tap(140, 610);
	}

	@SuppressWarnings("unchecked")
	protected <T> T step() {
		return (T) ((com.make.framework.layers.BaseOperateLayer) top()).getCurrentStep();
	}

	/** Real time passing, as between a device's sensor readings or background work. */
	protected static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	private SensorManager sensors() {
		return (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
	}

	protected static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The MoPub banner that HomeActivity put at the bottom of its window. */
	protected View banner() {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
	}

	/** Back, as the device delivers it to the activity's window. */
	protected void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(0);
	}

	protected static void networkOff() {
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	protected View surface() {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	protected GameScene scene() {
		return (GameScene) Director.getInstance().getRunningScene();
	}

	@SuppressWarnings("unchecked")
	protected <T> T top() {
		return (T) scene().getTopLayer();
	}

	/** A touch at a point of the 480 x 800 design screen, in GL coordinates. */
	protected void touch(int action, float x, float y) {
		MotionEvent e = MotionEvent.obtain(0, 0, action, x, Director.HEIGHT - y, 0);
		surface().dispatchTouchEvent(e);
		idle(0);
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected void tap(Node node) {
		WYRect box = node.getWorldBoundingBox();
		tap(box.x + box.width / 2, box.y + box.height / 2);
	}

	protected void drag(float x0, float y0, float x1, float y1) {
		touch(MotionEvent.ACTION_DOWN, x0, y0);
		touch(MotionEvent.ACTION_MOVE, x1, y1);
		touch(MotionEvent.ACTION_UP, x1, y1);
	}

	/** The first shown node of a type under root, depth first, or null. */
	@SuppressWarnings("unchecked")
	protected static <T extends Node> T find(Node root, Class<T> type) {
		for (Node child : root.getChildren()) {
			if (type.isInstance(child) && child.isShown()) {
				return (T) child;
			}
			T found = find(child, type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The first shown node under root whose image is path: a sprite's own, a button's normal one. */
	protected static Node withImage(Node root, String path) {
		for (Node child : root.getChildren()) {
			Node image = child instanceof Button ? child.getChildren().get(0) : child;
			if (child.isShown() && image instanceof Sprite && ((Sprite) image).getTexture() != null
					&& path.equals(((Sprite) image).getTexture().getPath())) {
				return child;
			}
			Node found = withImage(child, path);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The dialog shown over the running scene, or null. */
	protected Dialog dialog() {
		for (Node n : scene().getChildren()) {
			if (n instanceof Dialog) {
				return (Dialog) n;
			}
		}
		return null;
	}

	/** Taps button i (0 the first added) of the shown dialog. */
	protected void tapDialogButton(int i) {
		tap(dialog().getChildren().get(1 + i));
	}
}
