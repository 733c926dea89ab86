package com.prilenix.android_makersnowcone_ad;

import android.app.Activity;

import com.mopub.mobileads.MoPubInterstitial;
import com.prilenix.android_makersnowcone.SnowConeApplication;

/**
 * The MoPub interstitial (full-screen ad).
 */
public class MoPubViewFull {

	private static MoPubViewFull instance;

	private MoPubInterstitial interstitial;

	public static MoPubViewFull getInstance() {
		if (instance == null) {
			instance = new MoPubViewFull();
		}
		return instance;
	}

	public void createMopubFull(Activity activity, String unitId) {
		interstitial = new MoPubInterstitial(activity, unitId);
		interstitial.load();
	}

	/**
	 * Shows the interstitial when it is loaded and records that one was shown; otherwise asks it to
	 * load.
	 */
	public void showad() {
		if (interstitial.isReady()) {
			interstitial.show();
			SnowConeApplication.isshowAD = true;
		} else {
			interstitial.load();
		}
	}

	public MoPubInterstitial getMopubInterstitial() {
		return interstitial;
	}
}
