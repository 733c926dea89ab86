// Stand-in for the WiEngine 2D engine (renderer not rebuilt): holds the activity and the running
// scene, and hands each touch to the nodes of that scene, highest touch priority first.
package com.wiyun.engine.nodes;

import android.content.Context;
import android.view.MotionEvent;

import com.wiyun.engine.types.WYPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Director {
    /** The design screen that every position in the game assumes. */
    public static final int HEIGHT = 800;
    private static final Director INSTANCE = new Director();
    private Context context;
    private Node runningScene;
    private Node touched;

    public static Director getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Node getRunningScene() {
        return runningScene;
    }

    public void runScene(Node scene) {
        runningScene = scene;
        touched = null;
    }

    /**
     * This flips y against the fixed design height of 800, while the engine flips it against the
     * actual surface height.
     */
    public WYPoint convertToGL(float x, float y) {
        return new WYPoint(x, HEIGHT - y);
    }

    public void dispatchTouch(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && runningScene != null) {
            List<Node> nodes = new ArrayList<Node>();
            collect(runningScene, nodes);
            Collections.reverse(nodes);
            Collections.sort(nodes, new Comparator<Node>() {
                public int compare(Node a, Node b) {
                    return Integer.compare(b.getTouchPriority(), a.getTouchPriority());
                }
            });
            touched = null;
            for (Node n : nodes) {
                if (n.wyTouchesBegan(event)) {
                    touched = n;
                    break;
                }
            }
        } else if (touched != null && action == MotionEvent.ACTION_MOVE) {
            touched.wyTouchesMoved(event);
        } else if (touched != null && action == MotionEvent.ACTION_UP) {
            Node n = touched;
            touched = null;
            n.wyTouchesEnded(event);
        }
    }

    private static void collect(Node node, List<Node> out) {
        if (!node.isVisible()) {
            return;
        }
        if (node.isTouchEnabled()) {
            out.add(node);
        }
        for (Node child : new ArrayList<Node>(node.getChildren())) {
            collect(child, out);
        }
    }
}
