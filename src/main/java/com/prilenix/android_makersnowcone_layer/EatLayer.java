/*
 * Shows the finished snow cone to eat, using the decorated container, bite shape, background
 * texture and nolist sprites from the decoration screen, topped with a tap hint, a flickering
 * light strip, a share button and a popup menu. The share button calls menuPop, which hides the
 * ad, opens the menu and clears the menuPop flag so wyTouchesBegan ignores touches; each menu
 * action, and onBack while the menu is visible, closes the menu and sets the flag again.
 * screenShot hides the overlay sprites, and completeOperate shows them again and reports the save
 * or favorite result.
 */
package com.prilenix.android_makersnowcone_layer;

import android.view.MotionEvent;

import com.prilenix.android_makersnowcone.HomeActivity;
import com.prilenix.android_makersnowcone.R;
import com.prilenix.android_makersnowcone_ad.MoPubViewManager;
import com.make.framework.Ad.AdSpritePositionManager;
import com.make.framework.app.iap.InAppBilling;
import com.make.framework.audio.Sound;
import com.make.framework.layers.MenuLayer;
import com.make.framework.sprtite.extend.MKSprite;
import com.make.framework.widget.MKDialogFactory;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor4B;

import java.util.ArrayList;

public class EatLayer extends MyBaseEatLayer{

	private MenuLayer menuLayer;

	/**
	 * Textures collected here are recycled in destory.
	 */
	public ArrayList<Texture2D> eatlist = new ArrayList<Texture2D>();

	/**
	 * True while the menu is closed; false makes wyTouchesBegan return false so eating touches are
	 * ignored.
	 */
	public boolean menuPop = true;
		
	private MKSprite tapLog, background;

	public MKSprite listbg;
	
	private Button btnShare;
	
	private Texture2D bgTexture;
	
	private Sound preSound, startSound;

	public EatLayer(Sprite eatSprite, Texture2D eatShape, Texture2D background, ArrayList<MKSprite> nolist) {
		super(eatSprite, eatShape, nolist);
		this.bgTexture = background;
		initEat();
		preSound = mAudio.newSound("sounds/previouspage.mp3");
		startSound = mAudio.newSound("sounds/reset.mp3");
		setTouchEnabled(true);
		// preLayer and startNew get the maximum priority so they take touches ahead of the eating
		// area.
		preLayer.setTouchPriority(Integer.MAX_VALUE);
		startNew.setTouchPriority(Integer.MAX_VALUE);
	}
	
	private void dispose (){
		preSound.dispose();
		startSound.dispose();
	}
	
	@Override
	public void onAlbumClick() {
		menuLayer.close();
		menuPop = true;
		super.onAlbumClick();
	}

	@Override
	public void onFavoriteClick() {
		menuLayer.close();
		menuPop = true;
		super.onFavoriteClick();
	}
	
	@Override
	public void onShareClick() {
		menuLayer.close();
		menuPop = true;
		sharePicture(context.getString(R.string.email_subject), context.getString(R.string.email_content));
	}

