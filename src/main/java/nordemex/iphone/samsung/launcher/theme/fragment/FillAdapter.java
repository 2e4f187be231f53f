/*
 * Callback through which a screen binds its own data to a RecyclerView holder at a given position.
 */
package nordemex.iphone.samsung.launcher.theme.fragment;

import androidx.recyclerview.widget.RecyclerView;

public interface FillAdapter {
    public void setonBindRecyclerView(RecyclerView.ViewHolder holder, int posi);
}
