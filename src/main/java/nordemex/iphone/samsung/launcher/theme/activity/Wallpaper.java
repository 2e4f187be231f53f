package nordemex.iphone.samsung.launcher.theme.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import nordemex.iphone.samsung.launcher.theme.fragment.FragmentWallpapersList;

import huawei.harmony.os3.icon.pack.launcher.theme.R;

/**
 * Shows the wallpapers that MainActivity.getWallpapers brings, with sideProgress while its request
 * is under way (loading).
 */
public class Wallpaper extends AppCompatActivity {
    static boolean loading;
    static Wallpaper shown;
    FragmentWallpapersList list = new FragmentWallpapersList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_launcher_main);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_launcher, list).commit();
        shown = this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!loading)
            show();
    }

    @Override
    protected void onDestroy() {
        if (shown == this)
            shown = null;
        super.onDestroy();
    }

    /**
     * Called when MainActivity's request has ended: the screen shown, if its list is there, lists
     * wallpapers1, then wallpapers2, then wallpapers3.
     */
    static void wallpapersArrived() {
        loading = false;
        if (shown != null && shown.list.adapter != null)
            shown.show();
    }

    void show() {
        list.listData.clear();
        list.listData.addAll(MainActivity.listDataNewWallpapers1);
        list.listData.addAll(MainActivity.listDataNewWallpapers2);
        list.listData.addAll(MainActivity.listDataNewWallpapers3);
        list.adapter.notifyDataSetChanged();
        list.sideProgress.setVisibility(View.GONE);
    }
}
