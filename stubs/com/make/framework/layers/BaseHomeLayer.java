// Stand-in for the maker's game framework: the home screen. Its constructor calls makeHomeLayer(),
// then shows spritePath[0] as the background and the buttons 1 to 5 (restore, shop, favorites,
// more, play) in uiLayer, hidden until the subclass shows them.
package com.make.framework.layers;

import com.make.framework.app.base.BaseActivity;
import com.make.framework.app.base.BaseApplication;
import com.make.framework.sprtite.extend.MKSprite;
import com.make.framework.util.AsyncTaskFactory;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

public class BaseHomeLayer extends BaseLayer {
    private static final String[] CLICKS = { "onRestoreClicked", "onShopClicked",
            "onFavoriteClicked", "onMoreGameClicked", "onStartClicked" };
    protected String[] spritePath;
    protected int[] spriteX, spriteY;
    /** Icon tasks still running; completeLoad() runs when the last one ends. */
    protected int endCount;
    protected Layer uiLayer = new Layer();

    public BaseHomeLayer() {
        makeHomeLayer();
        MKSprite bg = new MKSprite(mTextureManagerUtil.createTexture(spritePath[0], null));
        bg.setAnchor(0, 0);
        bg.setPosition(spriteX[0], spriteY[0]);
        addChild(bg, -1);
        for (int i = 1; i < spritePath.length; i++) {
            Button b = Button.make(Sprite.make(Texture2D.make(spritePath[i])), null, null, null, this,
                    CLICKS[i - 1]);
            b.setPosition(spriteX[i], spriteY[i]);
            uiLayer.addChild(b);
        }
        uiLayer.setVisible(false);
        addChild(uiLayer, 2);
    }

    public void makeHomeLayer() {
    }

    public void completeLoad() {
    }

    public void onStartClicked() {
    }

    public void onFavoriteClicked() {
    }

    public void onShopClicked() {
    }

    public void onMoreGameClicked() {
    }

    public void onRestoreClicked() {
        ((BaseActivity) context).doRestore();
    }

    /** Loads a category's icon off the main thread and keeps it in type_icons. */
    public class GetIconTexThread implements AsyncTaskFactory.SyncTask, AsyncTaskFactory.SyncTaskListener {
        private final String key;

        public GetIconTexThread(int index, String key) {
            this.key = key;
        }

        public Object doInBackground() {
            return Texture2D.make(BaseApplication.IMAGE_PATH + "iconlists/icon_" + key + ".png");
        }

        public void onComplete(Object result) {
            BaseApplication.type_icons.put(key, (Texture2D) result);
            if (--endCount == 0) {
                completeLoad();
            }
        }
    }
}
