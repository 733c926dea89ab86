// Stand-in for the maker's game framework: makes the engine's dialogs with the app's images.
package com.make.framework.widget;

import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

public class MKDialogFactory {
    private static final MKDialogFactory INSTANCE = new MKDialogFactory();
    private String bgPath;
    public String btnPath;

    public static MKDialogFactory getInstance() {
        return INSTANCE;
    }

    public void setBgPath(String bgPath) {
        this.bgPath = bgPath;
    }

    public void setBtnPath(String btnPath) {
        this.btnPath = btnPath;
    }

    public Dialog createDialog(String title, String message) {
        return new Dialog(Sprite.make(Texture2D.make(bgPath)), title, message);
    }
}
