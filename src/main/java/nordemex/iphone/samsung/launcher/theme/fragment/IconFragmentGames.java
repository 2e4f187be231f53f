/*
 * Shows the drawables named in the gamesicons string array as an image grid and turns a tap into
 * an Intent. onCreateView inflates the shared icon layout, attaches an IconAdapter that resolves
 * every name to a resource ID up front, and builds CONTENT_URI from IconsProvider's canonical
 * class name. onItemClick appends the tapped ID to that URI and passes the Intent to setResult,
 * then finish.
 */
package nordemex.iphone.samsung.launcher.theme.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import nordemex.iphone.samsung.launcher.theme.util.IconsProvider;

import huawei.harmony.os3.icon.pack.launcher.theme.R;

import java.util.ArrayList;

public class IconFragmentGames extends ParentFragment implements AdapterView.OnItemClickListener {

    /**
     * Holds only resource IDs, resolved once in the constructor, so a grid position indexes
     * straight into mThumbs.
     */
    private class IconAdapter extends BaseAdapter {

        private Context mContext;
        private ArrayList<Integer> mThumbs;

        public IconAdapter(Context context, int eachImageWidth) {
            mContext = context;
            // Must fill mThumbs here, because getCount and getView read it without a null check.
            loadIcon();
        }

        @Override
        public int getCount() {
            return mThumbs.size();
        }

        @Override
        public Object getItem(int position) {
            return mThumbs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView view;
            // Reuses a recycled cell when one is offered; the cast assumes the grid only hands
            // back ImageViews made below, each sized 82 by 82 pixels.
            if (convertView == null)
            {
                view = new ImageView(mContext);
                view.setLayoutParams(new AbsListView.LayoutParams(82, 82));
            }
            else
            {
                view = (ImageView) convertView;
            }
            view.setImageResource(mThumbs.get(position));
            return view;
        }

        private void loadIcon() {
            mThumbs = new ArrayList<Integer>();
            // Uses the outer fragment's resources and activity, so the fragment must be attached
            // when the adapter is built.
            addIcon(getResources(), getActivity().getApplication().getPackageName(), R.array.gamesicons);
        }

        private void addIcon(Resources resources, String packageName, int iconArrayName) {
            String[] iconNames = resources.getStringArray(iconArrayName);
            // Keeps array order and drops names with no drawable, as getIdentifier returns 0 for
            // them; names [a, missing, b] yield two IDs, and a repeated name is added twice.
            for (String iconName : iconNames)
            {
                if (resources.getIdentifier(iconName, "drawable", packageName) != 0) // just to
                                                                                     // ensure we
                                                                                     // have the
                                                                                     // icon
                // resources.getIdentifier(String name, String defType, String defPackage)
                // Return a resource identifier for the given resource name.
                {
                    int id = resources.getIdentifier(iconName, "drawable", packageName);
                    if (id != 0) // just to ensure we have the icon
                    {
                        mThumbs.add(id);
                    }
                }
            }
        }
    }

    private static final String RESULT_OK = null;
    public Uri CONTENT_URI;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.all_icons_main, container, false);
        int maxImageWidth = getResources().getDimensionPixelSize(R.dimen.allapps_icon_preview);
        GridView gridView = v.findViewById(R.id.icon_grid);
        gridView.setAdapter(new IconAdapter(getActivity(), maxImageWidth));
        gridView.setOnItemClickListener(this);

        // Set only here, so onItemClick relies on this view having been created first, which any
        // tap implies.
        CONTENT_URI = Uri.parse("content://" + IconsProvider.class.getCanonicalName());

        return v;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int posicion, long id) {

        String icon = parent.getItemAtPosition(posicion).toString();
        Intent result = new Intent(null, Uri.withAppendedPath(CONTENT_URI, icon));
        setResult(RESULT_OK, result);
        finish();
    }

    private void finish() {

    }

    private void setResult(String string, Intent result) {

    }
}
