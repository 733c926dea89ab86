// Stand-in for the WiEngine 2D engine (renderer not rebuilt): a modal dialog. Shown, it lies over
// the running scene and takes every touch; a button's callback runs, a null one dismisses it.
package com.wiyun.engine.dialog;

import android.view.MotionEvent;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Node;

public class Dialog extends Layer {
    private final String title, message;

    public Dialog(Node background, String title, String message) {
        this.title = title;
        this.message = message;
        setTouchEnabled(true);
        setTouchPriority(Integer.MAX_VALUE);
        background.setPosition(240, 400);
        addChild(background);
    }

    public String getTitle() { return title; }

    public String getMessage() { return message; }

    public void addButton(Button button, Label label, final Runnable callback) {
        int count = getChildren().size();
        button.setPosition(120 + (count - 1) * 240, 300);
        button.setTouchPriority(Integer.MAX_VALUE);
        button.addChild(label);
        button.setOnClick(new Runnable() {
            public void run() {
                if (callback != null) {
                    callback.run();
                } else {
                    dismiss(true);
                }
            }
        });
        addChild(button, 1);
    }

    public void show(boolean anim) {
        Director.getInstance().getRunningScene().addChild(this, 1000);
    }

    public void dismiss(boolean anim) {
        if (getParent() != null) {
            getParent().removeChild(this, true);
        }
    }

    @Override
    public boolean wyTouchesBegan(MotionEvent event) {
        return true;
    }
}
