/*
 * ArrayAdapter inflates launcher_item for each index in the list, and getView then replaces the
 * cell's text with the name at that index in LAUNCHERS.
 */
package nordemex.iphone.samsung.launcher.theme.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import huawei.harmony.os3.icon.pack.launcher.theme.R;

import java.util.List;

/**
 * One cell for each launcher index, in the order of ApplyLauncherFragment's switch.
 */
public class ApplyLauncherAdapter extends ArrayAdapter<Integer> {

    /**
     * Twenty-one names with Nova at index 12, both checked by the Apply test.
     */
    static final String[] LAUNCHERS = {"Aviate", "Action", "Apex", "ADW One", "ADW", "ADW EX",
            "Google Now", "Lucid", "Line", "Holo", "Holo HD", "Mini", "Nova", "Next", "Zero", "TSF",
            "GO", "KK", "Smart", "Smart Pro", "Solo"};

    public ApplyLauncherAdapter(Context context, List<Integer> launchers) {
        super(context, R.layout.launcher_item, launchers);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Given no text view id, ArrayAdapter treats launcher_item's root as the TextView, so the
        // cast holds; an index past 20 throws here.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(LAUNCHERS[getItem(position)]);
        return view;
    }
}
