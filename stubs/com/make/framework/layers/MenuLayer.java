// Stand-in for the maker's game framework: a pop-up menu of text items, each calling a method of
// its target; hidden until showMenu().
package com.make.framework.layers;

import android.view.MotionEvent;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.types.WYColor4B;

import java.util.ArrayList;
import java.util.List;

public class MenuLayer extends Layer {
    private final List<Button> items = new ArrayList<Button>();
    private float margin, itemSpace, itemHeight;

    public MenuLayer(WYColor4B color) {
        setTouchEnabled(true);
        setVisible(false);
    }

    public void setMargin(float margin) { this.margin = margin; }

    public void setItemSpace(float itemSpace) { this.itemSpace = itemSpace; }

    public void setItemHeight(float itemHeight) { this.itemHeight = itemHeight; }

    public void addMenuItem(String text, Object target, String method) {
        items.add(Button.make(Label.make(text, itemHeight / 2), null, null, null, target, method));
    }

    /** Stacks the items from the top, margin below the top of the screen. */
    public void createMenu() {
        for (int i = 0; i < items.size(); i++) {
            Button item = items.get(i);
            item.setPosition(240, 800 - margin - itemHeight / 2 - i * (itemHeight + itemSpace));
            item.setTouchPriority(Integer.MAX_VALUE);
            addChild(item);
        }
    }

    public void showMenu() {
        setVisible(true);
    }

    public void close() {
        setVisible(false);
    }

    @Override
    public boolean wyTouchesBegan(MotionEvent event) {
        return true;
    }
}
