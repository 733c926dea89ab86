// Stand-in for the WiEngine 2D engine (renderer not rebuilt): a node that shows one texture.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

public class Sprite extends Node {
    private Texture2D texture;

    public Sprite(Texture2D texture) {
        this.texture = texture;
    }

    public static Sprite make(Texture2D texture) {
        return new Sprite(texture);
    }

    public void setTexture(Texture2D texture) {
        this.texture = texture;
    }

    public Texture2D getTexture() {
        return texture;
    }

    @Override
    protected float contentWidth() {
        return texture == null ? 0 : texture.getWidth();
    }

    @Override
    protected float contentHeight() {
        return texture == null ? 0 : texture.getHeight();
    }
}
