// Stand-in for the maker's game framework: the favorite scene, made with its first layer.
package com.make.framework.scene;

import com.make.framework.layers.BaseLayer;

public class FavoriteScene extends GameScene {
    public FavoriteScene(BaseLayer first) {
        super(first);
    }
}
