// Stand-in for the maker's game framework: a category of items; its first free items are free,
// and all are once a pack that holds the category is owned.
package com.make.framework.app.iap;

import java.util.ArrayList;
import java.util.List;

public class Category {
    private final int count, free;
    final List<Integer> packs = new ArrayList<Integer>();

    Category(int count, int free) {
        this.count = count;
        this.free = free;
    }

    public int getCount() {
        return count;
    }

    public boolean isFree(int position) {
        if (position < free) {
            return true;
        }
        for (int pack : packs) {
            if (InAppBilling.getInstance().isOwned(pack)) {
                return true;
            }
        }
        return false;
    }
}
