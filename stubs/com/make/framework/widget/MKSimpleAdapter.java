// Stand-in for the maker's game framework: item i is a button with its icon over the item
// background, and the lock over it while the category does not give item i free. Made with one
// icon, every item of the category shows it; made with a list, the list gives the items.
package com.make.framework.widget;

import com.make.framework.app.iap.Category;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

import java.util.List;

public class MKSimpleAdapter extends MKBaseAdapter {
    private Texture2D icon;
    private List<Texture2D> icons;
    private final Texture2D lock, itemBackground;
    private Category category;

    public MKSimpleAdapter(Texture2D icon, Texture2D lock, Texture2D itemBackground, Category category) {
        this.icon = icon;
        this.lock = lock;
        this.itemBackground = itemBackground;
        this.category = category;
    }

    public MKSimpleAdapter(List<Texture2D> icons, Texture2D lock, Texture2D itemBackground,
            Category category) {
        this((Texture2D) null, lock, itemBackground, category);
        this.icons = icons;
    }

    /** Shows another category with its icon. */
    public void setCategory(Texture2D icon, Category category) {
        this.icon = icon;
        this.category = category;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return icons != null ? icons.size() : category.getCount();
    }

    @Override
    public Button getView(int position) {
        Node item = Sprite.make(itemBackground != null ? itemBackground
                : icons != null ? icons.get(position) : icon);
        if (itemBackground != null) {
            addCentered(item, icons != null ? icons.get(position) : icon);
        }
        if (category != null && !category.isFree(position)) {
            addCentered(item, lock);
        }
        return Button.make(item, null, null, null);
    }

    private static void addCentered(Node parent, Texture2D texture) {
        Sprite s = Sprite.make(texture);
        s.setPosition(parent.getWidth() / 2, parent.getHeight() / 2);
        parent.addChild(s);
    }
}
