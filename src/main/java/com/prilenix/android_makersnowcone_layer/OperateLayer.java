/*
 * Game-step container layer: the constructor loads the next-button sound, sets up the music toggle
 * and starts the first step. initNecessaryInfo supplies the background, the next-button image and
 * its position. Each next click plays the sound before the base handles it, and back opens a
 * restart dialog. resume sets banner visibility from the purchase state and registers the music
 * sprite with the ad position manager.
 */
package com.prilenix.android_makersnowcone_layer;

import com.prilenix.android_makersnowcone.HomeActivity;
import com.prilenix.android_makersnowcone.R;
import com.prilenix.android_makersnowcone_ad.MoPubViewManager;
import com.prilenix.android_makersnowcone_step.Step1;
import com.make.framework.Ad.AdSpritePositionManager;
import com.make.framework.app.iap.InAppBilling;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseOperateLayer;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Label;

/**
 * 继承BaseOperateLayer 添加每个步骤的 step 实现 completeAllStep() 方法
 * 
 */
public class OperateLayer extends BaseOperateLayer {

	public Sound nextSound;

	public OperateLayer() {
		
		nextSound = mAudio.newSound("sounds/next.mp3");
		
		btn_next.setTouchPriority(Integer.MAX_VALUE);
		// 初始化音乐按钮并开始第一步
		initMusicButton(
				mTextureManagerUtil.createTexture("images/ui/ui02_btn_music.png", null),
				mTextureManagerUtil.createTexture("images/ui/ui02_btn_musicoff.png", null));
		doFirstStep(new Step1(this));

		// The music sprite is positioned after the first step has started.
		getMusicSprite().setPosition(10, 70);
	}
	
	@Override
	public boolean onBack() {
		// Shows the restart dialog of kind 1 and returns true, so the back key goes no further.
		Dialog d = getDialog(context.getString(R.string.restart_title),
				context.getString(R.string.restart_message),
				1);
		d.show(true);
		return true;
	}
	
	public void clickBack() {
	}

	@Override
	public void btnClick() {
		// The sound plays before the base click logic advances the step.
		HomeActivity.playSound(nextSound, 1.0f);
		super.btnClick();
	}

	/**
	 * 初始化基本的信息
	 */
	@Override
	public void initNecessaryInfo() {
		bgPath = "images/ui/default_bg1.jpg";
		btnPath = "images/ui/ui02_btn_gonext.png";
		btnX = 430;
		btnY = 400;

		labelCancel = Label.make(context.getString(R.string.cancel));
		labelOk = Label.make(context.getString(R.string.define));
	}

	/**
	 * 所有步骤完成时调用
	 */
	@Override
	public void completeAllStep() {

	}

	@Override
	public void resume(boolean isResume) {
		super.resume(isResume);

		// 根据购买状态显示或隐藏广告
		if (InAppBilling.isShowADs()) {
			MoPubViewManager.getInstance().showAd();
		} else {
			MoPubViewManager.getInstance().hideAd();
		}
		// 添加到集合里面
		AdSpritePositionManager.getInstance().addAdSprite(getMusicSprite());
	}

	@Override
	protected void destory() {
		super.destory();
		nextSound.dispose();
	}

}
