// Stand-in for the maker's game framework: the decoration screen. The list's buttons open and
// close their category's grid; a free grid item goes to onGridViweItemClick, a locked one to
// gotoShop(). Next calls next(), Reset calls btn_reset().
package com.make.framework.layers;

import android.graphics.Bitmap;

import com.make.framework.app.base.BaseApplication;
import com.make.framework.app.iap.InAppBilling;
import com.make.framework.widget.MKGridView;
import com.make.framework.widget.MKListView;
import com.make.framework.widget.MKScrollView;
import com.make.framework.widget.MKSimpleAdapter;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

import java.util.ArrayList;

/**
 * The constructor calls initNecessaryInfo() first, so a subclass must set eatSpriteContainer, the
 * button paths and positions there. A list tap on the category that is already open hides the
 * grid; any other list tap fills the grid with that category's icon and lock rules. clickListView
 * follows either way. Grid taps read the last opened category and hide the grid.
 */
public abstract class BaseDecorationLayer extends BaseLayer implements MKScrollView.MKOnViewItemClick {
    protected Sprite eatSpriteContainer;
    protected ArrayList<Texture2D> lvItems = new ArrayList<Texture2D>();
    protected MKSimpleAdapter lvAdapter, gvAdapter;
    protected Texture2D currentTexs;
    protected MKListView mListView = new MKListView();
    protected MKGridView mGridView = new MKGridView();
    protected Layer bottomLayer = new Layer();
    protected Button btnNext, btnReset;
    protected String nextPath, resetPath;
    protected float lvX, lvY, nextX, nextY, resetX, resetY;
    /** The category whose grid is open. */
    private int category = -1;

    public BaseDecorationLayer() {
        initNecessaryInfo();
        eatSpriteContainer.setAnchor(0, 0);
        eatSpriteContainer.setPosition(0, 0);
        addChild(eatSpriteContainer, 1);
        lvAdapter = new MKSimpleAdapter(lvItems, null, null, null);
        mListView.setOnVewItemClick(new MKScrollView.MKOnViewItemClick() {
            public void onItemClick(int position, Button convertView) {
                if (mGridView.isVisible() && category == position) {
                    mGridView.setVisible(false);
                } else {
                    category = position;
                    gvAdapter.setCategory(BaseApplication.type_icons.get(mCategoriesNames[position]),
                            InAppBilling.getCategory(mCategoriesNames[position]));
                    mGridView.setVisible(true);
                }
                clickListView(position);
            }
        });
        mGridView.setVisible(false);
        btnNext = Button.make(Sprite.make(Texture2D.make(nextPath)), null, null, null, this, "next");
        btnNext.setPosition(nextX, nextY);
        btnReset = Button.make(Sprite.make(Texture2D.make(resetPath)), null, null, null, this,
                "btn_reset");
        btnReset.setPosition(resetX, resetY);
        bottomLayer.addChild(mListView);
        bottomLayer.addChild(mGridView, 1);
        bottomLayer.addChild(btnNext);
        bottomLayer.addChild(btnReset);
        addChild(bottomLayer, 4);
    }

    /** A free item goes to onGridViweItemClick, a locked one to gotoShop(); the grid closes. */
    public void onItemClick(int position, Button convertView) {
        mGridView.setVisible(false);
        String name = mCategoriesNames[category];
        if (InAppBilling.getCategory(name).isFree(position)) {
            onGridViweItemClick(position, name);
        } else {
            gotoShop();
        }
    }

    public abstract void clickListView(int position);

    public abstract void next();

    public abstract void screenShotToNext(Bitmap bmp);

    public abstract void btn_reset();

    public abstract void gotoShop();

    public abstract void onGridViweItemClick(int position, String categoriesName);
}
