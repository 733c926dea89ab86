// Stand-in for the WiEngine 2D engine (renderer not rebuilt): a rectangle, origin at its bottom left.
package com.wiyun.engine.types;

public class WYRect {
    public float x, y, width, height;

    public static WYRect make(float x, float y, float width, float height) {
        WYRect r = new WYRect();
        r.x = x;
        r.y = y;
        r.width = width;
        r.height = height;
        return r;
    }

    public float minX() { return x; }

    public float minY() { return y; }

    public float maxX() { return x + width; }

    public float maxY() { return y + height; }

    public boolean containsRect(WYRect r) {
        return r.minX() >= minX() && r.maxX() <= maxX() && r.minY() >= minY() && r.maxY() <= maxY();
    }

    public boolean containsPoint(float px, float py) {
        return px >= minX() && px <= maxX() && py >= minY() && py <= maxY();
    }
}
