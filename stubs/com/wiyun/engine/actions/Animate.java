// Stand-in for the WiEngine 2D engine (renderer not rebuilt): plays an animation's frames on a
// sprite and leaves its last frame shown.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;

public class Animate extends Action {
    private final Animation animation;

    private Animate(Animation animation) {
        super(animation.duration * animation.frames.length);
        this.animation = animation;
    }

    public static Animate make(Animation animation) {
        return new Animate(animation);
    }

    @Override
    protected void finish(Node target) {
        if (target instanceof Sprite) {
            ((Sprite) target).setTexture(animation.frames[animation.frames.length - 1]);
        }
    }
}
