// Stand-in for the WiEngine 2D engine (renderer not rebuilt): an RGBA colour.
package com.wiyun.engine.types;

public class WYColor4B {
    public int r, g, b, a;

    public WYColor4B(int r, int g, int b, int a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }
}
