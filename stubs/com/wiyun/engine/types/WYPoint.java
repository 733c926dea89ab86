// Stand-in for the WiEngine 2D engine (renderer not rebuilt): a point in GL coordinates.
package com.wiyun.engine.types;

public class WYPoint {
    public float x, y;

    public WYPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
