// Stand-in for the maker's game framework: the shop scene, made with its first layer.
package com.make.framework.scene;

import com.make.framework.layers.BaseLayer;

public class ShopScene extends GameScene {
    public ShopScene(BaseLayer first) {
        super(first);
    }
}
