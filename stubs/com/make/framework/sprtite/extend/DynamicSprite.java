// Stand-in for the maker's game framework (renderer not rebuilt): a sprite the finger paints on
// while daubing is on; it keeps the painted points.
package com.make.framework.sprtite.extend;

import android.view.MotionEvent;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYPoint;

import java.util.ArrayList;
import java.util.List;

public class DynamicSprite extends MKSprite {
    public final List<WYPoint> daubs = new ArrayList<WYPoint>();
    private boolean daub = true, bringToFront;

    DynamicSprite(Texture2D texture, Texture2D brush) {
        super(texture);
        setTouchEnabled(true);
    }

    public void setIsdaub(boolean daub) {
        this.daub = daub;
    }

    public void setBringToFront(boolean bringToFront) {
        this.bringToFront = bringToFront;
    }

    @Override
    public boolean wyTouchesBegan(MotionEvent event) {
        if (!daub || !super.wyTouchesBegan(event)) {
            return false;
        }
        if (bringToFront) {
            getParent().reorderChild(this, getZOrder());
        }
        return wyTouchesMoved(event);
    }

    @Override
    public boolean wyTouchesMoved(MotionEvent event) {
        if (hit(event)) {
            daubs.add(Director.getInstance().convertToGL(event.getX(), event.getY()));
        }
        return true;
    }
}
