/*
 * Lets the player pick a cup from a horizontal list of 36 icons and then moves on to Step3 with
 * the chosen index. The icons, the lock overlay and the plate are all created into remlist so End
 * can recycle them. Tapping a locked item opens the shop scene. Tapping a free one swaps the plate
 * image, spins it and replaces this layer with Step3.
 */
package com.prilenix.android_makersnowcone_step;

import com.prilenix.android_makersnowcone.HomeActivity;
import com.prilenix.android_makersnowcone_ladapter.IAPMKTypeBtnAdapter;
import com.prilenix.android_makersnowcone_layer.ShopLayer;
import com.make.framework.app.base.BaseActivity;
import com.make.framework.app.iap.InAppBilling;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseOperateLayer;
import com.make.framework.layers.StepLayer;
import com.make.framework.scene.ShopScene;
import com.make.framework.sprtite.extend.MKSprite;
import com.make.framework.widget.MKListView;
import com.make.framework.widget.MKScrollView;
import com.wiyun.engine.actions.RotateTo;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.opengl.Texture2D;

import java.util.ArrayList;

public class Step2 extends StepLayer implements MKScrollView.MKOnViewItemClick {
    public static String PATH = "images/ingredients/";
    public ArrayList<Texture2D> remlist = new ArrayList<Texture2D>();
    /**
     * Icon textures in load order, so the list index equals the icon number.
     */
    public ArrayList<Texture2D> lvItems = new ArrayList<Texture2D>();
    public MKListView mListView;
    public IAPMKTypeBtnAdapter lvAdapter;
    public MKSprite plateSprite;
    /**
     * True until the first resume.
     */
    private boolean isresume=true;
    private Sound selectSound;

    public Step2(BaseOperateLayer mOperateParent) {
        super(mOperateParent);
        selectSound=mAudio.newSound("sounds/select.mp3");
        initView();
    }

    private void initView() {
        // Loads icons 0 through 35 inclusive, so list position n shows icon_cups n.
        for (int i = 0; i <= 35; i++) {
            lvItems.add(mTextureManagerUtil.createTexture(
                    "images/iconlists/icon_cups/icon_cups" + i + ".png",
                    remlist));
        }

        // The adapter gets the icons, the "cups" billing category and a lock texture.
        lvAdapter = new IAPMKTypeBtnAdapter(lvItems, InAppBilling
                .getCategory("cups"), mTextureManagerUtil.createTexture(
                "images/ui/ui02_btn_lock2.png", remlist));
        mListView = new MKListView();
        mListView.setSize(430, 100);
        mListView.setSpace(25);
        mListView.setHorizontal(true);
        mListView.setLeftMargin(10);
        mListView.setRightMargin(10);
        mListView.setAdapter(lvAdapter);
        mListView.setPosition(20, 630);
        mListView.setOnVewItemClick(this);
        addChild(mListView,20);

        plateSprite = new MKSprite(mTextureManagerUtil.createTexture(
                "images/cups/cups0.png", remlist));
        plateSprite.setPosition(240, 350);
        addChild(plateSprite);
    }

    @Override
    public void End() {
        mTextureManagerUtil.recycle(remlist, false);
        selectSound.dispose();
    }

    @Override
    public void resume(boolean is) {
        // The first resume goes straight to Step3 with cup index 0; later resumes only refresh the
        // list.
        if(isresume){
            OperateEnd(new Step3(mOperateParent,0));
            isresume=false;
        }
        // Every resume refreshes the adapter so the list redraws with the current item state.
        if (lvAdapter != null) {
            lvAdapter.notifyDataSetChanged();
        }
    }

    public void onItemClick(int position, Button convertView) {
        HomeActivity.playSound(selectSound, 1);
        // isFree is checked for each position; a non-free item opens the shop instead of being
        // selected.
        if (!InAppBilling.getCategory("cups").isFree(position)) {
            ShopScene shopScene = new ShopScene(new ShopLayer());
            BaseActivity.changeScene(shopScene);
        } else {

            // The position maps straight to the cup image; item 5 loads images/cups/cups5.png.
            plateSprite.setTexture(mTextureManagerUtil.createTexture(
                    "images/cups/cups" + position + ".png", remlist));
            RotateTo rt = RotateTo.make(0.5f, 0, 360);
            rt.autoRelease();
            plateSprite.runAction(rt);

            // The same position is passed on to Step3 as the chosen cup.
            replaceNextLayer(new Step3(mOperateParent, position));
        }
    }
}
