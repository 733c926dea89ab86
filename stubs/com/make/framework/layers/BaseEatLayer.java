// Stand-in for the maker's game framework: the eating screen. It takes the decorated container
// from the decoration layer; a touch on it takes a bite of the eat shape (renderer stand-in: the
// bitten areas are kept). The buttons that texturePaths names go back (0) and start anew (4).
package com.make.framework.layers;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseEatLayer extends BaseLayer {
    private static final String[] CLICKS = { "preLayer", null, null, null, "startNewOne" };
    protected float[] btnsX, btnsY;
    protected String[] texturePaths;
    protected Button preLayer, startNew;
    protected Layer bottomLayer = new Layer();
    protected final Sprite eatSprite;
    protected final Texture2D eatShape;
    public final List<WYRect> bites = new ArrayList<WYRect>();
    /** The picture that screenShot() took. */
    protected Bitmap picture;
    private final Node decorationParent;
    private final int decorationZ;

    public BaseEatLayer(Sprite eatSprite, Texture2D eatShape) {
        initNecessaryInfo();
        this.eatSprite = eatSprite;
        this.eatShape = eatShape;
        decorationParent = eatSprite.getParent();
        decorationZ = eatSprite.getZOrder();
        addChild(eatSprite, 1);
        Button[] buttons = new Button[texturePaths.length];
        for (int i = 0; i < texturePaths.length; i++) {
            if (texturePaths[i] != null) {
                buttons[i] = Button.make(Sprite.make(Texture2D.make(texturePaths[i])), null, null, null,
                        this, CLICKS[i]);
                buttons[i].setPosition(btnsX[i], btnsY[i]);
                bottomLayer.addChild(buttons[i]);
            }
        }
        preLayer = buttons[0];
        startNew = buttons[4];
        addChild(bottomLayer, 20);
    }

    @Override
    public boolean wyTouchesBegan(MotionEvent event) {
        for (Node part : eatSprite.getChildren()) {
            if (part.isVisible() && part.hit(event)) {
                WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
                bites.add(WYRect.make(p.x - eatShape.getWidth() / 2f, p.y - eatShape.getHeight() / 2f,
                        eatShape.getWidth(), eatShape.getHeight()));
                return true;
            }
        }
        return false;
    }

    /** Takes the picture (renderer stand-in: a blank picture of the screen's size). */
    public void screenShot() {
        picture = Bitmap.createBitmap(480, Director.HEIGHT, Bitmap.Config.ARGB_8888);
    }

    /** After the picture was used: 1 shared, 2 saved to the album, 3 kept as a favorite. */
    public void completeOperate(int opType, boolean isSuccess) {
    }

    public void onShareClick() {
    }

    public void onAlbumClick() {
        screenShot();
        completeOperate(2, saveToAlbum(picture));
    }

    public void onFavoriteClick() {
        screenShot();
        completeOperate(3, save(picture, new File(favoritesDir(context), System.currentTimeMillis() + ".png")));
    }

    public void sharePicture(String subject, String text) {
        screenShot();
        File file = new File(context.getExternalCacheDir(), "share.png");
        save(picture, file);
        sharePicture(subject, text, file);
        completeOperate(1, true);
    }

    /** Back to the decoration layer, which gets its container again. */
    public void preLayer() {
        decorationParent.addChild(eatSprite, decorationZ);
        gameScene.removeTopLayer();
    }

    public void startNewOne() {
    }
}
