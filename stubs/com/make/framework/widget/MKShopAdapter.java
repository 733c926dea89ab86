// Stand-in for the maker's game framework: item i is pack i's button, its second image once the
// pack is owned.
package com.make.framework.widget;

import com.make.framework.app.iap.InAppBilling;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

public class MKShopAdapter extends MKBaseAdapter {
    private final String[] normal, owned;

    public MKShopAdapter(String[] normal, String[] owned) {
        this.normal = normal;
        this.owned = owned;
    }

    @Override
    public int getCount() {
        return normal.length;
    }

    @Override
    public Button getView(int position) {
        String path = InAppBilling.getInstance().isOwned(position) ? owned[position] : normal[position];
        return Button.make(Sprite.make(Texture2D.make(path)), null, null, null);
    }
}
