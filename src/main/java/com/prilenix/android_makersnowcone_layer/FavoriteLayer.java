/*
 * Favorites screen layer: the constructor draws a background, loads a delete sound and fills a
 * three-column grid through an adapter. initNecessaryInfo supplies button images, coordinates and
 * strings for a pop-up layer that starts hidden. The pop-up's visibility then drives the banner
 * ad. resume shows or hides the banner only while the pop-up is hidden, and an item click hides it
 * once the pop-up is open. The delete sound plays before each deletion and is disposed in destory.
 */
package com.prilenix.android_makersnowcone_layer;

import com.prilenix.android_makersnowcone.HomeActivity;
import com.prilenix.android_makersnowcone.R;
import com.prilenix.android_makersnowcone_ad.MoPubViewManager;
import com.make.framework.app.iap.InAppBilling;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseFavoriteLayer;
import com.make.framework.layers.PopLayer;
import com.make.framework.sprtite.extend.MKSprite;
import com.make.framework.widget.MKFavoriteAdapter;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.types.WYColor4B;

/**
 * 继承BaseFavoriteLayer拓展功能 播放声音
 * 
 */
public class FavoriteLayer extends BaseFavoriteLayer {

	public Sound deSound;

	public FavoriteLayer() {
		// 背景图片
		MKSprite bg = new MKSprite(mTextureManagerUtil
				.createTexture("images/ui/snowcone_fav_h.jpg", null));
		// Anchor (0,0) with position (0,0) puts the image's corner on the layer origin, and
		// z-order 0 keeps it behind everything else.
		bg.setAnchor(0, 0);
		bg.setPosition(0, 0);
		addChild(bg, 0);
		//初始化删除照片时的声音
		deSound = mAudio.newSound("sounds/delete.mp3");
		//初始化下面的adapter
		adapter = new MKFavoriteAdapter(this, texs,
				"images/ui/ui02_btn_favclose.png",
				"images/ui/bg_btn.png");
		//初始化mGridView
		mGridView.setSize(450, 550);
		// The grid is 450 by 550 with three columns, and gets two separate spacing values, 30 and
		// 60.
		mGridView.setPosition(240, 600);
		mGridView.setColumn(3);
		mGridView.setSpace(30);
		mGridView.setH_space(60);
		mGridView.setAdapter(adapter);

		// The grid goes into the base class's bottomLayer rather than directly into this layer.
		bottomLayer.addChild(mGridView);

	}

	/**
	 * Only forwards the colour to the base class and creates no background, adapter, grid or
	 * sound, so deSound stays null here; destory checks for that.
	 */
	public FavoriteLayer(WYColor4B color) {
		super(color);
	}

	/**
	 * 初始化基本的信息
	 */
	@Override
	public void initNecessaryInfo() {
		// Three pop-up button images, handed to PopLayer below along with pointX and pointY.
		btnPaths = new String[] { "images/ui/ui03_btn_share.png",
				"images/ui/ui03_btn_album.png",
				"images/ui/ui03_btn_delete.png"
		};
		pointX = new float[] { 240, 10, 165, 326 };
		pointY = new float[] { 410, 0, 0, 2 };
		// Six localized strings in fixed order: email subject, email content, delete label, delete
		// confirmation, save succeeded, save failed.
		texts = new String[] { context.getString(R.string.email_subject),context.getString(R.string.email_content),
				context.getString(com.make.framework.R.string.menu_item_delete),
				context.getString(R.string.delete_fav_content),
				context.getString(R.string.add_save_ok),
				context.getString(R.string.save_failed)};
		//调用设置点击后弹出PopLayer的按钮赋值
		editPath = "images/ui/ui02_btn_delete.png";
		//调用设置点击后弹出PopLayer的按钮位置赋值
		editPoint = new float[] { 480, 760 };
		//提示框的对话按钮
		labelCancel = Label.make(context.getString(R.string.cancel));
		labelOk = Label.make(context.getString(R.string.define));
		//初始化PopLayer 并添加到Layer中
		popLayer = new PopLayer(this, btnPaths, pointX, pointY, new WYColor4B(
				255, 255, 255, 255));
		// The pop-up starts hidden at 90% scale, and z-order 20 keeps it above the background at
		// 0.
		popLayer.setVisible(false);
		popLayer.setScale(0.9f);
		addChild(popLayer, 20);
	}

	@Override
	public void resume(boolean isResume) {
		super.resume(isResume);
		// While the pop-up is open the banner is left as it is, so resuming never brings an ad up
		// over the pop-up.
		if (!popLayer.isVisible()) {
			if (InAppBilling.isShowADs()) {
				MoPubViewManager.getInstance().showAd();
			} else {
				MoPubViewManager.getInstance().hideAd();
			}
		}
	}

	@Override
	protected void destory() {
		super.destory();
		if (deSound != null) {
			deSound.dispose();
		}
	}

	/**
	 * 设置删除图片的声音
	 */
	@Override
	public boolean deletePicture() {
		// The sound plays before the base deletion runs, so it plays even when the deletion
		// returns false.
		HomeActivity.playSound(deSound, 1.0f);
		return super.deletePicture();
	}
	
	
	@Override
	public void onItemClick(final int position, Button convertView) {
		super.onItemClick(position, convertView);
		// 如果显示PopLayer则隐藏广告
		if (popLayer.isVisible() && InAppBilling.isShowADs()) {
			MoPubViewManager.getInstance().hideAd();
		}
	}

}
