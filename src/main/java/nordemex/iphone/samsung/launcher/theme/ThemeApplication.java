package nordemex.iphone.samsung.launcher.theme;

import android.app.Application;

import com.preference.PowerPreference;

/**
 * Gives PowerPreference the app's context before any screen runs.
 */
public class ThemeApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        PowerPreference.init(this);
    }
}
