// Stand-in for the maker's game framework: the nodes that the banner must not cover. While ads are
// on, each node rises once by the banner's height, so that the banner at the bottom lies below it.
package com.make.framework.Ad;

import com.make.framework.app.base.BaseApplication;
import com.make.framework.app.iap.InAppBilling;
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
            if (InAppBilling.isShowADs()) {
                node.setPosition(node.getPositionX(), node.getPositionY() + BaseApplication.AD_HEIGHT);
            }
        }
    }
}
