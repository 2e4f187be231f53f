/*
 * Drives the wallpaper, request and apply screens against the server at base, whose received posts
 * are counted in posts. Setting wallpapersAnswer or the config before launch() chooses what that
 * server answers. The static MainActivity.selectedWallpaper carries the chosen picture into
 * ApplyWallpaperMain. Each action's toast text is awaited as the sign that its background work has
 * ended.
 */
package nordemex.iphone.samsung.launcher.theme.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ApplicationPackageManager;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Process;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import huawei.harmony.os3.icon.pack.launcher.theme.R;

@RunWith(RobolectricTestRunner.class)
public class WallpapersTest extends AppTest {

    /**
     * The three keys hold one entry each, in the order red, blue, green, and each screen is
     * expected to list all three.
     */
    String answer() {
        return "{\"wallpapers1\":[{\"url\":\"" + base + "img/wall_red.png\"}],"
                + "\"wallpapers2\":[{\"url\":\"" + base + "img/wall_blue.png\"}],"
                + "\"wallpapers3\":[{\"url\":\"" + base + "img/wall_green.png\"}]}";
    }

    /** Opens the screen that the main grid's item starts and waits for the request's end. */
    static RecyclerView show(MainActivity main, int item, Class<? extends Wallpaper> screen) {
        // tap gives the Intent that the grid item fires, and open builds the screen from it.
        Wallpaper wallpapers = open(screen, tap(main, item));
        View progress = wallpapers.findViewById(R.id.sideProgress);
        // The progress view turns GONE on success and on failure alike, which the error test
        // depends on.
        waitFor(() -> progress.getVisibility() == View.GONE);
        RecyclerView list = wallpapers.findViewById(R.id.recyclerView);
        // A measure spec of 0 is UNSPECIFIED. Laying the list out at 480 by 800 makes it create
        // its children, without which getChildAt returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void wallpapersAndRequestShowTheListedWallpapersOnce() {
        wallpapersAnswer = answer();
        MainActivity main = launch();
        assertEquals(3, show(main, 1, Wallpaper.class).getAdapter().getItemCount());
        assertEquals(3, show(main, 3, RequestActivity.class).getAdapter().getItemCount());
        assertEquals(3, show(main, 1, Wallpaper.class).getAdapter().getItemCount());
        // Three showings make three posts, so a screen asks again each time it opens rather than
        // reusing an earlier answer.
        assertEquals(3, posts.get("/getdummy").size());
    }

    @Test
    public void anErrorAnswerOrAFailedRequestShowsNoWallpapers() throws Exception {
        wallpapersAnswer = answer();
        MainActivity main = launch();
        show(main, 1, Wallpaper.class);
        wallpapersAnswer = "{\"my_error\":\"unknown app\"}";
        // The list is empty after a successful showing, so nothing from the earlier answer carries
        // over.
        assertEquals(0, show(main, 1, Wallpaper.class).getAdapter().getItemCount());

        writeConfig(new JSONObject().put("appNames", "TestTheme").put("serviceBaseUrl", base + "missing/"));
        // Clears what the first launch stored before launching again with a base URL that the
        // server does not serve.
        PreferenceManager.getDefaultSharedPreferences(main).edit().clear().commit();
        assertEquals(0, show(launch(), 3, RequestActivity.class).getAdapter().getItemCount());
    }

