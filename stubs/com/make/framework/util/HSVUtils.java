// Stand-in for the maker's game framework (renderer not rebuilt): a tinted texture is the same
// image carrying its tint.
package com.make.framework.util;

import com.wiyun.engine.opengl.Texture2D;

public class HSVUtils {
    public static Texture2D applyHSB(Texture2D texture, float[] hsb) {
        return new Texture2D(texture.getPath(), texture.getWidth(), texture.getHeight(), hsb);
    }
}
