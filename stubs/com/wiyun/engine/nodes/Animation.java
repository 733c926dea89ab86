// Stand-in for the WiEngine 2D engine (renderer not rebuilt): frames shown one after another,
// each for the given duration.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

public class Animation {
    public final float duration;
    public final Texture2D[] frames;

    public Animation(int id, float duration, Texture2D... frames) {
        this.duration = duration;
        this.frames = frames;
    }
}
