// Stand-in for the maker's game framework: the nodes that the banner must not cover.
package com.make.framework.Ad;

import com.wiyun.engine.nodes.Node;

import java.util.ArrayList;
import java.util.List;

public class AdSpritePositionManager {
    private static final AdSpritePositionManager INSTANCE = new AdSpritePositionManager();
    public final List<Node> sprites = new ArrayList<Node>();

    public static AdSpritePositionManager getInstance() {
        return INSTANCE;
    }

    public void addAdSprite(Node node) {
        if (!sprites.contains(node)) {
            sprites.add(node);
        }
    }
}
