// Stand-in for the maker's game framework: a list, one column unless horizontal.
package com.make.framework.widget;

public class MKListView extends MKScrollView {
    public MKListView() {
        setAnchor(0, 1);
    }
}
