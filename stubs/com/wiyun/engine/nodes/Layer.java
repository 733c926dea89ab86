// Stand-in for the WiEngine 2D engine (renderer not rebuilt): a layer, placed by its bottom left.
package com.wiyun.engine.nodes;

public class Layer extends Node {
    public Layer() {
        setRelativeAnchorPoint(false);
    }
}
