// Stand-in for the maker's game framework: the favorites' pop-up. It shows a picture at point 0
// and the share, album and delete buttons at points 1 to 3, and takes every touch while shown.
package com.make.framework.layers;

import android.view.MotionEvent;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor4B;

public class PopLayer extends Layer {
    private static final String[] CLICKS = { "onPopShare", "onPopAlbum", "onPopDelete" };
    private final Sprite picture = Sprite.make(null);

    public PopLayer(BaseFavoriteLayer layer, String[] btnPaths, float[] pointX, float[] pointY,
            WYColor4B color) {
        setTouchEnabled(true);
        setTouchPriority(Integer.MAX_VALUE);
        picture.setPosition(pointX[0], pointY[0]);
        addChild(picture);
        for (int i = 0; i < btnPaths.length; i++) {
            Sprite normal = Sprite.make(Texture2D.make(btnPaths[i]));
            Button b = Button.make(normal, null, null, null, layer, CLICKS[i]);
            b.setAnchor(0, 0);
            b.setPosition(pointX[i + 1], pointY[i + 1]);
            b.setTouchPriority(Integer.MAX_VALUE);
            addChild(b, 1);
        }
    }

    public void show(Texture2D texture) {
        picture.setTexture(texture);
        setVisible(true);
    }

    @Override
    public boolean wyTouchesBegan(MotionEvent event) {
        return true;
    }
}
