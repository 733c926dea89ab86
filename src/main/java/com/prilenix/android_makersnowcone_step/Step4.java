/*
 * Lets the player pick a snow-cone shape from a two-column vertical grid of eight icons. A tap
 * checks the shape category's free status for that position. Locked items open the shop scene,
 * while free ones replace this step with Step5, passing the cup index from Step3 and the tapped
 * position as the shape index. resume refreshes the adapter so the grid redraws each time the
 * layer resumes.
 */
package com.prilenix.android_makersnowcone_step;

import com.prilenix.android_makersnowcone_ladapter.BGMkSimpleAdapter;
import com.prilenix.android_makersnowcone_layer.ShopLayer;
import com.make.framework.app.base.BaseActivity;
import com.make.framework.app.iap.InAppBilling;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.layers.StepLayer;
import com.make.framework.scene.ShopScene;
import com.make.framework.sprtite.extend.MKSprite;
import com.make.framework.widget.MKGridView;
import com.make.framework.widget.MKScrollView;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.opengl.Texture2D;

import java.util.ArrayList;

public class Step4 extends StepLayer implements MKScrollView.MKOnViewItemClick{
	public static String PATH = "images/ingredients/";
	public MKSprite bgSprite;
	public MKSprite markSprite;
	public MKGridView bgGridView;
	public BGMkSimpleAdapter bgAdapter;
	
	public ArrayList<Texture2D> remlist = new ArrayList<Texture2D>();
	public int plateindex = 0;
	public ArrayList<Texture2D> bgcurrentTexs=new ArrayList<Texture2D>();
	public Sound selectSound;
	public Step4(BaseOperateLayer mOperateParent,int index) {
		super(mOperateParent);
		plateindex = index;
		initView();
		selectSound=mAudio.newSound("sounds/select.mp3");
	}

	private void initView() {
		bgSprite = new MKSprite(
				mTextureManagerUtil.createTexture("images/ui/background.png", remlist));
		bgSprite.setAnchor(0,0);
		bgSprite.setPosition(0, 0);
		addChild(bgSprite);
		
		markSprite= new MKSprite(mTextureManagerUtil.createTexture("images/ui/ui02_btn_chooseashope.png", remlist));
		markSprite.setPosition(240, 690);
		addChild(markSprite);
		
		// Loads icon_shape0 through icon_shape7; list order fixes each grid position, which Step5
		// then uses as the shape image number.
		for (int i = 0; i <= 7; i++) {
			bgcurrentTexs.add(mTextureManagerUtil
					.createTexture("images/iconlists/icon_shape/icon_shape" + i + ".png", remlist));
		}
		
		// The lock and eat textures are created with a null list, so they are not added to remlist
		// and End does not recycle them.
		bgAdapter=new BGMkSimpleAdapter(bgcurrentTexs, mTextureManagerUtil.createTexture(
				"images/ui/ui02_btn_lock.png", null),mTextureManagerUtil.createTexture(
				"images/ui/eat.png", null),
				InAppBilling.getCategory("shape"));
		bgGridView = new MKGridView();
		bgGridView.setRelativeAnchorPoint(true);
		bgGridView.setH_space(45);
		bgGridView.setSpace(40);
		bgGridView.setColumn(2);
		bgGridView.setVertical(true);
		
		bgGridView.setPosition(280,400);
		bgGridView.setSize(400, 540);
		bgGridView.setAdapter(bgAdapter);
		bgGridView.setOnVewItemClick(this);
		addChild(bgGridView,1);
		
	}

	@Override
	public void End() {
		mTextureManagerUtil.recycle(remlist, false);
		selectSound.dispose();
	}

	@Override
	public void resume(boolean msg) {
		super.resume(msg);
			if (bgAdapter != null) {
				bgAdapter.notifyDataSetChanged();
			}
	}

	@Override
	public void onItemClick(int position, Button convertView) {
		// The grid position is passed straight to isFree, so item order in the grid must match
		// item order in the shape category.
		if (!InAppBilling.getCategory("shape").isFree(position)) {
			
			ShopScene scene=new ShopScene(new ShopLayer());
			BaseActivity.changeScene(scene);

		} else{
			OperateEnd(new Step5(mOperateParent,plateindex,position));
			// Runs after the next step has been handed to OperateEnd.
			mOperateParent.btnClick();
		}
	
	}
}
