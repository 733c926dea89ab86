/*
 * Sets app-wide version, platform and debug values plus the dialog images at startup, while
 * isshowAD is the shared flag that HomeActivity reads on resume and clears on pause.
 */
package com.prilenix.android_makersnowcone;

import com.make.framework.app.base.BaseApplication;
import com.make.framework.widget.MKDialogFactory;

public class SnowConeApplication extends BaseApplication {

	public static boolean isshowAD = false;
	
	@Override
	public void onCreate() {
		VERSION = 3;
		super.onCreate();
		PLATFORM = 32;
		DEBUG_INFO = false;
		IAP_TEST = false;
        appPackageName = getPackageName();
        MKDialogFactory.getInstance().setBgPath("images/ui/popup.png");
        MKDialogFactory.getInstance().setBtnPath("images/ui/ui02_btn.png");
	}
}
