/*
 * The adapter keeps the caller's own list, so getItemCount follows it and the caller must notify
 * the adapter after changing it, as Wallpaper.show does. Each holder wraps one inflated copy of
 * layout, and what each row shows is decided by fillAdapter alone.
 */
package nordemex.iphone.samsung.launcher.theme.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Inflates layout for each item and hands each holder to the FillAdapter to bind.
 */
public class RecyclerAdapterWithInterface extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<JSONObject> listData;
    int layout;
    FillAdapter fillAdapter;

    public RecyclerAdapterWithInterface(Context context, ArrayList<JSONObject> listData, int layout, FillAdapter fillAdapter) {
        this.context = context;
        this.listData = listData;
        this.layout = layout;
        this.fillAdapter = fillAdapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false takes the parent's layout params without adding the view;
        // RecyclerView attaches it itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillAdapter.setonBindRecyclerView(holder, position);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }
}
