// Stand-in for the maker's game framework: lays out its adapter's item buttons in rows from the
// top left (a horizontal list in one row) and reports a tap on item i. No scrolling or clipping.
// A grid is centred on its position; a list hangs from it by its top left corner.
package com.make.framework.widget;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Layer;

public class MKScrollView extends Layer {
    public interface MKOnViewItemClick {
        void onItemClick(int position, Button convertView);
    }

    private float width, height, space, hSpace, leftMargin, topMargin;
    private boolean horizontal;
    protected int column = 1;
    private MKBaseAdapter adapter;
    private MKOnViewItemClick listener;

    public MKScrollView() {
        setRelativeAnchorPoint(true);
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setSpace(float space) { this.space = space; }

    public void setH_space(float hSpace) { this.hSpace = hSpace; }

    public void setLeftMargin(float margin) { leftMargin = margin; }

    public void setRightMargin(float margin) { }

    public void setTopMargin(float margin) { topMargin = margin; }

    public void setBottomMargin(float margin) { }

    public void setHorizontal(boolean horizontal) { this.horizontal = horizontal; }

    public void setVertical(boolean vertical) { horizontal = !vertical; }

    public void setColumn(int column) { this.column = column; }

    public void setOnVewItemClick(MKOnViewItemClick listener) { this.listener = listener; }

    public void setAdapter(MKBaseAdapter adapter) {
        this.adapter = adapter;
        adapter.view = this;
        layout();
    }

    @Override
    protected float contentWidth() { return width; }

    @Override
    protected float contentHeight() { return height; }

    void layout() {
        removeAllChildren(true);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final Button b = adapter.getView(i);
            float w = b.getWidth(), h = b.getHeight();
            int col = horizontal ? i : i % column, row = horizontal ? 0 : i / column;
            b.setPosition(leftMargin + col * (w + (horizontal ? space : hSpace)) + w / 2,
                    horizontal ? height / 2 : height - topMargin - row * (h + space) - h / 2);
            b.setTouchPriority(Integer.MAX_VALUE);
            b.setOnClick(new Runnable() {
                public void run() {
                    if (listener != null) {
                        listener.onItemClick(position, b);
                    }
                }
            });
            addChild(b);
        }
    }
}
