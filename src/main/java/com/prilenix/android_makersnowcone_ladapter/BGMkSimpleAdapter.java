package com.prilenix.android_makersnowcone_ladapter;

import com.make.framework.app.iap.Category;
import com.make.framework.widget.MKSimpleAdapter;
import com.wiyun.engine.opengl.Texture2D;

import java.util.ArrayList;

/**
 * Grid adapter: item i shows icon i over the item background, with the lock over it while the
 * category does not give item i free.
 */
public class BGMkSimpleAdapter extends MKSimpleAdapter {

	public BGMkSimpleAdapter(ArrayList<Texture2D> icons, Texture2D lock, Texture2D itemBackground,
			Category category) {
		super(icons, lock, itemBackground, category);
	}
}
