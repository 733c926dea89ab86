// Stand-in for the maker's game framework: a grid, four columns unless set.
package com.make.framework.widget;

public class MKGridView extends MKScrollView {
    public MKGridView() {
        column = 4;
    }
}
