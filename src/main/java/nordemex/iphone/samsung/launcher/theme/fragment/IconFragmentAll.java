/*
 * Shows every drawable listed in the icon_pack string array in a grid and, on a tap, builds a
 * content URI for the chosen icon. The adapter resolves each name to a drawable id once, when it
 * is created. Names with no matching drawable are left out, so grid positions count only resolved
 * icons. The tap handler builds an Intent carrying the URI and passes it to the local setResult
 * and finish methods.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import nordemex.iphone.samsung.launcher.theme.util.IconsProvider;

import huawei.harmony.os3.icon.pack.launcher.theme.R;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class IconFragmentAll extends ParentFragment implements AdapterView.OnItemClickListener {

    private static final String RESULT_OK = null;
    public Uri CONTENT_URI;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.all_icons_main, container, false);

        int previewSize = getResources().getDimensionPixelSize(R.dimen.allapps_icon_preview);

        GridView grid = v.findViewById(R.id.icon_grid);
        grid.setAdapter(new IconAdapter(getActivity(), previewSize));
        grid.setOnItemClickListener(this);

        CONTENT_URI = Uri.parse("content://" + IconsProvider.class.getCanonicalName());

        return v;

    }

    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        // getItemAtPosition returns the adapter's Integer drawable id, so resName is that id in
        // decimal: an id of 42 appends "42" to the URI path, not the drawable's name.
        String resName = parent.getItemAtPosition(position).toString();

        Intent result = new Intent(null, Uri.withAppendedPath(CONTENT_URI,
                resName));
        setResult(RESULT_OK, result);

        finish();
    }

    private class IconAdapter extends BaseAdapter {
        private Context mContext;
        private ArrayList<Integer> mThumbs;

        public IconAdapter(Context c, int previewSize) {
            mContext = c;
            loadIcon();
        }

        public int getCount() {
            return mThumbs.size();
        }

        public Object getItem(int position) {
            return mThumbs.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;

            // A recycled view is reused and only its image is replaced; new views get fixed layout
            // params of 82 by 82 pixels.
            if (convertView == null) { // if it's not recycled, initialize some
                // attributes
                imageView = new ImageView(mContext);
                imageView.setLayoutParams(new GridView.LayoutParams(82, 82));
            } else {
                imageView = (ImageView) convertView;
            }

            imageView.setImageResource(mThumbs.get(position));
            return imageView;
        }

        private void loadIcon() {

            mThumbs = new ArrayList<Integer>();

            Resources r = getResources();
            String pkg = getActivity().getApplication().getPackageName();

            addIcon(r, pkg, R.array.icon_pack);

        }

        private void addIcon(Resources res, String pkg, int arrayId) {

            // Icons keep the array's order, and a duplicate name yields a duplicate grid entry.
            String[] iconList = res.getStringArray(arrayId);

            for (String iconName : iconList) {

                // getIdentifier returns 0 when the package has no drawable by that name, so such
                // names are skipped.
                if (res.getIdentifier(iconName, "drawable", pkg) != 0) {

                    int id = res.getIdentifier(iconName, "drawable", pkg);
                    if (id != 0) {

                        mThumbs.add(id);
                    }
                }
            }
        }
    }

    private void finish() {
    }

    private void setResult(String resultOk, Intent result) {
    }
}
