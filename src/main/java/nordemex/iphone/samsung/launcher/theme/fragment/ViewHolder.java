/*
 * At construction walks the item view depth first and keys each ImageView that has an id by its
 * entry name, so binders look images up without searching the tree.
 */
package nordemex.iphone.samsung.launcher.theme.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * RecyclerAdapterWithInterface's holder: the item's view, and its ImageViews by the name of their id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    public View view;
    public HashMap<String, ImageView> vhImageViews = new HashMap<>();

    public ViewHolder(View view) {
        super(view);
        this.view = view;
        findImageViews(view);
    }

    private void findImageViews(View v) {
        // NO_ID views are skipped since they have no entry name; two ImageViews sharing one id
        // keep the last one visited.
        if (v instanceof ImageView && v.getId() != View.NO_ID)
            vhImageViews.put(v.getResources().getResourceEntryName(v.getId()), (ImageView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                findImageViews(((ViewGroup) v).getChildAt(i));
        }
    }
}
