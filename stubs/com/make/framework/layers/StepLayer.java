// Stand-in for the maker's game framework: one making step inside the operate layer.
package com.make.framework.layers;

import android.view.MotionEvent;

import com.make.framework.sprtite.extend.MKSprite;
import com.make.framework.sprtite.extend.OnMKSpriteTouchListener;
import com.make.framework.scene.GameScene;

public abstract class StepLayer extends BaseLayer implements OnMKSpriteTouchListener {
    protected BaseOperateLayer mOperateParent;

    public StepLayer(BaseOperateLayer mOperateParent) {
        this.mOperateParent = mOperateParent;
    }

    /** Frees what the step made; called as the next step takes over. */
    public abstract void End();

    /** The step is done: the next button will start the given step. */
    public void OperateEnd(StepLayer next) {
        mOperateParent.setNextStep(next, true);
    }

    /** Swaps the step that waits for the next button. */
    public void replaceNextLayer(StepLayer next) {
        mOperateParent.setNextStep(next, false);
    }

    /** All steps are done: the decoration layer takes the game's scene. */
    public void OperateEndToDecoration(BaseDecorationLayer decoration) {
        End();
        mOperateParent.completeAllStep();
        GameScene scene = mOperateParent.gameScene;
        scene.addLayer(decoration, true);
        decoration.setGameScene(scene);
    }

    public void onClickDownSprite(MKSprite sprite, int tag, MotionEvent event) {
    }

    public void onMoveSprite(MKSprite sprite, int tag, int count, MotionEvent event) {
    }

    public void onClickUpSprite(MKSprite sprite, int tag, MotionEvent event) {
    }
}
