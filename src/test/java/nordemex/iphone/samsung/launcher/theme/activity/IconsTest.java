/*
 * Opens the Icons screen through the main grid's third item and checks each of the five tabs in
 * turn: its title, and that the page's icon_grid adapter holds exactly the drawables named in that
 * category's string array, in the same order.
 */
package nordemex.iphone.samsung.launcher.theme.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListAdapter;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import nordemex.iphone.samsung.launcher.theme.fragment.IconFragmentAll;
import nordemex.iphone.samsung.launcher.theme.fragment.IconFragmentGames;
import nordemex.iphone.samsung.launcher.theme.fragment.IconFragmentLatest;
import nordemex.iphone.samsung.launcher.theme.fragment.IconFragmentMisc;
import nordemex.iphone.samsung.launcher.theme.fragment.IconFragmentPlay;

import huawei.harmony.os3.icon.pack.launcher.theme.R;

@RunWith(RobolectricTestRunner.class)
public class IconsTest extends AppTest {

    @Test
    public void eachTabShowsItsCategorysIcons() {
        AllIcons icons = open(AllIcons.class, tap(launch(), 2));
        TabLayout tabs = icons.findViewById(R.id.tabs);
        Resources res = icons.getResources();
        // arrays, titles and pages are parallel, index i describing tab i in AllIcons' order.
        int[] arrays = {R.array.icon_pack, R.array.latesticons, R.array.gamesicons, R.array.playicons, R.array.miscicons};
        String[] titles = {"All", "Latest", "Games", "Play", "Misc"};
        Class<?>[] pages = {IconFragmentAll.class, IconFragmentLatest.class, IconFragmentGames.class,
                IconFragmentPlay.class, IconFragmentMisc.class};
        for (int tab = 0; tab < arrays.length; tab++) {
            tabs.getTabAt(tab).select();
            // Selecting only queues the page switch; idling lets the pager build the fragment
            // before it is searched.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(titles[tab], tabs.getTabAt(tab).getText());
            ListAdapter shown = null;
            // The pager also keeps neighbouring pages, so the page is found by class, not taken
            // first.
            for (Fragment page : icons.getSupportFragmentManager().getFragments()) {
                if (page.getClass() == pages[tab])
                    shown = ((GridView) page.getView().findViewById(R.id.icon_grid)).getAdapter();
            }
            String[] names = res.getStringArray(arrays[tab]);
            assertEquals(names.length, shown.getCount());
            for (int i = 0; i < names.length; i++)
                assertEquals(names[i], res.getResourceEntryName((Integer) shown.getItem(i)));
        }
    }
}
