// Stand-in for the WiEngine 2D engine (renderer not rebuilt): a line of text, sized by its font.
package com.wiyun.engine.nodes;

public class Label extends Node {
    private final String text;
    private final float size;

    private Label(String text, float size) {
        this.text = text;
        this.size = size;
    }

    public static Label make(String text) {
        return make(text, 24);
    }

    public static Label make(String text, float size) {
        return new Label(text, size);
    }

    public String getText() {
        return text;
    }

    @Override
    protected float contentWidth() {
        return text == null ? 0 : text.length() * size / 2;
    }

    @Override
    protected float contentHeight() {
        return size;
    }
}
