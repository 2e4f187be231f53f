/*
 * Puts a new ApplyLauncherFragment into the container of apply_launcher_main, the same layout the
 * Info and wallpaper screens use.
 */
package nordemex.iphone.samsung.launcher.theme.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import nordemex.iphone.samsung.launcher.theme.fragment.ApplyLauncherFragment;

import huawei.harmony.os3.icon.pack.launcher.theme.R;

/**
 * The Apply item's screen, hosting ApplyLauncherFragment, which sets its own toolbar.
 */
public class ApplyLauncherMain extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_launcher_main);
        // replace removes a fragment restored there after recreation, so only one list shows.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_launcher, new ApplyLauncherFragment()).commit();
    }
}
