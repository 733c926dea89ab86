/*
 * Shows the chosen cup with the chosen shape image above it and, once resumed, moves on to the
 * decoration layer with both indices. The constructor only builds the two sprites; the handoff
 * happens in resume, after super.resume.
 */
package com.prilenix.android_makersnowcone_step;

import com.prilenix.android_makersnowcone_layer.DecorationLayer;
import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.layers.StepLayer;
import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.opengl.Texture2D;

import java.util.ArrayList;

public class Step5 extends StepLayer{
	public static String PATH = "images/ingredients/";
	public MKSprite plateSprite;
	public MKSprite shapSprite;
	public ArrayList<Texture2D> remlist = new ArrayList<Texture2D>();
	public int plateindex = 0;
	public int shapIndex = 0;
	public Step5(BaseOperateLayer mOperateParent,int plate ,int shap) {
		super(mOperateParent);
		plateindex = plate;
		shapIndex = shap;
		initView();
	}

	private void initView() {
		plateSprite = new MKSprite(
				mTextureManagerUtil.createTexture("images/cups/cups"+plateindex+".png", remlist));
		plateSprite.setPosition(240, 120);
		addChild(plateSprite);
		
		shapSprite = new MKSprite(
				mTextureManagerUtil.createTexture(PATH + "shape"+shapIndex+".png", remlist));
		shapSprite.setPosition(240, 380);
		addChild(shapSprite);
	}
	 @Override
	 public void End() {
		// Recycles both textures loaded in initView.
		mTextureManagerUtil.recycle(remlist, false);
	 }

	@Override
	public void resume(boolean msg) {
		super.resume(msg);
		OperateEndToDecoration(new DecorationLayer(plateindex, shapIndex));
	}

}
