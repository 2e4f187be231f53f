/*
 * Builds a tabbed pager of icon categories: an anonymous FragmentPagerAdapter turns each page
 * index into a new category fragment and reads the page count and tab titles from TITLES, and
 * setupWithViewPager then makes one tab per page that follows it. TITLES and the switch in getItem
 * must stay in the same order, since index 2 gives both the "Games" title and IconFragmentGames.
 */
package nordemex.iphone.samsung.launcher.theme.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import nordemex.iphone.samsung.launcher.theme.fragment.IconFragmentAll;
import nordemex.iphone.samsung.launcher.theme.fragment.IconFragmentGames;
import nordemex.iphone.samsung.launcher.theme.fragment.IconFragmentLatest;
import nordemex.iphone.samsung.launcher.theme.fragment.IconFragmentMisc;
import nordemex.iphone.samsung.launcher.theme.fragment.IconFragmentPlay;

import huawei.harmony.os3.icon.pack.launcher.theme.R;

/**
 * The icons screen: each category's icons in its own tab.
 */
public class AllIcons extends AppCompatActivity {
    /**
     * The page count comes from this array's length, so a new category needs both a title here and
     * a case in getItem.
     */
    static final String[] TITLES = {"All", "Latest", "Games", "Play", "Misc"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_icons);
        ViewPager pager = findViewById(R.id.pager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the selected page's fragment reaches
        // RESUMED; its neighbours stay started.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 1:
                        return new IconFragmentLatest();
                    case 2:
                        return new IconFragmentGames();
                    case 3:
                        return new IconFragmentPlay();
                    case 4:
                        return new IconFragmentMisc();
                    // Index 0 lands here and gives the All page.
                    default:
                        return new IconFragmentAll();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }
}
