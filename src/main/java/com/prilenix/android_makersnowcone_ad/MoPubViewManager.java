/*
 * Keeps one MoPub banner for the app, laid along the bottom of the activity's content. createad
 * keeps the activity, adds a full-width banner of wrapped height and starts its first load. showAd
 * and hideAd only change that banner's visibility, on the UI thread of the stored activity, so
 * createad must run before they have any effect.
 */
package com.prilenix.android_makersnowcone_ad;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mopub.mobileads.MoPubView;

/**
 * The MoPub banner at the bottom of the game's window.
 */
public class MoPubViewManager {

	private static MoPubViewManager instance;

	private Activity activity;

	private MoPubView adView;

	public static MoPubViewManager getInstance() {
		if (instance == null) {
			instance = new MoPubViewManager();
		}
		return instance;
	}

	public void createad(Activity activity, String unitId) {
		this.activity = activity;
		adView = new MoPubView(activity);
		adView.setAdUnitId(unitId);
		activity.addContentView(adView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM));
		adView.loadAd();
	}

	public void showAd() {
		setVisibility(View.VISIBLE);
	}

	public void hideAd() {
		setVisibility(View.GONE);
	}

	/**
	 * Before createad has run, adView is null and this returns without touching the view or the
	 * activity.
	 */
	private void setVisibility(final int visibility) {
		if (adView == null) {
			return;
		}
		// The runnable captures this final local, so it changes the banner that existed at call
		// time even if createad later replaces adView.
		final MoPubView view = adView;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				view.setVisibility(visibility);
			}
		});
	}
}
