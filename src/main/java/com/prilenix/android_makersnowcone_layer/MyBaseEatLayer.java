/*
 * Abstract eating layer that re-creates the visible ingredient sprites from an earlier screen,
 * plays an eat sound on each touch and adds a sound on/off button. The constructor copies the
 * sprites, loads both sounds and builds the button in that order. settingBG adds a background
 * picked by index and records its texture in recoverList. Both sounds are disposed when the layer
 * is removed.
 */
package com.prilenix.android_makersnowcone_layer;

import android.view.MotionEvent;

import com.prilenix.android_makersnowcone.HomeActivity;
import com.make.framework.audio.Sound;
import com.make.framework.io.AppSettings;
import com.make.framework.layers.BaseEatLayer;
import com.make.framework.sprtite.extend.MKSprite;
import com.make.framework.sprtite.extend.OnMKSpriteTouchListener;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 实现抽象类 包含了第一张图片不可食用元素的加载方法和音乐开关按钮
 * 
 */
public abstract class MyBaseEatLayer extends BaseEatLayer {

	protected MKSprite bg;
	// ////////////////////我们自己的回收机制和特殊处理
	protected ArrayList<Texture2D> recoverList = new ArrayList<Texture2D>();
	protected HashMap<String, Integer> mMap = new HashMap<String, Integer>();

	/**
	 * The empty starting list is replaced by the constructor argument, which may be null.
	 */
	protected ArrayList<MKSprite> nolist = new ArrayList<MKSprite>();// 存放第一张图的食材容器，返回时一并加载

	public MyBaseEatLayer(Sprite eatSprite, Texture2D eatShape,
			ArrayList<MKSprite> nolists) {
		super(eatSprite, eatShape);
		nolist = nolists;
		setTouchPriority(Integer.MAX_VALUE);
		// The copies are added before the music button, which sits at z 10.
		notEatSprite();
		
		//添加吃东西的声音
		soundEat = mAudio.newSound("sounds/eat.mp3");
		
		selectSound = mAudio.newSound("sounds/next.mp3");
		
		initVoice();
	}

	public void settingBG(int bgIndex) {
		String path = null;
		// -1 selects the fixed background; any other n loads backgrounds/backgrounds<n>.png, so 2
		// gives images/backgrounds/backgrounds2.png.
		if (bgIndex == -1) {
			path = "images/ingredient/background_ipnoe.jpg";
			bg = new MKSprite(mTextureManagerUtil.createTexture(path, recoverList));
		} else {
			path = "images/backgrounds/backgrounds"+bgIndex+".png";
			bg = new MKSprite(mTextureManagerUtil.createTexture(path, recoverList));
		}
		
		 bg.setAnchor(0, 0);
		 bg.setPosition(0, 0);
		
		// Each call adds another background at z 0, and bg keeps only the latest one.
		addChild(bg, 0);
	}
	
	@Override
	public void onRemoved() {
		super.onRemoved();
		// soundEat is null-checked here, but selectSound is disposed without a check.
		if (soundEat != null) {
			soundEat.dispose();
		}
		selectSound.dispose();
	}
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// The eat sound plays on every touch start, before the base class handles the touch,
		// whether or not anything gets eaten.
		HomeActivity.playSound(soundEat, 1f);
		return super.wyTouchesBegan(event);
	}

	@Override
	public void preLayer() {
		super.preLayer();
	}
	
	protected void notEatSprite() {
		// A null list copies nothing.
		if (nolist == null ) {
			return;
		}
		for (int i = 0; i < nolist.size(); i++) {
			// Each copy shares the original's texture, position and visibility; hidden originals
			// are copied but never added, so only visible ones appear, each at its original
			// z-order.
			MKSprite temp = new MKSprite(nolist.get(i).getTexture());
			temp.setPosition(nolist.get(i).getPositionX(), nolist.get(i)
					.getPositionY());
			//得到nolist中的存储数据的可视性
			temp.setVisible(nolist.get(i).isVisible());
			if (nolist.get(i).isVisible()) {
				addChild(temp, nolist.get(i).getZOrder());
			}
		}
	}
	
	
	
	// 设置音乐
	protected MKSprite musicButton;
	protected boolean isSoundOn = false;
	protected Sound soundEat;
	protected Sound selectSound;
	//初始化音乐
	public void initVoice() {
		// The stored setting is read once, when the button is built.
		isSoundOn = AppSettings.getInstance().getSoundEnabled();
		if (isSoundOn) {
			musicButton = new MKSprite(Texture2D.make("images/ui/ui02_btn_music.png"));
		} else {
			musicButton = new MKSprite(Texture2D.make("images/ui/ui02_btn_musicoff.png"));
		}
		
		//设置音乐按钮可以点击
		musicButton.setTouchEnabled(true);
		
		//设置音乐按钮的位置
		musicButton.setPosition(35, 35);
		
		addChild(musicButton, 10);
		
		//添加音效的监听
		musicButton.setOnMKSpriteTouchListener(new OnMKSpriteTouchListener() {
			
			@Override
			public void onMoveSprite(MKSprite sprite, int tag, int count,
					MotionEvent event) {
			}
			
			@Override
			public void onClickUpSprite(MKSprite sprite, int tag, MotionEvent event) {
				// The local flag and the stored setting are flipped separately, so they stay in
				// step only if they matched when initVoice ran.
				isSoundOn = !isSoundOn;
				if (isSoundOn) {
					musicButton.setTexture(Texture2D.make("images/ui/ui02_btn_music.png"));
				} else {
					musicButton.setTexture(Texture2D.make("images/ui/ui02_btn_musicoff.png"));
				}

				// 点击后调用，改变其在点击后的状态
				AppSettings.getInstance().toggleSound();
			}
			@Override
			public void onClickDownSprite(MKSprite sprite, int tag, MotionEvent event) {
			}
		});
	}
}
