// Stand-in for the WiEngine 2D engine (renderer not rebuilt): keeps count of the loaded textures.
package com.wiyun.engine.opengl;

import java.util.HashSet;
import java.util.Set;

public class TextureManager {
    private static final TextureManager INSTANCE = new TextureManager();
    final Set<Texture2D> textures = new HashSet<Texture2D>();

    public static TextureManager getInstance() {
        return INSTANCE;
    }

    public void removeTexture(Texture2D tex, boolean removeFromCache) {
        textures.remove(tex);
    }

    public int getTextureCount() {
        return textures.size();
    }
}
