// Stand-in for the maker's game framework: item i shows favorite picture i, scaled down, over the
// item background.
package com.make.framework.widget;

import com.make.framework.layers.BaseFavoriteLayer;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

import java.util.List;

public class MKFavoriteAdapter extends MKBaseAdapter {
    private final List<Texture2D> textures;
    private final String backgroundPath;

    public MKFavoriteAdapter(BaseFavoriteLayer layer, List<Texture2D> textures, String closePath,
            String backgroundPath) {
        this.textures = textures;
        this.backgroundPath = backgroundPath;
    }

    @Override
    public int getCount() {
        return textures.size();
    }

    @Override
    public Button getView(int position) {
        Sprite item = Sprite.make(Texture2D.make(backgroundPath));
        Sprite picture = Sprite.make(textures.get(position));
        picture.setScale(0.25f);
        picture.setPosition(item.getWidth() / 2, item.getHeight() / 2);
        item.addChild(picture);
        return Button.make(item, null, null, null);
    }
}
