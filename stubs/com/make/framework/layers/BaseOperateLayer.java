// Stand-in for the maker's game framework: the layer that runs the making steps one after another.
// A step queues the next one, the next button shows, and its tap ends the step and starts the next.
package com.make.framework.layers;

import android.view.MotionEvent;

import com.make.framework.io.AppSettings;
import com.make.framework.sprtite.extend.MKSprite;
import com.make.framework.sprtite.extend.OnMKSpriteTouchListener;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

public class BaseOperateLayer extends BaseLayer {
    protected String bgPath, btnPath;
    protected int btnX, btnY;
    protected Button btn_next;
    private StepLayer current, next;
    private MKSprite musicSprite;

    public BaseOperateLayer() {
        initNecessaryInfo();
        MKSprite bg = new MKSprite(mTextureManagerUtil.createTexture(bgPath, null));
        bg.setAnchor(0, 0);
        bg.setPosition(0, 0);
        addChild(bg, -1);
        btn_next = Button.make(Sprite.make(Texture2D.make(btnPath)), null, null, null, this, "btnClick");
        btn_next.setPosition(btnX, btnY);
        btn_next.setVisible(false);
        addChild(btn_next, 10);
    }

    /** The music button: its tap switches the sound setting and its image. */
    public void initMusicButton(final Texture2D on, final Texture2D off) {
        musicSprite = new MKSprite(AppSettings.getInstance().getSoundEnabled() ? on : off);
        musicSprite.setOnMKSpriteTouchListener(new OnMKSpriteTouchListener() {
            public void onClickDownSprite(MKSprite sprite, int tag, MotionEvent event) {
            }

            public void onMoveSprite(MKSprite sprite, int tag, int count, MotionEvent event) {
            }

            public void onClickUpSprite(MKSprite sprite, int tag, MotionEvent event) {
                AppSettings.getInstance().toggleSound();
                sprite.setTexture(AppSettings.getInstance().getSoundEnabled() ? on : off);
            }
        });
        addChild(musicSprite, 10);
    }

    public MKSprite getMusicSprite() {
        return musicSprite;
    }

    public StepLayer getCurrentStep() {
        return current;
    }

    public void doFirstStep(StepLayer step) {
        current = step;
        addChild(step, 1);
    }

    /** Queues the step that the next button starts, and shows the button. */
    void setNextStep(StepLayer step, boolean showButton) {
        next = step;
        if (showButton) {
            btn_next.setVisible(true);
        }
    }

    /** Ends the current step and starts the queued one. */
    public void btnClick() {
        btn_next.setVisible(false);
        current.End();
        removeChild(current, true);
        current = next;
        next = null;
        addChild(current, 1);
        current.resume(false);
    }

    public void completeAllStep() {
    }

    @Override
    public void resume(boolean isResume) {
        current.resume(isResume);
    }

    @Override
    public void pause() {
        current.pause();
    }
}
