/*
 * Drives MainActivity through AppTest's backend and database file and checks what it gives the
 * user and the other screens: six grid items and their targets, the menu's intents, the
 * double-back exit, a UTC date, the Play Store installer check, ad loading, and how config and the
 * install report depend on the file and on stored preferences. Several tests launch more than
 * once, and what a later launch sees shows what an earlier one stored.
 */
package nordemex.iphone.samsung.launcher.theme.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.TimeZone;

import huawei.harmony.os3.icon.pack.launcher.theme.R;
import view.ScrollGridView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    @Test
    public void launchShowsTheSixItemsUnderASplashThatClosesItself() {
        MainActivity activity = launch();
        ScrollGridView grid = activity.findViewById(R.id.grid);
        StringBuilder titles = new StringBuilder();
        // Reads the cells actually laid out, not the adapter's items, so it checks what the grid
        // shows.
        for (int i = 0; i < grid.getChildCount(); i++)
            titles.append(((TextView) grid.getChildAt(i).findViewById(R.id.title)).getText()).append(',');
        assertEquals("Apply,Wallpapers,Icons,Request,Info,More apps,", titles.toString());

        // launch captured this intent straight after setup, so MainActivity starts the splash
        // itself.
        Activity splash = open(SplashActivity.class, splashIntent);
        assertFalse(splash.isFinishing());
        // The delayed finish runs only once the paused looper's clock passes SPLASH_TIME.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_TIME));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void configComesFromTheDatabaseThenFromTheDaysCopy() throws Exception {
        // pageSize is written as the text "20" and comes back as the number 20.
        writeConfig(new JSONObject().put("appNames", "TestTheme").put("adNetworkType", 7).put("pageSize", "20"));
        MainActivity first = launch();
        // typeOfData is 1 here and 2 on the next launch, where the rewritten file's values are not
        // used.
        assertEquals(1, first.typeOfData);
        assertEquals(7, first.adNetworkType);
        assertEquals(20, first.pageSize);
        assertEquals("https://example.com/more", first.more_apps);
        // serviceUrl falls back to base + "count", set by writeConfig.
        assertEquals(base + "count", MainActivity.serviceUrl);

        // Changes appNames and adNetworkType, yet the asserts below still see 7 and TestTheme from
        // the first launch.
        writeConfig(new JSONObject().put("appNames", "Other").put("adNetworkType", 1));
        MainActivity second = launch();
        assertEquals(2, second.typeOfData);
        assertEquals(7, second.adNetworkType);
        assertEquals(20, second.pageSize);
        assertEquals("TestTheme", MainActivity.appName);
    }

    @Test
    public void theInstallIsReportedUntilAReportSucceeds() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The backend answers 500 for any path starting with /missing, so this report fails.
        writeConfig(new JSONObject().put("appNames", "TestTheme").put("serviceUrl", base + "missing"));
        MainActivity failed = launch();
        waitFor(() -> posts.containsKey("/missing"));
        idleAWhile();
        // A failed report stores no TestTheme preference, so it is tried again later.
        assertFalse(prefs.contains("TestTheme"));

        // A counted ad does not stand for the install.
        MainActivity.serviceUrl = base + "ads";
        // serviceUrl was just pointed at /ads, which answers 200.
        failed.add_app_data(false);
        waitFor(() -> posts.containsKey("/ads"));
        idleAWhile();
        assertFalse(prefs.contains("TestTheme"));

        // Clearing preferences and restoring serviceUrl makes the next launch a fresh install that
        // reports to /count.
        prefs.edit().clear().commit();
        writeConfig(new JSONObject().put("appNames", "TestTheme"));
        MainActivity activity = launch();
        waitFor(() -> prefs.contains("TestTheme"));
        // posts keeps each path's bodies in arrival order, so index 0 is this launch's report.
        JSONObject report = new JSONObject(posts.get("/count").get(0));
        assertEquals("TestTheme", report.getString("name"));
        assertEquals(1, report.getInt("count"));
        assertEquals(0, report.getInt("ad_count"));
        // extra carries getDate's yyyy-MM-dd date in UTC.
        assertEquals(activity.getDate(), report.getString("extra"));
        assertEquals(8, report.getInt("type"));

        // The preference is set now, so this launch posts nothing and /count still holds one body.
        launch();
        idleAWhile();
        assertEquals(1, posts.get("/count").size());
    }

    @Test
    public void aClosedMainScreenTakesNoConfig() {
        // Destroyed before the main looper runs, so any config delivered later must be ignored: no
        // flag set and no request sent.
        MainActivity closed = Robolectric.buildActivity(MainActivity.class).create().destroy().get();
        idleAWhile();
        assertFalse(closed.isDataArrived);
        assertTrue(posts.isEmpty());
    }

    @Test
    public void aBlankAppNameSendsNoReport() throws Exception {
        // A name of a single space counts as blank, and nothing at all is posted.
        writeConfig(new JSONObject().put("appNames", " "));
        launch();
        idleAWhile();
        assertTrue(posts.isEmpty());
    }

    @Test
    public void withNoAdReadyEachItemStartsItsScreenAtOnce() {
        MainActivity activity = launch();
        // Positions 0 to 4 start Apply, Wallpaper, AllIcons, Request and About; 5 opens moreApps
        // from the config.
        assertEquals(ApplyLauncherMain.class.getName(), tap(activity, 0).getComponent().getClassName());
        assertEquals(Wallpaper.class.getName(), tap(activity, 1).getComponent().getClassName());
        assertEquals(AllIcons.class.getName(), tap(activity, 2).getComponent().getClassName());
        assertEquals(RequestActivity.class.getName(), tap(activity, 3).getComponent().getClassName());
        assertEquals(AboutThemeActivity.class.getName(), tap(activity, 4).getComponent().getClassName());
        Intent more = tap(activity, 5);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://example.com/more", more.getDataString());
    }

    @Test
    public void withNoAdReadyEachMenuItemRunsItsAction() {
        MainActivity activity = launch();
        String appLink = activity.getString(R.string.app_link);

        // Share and email come wrapped in an outer intent, so the real one is read from
        // EXTRA_INTENT; rate starts directly.
        Intent share = menu(activity, R.id.shareButton).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(appLink, share.getStringExtra(Intent.EXTRA_TEXT));

        Intent rate = menu(activity, R.id.rateButton);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(appLink, rate.getDataString());

        Intent email = menu(activity, R.id.emailButton).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.email_address), email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(activity.getString(R.string.email_subject), email.getStringExtra(Intent.EXTRA_SUBJECT));

        assertEquals(AllIcons.class.getName(), menu(activity, R.id.ThemedIconsButton).getComponent().getClassName());
        // The same moreApps link as the grid's sixth item.
        assertEquals("https://example.com/more", menu(activity, R.id.othersButton).getDataString());
    }

    @Test
    public void theInfoItemShowsTheAboutScreen() {
        AboutThemeActivity about = open(AboutThemeActivity.class, tap(launch(), 4));
        TextView text = (TextView) ((ViewGroup) about.findViewById(R.id.container_launcher)).getChildAt(0)
                .findViewById(R.id.about_text);
        assertEquals(about.getString(R.string.about_theme), text.getText());
    }

    @Test
    public void backOnceSaysSoAndTwiceWithinTwoSecondsLeaves() {
        MainActivity activity = launch();
        // The first press only shows back_exit.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.back_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // 2001 ms is past the two-second window, so this press counts as a first one again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // Pressed at once after, inside the window, so this one finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theDateIsTodaysInUtc() {
        // UTC is set explicitly, so the expected date does not follow the machine's zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // get without setup only constructs the activity; no lifecycle runs.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        assertEquals(format.format(new Date()), activity.getDate());
    }

    @Test
    public void onlyPlayStoreInstallsAreLive() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        // No recorded installer, or any installer but com.android.vending, means not live.
        assertFalse(activity.isLiveAPK());
        installer("com.example.store");
        assertFalse(activity.isLiveAPK());
        installer("com.android.vending");
        assertTrue(activity.isLiveAPK());
    }

    @Test
    public void adsLoadOnceAndOnlyForPlayStoreInstalls() throws Exception {
        writeConfig(new JSONObject().put("appNames", "TestTheme").put("adNetworkType", 6).put("bannerIdAppLovin", "b")
                .put("interstitialAdAppLovin", "i").put("isShowFacebook", 1).put("bannerIdFacebook", "f"));
        MainActivity notLive = launch();
        // The networks initialise even when not live, but nothing is loaded into adMobView.
        waitFor(() -> notLive.isFacebookInitialized && notLive.isApplovinInitialized);
        assertFalse(notLive.isLoadAdCalled);
        assertEquals(0, notLive.adMobView.getChildCount());

        // Set before launch so this activity sees a Play Store install.
        installer("com.android.vending");
        MainActivity live = launch();
        waitFor(() -> live.isLoadAdCalled);
        assertEquals(1, live.adMobView.getChildCount());
        assertEquals(1, live.adMobView2.getChildCount());
        // A second loadAllAds call adds no second child to adMobView and starts no activity.
        live.loadAllAds();
        assertEquals(1, live.adMobView.getChildCount());
        assertNull(shadowOf(live).getNextStartedActivity());
    }

    /**
     * isLiveAPK's answer follows the installer recorded here for this app's package.
     */
    static void installer(String installer) {
        String name = RuntimeEnvironment.getApplication().getPackageName();
        RuntimeEnvironment.getApplication().getPackageManager().setInstallerPackageName(name, installer);
    }

    static Intent menu(MainActivity activity, int id) {
        // Returns whatever the item started, or null if nothing was.
        shadowOf(activity).clickMenuItem(id);
        return shadowOf(activity).getNextStartedActivity();
    }

    static void idleAWhile() {
        // Half a second of real time lets late network answers land before their absence is
        // asserted.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }
}
