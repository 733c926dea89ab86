// Stand-in for the maker's game framework: what a touchable sprite reports.
package com.make.framework.sprtite.extend;

import android.view.MotionEvent;

public interface OnMKSpriteTouchListener {
    void onClickDownSprite(MKSprite sprite, int tag, MotionEvent event);

    void onMoveSprite(MKSprite sprite, int tag, int count, MotionEvent event);

    void onClickUpSprite(MKSprite sprite, int tag, MotionEvent event);
}
