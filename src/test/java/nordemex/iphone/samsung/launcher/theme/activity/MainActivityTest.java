package nordemex.iphone.samsung.launcher.theme.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import huawei.harmony.os3.icon.pack.launcher.theme.R;
import view.ScrollGridView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    @Test
    public void launchShowsTheSixItems() {
        MainActivity activity = launch();
        ScrollGridView grid = activity.findViewById(R.id.grid);
        assertEquals(6, grid.getAdapter().getCount());
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++)
            titles.append(((TextView) grid.getChildAt(i).findViewById(R.id.title)).getText()).append(',');
        assertEquals("Apply,Wallpapers,Icons,Request,Info,More apps,", titles.toString());
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
