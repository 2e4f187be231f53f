/*
 * Fragment whose only behavior is supplying the theme_main layout as its view.
 */
package nordemex.iphone.samsung.launcher.theme.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nordemex.iphone.samsung.launcher.theme.fragment.ParentFragment;

import huawei.harmony.os3.icon.pack.launcher.theme.R;

public class AboutThemeMain extends ParentFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.theme_main, container, false);
    }

}
