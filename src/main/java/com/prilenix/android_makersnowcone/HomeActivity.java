/*
 * Main activity that creates the banner and full-screen ads, plugs the app's keys, billing restore
 * and home layer into the base activity, and shows the full-screen ad shortly after a resume.
 * onCreate sets up the ads and sizes the banner slot. onResume posts a delayed message to
 * mHandler. onPause clears the shared SnowConeApplication.isshowAD flag so the next resume can
 * queue the ad again.
 */
package com.prilenix.android_makersnowcone;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import com.prilenix.android_makersnowcone_ad.MoPubViewFull;
import com.prilenix.android_makersnowcone_ad.MoPubViewManager;
import com.prilenix.android_makersnowcone_layer.HomeLayer;
import com.make.framework.app.base.BaseActivity;
import com.make.framework.app.base.BaseApplication;
import com.make.framework.app.iap.InAppBilling;
import com.make.framework.scene.HomeScene;
import com.make.framework.sprtite.extend.DynamicSpriteFactory;
import com.make.framework.util.Utils;

public class HomeActivity extends BaseActivity {

    /**
     * Message 1 is posted with a 2000 ms delay from onResume, so both ad conditions are checked
     * again when it is delivered.
     */
    @SuppressLint("HandlerLeak")
    Handler	mHandler	=	new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch ( msg.what ){
                case 1:
                    // Show the full-screen ad unless one was already shown
                    if( !SnowConeApplication.isshowAD && InAppBilling.isShowADs()){
                        MoPubViewFull.getInstance().showad();
                    }
                    break;

            }
        }
    };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT < 17) {
			initLockScreenReceiver();
		}
		
		//初始化newblast
		initNewsBlast();
		
		
		if( InAppBilling.isShowADs()){
        	if( isTablet(this) ){
            	MoPubViewManager.getInstance().createad(this, "YOUR_MOPUB_TABLET_BANNER_AD_UNIT_ID");
            } else {
            	MoPubViewManager.getInstance().createad(this, "YOUR_MOPUB_PHONE_BANNER_AD_UNIT_ID");
            }
	        
	        
			// The banner starts hidden while AD_HEIGHT reserves room for it: densityDpi 120 gives
			// 90, 240 gives 70 and 320 gives 50, and without a network connection it is 0.
			MoPubViewManager.getInstance().hideAd();
			DisplayMetrics dm = getResources().getDisplayMetrics();
			// Banner height depends on screen density
			if( dm.densityDpi < 160 ){
				BaseApplication.AD_HEIGHT = 90;
			} else if( dm.densityDpi < 250 ){
				BaseApplication.AD_HEIGHT = 70;
			} else  {
				BaseApplication.AD_HEIGHT = 50;
			}

			if( !Utils.checkNetwork(this) ){
				BaseApplication.AD_HEIGHT = 0 ;
			}
		}
	        
    	// The interstitial is created whether or not ads are enabled, because
    	// InAppBilling.isShowADs() is only checked when the ad is about to be shown.
    	if( isTablet(this) ){
        	MoPubViewFull.getInstance().createMopubFull(this, "YOUR_MOPUB_TABLET_INTERSTITIAL_AD_UNIT_ID");
        } else {
        	MoPubViewFull.getInstance().createMopubFull(this, "YOUR_MOPUB_PHONE_INTERSTITIAL_AD_UNIT_ID");
        }
		setPlatformCode(SnowConeApplication.PLATFORM);
	}
	
	@Override
	public void doRestore() {
		InAppBilling.getInstance().restore(SnowConeApplication.DEBUG_INFO);
	}

	@Override
	public void initNecessaryInfo() {
		//此部分去strings中取得值
		stringArrayClass = R.array.class;
		showPackageNames = getResources().getStringArray(R.array.showPacakgeNames);
		setPublicKey(getString(R.string.security_pub_key));
		initGCM( getApplicationContext(), getString(R.string.gcm_sendID), getClass());
	}

	/**
	 * 创建欢迎场景
	 * 重构此场景可自定义欢迎界面
	 */
	@Override
	public void createHomeScene() {
		HomeLayer mHomeLayer = new HomeLayer();
		homeScene = new HomeScene(mHomeLayer);
	}

    @Override
    protected void onResume() {
        super.onResume();
        // When either lock flag is clear, sprites resume, and if no ad has been flagged since the
        // last pause, the full-screen ad is queued.
        if( !isInitLock || !isLock ){
            DynamicSpriteFactory.getInstance().resume();
            if( !SnowConeApplication.isshowAD ){
                mHandler.sendEmptyMessageDelayed(1, 2000);
            }
        }


    	// The first resume that passes these checks only sets isresume, so againDoNewBalst runs
    	// from the second one on.
    	if( !isInitLock || !isLock ){
            if( !SnowConeApplication.isshowAD ){
                if( isresume ){
                    againDoNewBalst();
                } else {

                    isresume = true;
                }
            }
        }
        
    }
    
    private boolean isresume = false;

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the shared flag lets the next resume queue the full-screen ad again.
        SnowConeApplication.isshowAD = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: focus returns to the surface view, the interstitial is
        // destroyed and the default back handling never runs.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            mSurfaceview.requestFocus();
	        MoPubViewFull.getInstance().getMopubInterstitial().destroy();
	        return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
        
    }
    
    /**
     * True for large and xlarge screens, since the screenLayout size bits are masked and compared
     * with SCREENLAYOUT_SIZE_LARGE.
     */
    public static boolean isTablet(Context context) {
    	return (context.getResources().getConfiguration().screenLayout
    			& Configuration.SCREENLAYOUT_SIZE_MASK)
    			>= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
    
    @Override
    public int getPlatformCode() {
    	return SnowConeApplication.PLATFORM;
    }
    
    @Override
    public boolean getDebugMode() {
    	return SnowConeApplication.DEBUG_INFO;
    }

    @Override
    public boolean enableEvent() {
        return true;
    }
}
