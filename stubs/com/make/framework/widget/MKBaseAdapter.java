// Stand-in for the maker's game framework: the adapter type of its list and grid views; each item
// is a button.
package com.make.framework.widget;

import com.wiyun.engine.nodes.Button;

public abstract class MKBaseAdapter {
    MKScrollView view;

    public abstract int getCount();

    public abstract Button getView(int position);

    /** Builds the items again, so that a changed state (a purchase, a deletion) shows. */
    public void notifyDataSetChanged() {
        if (view != null) {
            view.layout();
        }
    }
}
