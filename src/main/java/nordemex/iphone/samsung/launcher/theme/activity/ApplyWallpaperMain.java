/*
 * Full-screen activity that hosts FragmentWallpapersSet and handles the storage permissions that
 * saving a wallpaper needs. needsStoragePermissions reports whether read or write access is
 * missing, and checkPermissions asks for both under one request code. When the answer arrives,
 * onRequestPermissionsResult either shows a warning through permissionWarning or, once every
 * requested permission is granted, finds the hosted fragment by its tag and has it save
 * MainActivity.selectedWallpaper. The warning dialog leads back into checkPermissions or to the
 * system settings page for this app.
 */
package nordemex.iphone.samsung.launcher.theme.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import nordemex.iphone.samsung.launcher.theme.fragment.FragmentWallpapersSet;

import huawei.harmony.os3.icon.pack.launcher.theme.R;

public class ApplyWallpaperMain extends AppCompatActivity {

    /**
     * Ties the request made in checkPermissions to the matching branch of
     * onRequestPermissionsResult; both read this one field.
     */
    final int REQUEST_CODE_ASK_PERMISSIONS = 123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transparent window background and the full-screen flag give the hosted fragment the
        // whole screen without the status bar.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.apply_launcher_main);

        // onRequestPermissionsResult uses this tag to find the fragment again, so renaming one
        // without the other stops the save after a grant.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_launcher,
                        new FragmentWallpapersSet(), "FragmentWallpapersSet")
                .commit();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Returns true unless both storage permissions are granted; for example, read granted but
     * write denied still returns true.
     */
    public boolean needsStoragePermissions() {
        int permissionCheckStorage = getPackageManager().checkPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName());
        int permissionCheckStorageRead = getPackageManager().checkPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE, getPackageName());
        if (permissionCheckStorageRead == PackageManager.PERMISSION_GRANTED
                && permissionCheckStorage == PackageManager.PERMISSION_GRANTED)
            return false;
        else return true;
    }

    public void checkPermissions() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                REQUEST_CODE_ASK_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:

                // Only the first result is logged; whether to go on is decided per permission in
                // the loop below.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i("granted", "Granted" );

                } else {
                    Log.i("granted", "not Granted" );

                }
                // A permission that was not granted ends the handler early with a dialog: type 1
                // when the system still offers a rationale, type 2 when it no longer does, so only
                // the settings screen can grant it.
                for (String permission : permissions) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        permissionWarning(1, "We noticed you denied necessary permissions. " +
                                "For the application to function flawlessly, " +
                                "please grant all the permissions.\n\nWould you like to continue?");
                        return;
                    } else if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        permissionWarning(2, "We noticed you restricted the required permissions for this application to function flawlessly. Please click settings, navigate to permissions and allow all.");
                        return;
                    } else {
                        Log.e("set to never ask again", permission);
                    }
                }

                // Reached only when every permission passed the loop; if the lookup returns null,
                // for example because the fragment is no longer attached, the save is skipped.
                FragmentWallpapersSet f = (FragmentWallpapersSet) getSupportFragmentManager().findFragmentByTag("FragmentWallpapersSet");
                if (f != null)
                    f.saveImage(MainActivity.selectedWallpaper);
                break;
            case 9:
                if (grantResults.length > 0) {
                    int permission1 = grantResults[0];
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * type 1 builds a Yes/No dialog whose Yes asks for the permissions again; any other value
     * builds a Settings/Cancel dialog that opens this app's system details page.
     */
    public void permissionWarning(final int type, String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ApplyWallpaperMain.this,
                R.style.AppCompatAlertDialogStyle);
        // Not cancelable, so back or outside taps cannot close it and the user must pick a button.
        alertDialogBuilder.setCancelable(false);
        String yes = "Yes", no = "No";
        if (type == 1)
            no = "No";
        else {
            yes = "Settings";
            no = "Cancel";
        }
        alertDialogBuilder.setPositiveButton(yes,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                dialog.cancel();
                                if (type == 1)
                                    checkPermissions();
                                else {
                                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            }
                        });

        alertDialogBuilder.setNegativeButton(no,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        dialog.cancel();
                    }
                });

        alertDialogBuilder.setTitle("Permission Warning");
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.show();
    }
}
