package com.prilenix.android_makersnowcone_ladapter;

import com.make.framework.app.iap.Category;
import com.make.framework.widget.MKSimpleAdapter;
import com.wiyun.engine.opengl.Texture2D;

import java.util.ArrayList;

/**
 * List adapter of icon buttons: item i shows icon i, with the lock over it while the category does
 * not give item i free.
 */
public class IAPMKTypeBtnAdapter extends MKSimpleAdapter {

	public IAPMKTypeBtnAdapter(ArrayList<Texture2D> icons, Category category, Texture2D lock) {
		super(icons, lock, null, category);
	}
}
