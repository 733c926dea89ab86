// Stand-in for the WiEngine 2D engine (renderer not rebuilt): a button shown by its normal node.
// A touch that begins and ends on it while it is enabled and shown calls target.method().
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

public class Button extends Node {
    private final Node normal;
    private Object target;
    private String method;
    private Runnable onClick;

    private Button(Node normal) {
        this.normal = normal;
        setTouchEnabled(true);
        if (normal != null) {
            normal.setAnchor(0, 0);
            normal.setPosition(0, 0);
            normal.setRelativeAnchorPoint(false);
            addChild(normal);
        }
    }

    public static Button make(Node normal, Node selected, Node disabled, Node focused) {
        return new Button(normal);
    }

    public static Button make(Node normal, Node selected, Node disabled, Node focused, Object target,
            String method) {
        Button b = new Button(normal);
        b.target = target;
        b.method = method;
        return b;
    }

    /** What a click does instead of calling the target's method (the framework's widgets use it). */
    public void setOnClick(Runnable onClick) {
        this.onClick = onClick;
    }

    @Override
    protected float contentWidth() {
        return normal == null ? 0 : normal.getWidth();
    }

    @Override
    protected float contentHeight() {
        return normal == null ? 0 : normal.getHeight();
    }

    @Override
    public boolean wyTouchesBegan(MotionEvent event) {
        return isEnabled() && hit(event);
    }

    @Override
    public boolean wyTouchesEnded(MotionEvent event) {
        if (isEnabled() && isShown() && hit(event)) {
            click();
        }
        return true;
    }

    private void click() {
        if (onClick != null) {
            onClick.run();
        } else if (target != null) {
            try {
                target.getClass().getMethod(method).invoke(target);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
