// Stand-in for the WiEngine 2D engine (renderer not rebuilt): scales a node between two sizes.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class ScaleTo extends Action {
    private final float from, to;

    private ScaleTo(float duration, float from, float to) {
        super(duration);
        this.from = from;
        this.to = to;
    }

    public static ScaleTo make(float duration, float from, float to) {
        return new ScaleTo(duration, from, to);
    }

    @Override
    public ScaleTo reverse() {
        return new ScaleTo(duration, to, from);
    }

    @Override
    protected void finish(Node target) {
        target.setScale(to);
    }
}
