package nordemex.iphone.samsung.launcher.theme.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Builds an activity's content view from the layout given to contentLayout.
 */
public class GlassActionBarHelper {
    private int contentLayout;

    public GlassActionBarHelper contentLayout(int layout) {
        this.contentLayout = layout;
        return this;
    }

    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(contentLayout, null);
    }
}
