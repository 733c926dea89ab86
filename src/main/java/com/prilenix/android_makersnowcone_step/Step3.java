/*
 * Runs the scooping step of the snow-cone build, where the player drags a ladle between a box of
 * shaved ice near the top and a cup near the bottom. Each release of the ladle is handled in
 * onClickUpSprite. That method uses ladleLocation as a two-state flag, TOY for empty and BUTTOM
 * for loaded, so scooping and pouring must alternate. imageIndex counts the scoops left in the box
 * and plateimage the fills shown in the cup, and the third pour hands over to Step4 with the same
 * cup index. Every texture loaded, including those swapped in during play, is added to remlist and
 * recycled in End.
 */
package com.prilenix.android_makersnowcone_step;

import android.view.MotionEvent;

import com.prilenix.android_makersnowcone.HomeActivity;
import com.prilenix.android_makersnowcone_enum.Location;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.layers.StepLayer;
import com.make.framework.sprtite.extend.MKRectLimitSprite;
import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;

public class Step3 extends StepLayer{
	public static String PATH = "images/ingredients/";
	public MKSprite plateSprite,boxSprite;
	public MKSprite plate_in,box_in;
	public MKRectLimitSprite ladleSprite;
	public WYRect plateRect,newRect;
	public ArrayList<Texture2D> remlist = new ArrayList<Texture2D>();
	/**
	 * Cup variant chosen earlier; it selects images/cups/cups<n>.png and is passed on unchanged to
	 * Step4.
	 */
	public int plateindex = 0;
	public Location ladleLocation = Location.CENTER;
	/**
	 * Scoops left in the box. Successive loads set snow2, then snow1, then hide box_in, which
	 * leaves the value at -1.
	 */
	public int imageIndex=2;
	/**
	 * Next cup interior image to show, from 1 to 3; when it reaches 4 the step ends.
	 */
	public int plateimage=1;
	public Sound addSound;
	public Step3(BaseOperateLayer mOperateParent,int plate) {
		super(mOperateParent);
		plateindex = plate;
		initView();
		addSound=mAudio.newSound("sounds/scoopshavedice.mp3");
	}

	private void initView() {
		plateSprite = new MKSprite(
				mTextureManagerUtil.createTexture("images/cups/cups"+plateindex+".png", remlist));
		plateSprite.setPosition(240, 120);
		addChild(plateSprite);
		
		plate_in = new MKSprite(
				mTextureManagerUtil.createTexture(PATH + "cupsinterior1.png", remlist));
		plate_in.setPosition(240, 310);
		plate_in.setVisible(false);
		addChild(plate_in);
		
		box_in = new MKSprite(
				mTextureManagerUtil.createTexture(PATH + "snow3.png", remlist));
		box_in.setPosition(240, 580);
		addChild(box_in);

		boxSprite = new MKSprite(
				mTextureManagerUtil.createTexture(PATH + "snowcone_5.png", remlist));
			boxSprite.setPosition(240, 650);
		addChild(boxSprite);

		WYRect rect=WYRect.make(0, 90, 480, 670);
		
		ladleSprite= new MKRectLimitSprite(mTextureManagerUtil.createTexture(PATH + "shovel.png", remlist),rect,false);
		ladleSprite.setPosition(320, 400);
		ladleSprite.setTag(100);
		ladleSprite.setOnMKSpriteTouchListener(this);
		ladleSprite.setTouchPriority(Integer.MAX_VALUE);
		addChild(ladleSprite);
		
		// Set after the sprites are built so that the first release over the box can scoop.
		ladleLocation = Location.TOY;
		plateRect=plateSprite.getBoundingBoxRelativeToParent();
		// Drop zone for pouring, built from the cup's bounds with offsets of 100 and 150, so the
		// ladle need not sit exactly on the cup.
		newRect=WYRect.make(plateRect.minX()-100, plateRect.minY(), plateRect.maxX()+100, plateRect.maxY()+150);
		
	}
	 @Override
	 public void resume(boolean msg) {
	 }
	 @Override
	 public void End() {
		 mTextureManagerUtil.recycle(remlist, false);
		 addSound.dispose();
	 }

	@Override
	public void onMoveSprite(MKSprite dragsprites, int tag,
			int dragCount, MotionEvent motionEvent) {
	}

	@Override
	public void onClickUpSprite(MKSprite sprite, int tag,
			MotionEvent motionEvent) {
		
		if(tag==100){
			// The box test runs first, so a ladle inside both areas always counts as over the box.
			if(boxSprite.getBoundingBoxRelativeToParent().containsRect(ladleSprite.getBoundingBoxRelativeToParent())){
				
				if(ladleLocation==Location.TOY){
					if(imageIndex<0)
						ladleLocation = Location.BUTTOM;
					else{
						HomeActivity.playSound(addSound,1);
						ladleSprite.setTexture(mTextureManagerUtil.createTexture(PATH+"shovel3.png", remlist));
						ladleLocation = Location.BUTTOM;
						if(imageIndex==0){
							box_in.setVisible(false);
						}else{
						box_in.setTexture(mTextureManagerUtil.createTexture(PATH+"snow"+imageIndex+".png", remlist));
						}
						imageIndex--;
					}
				}
			}else{
				if(newRect.containsRect(ladleSprite.getBoundingBoxRelativeToParent())){
					if(ladleLocation==Location.BUTTOM){
						plate_in.setVisible(true);
						ladleSprite.setTexture(mTextureManagerUtil.createTexture(PATH+"shovel.png", remlist));
						ladleLocation = Location.TOY;
						plate_in.setTexture(mTextureManagerUtil.createTexture(PATH+"cupsinterior"+plateimage+".png", remlist));
						plateimage++;
						if(plateimage>3){
							OperateEnd(new Step4(mOperateParent,plateindex));
							// CENTER matches neither branch, so further releases do nothing after
							// the handoff.
							ladleLocation = Location.CENTER;
						}
					}
				}
			}
		}
	}
}
