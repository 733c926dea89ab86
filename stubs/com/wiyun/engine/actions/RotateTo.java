// Stand-in for the WiEngine 2D engine (renderer not rebuilt): turns a node between two angles.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class RotateTo extends Action {
    private final float to;

    private RotateTo(float duration, float to) {
        super(duration);
        this.to = to;
    }

    public static RotateTo make(float duration, float from, float to) {
        return new RotateTo(duration, to);
    }

    @Override
    protected void finish(Node target) {
        target.setRotation(to);
    }
}
