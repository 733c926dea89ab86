// Stand-in for the maker's game framework: the base of every layer. Each base layer's constructor
// calls initNecessaryInfo() before it builds what those values name.
package com.make.framework.layers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.make.framework.app.base.BaseActivity;
import com.make.framework.app.iap.InAppBilling;
import com.make.framework.audio.Audio;
import com.make.framework.scene.GameScene;
import com.make.framework.util.TextureManagerUtil;
import com.make.framework.widget.MKDialogFactory;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BaseLayer extends Layer {
    protected Context context = Director.getInstance().getContext();
    protected Audio mAudio = new Audio();
    protected TextureManagerUtil mTextureManagerUtil = new TextureManagerUtil();
    protected String[] mCategoriesNames = InAppBilling.getCategoriesNames();
    protected Label labelCancel, labelOk;
    protected Button btnOk;
    protected GameScene gameScene;

    public BaseLayer() {
        btnOk = dialogButton();
    }

    protected static Button dialogButton() {
        return Button.make(Sprite.make(Texture2D.make(MKDialogFactory.getInstance().btnPath)), null,
                null, null);
    }

    public void initNecessaryInfo() {
    }

    public void setGameScene(GameScene gameScene) {
        this.gameScene = gameScene;
    }

    public void resume(boolean isResume) {
    }

    public void pause() {
    }

    /** True when the layer handled Back; false leaves the scene. */
    public boolean onBack() {
        return false;
    }

    /** Called when the layer is shown again after the one above it left. */
    public void onReAdd() {
    }

    protected void destory() {
    }

    /** Frees the layer once its scene has left for good. */
    public final void destroy() {
        destory();
    }

    public void reset() {
    }

    /**
     * A dialog with Cancel and OK. Type 1 asks to start again, and OK calls btnOkClick_new; type 2
     * asks to reset, and OK calls reset().
     */
    public Dialog getDialog(String title, String message, final int type) {
        final Dialog d = MKDialogFactory.getInstance().createDialog(title, message);
        d.addButton(dialogButton(), labelCancel, null);
        d.addButton(dialogButton(), labelOk, new Runnable() {
            public void run() {
                if (type == 1) {
                    btnOkClick_new(d);
                } else {
                    d.dismiss(true);
                    reset();
                }
            }
        });
        return d;
    }

    /** A dialog with Cancel, which only closes it, and OK, which closes it and runs onOk. */
    protected Dialog confirmDialog(String title, String message, final Runnable onOk) {
        final Dialog d = MKDialogFactory.getInstance().createDialog(title, message);
        d.addButton(dialogButton(), labelCancel, null);
        d.addButton(dialogButton(), labelOk, new Runnable() {
            public void run() {
                d.dismiss(true);
                onOk.run();
            }
        });
        return d;
    }

    /** OK on the start-again dialog: leaves the game for the home screen. */
    public void btnOkClick_new(Object d) {
        ((Dialog) d).dismiss(true);
        BaseActivity.goHome();
    }

    /** Starts a share of the picture with the subject and text. */
    protected void sharePicture(String subject, String text, File picture) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture));
        context.startActivity(Intent.createChooser(intent, subject));
    }

    /** Saves a picture where the device keeps pictures; false when it cannot. */
    protected static boolean saveToAlbum(Bitmap picture) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return save(picture, new File(dir, System.currentTimeMillis() + ".png"));
    }

    /** Where the favorites are kept. */
    protected static File favoritesDir(Context context) {
        return new File(context.getFilesDir(), "favorites");
    }

    protected static boolean save(Bitmap picture, File file) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            return picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
