// Stand-in for the maker's game framework: the sound setting, kept in SharedPreferences.
package com.make.framework.io;

import android.content.SharedPreferences;

import com.wiyun.engine.nodes.Director;

/**
 * Reads and toggles the sound flag, on by default, through the director's context.
 */
public class AppSettings {
    private static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return Director.getInstance().getContext().getSharedPreferences("settings", 0);
    }

    public boolean getSoundEnabled() {
        return prefs().getBoolean("sound", true);
    }

    public void toggleSound() {
        prefs().edit().putBoolean("sound", !getSoundEnabled()).commit();
    }
}
