// Stand-in for the maker's game framework: a sprite that follows a drag, its position held
// inside a rectangle.
package com.make.framework.sprtite.extend;

import android.view.MotionEvent;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

public class MKRectLimitSprite extends MKSprite {
    private final WYRect limit;
    private WYPoint last;

    public MKRectLimitSprite(Texture2D texture, WYRect limit, boolean unused) {
        super(texture);
        this.limit = limit;
        setTouchEnabled(true);
    }

    @Override
    public boolean wyTouchesBegan(MotionEvent event) {
        last = Director.getInstance().convertToGL(event.getX(), event.getY());
        return super.wyTouchesBegan(event);
    }

    @Override
    public boolean wyTouchesMoved(MotionEvent event) {
        WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
        float x = Math.max(limit.minX(), Math.min(limit.maxX(), getPositionX() + p.x - last.x));
        float y = Math.max(limit.minY(), Math.min(limit.maxY(), getPositionY() + p.y - last.y));
        setPosition(x, y);
        last = p;
        return super.wyTouchesMoved(event);
    }
}
