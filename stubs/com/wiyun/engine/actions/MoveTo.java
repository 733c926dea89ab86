// Stand-in for the WiEngine 2D engine (renderer not rebuilt): moves a node between two points.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class MoveTo extends Action {
    private final float x0, y0, x1, y1;

    private MoveTo(float duration, float x0, float y0, float x1, float y1) {
        super(duration);
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
    }

    public static MoveTo make(float duration, float x0, float y0, float x1, float y1) {
        return new MoveTo(duration, x0, y0, x1, y1);
    }

    @Override
    public MoveTo reverse() {
        return new MoveTo(duration, x1, y1, x0, y0);
    }

    @Override
    protected void finish(Node target) {
        target.setPosition(x1, y1);
    }
}
