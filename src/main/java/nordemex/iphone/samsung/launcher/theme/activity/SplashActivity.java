/*
 * Builds its content in code, a centred TextView with the app name at 28sp, and posts a Runnable
 * that finishes the activity after SPLASH_TIME on the thread that created it.
 */
package nordemex.iphone.samsung.launcher.theme.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import huawei.harmony.os3.icon.pack.launcher.theme.R;

/**
 * Shows the app's name over MainActivity and closes itself after a short delay.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Milliseconds; the splash test advances the looper by exactly this much.
     */
    static final int SPLASH_TIME = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView name = new TextView(this);
        name.setText(R.string.app_name);
        name.setTextSize(28);
        name.setGravity(Gravity.CENTER);
        setContentView(name);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, SPLASH_TIME);
    }
}
