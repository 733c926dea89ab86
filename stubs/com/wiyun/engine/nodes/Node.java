// Stand-in for the WiEngine 2D engine (renderer not rebuilt): the scene-graph node. It keeps
// position, anchor, size, visibility, children and touch settings; nothing is drawn.
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;
import java.util.List;

public class Node {
    private final List<Node> children = new ArrayList<Node>();
    private Node parent;
    private float x, y, anchorX = 0.5f, anchorY = 0.5f, scale = 1, rotation;
    private boolean visible = true, relativeAnchorPoint = true, touchEnabled, enabled = true;
    private int zOrder, tag, touchPriority;

    public Node addChild(Node child) {
        return addChild(child, 0);
    }

    public Node addChild(Node child, int z) {
        if (child.parent != null) {
            child.parent.children.remove(child);
        }
        child.parent = this;
        child.zOrder = z;
        int i = children.size();
        while (i > 0 && children.get(i - 1).zOrder > z) {
            i--;
        }
        children.add(i, child);
        return this;
    }

    public void reorderChild(Node child, int z) {
        addChild(child, z);
    }

    /**
     * The cleanup flag is ignored here, while in the engine true also stops the child's running
     * actions and schedules; actions in this stub keep running on their handler.
     */
    public void removeChild(Node child, boolean cleanup) {
        if (children.remove(child)) {
            child.parent = null;
            child.onRemoved();
        }
    }

    public void removeAllChildren(boolean cleanup) {
        for (Node child : new ArrayList<Node>(children)) {
            removeChild(child, cleanup);
        }
    }

    public List<Node> getChildren() {
        return children;
    }

    public Node getParent() {
        return parent;
    }

    /** Called once the node has left its parent. */
    public void onRemoved() {
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getPositionX() { return x; }

    public float getPositionY() { return y; }

    public void setAnchor(float x, float y) {
        anchorX = x;
        anchorY = y;
    }

    public void setRelativeAnchorPoint(boolean relative) {
        relativeAnchorPoint = relative;
    }

    public void setVisible(boolean visible) { this.visible = visible; }

    public boolean isVisible() { return visible; }

    public void setScale(float scale) { this.scale = scale; }

    public void setRotation(float rotation) { this.rotation = rotation; }

    public float getRotation() { return rotation; }

    public int getZOrder() { return zOrder; }

    public void setTag(int tag) { this.tag = tag; }

    public int getTag() { return tag; }

    public void setTouchPriority(int priority) { touchPriority = priority; }

    public int getTouchPriority() { return touchPriority; }

    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }

    public boolean isTouchEnabled() { return touchEnabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public boolean isEnabled() { return enabled; }

    public Node autoRelease() {
        return this;
    }

    public void runAction(Action action) {
        action.start(this, null);
    }

    /** The unscaled size of what the node shows; none for a bare node. */
    protected float contentWidth() { return 0; }

    protected float contentHeight() { return 0; }

    public float getWidth() { return contentWidth() * scale; }

    public float getHeight() { return contentHeight() * scale; }

    public WYRect getBoundingBoxRelativeToParent() {
        float w = getWidth(), h = getHeight();
        return relativeAnchorPoint ? WYRect.make(x - anchorX * w, y - anchorY * h, w, h)
                : WYRect.make(x, y, w, h);
    }

    /** The bounding box in the scene's coordinates: each parent's box places its children. */
    public WYRect getWorldBoundingBox() {
        // This only adds up the parents' box origins and ignores their rotation and scale, while
        // the engine maps the box through the full node-to-world transform.
        WYRect box = getBoundingBoxRelativeToParent();
        if (parent != null) {
            WYRect p = parent.getWorldBoundingBox();
            box.x += p.x;
            box.y += p.y;
        }
        return box;
    }

    /** True while this node and all its parents are visible. */
    public boolean isShown() {
        return visible && (parent == null || parent.isShown());
    }

    /** True when the touch, in GL coordinates, lies on this node. */
    public boolean hit(MotionEvent event) {
        WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
        return getWorldBoundingBox().containsPoint(p.x, p.y);
    }

    public boolean wyTouchesBegan(MotionEvent event) {
        return false;
    }

    public boolean wyTouchesMoved(MotionEvent event) {
        return false;
    }

    public boolean wyTouchesEnded(MotionEvent event) {
        return false;
    }
}
