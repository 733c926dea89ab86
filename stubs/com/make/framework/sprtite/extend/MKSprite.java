// Stand-in for the maker's game framework: a sprite that reports touches to its listener while it
// is shown, enabled and touch-enabled, and runs repeated actions.
package com.make.framework.sprtite.extend;

import android.view.MotionEvent;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

public class MKSprite extends Sprite {
    private OnMKSpriteTouchListener listener;
    private int moveCount;

    public MKSprite(Texture2D texture) {
        super(texture);
    }

    public void setOnMKSpriteTouchListener(OnMKSpriteTouchListener listener) {
        this.listener = listener;
        setTouchEnabled(true);
    }

    public void runActionForever(final Action action) {
        action.start(this, new Runnable() {
            public void run() {
                runActionForever(action);
            }
        });
    }

    public void runActionRepeat(final Action action, final int times) {
        action.start(this, new Runnable() {
            public void run() {
                if (times > 1) {
                    runActionRepeat(action, times - 1);
                } else {
                    action.stopped(MKSprite.this);
                }
            }
        });
    }

    @Override
    public boolean wyTouchesBegan(MotionEvent event) {
        if (!isEnabled() || !hit(event)) {
            return false;
        }
        moveCount = 0;
        if (listener != null) {
            listener.onClickDownSprite(this, getTag(), event);
        }
        return true;
    }

    @Override
    public boolean wyTouchesMoved(MotionEvent event) {
        if (listener != null) {
            listener.onMoveSprite(this, getTag(), ++moveCount, event);
        }
        return true;
    }

    @Override
    public boolean wyTouchesEnded(MotionEvent event) {
        if (listener != null) {
            listener.onClickUpSprite(this, getTag(), event);
        }
        return true;
    }
}
