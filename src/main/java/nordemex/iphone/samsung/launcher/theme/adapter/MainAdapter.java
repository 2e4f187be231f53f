/*
 * Each cell inflates grid_item, or reuses the convertView the grid hands back, and takes its title
 * and description from the AdapterItem at its position; getView never reads the item's id.
 */
package nordemex.iphone.samsung.launcher.theme.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import huawei.harmony.os3.icon.pack.launcher.theme.R;

import java.util.List;

/**
 * The main grid's cells, each showing its item's title and description.
 */
public class MainAdapter extends ArrayAdapter<MainAdapter.AdapterItem> {

    public MainAdapter(Context context, List<AdapterItem> items) {
        super(context, R.layout.grid_item, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view already holds grid_item's children, so only the two texts need
        // resetting.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.grid_item, parent, false);
        AdapterItem item = getItem(position);
        ((TextView) view.findViewById(R.id.title)).setText(item.title);
        ((TextView) view.findViewById(R.id.description)).setText(item.description);
        return view;
    }

    /**
     * Public mutable fields; the grid shows a change only after the adapter is notified or the
     * cell is redrawn.
     */
    public static class AdapterItem {
        public String title, description;
        public int id;

        public AdapterItem(String title, String description, int id) {
            this.title = title;
            this.description = description;
            this.id = id;
        }
    }
}
