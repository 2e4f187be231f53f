/*
 * Builds the manifest's launcher activity, which must be a MainActivity, and then builds by hand
 * the splash screen it asked for, because Robolectric only records started activities. It waits
 * for the main screen's data flag and the stored install report. It then moves the main looper's
 * clock on by the splash time so that delayed work due by then can run. Last, it draws the main
 * window into a PNG and prints the visible texts that texts collects.
 */
package nordemex.iphone.samsung.launcher.theme.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (no test; start.sh runs it): Robolectric, as the host, launches the manifest's
 * launcher activity, runs it until the config has arrived and the splash has closed, writes the
 * window to target/start.png and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // If the launcher is not a MainActivity, this cast throws; setup() takes the activity
        // through create, start and resume.
        MainActivity main = (MainActivity) Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        Intent splashIntent = shadowOf(main).getNextStartedActivity();
        Activity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        System.out.println("Splash: " + texts(splash.getWindow().getDecorView(), new StringBuilder()));
        AppTest.waitFor(() -> main.isDataArrived && PreferenceManager.getDefaultSharedPreferences(main).contains(MainActivity.appName));
        System.out.println("Config: typeOfData " + main.typeOfData + ", install report counted for " + MainActivity.appName);
        // Robolectric's main looper is paused, so only the tasks that come due within SPLASH_TIME
        // milliseconds run here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_TIME));
        System.out.println("Splash closed: " + splash.isFinishing());

        View window = main.getWindow().getDecorView();
        // createBitmap throws if the window was never laid out and so has a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("On screen: " + texts(window, new StringBuilder()));
        System.out.println("Window written to target/start.png");
    }

    /**
     * Walks the tree depth-first, and a view that isn't VISIBLE is skipped along with all its
     * children; a visible layout holding TextViews "Hi", "" and a GONE "Bye" gives "[Hi] ".
     */
    static StringBuilder texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE)
            return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append("[").append(((TextView) view).getText()).append("] ");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
