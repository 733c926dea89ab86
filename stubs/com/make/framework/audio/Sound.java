// Stand-in for the maker's game framework (a sound device): keeps a sound's state, plays nothing.
package com.make.framework.audio;

public class Sound {
    public int playCount;

    public void play(float volume) {
        playCount++;
    }

    public void dispose() {
    }
}
