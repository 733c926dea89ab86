// Stand-in for the maker's game framework: the favorites screen. Its grid shows the pictures kept
// from the eating screen; a tap opens the pop layer with that picture and its share, album and
// delete buttons, until Back or a delete closes it. texts: share subject, share text, delete
// title, delete message, saved, failed.
package com.make.framework.layers;

import android.graphics.BitmapFactory;

import com.make.framework.widget.MKDialogFactory;
import com.make.framework.widget.MKFavoriteAdapter;
import com.make.framework.widget.MKGridView;
import com.make.framework.widget.MKScrollView;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor4B;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseFavoriteLayer extends BaseLayer implements MKScrollView.MKOnViewItemClick {
    protected String[] btnPaths, texts;
    protected float[] pointX, pointY, editPoint;
    protected String editPath;
    protected PopLayer popLayer;
    protected MKFavoriteAdapter adapter;
    protected ArrayList<Texture2D> texs = new ArrayList<Texture2D>();
    protected MKGridView mGridView = new MKGridView();
    protected Layer bottomLayer = new Layer();
    private final List<File> files = new ArrayList<File>();
    private int current;

    public BaseFavoriteLayer() {
        initNecessaryInfo();
        File[] saved = favoritesDir(context).listFiles();
        if (saved != null) {
            Arrays.sort(saved);
            for (File file : saved) {
                files.add(file);
                texs.add(Texture2D.make(file.getAbsolutePath()));
            }
        }
        mGridView.setOnVewItemClick(this);
        addChild(bottomLayer, 1);
    }

    public BaseFavoriteLayer(WYColor4B color) {
        this();
    }

    public void onItemClick(int position, Button convertView) {
        current = position;
        popLayer.show(texs.get(position));
    }

    public void onPopShare() {
        sharePicture(texts[0], texts[1], files.get(current));
    }

    public void onPopAlbum() {
        boolean ok = saveToAlbum(BitmapFactory.decodeFile(files.get(current).getPath()));
        Dialog d = MKDialogFactory.getInstance().createDialog(null, ok ? texts[4] : texts[5]);
        d.addButton(btnOk, labelOk, null);
        d.show(true);
    }

    /** Asks first; OK deletes the picture. */
    public void onPopDelete() {
        confirmDialog(texts[2], texts[3], new Runnable() {
            public void run() {
                deletePicture();
            }
        }).show(true);
    }

    /** Removes the open picture from the grid and from storage. */
    public boolean deletePicture() {
        boolean deleted = files.remove(current).delete();
        texs.remove(current);
        adapter.notifyDataSetChanged();
        closePop();
        return deleted;
    }

    /** Back closes the open picture and stays; with none open it leaves the screen. */
    @Override
    public boolean onBack() {
        if (!popLayer.isVisible()) {
            return false;
        }
        closePop();
        return true;
    }

    /** Hides the pop layer; resume then sets the banner again. */
    private void closePop() {
        popLayer.setVisible(false);
        resume(false);
    }
}
