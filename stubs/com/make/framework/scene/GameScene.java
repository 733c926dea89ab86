// Stand-in for the maker's game framework: a scene holding the layers of one game; the top one
// is shown and active, those below wait hidden.
package com.make.framework.scene;

import com.make.framework.layers.BaseLayer;
import com.wiyun.engine.nodes.Layer;

import java.util.ArrayList;
import java.util.List;

public class GameScene extends Layer {
    private final List<BaseLayer> layers = new ArrayList<BaseLayer>();

    public GameScene(BaseLayer first) {
        layers.add(first);
        addChild(first);
    }

    public BaseLayer getTopLayer() {
        return layers.get(layers.size() - 1);
    }

    /** Puts a layer on top and resumes it; the layer below is dropped, or kept hidden. */
    public void addLayer(BaseLayer layer, boolean removePrevious) {
        BaseLayer previous = getTopLayer();
        if (removePrevious) {
            layers.remove(previous);
            removeChild(previous, true);
            previous.destroy();
        } else {
            previous.setVisible(false);
        }
        layers.add(layer);
        addChild(layer);
        layer.resume(false);
    }

    /** Drops the top layer and shows the one below again. */
    public void removeTopLayer() {
        BaseLayer top = getTopLayer();
        layers.remove(top);
        removeChild(top, true);
        top.destroy();
        getTopLayer().setVisible(true);
        getTopLayer().onReAdd();
    }

    public void resume(boolean isResume) {
        getTopLayer().resume(isResume);
    }

    public void pause() {
        getTopLayer().pause();
    }

    public boolean onBack() {
        return getTopLayer().onBack();
    }

    public void destroy() {
        for (BaseLayer layer : layers) {
            layer.destroy();
        }
    }
}
