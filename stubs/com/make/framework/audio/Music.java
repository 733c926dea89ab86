// Stand-in for the maker's game framework (a sound device): keeps a music's state, plays nothing.
package com.make.framework.audio;

public class Music {
    private boolean playing, paused;

    public void play() {
        playing = true;
        paused = false;
    }

    public void pause() {
        paused = playing;
        playing = false;
    }

    public boolean isPlaying() { return playing; }

    public boolean isPause() { return paused; }

    public void dispose() {
        playing = false;
        paused = false;
    }
}
