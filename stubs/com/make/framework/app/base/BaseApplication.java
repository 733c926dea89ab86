// Stand-in for the maker's game framework: the application's shared settings.
package com.make.framework.app.base;

import android.app.Application;

import com.wiyun.engine.opengl.Texture2D;

import java.util.HashMap;

public class BaseApplication extends Application {
    public static int VERSION, PLATFORM, AD_HEIGHT;
    public static boolean DEBUG_INFO, IAP_TEST;
    public static String appPackageName;
    /** Where the category item images lie. */
    public static String IMAGE_PATH = "images/";
    /** Each category's icon, by category name. */
    public static HashMap<String, Texture2D> type_icons = new HashMap<String, Texture2D>();
}
