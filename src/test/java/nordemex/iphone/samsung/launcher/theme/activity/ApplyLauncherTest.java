/*
 * Checks the Apply screen's launcher grid: it lists 21 names, and a tap either sends the
 * launcher's intent when a matching activity is registered or opens its store page with a toast.
 * With checkActivities(true) Robolectric refuses intents no registered activity resolves, so
 * registering a fake launcher or not decides which branch runs.
 */
package nordemex.iphone.samsung.launcher.theme.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import huawei.harmony.os3.icon.pack.launcher.theme.R;

@RunWith(RobolectricTestRunner.class)
public class ApplyLauncherTest extends AppTest {

    static Intent tapLauncher(ApplyLauncherMain screen, int position) {
        GridView grid = screen.findViewById(R.id.grid);
        // A null view is enough: performItemClick calls the grid's item listener with position as
        // both position and id.
        grid.performItemClick(null, position, position);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The screen, with only the store and the launchers installed here able to take an intent. */
    static ApplyLauncherMain screen() {
        // Set before building the screen so every start from then on is checked.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ApplyLauncherMain screen = Robolectric.buildActivity(ApplyLauncherMain.class).setup().get();
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        // Only Nova's and Action's market links get a resolver, so only those two store fallbacks
        // can start.
        for (int market : new int[]{R.string.launcher_nova_market, R.string.launcher_al_market}) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(screen.getString(market))), store);
        }
        return screen;
    }

    /** Installs a launcher whose activity takes the intents of action (and category). */
    static void install(String packageName, String action, String category) throws Exception {
        // The activity class is made up; the asserts read only its package.
        ComponentName launcher = new ComponentName(packageName, packageName + ".Launcher");
        IntentFilter filter = new IntentFilter(action);
        // Implicit starts look for CATEGORY_DEFAULT, so a filter without it would not match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (category != null)
            filter.addCategory(category);
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(launcher);
        packages.addIntentFilterForActivity(launcher, filter);
    }

    @Test
    public void theApplyItemListsTheLaunchersAndAppliesToAnInstalledOne() throws Exception {
        MainActivity main = launch();
        ApplyLauncherMain screen = open(ApplyLauncherMain.class, tap(main, 0));
        GridView grid = screen.findViewById(R.id.grid);
        assertEquals(21, grid.getAdapter().getCount());
        // Counting from Aviate at 0, index 12 of LAUNCHERS is Nova.
        assertEquals("Nova", ((TextView) grid.getAdapter().getView(12, null, grid)).getText());

        install("com.teslacoilsw.launcher", "com.teslacoilsw.launcher.APPLY_ICON_THEME", null);
        // Checking goes on only after the launch and the open, so their starts were not refused.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent apply = tapLauncher(screen, 12);
        assertEquals("com.teslacoilsw.launcher.APPLY_ICON_THEME", apply.getAction());
        // The apply intent names this app's package as the icon theme.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(),
                apply.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE"));
    }

    @Test
    public void aMissingIntentActionLauncherOpensItsStorePage() {
        ApplyLauncherMain screen = screen();
        // No Nova activity is registered here, so the tap falls back to the market link screen()
        // made resolvable.
        Intent store = tapLauncher(screen, 12);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(screen.getString(R.string.launcher_nova_market), store.getDataString());
        assertEquals(screen.getString(R.string.nova_market), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLaunchIntentLauncherStartsWhenInstalledAndElseOpensItsStorePage() throws Exception {
        ApplyLauncherMain screen = screen();
        // Index 1 is Action; nothing launches it yet, so its store page opens with the al_market
        // toast.
        Intent store = tapLauncher(screen, 1);
        assertEquals(screen.getString(R.string.launcher_al_market), store.getDataString());
        assertEquals(screen.getString(R.string.al_market), ShadowToast.getTextOfLatestToast());

        // MAIN with CATEGORY_LAUNCHER is the pair a package's launch intent is looked up by, so
        // the next tap finds Action installed.
        install("com.actionlauncher.playstore", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
        Intent launch = tapLauncher(screen, 1);
        assertEquals("com.actionlauncher.playstore", launch.getComponent().getPackageName());
        // The launch carries this package under apply_icon_pack.
        assertEquals(screen.getPackageName(), launch.getStringExtra("apply_icon_pack"));
    }
}
