// Stand-in for the maker's game framework (renderer not rebuilt): makes paintable sprites.
package com.make.framework.sprtite.extend;

import com.wiyun.engine.opengl.Texture2D;

public class DynamicSpriteFactory {
    private static final DynamicSpriteFactory INSTANCE = new DynamicSpriteFactory();

    public static DynamicSpriteFactory getInstance() {
        return INSTANCE;
    }

    public DynamicSprite createDynamicSprite(Texture2D texture, Texture2D brush, int mode) {
        return new DynamicSprite(texture, brush);
    }

    /** A renderer rebuilds its paint buffers here; this stand-in has none. */
    public void resume() {
    }
}
