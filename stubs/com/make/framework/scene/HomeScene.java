// Stand-in for the maker's game framework: the home scene, made with its first layer.
package com.make.framework.scene;

import com.make.framework.layers.BaseLayer;

public class HomeScene extends GameScene {
    public HomeScene(BaseLayer first) {
        super(first);
    }
}
