// Stand-in for the maker's game framework: loads textures and frees them by list.
package com.make.framework.util;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.opengl.TextureManager;

import java.util.List;

public class TextureManagerUtil {
    public Texture2D createTexture(String path, List<Texture2D> list) {
        Texture2D texture = Texture2D.make(path);
        if (list != null) {
            list.add(texture);
        }
        return texture;
    }

    public void removeTexture(Texture2D texture, boolean removeFromCache) {
        TextureManager.getInstance().removeTexture(texture, removeFromCache);
    }

    public void recycle(List<Texture2D> list, boolean removeFromCache) {
        for (Texture2D texture : list) {
            removeTexture(texture, removeFromCache);
        }
        list.clear();
    }
}