    @Test
    public void tappingAWallpaperOpensItsApplyScreen() {
        wallpapersAnswer = answer();
        RecyclerView list = show(launch(), 1, Wallpaper.class);
        // Child 1 is the second entry, the blue one from wallpapers2.
        ImageView thumbnail = (ImageView) list.getChildAt(1);
        // The click is made only once the thumbnail's image has loaded.
        waitFor(() -> thumbnail.getDrawable() != null);
        thumbnail.performClick();
        assertEquals(base + "img/wall_blue.png", MainActivity.selectedWallpaper);
        Intent apply = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ApplyWallpaperMain.class.getName(), apply.getComponent().getClassName());
    }

    @Test
    public void homeAndLockScreenEachSetThePicture() {
        MainActivity.selectedWallpaper = base + "img/wall_red.png";
        ApplyWallpaperMain screen = open(ApplyWallpaperMain.class, new Intent(RuntimeEnvironment.getApplication(), ApplyWallpaperMain.class));
        WallpaperManager wallpapers = WallpaperManager.getInstance(screen);

        screen.findViewById(R.id.setWallpaperLayout).performClick();
        waitFor(() -> "Wallpaper Applied Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));

        screen.findViewById(R.id.setWallpaperLayoutLock).performClick();
        waitFor(() -> "Lock Screen Changed".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
    }

    @Test
    @Config(shadows = GrantingPackageManager.class)
    public void saveAsksForThePermissionThenWritesTheFile() {
        MainActivity.selectedWallpaper = base + "img/wall_red.png";
        ApplyWallpaperMain screen = open(ApplyWallpaperMain.class, new Intent(RuntimeEnvironment.getApplication(), ApplyWallpaperMain.class));
        // Only the read permission is granted at first, so the click must ask for storage access
        // rather than save.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        screen.findViewById(R.id.bottomUpLayout).performClick();
        assertEquals(screen.REQUEST_CODE_ASK_PERMISSIONS, shadowOf(screen).getLastRequestedPermission().requestCode);

        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        // Robolectric records permission requests but never answers them, so the result is
        // delivered here by hand.
        screen.onRequestPermissionsResult(screen.REQUEST_CODE_ASK_PERMISSIONS, storage,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        File folder = new File(Environment.getExternalStorageDirectory(), "Official");
        waitFor(() -> "Saved in Folder".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, folder.listFiles().length);
        assertTrue(folder.listFiles()[0].length() > 0);

        // Granted: a second save writes at once, beside the first.
        ShadowToast.reset();
        screen.findViewById(R.id.bottomUpLayout).performClick();
        waitFor(() -> "Saved in Folder".equals(ShadowToast.getTextOfLatestToast()));
        // A second file, not an overwrite: each save writes under a new name.
        assertEquals(2, folder.listFiles().length);
    }

    /** Robolectric's package manager reports all the app's own permissions granted; this one, those granted. */
    @Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
    public static class GrantingPackageManager extends ShadowApplicationPackageManager {
        @Implementation
        @Override
        protected int checkPermission(String permission, String packageName) {
            // Asks the application with this process's own pid and uid, so the answer follows
            // grantPermissions.
            return RuntimeEnvironment.getApplication().checkPermission(permission, Process.myPid(), Process.myUid());
        }
    }

    @Test
    public void aFailedDownloadOrWriteIsToldAsAFailure() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyWallpaperMain.class);
        // The picture can't be downloaded from this path, so both the home and the lock action
        // must report failure.
        MainActivity.selectedWallpaper = base + "missing/wall_red.png";
        ApplyWallpaperMain screen = open(ApplyWallpaperMain.class, intent);
        screen.findViewById(R.id.setWallpaperLayout).performClick();
        waitFor(() -> "Wallpaper Not Applied".equals(ShadowToast.getTextOfLatestToast()));
        screen.findViewById(R.id.setWallpaperLayoutLock).performClick();
        waitFor(() -> "Lock Screen Not Changed".equals(ShadowToast.getTextOfLatestToast()));

        // A file where the folder should be: the picture can't be written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Official").createNewFile());
        MainActivity.selectedWallpaper = base + "img/wall_red.png";
        // A fresh screen with a picture that does download, so the failure can come only from
        // writing.
        open(ApplyWallpaperMain.class, intent).findViewById(R.id.bottomUpLayout).performClick();
        waitFor(() -> "Not Saved".equals(ShadowToast.getTextOfLatestToast()));
    }
}
