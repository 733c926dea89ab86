// Stand-in for the maker's game framework: the game's activity. Its view is the game's surface:
// touches go to the running scene, Back to the top layer's onBack(), and a false answer leaves the
// scene for the one before. NewsBlast and GCM (the maker's and Google's servers) are no-ops.
package com.make.framework.app.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.make.framework.app.iap.InAppBilling;
import com.make.framework.audio.Music;
import com.make.framework.audio.Sound;
import com.make.framework.io.AppSettings;
import com.make.framework.scene.GameScene;
import com.wiyun.engine.nodes.Director;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends Activity {
    private static final List<GameScene> scenes = new ArrayList<GameScene>();
    protected Class<?> stringArrayClass;
    protected String[] showPackageNames;
    protected GameScene homeScene;
    protected boolean isInitLock, isLock;
    protected View mSurfaceview;
    private int platformCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Director.getInstance().setContext(this);
        mSurfaceview = new View(this) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                Director.getInstance().dispatchTouch(event);
                return true;
            }

            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return super.onKeyDown(keyCode, event);
                }
                if (top().onBack()) {
                    return true;
                }
                if (scenes.size() < 2) {
                    return false;
                }
                GameScene left = scenes.remove(scenes.size() - 1);
                left.destroy();
                show(top(), false);
                return true;
            }
        };
        mSurfaceview.setFocusable(true);
        mSurfaceview.setFocusableInTouchMode(true);
        setContentView(mSurfaceview);
        mSurfaceview.requestFocus();
        initNecessaryInfo();
        InAppBilling.init(this, stringArrayClass, showPackageNames);
        createHomeScene();
        scenes.clear();
        scenes.add(homeScene);
        Director.getInstance().runScene(homeScene);
    }

    @Override
    protected void onResume() {
        super.onResume();
        top().resume(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        top().pause();
    }

    /** The game ends with its activity: every scene frees what its layers hold. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (GameScene scene : scenes) {
            scene.destroy();
        }
    }

    private static GameScene top() {
        return scenes.get(scenes.size() - 1);
    }

    private static void show(GameScene scene, boolean isResume) {
        Director.getInstance().runScene(scene);
        scene.resume(isResume);
    }

    /** Runs a scene; a later Back returns to the scene before. */
    public static void changeScene(GameScene scene) {
        top().pause();
        scenes.add(scene);
        show(scene, false);
    }

    /** Leaves every scene and returns to the home scene. */
    public static void goHome() {
        top().pause();
        while (scenes.size() > 1) {
            scenes.remove(scenes.size() - 1).destroy();
        }
        show(top(), false);
    }

    public static void playSound(Sound sound, float volume) {
        if (AppSettings.getInstance().getSoundEnabled()) {
            sound.play(volume);
        }
    }

    public static void playMusic(Music music, boolean loop, int count) {
        if (AppSettings.getInstance().getSoundEnabled()) {
            music.play();
        }
    }

    /** Before Android 4.2 the game keeps still while the lock screen is up. */
    protected void initLockScreenReceiver() {
        isInitLock = true;
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                isLock = Intent.ACTION_SCREEN_OFF.equals(intent.getAction());
            }
        }, filter);
    }

    protected void initNewsBlast() {
    }

    public static void againDoNewBalst() {
    }

    protected void initGCM(Context context, String senderId, Class<?> activityClass) {
    }

    /** The store stand-in checks no signatures, so the key is not kept. */
    protected void setPublicKey(String publicKey) {
    }

    public void setPlatformCode(int platformCode) {
        this.platformCode = platformCode;
    }

    public int getPlatformCode() {
        return platformCode;
    }

    public boolean getDebugMode() {
        return false;
    }

    public boolean enableEvent() {
        return false;
    }

    public void doRestore() {
    }

    public void initNecessaryInfo() {
    }

    public void createHomeScene() {
    }
}
