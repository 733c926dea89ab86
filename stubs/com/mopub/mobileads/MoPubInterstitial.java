// Stand-in for the MoPub ad network's interstitial: there is no ad server, so a load succeeds at
// once with an empty ad, and show() marks it shown.
package com.mopub.mobileads;

import android.app.Activity;

public class MoPubInterstitial {
    private boolean ready, shown, destroyed;

    public MoPubInterstitial(Activity activity, String adUnitId) {
    }

    public void load() {
        ready = !destroyed;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean show() {
        shown = ready;
        ready = false;
        return shown;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
