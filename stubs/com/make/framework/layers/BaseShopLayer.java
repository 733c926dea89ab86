// Stand-in for the maker's game framework: the shop. A tap on pack i shows its description,
// packagePurchaseInfo[i]; its OK asks the store for showPackageNames[i], and Cancel asks nothing.
// The store's answer about a pack reaches IAB_Succeeded().
package com.make.framework.layers;

import com.make.framework.app.iap.InAppBilling;
import com.make.framework.util.TextureManagerUtil;
import com.make.framework.widget.MKListView;
import com.make.framework.widget.MKScrollView;
import com.make.framework.widget.MKShopAdapter;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.types.WYColor4B;

public class BaseShopLayer extends BaseLayer implements InAppBilling.Listener {
    protected String[] packagePurchaseInfo, showPackageNames;
    protected TextureManagerUtil tmu = mTextureManagerUtil;
    protected MKListView shopList = new MKListView();
    protected MKShopAdapter shopAdapter;

    public BaseShopLayer() {
        initNecessaryInfo();
        shopList.setOnVewItemClick(new MKScrollView.MKOnViewItemClick() {
            public void onItemClick(final int position, Button convertView) {
                confirmDialog(null, packagePurchaseInfo[position], new Runnable() {
                    public void run() {
                        InAppBilling.getInstance().purchase(showPackageNames[position]);
                    }
                }).show(true);
            }
        });
        addChild(shopList, 1);
        InAppBilling.getInstance().setListener(this);
    }

    public BaseShopLayer(WYColor4B color) {
        this();
    }

    public void IAB_Succeeded() {
    }
}
