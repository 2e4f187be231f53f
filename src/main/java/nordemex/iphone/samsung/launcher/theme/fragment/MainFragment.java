/*
 * Shows the theme's main menu as a grid of six entries, each with a title and a description, and
 * routes each tap to the hosting MainActivity. onCreateView only inflates the layout.
 * onActivityCreated runs after it, finds the grid, fills listOfStuff from string resources, and
 * attaches a MainAdapter and a click listener. A tap sets MainActivity's interstitialType to a
 * code chosen by position and calls showInterstitial, so the host must be a MainActivity. Entries
 * are added in the order of the constants' values, which lets the listener switch on the raw
 * position.
 */
package nordemex.iphone.samsung.launcher.theme.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import nordemex.iphone.samsung.launcher.theme.activity.MainActivity;
import nordemex.iphone.samsung.launcher.theme.adapter.MainAdapter;
import nordemex.iphone.samsung.launcher.theme.adapter.MainAdapter.AdapterItem;

import huawei.harmony.os3.icon.pack.launcher.theme.R;

import java.util.ArrayList;
import java.util.List;

import view.ScrollGridView;

public class MainFragment extends ParentFragment {

    /**
     * Menu positions: each constant equals the index at which its entry is added below, so
     * changing one value or the insertion order would send taps to the wrong case in the click
     * switch.
     */
    public static final int APPLY = 0;
    public static final int MORE_APPS = 5;
    public static final int REQUEST = 3;
    public static final int THEME_ICONS = 2;
    public static final int THEMEINFO = 4;
    public static final int WALLPAPER = 1;
    ScrollGridView gridView;
    Intent mainIntent;
    /**
     * Entries in display order; index i holds the entry whose constant equals i.
     */
    final List<AdapterItem> listOfStuff = new ArrayList<AdapterItem>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Passes no parent, so the inflated root is not attached here; the fragment framework adds
        // the returned view itself.
        return inflater.inflate(R.layout.gridview_behind, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Picks a branch from a boolean resource that resource qualifiers can vary per device
        // configuration.
        if (getResources().getBoolean(R.bool.isTablet)) {
            // getView() is non-null here because onCreateView has already returned the inflated
            // layout.
            gridView = getView().findViewById(R.id.grid);
            // Each entry pairs a title, a description and the constant that is also its position;
            // APPLY goes first at index 0 and MORE_APPS last at index 5.
            listOfStuff.add(new AdapterItem(getResources().getString(R.string.title_apply),
                    getResources().getString(R.string.desc_apply), APPLY));
            listOfStuff.add(new AdapterItem(getResources().getString(R.string.title_walls),
                    getResources().getString(R.string.desc_walls), WALLPAPER));
            listOfStuff.add(new AdapterItem(getResources().getString(R.string.title_icons),
                    getResources().getString(R.string.desc_icons), THEME_ICONS));
            listOfStuff.add(new AdapterItem(getResources().getString(R.string.title_request),
                    getResources().getString(R.string.desc_request), REQUEST));
            listOfStuff.add(new AdapterItem(getResources().getString(R.string.title_info),
                    getResources().getString(R.string.desc_info), THEMEINFO));
            listOfStuff.add(new AdapterItem(getResources().getString(R.string.title_more),
                    getResources().getString(R.string.desc_more), MORE_APPS));
        } else {
            gridView = getView().findViewById(R.id.grid);
            listOfStuff.add(new AdapterItem(getResources().getString(R.string.title_apply),
                    getResources().getString(R.string.desc_apply), APPLY));
            listOfStuff.add(new AdapterItem(getResources().getString(R.string.title_walls),
                    getResources().getString(R.string.desc_walls), WALLPAPER));
            listOfStuff.add(new AdapterItem(getResources().getString(R.string.title_icons),
                    getResources().getString(R.string.desc_icons), THEME_ICONS));
            listOfStuff.add(new AdapterItem(getResources().getString(R.string.title_request),
                    getResources().getString(R.string.desc_request), REQUEST));
            listOfStuff.add(new AdapterItem(getResources().getString(R.string.title_info),
                    getResources().getString(R.string.desc_info), THEMEINFO));
            listOfStuff.add(new AdapterItem(getResources().getString(R.string.title_more),
                    getResources().getString(R.string.desc_more), MORE_APPS));
        }

        // getContext() is the attached activity at this point, so the adapter receives a live
        // context.
        MainAdapter adapter = new MainAdapter(getContext(), listOfStuff);
        gridView.setAdapter(adapter);
        gridView.setExpanded(true);
        // The listener reads resources and casts getActivity() on each tap, so it must run while
        // the fragment is attached to a MainActivity.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View fagview, int position, long id) {

                if (getResources().getBoolean(R.bool.isTablet)) {
                    // position comes straight from the grid; with the order above, tapping the
                    // fourth cell gives 3, which matches REQUEST and sets interstitialType to 7.
                    // Positions outside 0 to 5 match no case and do nothing.
                    switch (position) {
                        // Codes per entry: APPLY 5, WALLPAPER 6, THEME_ICONS 1, REQUEST 7,
                        // THEMEINFO 8, MORE_APPS 9; they differ from the position constants.
                        case APPLY:
                            ((MainActivity) getActivity()).interstitialType = 5;
                            ((MainActivity) getActivity()).showInterstitial();
                            break;
                        case WALLPAPER:
                            ((MainActivity) getActivity()).interstitialType = 6;
                            ((MainActivity) getActivity()).showInterstitial();
                            break;
                        case THEME_ICONS:
                            ((MainActivity) getActivity()).interstitialType = 1;
                            ((MainActivity) getActivity()).showInterstitial();
                            break;
                        case REQUEST:
                            ((MainActivity) getActivity()).interstitialType = 7;
                            ((MainActivity) getActivity()).showInterstitial();
                            break;
                        case THEMEINFO:
                            ((MainActivity) getActivity()).interstitialType = 8;
                            ((MainActivity) getActivity()).showInterstitial();
                            break;
                        case MORE_APPS:
                            ((MainActivity) getActivity()).interstitialType = 9;
                            ((MainActivity) getActivity()).showInterstitial();
                            break;
                    }

                } else {
                    // Same position-to-code mapping as the branch above, so a tap on any entry
                    // does the same thing whatever the resource value.
                    switch (position) {
                        case APPLY:
                            ((MainActivity) getActivity()).interstitialType = 5;
                            ((MainActivity) getActivity()).showInterstitial();
                            break;
                        case WALLPAPER:
                            ((MainActivity) getActivity()).interstitialType = 6;
                            ((MainActivity) getActivity()).showInterstitial();
                            break;
                        case THEME_ICONS:
                            ((MainActivity) getActivity()).interstitialType = 1;
                            ((MainActivity) getActivity()).showInterstitial();
                            break;
                        case REQUEST:
                            ((MainActivity) getActivity()).interstitialType = 7;
                            ((MainActivity) getActivity()).showInterstitial();
                            break;
                        case THEMEINFO:
                            ((MainActivity) getActivity()).interstitialType = 8;
                            ((MainActivity) getActivity()).showInterstitial();
                            break;
                        case MORE_APPS:
                            ((MainActivity) getActivity()).interstitialType = 9;
                            ((MainActivity) getActivity()).showInterstitial();
                            break;
                    }

                }
            }
        });
    }
}
