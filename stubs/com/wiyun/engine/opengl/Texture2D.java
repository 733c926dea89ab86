// Stand-in for the WiEngine 2D engine (renderer not rebuilt): an image known by its path and size.
// A relative path is read from assets/, an absolute one from the file system.
package com.wiyun.engine.opengl;

import android.graphics.BitmapFactory;

import com.wiyun.engine.nodes.Director;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Texture2D {
    private final String path;
    private final int width, height;
    /** The tint (hue, saturation, brightness) that the renderer applies, or null. */
    public final float[] hsb;

    public Texture2D(String path, int width, int height, float[] hsb) {
        this.path = path;
        this.width = width;
        this.height = height;
        this.hsb = hsb;
        TextureManager.getInstance().textures.add(this);
    }

    public static Texture2D make(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try (InputStream in = path.startsWith("/") ? new FileInputStream(path)
                : Director.getInstance().getContext().getAssets().open(path)) {
            BitmapFactory.decodeStream(in, null, o);
        } catch (IOException e) {
            throw new RuntimeException("cannot load texture " + path, e);
        }
        return new Texture2D(path, o.outWidth, o.outHeight, null);
    }

    public String getPath() { return path; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
