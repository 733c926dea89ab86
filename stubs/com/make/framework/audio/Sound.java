// Stand-in for the maker's game framework (a sound device): keeps a sound's state, plays nothing.
package com.make.framework.audio;

public class Sound {
    public final String path;
    public int playCount;
    public boolean disposed;

    Sound(String path) {
        this.path = path;
    }

    public void play(float volume) {
        playCount++;
    }

    public void dispose() {
        disposed = true;
    }
}
