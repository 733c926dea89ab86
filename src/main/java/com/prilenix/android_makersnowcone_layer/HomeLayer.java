/*
 * Home screen layer: the constructor queues one asynchronous icon-loading task per category into a
 * shared map, then adds a forever-rotating background and a cup sprite. makeHomeLayer supplies the
 * button images, their positions and the logo. completeLoad slides the logo upward and reveals
 * uiLayer only when that move stops. Button handlers switch to the game, favorites or shop scene,
 * or check the network before opening more games or restoring purchases. destory recycles textures
 * recorded in remlist and disposes the start sound.
 */
package com.prilenix.android_makersnowcone_layer;

import android.app.Activity;
import android.content.Intent;

import com.prilenix.android_makersnowcone.HomeActivity;
import com.prilenix.android_makersnowcone.R;
import com.prilenix.android_makersnowcone.SnowConeApplication;
import com.prilenix.android_makersnowcone_ad.MoPubViewFull;
import com.prilenix.android_makersnowcone_ad.MoPubViewManager;
import com.make.framework.app.base.BaseActivity;
import com.make.framework.app.base.MoreGamesActivity;
import com.make.framework.app.iap.InAppBilling;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseHomeLayer;
import com.make.framework.scene.FavoriteScene;
import com.make.framework.scene.GameScene;
import com.make.framework.scene.ShopScene;
import com.make.framework.sprtite.extend.MKSprite;
import com.make.framework.util.AsyncTaskFactory;
import com.make.framework.util.Utils;
import com.make.framework.widget.MKDialogFactory;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RotateTo;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeLayer extends BaseHomeLayer {
	/**
	 * 食材和整体的图片的存放位置
	 */
	public static String PATH = "images/ingredients/";

	private MKSprite spriteLogo;
	/**
	 * 点击开始时声音
	 */
	private Sound sound;

	// 存放回收图片的容器
	public ArrayList<Texture2D> remlist = new ArrayList<Texture2D>();

	boolean isADshow = true;

	public HomeLayer() {
		// The shared icon map is replaced on every construction, sized to the number of
		// categories.
		SnowConeApplication.type_icons = new HashMap<String, Texture2D>(mCategoriesNames.length);

		// endCount equals the number of icon tasks queued below, one per category.
		endCount = mCategoriesNames.length;

		// 在UI线程中添加加载图标的异步任务
		Activity activity = (Activity) Director.getInstance().getContext();

		// Tasks are queued on the UI thread; each GetIconTexThread gets its category index and
		// name and is passed twice to addSyncTask.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				for (int i = 0; i < mCategoriesNames.length; i++) {
					String key = mCategoriesNames[i];
					GetIconTexThread tex = new GetIconTexThread(i, key);
					AsyncTaskFactory.getNewInstance().addSyncTask(tex, tex);
				}
			}
		});

		// 按钮特效音效
		sound = mAudio.newSound("sounds/start.mp3");

		// 旋转的背景
		 MKSprite rotateSprite=new MKSprite(mTextureManagerUtil.createTexture(PATH
		 + "shun.png", remlist));
		 rotateSprite.setPosition(240, 0);
		 addChild(rotateSprite);
		 
		 // Rotation runs from 0 to 360 degrees over 15 seconds and repeats forever, one full turn
		 // per cycle.
		 RotateTo rt=RotateTo.make(15, 0, 360);
		 rotateSprite.runActionForever(rt);

		// 雪糕桶
		 MKSprite cupSprite = new MKSprite(mTextureManagerUtil.createTexture(PATH
					+ "snowcone.png", remlist));
			cupSprite.setPosition(240, 350);
			addChild(cupSprite);

	}

	@Override
	public void makeHomeLayer() {
		// spritePath, spriteX and spriteY are parallel by index: the start background at 0,0, then
		// restore, shop, favorites, more and play; for example index 5, the play button, sits at
		// 240,50.
		spritePath = new String[] { "images/ui/default_start.jpg",
				"images/ui/ui02_btn_restore.png",
				"images/ui/ui02_btn_shopping.png",
				"images/ui/ui02_btn_favorits.png",
				"images/ui/ui02_btn_more.png",
				"images/ui/ui02_btn_play.png" };
		spriteX = new int[] { 0, 405, 405, 75, 75, 240 };
		spriteY = new int[] { 0, 260, 140, 140, 260, 50 };
		// The logo texture is not added to remlist; it relies on autoRelease instead.
		spriteLogo = new MKSprite(mTextureManagerUtil.createTexture(
				"images/ui/snowconelogo.png", null));
		spriteLogo.autoRelease();
		spriteLogo.setPosition(240, 400);
		addChild(spriteLogo, 1);

		labelCancel = Label.make(context.getString(R.string.cancel));
		labelOk = Label.make(context.getString(R.string.define));
	}

	/**
	 * 点击开始
	 */
	@Override
	public void onStartClicked() {

		// Layer and scene reference each other: the scene is built around the layer, and the layer
		// is then handed the scene before the switch.
		OperateLayer oper = new OperateLayer();
		GameScene gameScene = new GameScene(oper);
		oper.setGameScene(gameScene);
		BaseActivity.changeScene(gameScene);

		HomeActivity.playSound(sound, 1.0f);
	}

	@Override
	public void onFavoriteClicked() {
		FavoriteScene favoriteScene = new FavoriteScene(new FavoriteLayer());
		BaseActivity.changeScene(favoriteScene);
	}

	@Override
	public void onShopClicked() {
		ShopScene shopScene = new ShopScene(new ShopLayer());
		BaseActivity.changeScene(shopScene);
	}

	/**
	 * Dismisses the dialog it receives as a plain Object and clears isADshow.
	 */
	public void moreGameRequset(Object d) {
		((Dialog) d).dismiss(true);
		isADshow = false;
	}

	@Override
	public void onMoreGameClicked() {
		// Offline shows a message with an OK button that has no action; online launches
		// MoreGamesActivity.
		if (!Utils.checkNetwork(context)) {
			Dialog d = MKDialogFactory.getInstance().createDialog(null,
					context.getString(R.string.no_network));
			d.addButton(btnOk, labelOk, null);
			d.show(true);
		} else {
			Intent intent = new Intent(context, MoreGamesActivity.class);
			context.startActivity(intent);
		}
	}

	@Override
	public void onRestoreClicked() {
		// Offline builds a fresh OK label and button from the dialog factory's button image; the
		// base restore flow runs only with a network.
		if (!Utils.checkNetwork(Director.getInstance().getContext())) {
			Dialog d = MKDialogFactory.getInstance().createDialog(null,
					context.getString(R.string.str_networkclose));
			Label lok = (Label) Label.make(context.getString(R.string.define),
					40).autoRelease();
			Button bok = (Button) Button
					.make(Sprite.make(Texture2D
							.make(MKDialogFactory.getInstance().btnPath)), null,
							null, null).autoRelease();
			d.addButton(bok, lok, null);
			d.show(true);
		}

		else {
			super.onRestoreClicked();
		}
	}

	@Override
	public void onReAdd() {
		super.onReAdd();
	}

	@Override
	public void completeLoad() {
		// Moves the logo over 1 second from its current spot straight up to y = 650, keeping its
		// x.
		Action move = MoveTo.make(1, spriteLogo.getPositionX(),
				spriteLogo.getPositionY(), spriteLogo.getPositionX(), 650);

		spriteLogo.runAction(move);

		// The callback is attached after the action is started, and its onStop reveals uiLayer and
		// calls againDoNewBalst once the logo finishes moving.
		move.setCallback(new Action.Callback() {

			@Override
			public void onUpdate(int actionTag, float ratio) {
			}

			@Override
			public void onStop(int actionTag) {
				uiLayer.setVisible(true);
				HomeActivity.againDoNewBalst();
			}

			@Override
			public void onStart(int actionTag) {
			}
		});

	}

	@Override
	public void resume(boolean isResume) {
		super.resume(isResume);
		// 隐藏横幅广告，需要时显示全屏广告
		MoPubViewManager.getInstance().hideAd();
		// The banner is always hidden here, and the full-screen ad shows only when isResume is
		// false and ads are enabled.
		if (!isResume && InAppBilling.isShowADs()) {
			MoPubViewFull.getInstance().showad();
		}
	}
	
	/**
	 * 子Layer设置返回键功能时，需要重写该方法 返回true，表示拦截该事件
	 */
	@Override
	public boolean onBack() {
		return true;
	}

	@Override
	protected void destory() {
		super.destory();
		// Frees every texture created with remlist in the constructor, passing false.
		mTextureManagerUtil.recycle(remlist, false);
		sound.dispose();
	}
}