	/**
	 * 只处理两种情况
	 */
	@Override
	public void completeOperate(int opType, boolean isSuccess) {
		// Restores the sprites that screenShot hid; only opType 2 and 3 also show a result dialog,
		// and other values just restore them.
		tapLog.setVisible(true);
		musicButton.setVisible(true);
		listbg.setVisible(true);
		Dialog d;
		switch (opType) {
		case 2:
			if (isSuccess){
				d = MKDialogFactory.getInstance().createDialog(null, context.getString(R.string.add_save_ok));
				d.addButton(btnOk, labelOk, null);
				d.show(true);
			}else{
				d = MKDialogFactory.getInstance().createDialog(null, context.getString(R.string.save_failed));
				d.addButton(btnOk, labelOk, null);
				d.show(true);
			}
			break;
		case 3:
			if (isSuccess){
				d = MKDialogFactory.getInstance().createDialog(null, context.getString(R.string.add_favorite_ok));
				d.addButton(btnOk, labelOk, null);
				d.show(true);
			}else{
				d = MKDialogFactory.getInstance().createDialog(null, context.getString(R.string.save_failed));
				d.addButton(btnOk, labelOk, null);
				d.show(true);
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void preLayer() {
		HomeActivity.playSound(
				preSound,1.0f);
		super.preLayer();
	}
	
	@Override
	public void startNewOne() {
		Dialog d = getDialog(context.getString(R.string.restart_title),
				context.getString(R.string.restart_message), 1);
		d.show(true);
	}
	
	@Override
	public void btnOkClick_new(Object d) {
		super.btnOkClick_new(d);
		HomeActivity.playSound(
				startSound,1.0f);
	}
	
	@Override
	public void initNecessaryInfo() {
		float buttonX = 160f;
		float buttonY = 20;
		// btnsX, btnsY and texturePaths are read index by index together; with buttonX 160, the
		// middle three x values come to 130, 210 and 290, all at y 20.
		btnsX = new float[] { 10, buttonX - 30f, buttonX + 50f, buttonX + 130f, 410f };
		btnsY = new float[] { 360, buttonY, buttonY, buttonY, 5f };
		
		texturePaths = new String[] {"images/ui/ui02_btn_goback.png", null, null, null, "images/ui/ui02_btn_home.png" };
		
		labelCancel = Label.make(context.getString(R.string.cancel));
		labelOk = Label.make(context.getString(R.string.define));
		
	}

	private void initEat() {

		// With a null texture no background sprite is made, so the field stays null.
		if (bgTexture != null) {
			this.background = new MKSprite(bgTexture);
			background.setAnchor(0f, 0f);
			background.setPosition(0f, 0f);
			addChild(background, -1);
		}
		
		this.tapLog = new MKSprite(mTextureManagerUtil.createTexture("images/ui/ui02_btn_taptoeat.png", null));
		this.tapLog.setPosition(240,700);		
		addChild(tapLog, 10);
		
		Animation anim = new Animation(0, 0.5f, mTextureManagerUtil.createTexture("images/ui/light.png",
				eatlist), mTextureManagerUtil.createTexture("images/ui/light2.png",
						eatlist));
		Animate an = Animate.make(anim);
		
		listbg = new MKSprite(mTextureManagerUtil.createTexture("images/ui/light.png",
				eatlist));
		listbg.setAnchor(0, 1);
		listbg.setPosition(0, 130f);
		// The strip is at z 3 here rather than 7 as on the decoration screen.
		addChild(listbg, 3);
		listbg.runActionForever(an);
		AdSpritePositionManager.getInstance().addAdSprite(listbg);
				
		menuLayer = new MenuLayer(new WYColor4B(0, 0, 0, 150));
		menuLayer.setMargin(40f);
		menuLayer.setItemSpace(30f);
		menuLayer.setItemHeight(60f);
		// 菜单项按方法名回调
		menuLayer.addMenuItem("Share",this, "onShareClick");
		menuLayer.addMenuItem("Add To Album",this, "onAlbumClick");
		menuLayer.addMenuItem("Add To Favorite",this, "onFavoriteClick");
		menuLayer.createMenu();
		menuLayer.setTouchPriority(Integer.MAX_VALUE);
		addChild(menuLayer, 30);
		
		// The button calls the menuPop method on this by name, not the field of the same name.
		btnShare = (Button) Button.make(Sprite.make(Texture2D.make("images/ui/ui02_btn_share.png")), null, null, null, this, "menuPop")
				.autoRelease();		
		btnShare.setAnchor(0.5f, 0f);
		btnShare.setPosition(240f, 20f);
		btnShare.setTouchPriority(Integer.MAX_VALUE);
		bottomLayer.addChild(btnShare, 1);
		
		AdSpritePositionManager.getInstance().addAdSprite(btnShare);
		AdSpritePositionManager.getInstance().addAdSprite(musicButton);
		AdSpritePositionManager.getInstance().addAdSprite(startNew);
	}

	public void menuPop() {
		// Hides the ad while the menu is open; resume decides again whether to show it.
		MoPubViewManager.getInstance().hideAd();
		menuLayer.showMenu();
		menuPop = false;
	}
	
	@Override
	public void screenShot (){
		// Hides the overlay sprites before the base capture, and completeOperate shows them again.
		musicButton.setVisible(false);
		tapLog.setVisible(false);
		listbg.setVisible(false);
		super.screenShot();
	}

	@Override
	public boolean onBack() {
		// With the menu open, back only closes it and restores the flag; otherwise it asks to
		// restart.
		if (menuLayer.isVisible()) {
			menuLayer.close();
			menuPop = true;
		} else {
			Dialog d = getDialog(context.getString(R.string.restart_title),
					context.getString(R.string.restart_message), 1);
			d.show(true);
		}
		return true;
	}

	@Override
	protected void destory() {
		// Sounds are disposed first, then the base cleanup runs, then the eatlist textures are
		// recycled.
		dispose();
		super.destory();
		mTextureManagerUtil.recycle(eatlist, false);
	}

	@Override
	public void resume(boolean is) {
		// Ad visibility is set before the base resume.
		if (InAppBilling.isShowADs()) {
			MoPubViewManager.getInstance().showAd();
		} else {
			MoPubViewManager.getInstance().hideAd();
		}
		super.resume(is);
	}
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		if(!menuPop){
			return false;
		} 
		return super.wyTouchesBegan(event);
	}
}
