/*
 * Shop screen layer: the constructor adds a background and gives the shop list an adapter built
 * from normal and highlighted item images. initNecessaryInfo loads purchase descriptions and
 * package names from string-array resources. On resume the banner follows the purchase state.
 * After a successful purchase the list is refreshed, and the banner is hidden if ads are no longer
 * shown.
 */
package com.prilenix.android_makersnowcone_layer;

import com.prilenix.android_makersnowcone.R;
import com.prilenix.android_makersnowcone_ad.MoPubViewManager;
import com.make.framework.app.iap.InAppBilling;
import com.make.framework.layers.BaseShopLayer;
import com.make.framework.sprtite.extend.MKSprite;
import com.make.framework.widget.MKShopAdapter;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.types.WYColor4B;

/**
 * 继承 BaseShopLayer 需要调用里面提供的几个属性设置基本信息
 * 
 */
public class ShopLayer extends BaseShopLayer {
	/**
	 * itemIds and itemHIds pair by index, so entry i in each holds the normal and the highlighted
	 * image of the same one of the five items.
	 */
	private String[] itemIds = new String[] {
			"images/ui/ui04_btn_masterpack.png",
			"images/ui/ui04_btn_decoration.png",
			"images/ui/ui04_btn_moreflaror.png",
			"images/ui/ui04_btn_morecups.png",
			"images/ui/ui04_btn_morespoons.png" };
	private String[] itemHIds = new String[] {
			"images/ui/ui04_btn_masterpack_h.png",
			"images/ui/ui04_btn_decoration_h.png",
			"images/ui/ui04_btn_moreflaror_h.png",
			"images/ui/ui04_btn_morecups_h.png",
			"images/ui/ui04_btn_morespoons_h.png" };

	public ShopLayer() {
		MKSprite bg = new MKSprite(tmu.createTexture("images/ui/shop_bg_h.jpg", null));

		bg.setAnchor(0, 0);
		bg.setPosition(0, 0);
		bg.autoRelease();
		addChild(bg, 0);
		// The list is 480 by 600, placed at 240,600.
		shopList.setPosition(240, 600);
		shopList.setSize(480, 600);
		shopAdapter = new MKShopAdapter(itemIds, itemHIds);
		shopList.setAdapter(shopAdapter);
	}

	/**
	 * Only forwards the colour to the base class; no background or adapter is created.
	 */
	public ShopLayer(WYColor4B color) {
		super(color);
	}

	/**
	 * 初始化基本信息，主要初始化 packagePurchaseInfo ， showPackageNames
	 */
	@Override
	public void initNecessaryInfo() {
		// Both arrays come from resources, so their entries follow the resource files' order.
		packagePurchaseInfo = Director.getInstance().getContext()
				.getResources()
				.getStringArray(R.array.DescribeInfo);
		showPackageNames = Director
				.getInstance()
				.getContext()
				.getResources()
				.getStringArray(
						R.array.showPacakgeNames);

		labelCancel = Label.make(context.getString(R.string.cancel));
		labelOk = Label.make(context.getString(R.string.define));
	}

	@Override
	public void resume(boolean isResume) {
		super.resume(isResume);

		// 根据购买状态显示或隐藏广告
		if (InAppBilling.isShowADs()) {
			MoPubViewManager.getInstance().showAd();
		} else {
			MoPubViewManager.getInstance().hideAd();
		}

	}

	@Override
	protected void destory() {
		super.destory();
	}

	@Override
	public void IAB_Succeeded() {
		super.IAB_Succeeded();
		
		// The list is redrawn first so the new purchase state shows; the banner is then hidden
		// only once ads are turned off.
		shopAdapter.notifyDataSetChanged();
		
		// 关闭广告
		if (!InAppBilling.isShowADs()) {
			MoPubViewManager.getInstance().hideAd();
		}
	}

}
