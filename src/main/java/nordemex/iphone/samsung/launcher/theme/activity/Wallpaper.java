package nordemex.iphone.samsung.launcher.theme.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import nordemex.iphone.samsung.launcher.theme.fragment.FragmentWallpapersList;

import huawei.harmony.os3.icon.pack.launcher.theme.R;

/**
 * Shows the wallpapers that MainActivity.getWallpapers brings, with sideProgress while the request
 * is under way.
 */
public class Wallpaper extends AppCompatActivity {
    static Wallpaper shown;
    FragmentWallpapersList list = new FragmentWallpapersList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_launcher_main);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_launcher, list).commitNow();
        shown = this;
        list.sideProgress.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        if (shown == this)
            shown = null;
        super.onDestroy();
    }

    /**
     * Called when MainActivity's request has its answer: the screen shown, if any, lists
     * wallpapers1, then wallpapers2, then wallpapers3.
     */
    static void wallpapersArrived() {
        if (shown == null)
            return;
        FragmentWallpapersList list = shown.list;
        list.listData.clear();
        list.listData.addAll(MainActivity.listDataNewWallpapers1);
        list.listData.addAll(MainActivity.listDataNewWallpapers2);
        list.listData.addAll(MainActivity.listDataNewWallpapers3);
        list.adapter.notifyDataSetChanged();
        list.sideProgress.setVisibility(View.GONE);
    }
}
