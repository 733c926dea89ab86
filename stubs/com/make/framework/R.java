// Stand-in for the maker's game framework: its resource ids, the same as the app's R.
package com.make.framework;

public final class R {
    public static final class string {
        public static final int menu_item_delete = 0x7f07002c;
    }
}
