/*
 * Fills the shared apply_launcher_main layout's container with a new AboutThemeMain fragment.
 */
package nordemex.iphone.samsung.launcher.theme.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import huawei.harmony.os3.icon.pack.launcher.theme.R;

/**
 * The Info item's screen, hosting AboutThemeMain.
 */
public class AboutThemeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_launcher_main);
        // replace drops any fragment restored into the container on recreation, so no second copy
        // stacks up.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_launcher, new AboutThemeMain()).commit();
    }
}
