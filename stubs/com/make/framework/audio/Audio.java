// Stand-in for the maker's game framework (a sound device): makes the layers' sounds and music.
package com.make.framework.audio;

public class Audio {
    public Sound newSound(String path) {
        return new Sound();
    }

    public Music newMusic(String path) {
        return new Music();
    }
}
