/*
 * Shows the wallpaper chosen on the list screen and lets the user set it as the home or lock
 * screen wallpaper, or save it as a JPEG. The URL is read from the static
 * MainActivity.selectedWallpaper when the view is first created, with spaces turned into '+'. Each
 * action reloads the image through Picasso inside a DoBackground task, so the network fetch and
 * the WallpaperManager call run off the main thread, and then reports the outcome with a toast.
 * Actions run only when the URL is longer than 10 characters, the same rule the list screen uses.
 */
package nordemex.iphone.samsung.launcher.theme.fragment;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;

import nordemex.iphone.samsung.launcher.theme.activity.ApplyWallpaperMain;
import nordemex.iphone.samsung.launcher.theme.activity.MainActivity;

import huawei.harmony.os3.icon.pack.launcher.theme.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class FragmentWallpapersSet extends ParentFragment {

    boolean viewCreated = true;

    int widthPic = 200, heightPic = 200;

    @view
    public AppCompatImageView imageView;
    @view
    public AppCompatImageView fab, fab1, fab2;

    public Toolbar toolbar;

    @view
    public LinearLayout setWallpaperLayout,setWallpaperLayoutLock;
    @view
    public LinearLayout topLayout, bottomUpLayout, bottom;

    @view
    public FloatingActionButton aa;
    @view
    public ProgressBar sideProgress;

    /**
     * Starts empty, so the click handlers' length check fails until onCreateView copies the
     * selection in.
     */
    String wallpaperUrl = "";
    Bitmap bitmap;
    boolean isFabOpen = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);


        if (viewCreated) {

            mFragView = inflater.inflate(R.layout.fragment_wallpaper_set, container, false);
            initAnnotation(this);
            setHasOptionsMenu(true);


            // Lock screen wallpaper needs the setBitmap overload with a which flag, added in API
            // 24 (N). Below that level the lock button is hidden and the weight sum drops from 3
            // to 2, so the remaining buttons fill the row.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //for N and above
                bottom.setWeightSum(3);
                setWallpaperLayoutLock.setVisibility(View.VISIBLE);
                //Lock Screen WallPaper

            } else {
                //for lower than N
                bottom.setWeightSum(2);
                setWallpaperLayoutLock.setVisibility(View.GONE);

            }

            // The toolbar is found directly rather than through @view, and the casts require the
            // host activity to be ApplyWallpaperMain.
            toolbar = mFragView.findViewById(R.id.toolbar);
            ((ApplyWallpaperMain) getActivity()).setSupportActionBar(toolbar);
            ((ApplyWallpaperMain) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((ApplyWallpaperMain) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);

            toolbar.setTitle("");
            toolbar.setTitleTextColor(ContextCompat.getColor(getActivity(), R.color.list_title_color));


            ((ApplyWallpaperMain) getActivity()).setSupportActionBar(toolbar);


            // Read once, when the view is first created; a later change to the static field is not
            // seen by this instance.
            wallpaperUrl = MainActivity.selectedWallpaper;
            wallpaperUrl = wallpaperUrl.replace(" ", "+");

            if (!wallpaperUrl.isEmpty() && wallpaperUrl.length() > 10) {
                Picasso.with(getActivity()).load(wallpaperUrl).into(imageView);
            }

            viewCreated = false;


        }
        return mFragView;
    }


    /**
     * Same URL-length guard as in onCreateView, so taps do nothing when no usable URL was loaded.
     */
    @onClick
    public void setWallpaperLayout() {
        if (!wallpaperUrl.isEmpty() && wallpaperUrl.length() > 10) {
            applyHomeWallPaper(wallpaperUrl);
        }

    }

    @onClick
    public void setWallpaperLayoutLock(){
        if (!wallpaperUrl.isEmpty() && wallpaperUrl.length() > 10) {
            applyLockScreenWallPaper(wallpaperUrl);
        }
    }



    /**
     * Picasso's get() downloads synchronously, which is allowed because inBackground runs on the
     * worker thread. An IOException is returned as the result, so onFinish shows the failure
     * toast.
     */
    public void applyHomeWallPaper(final String url) {
        new DoBackground(new Mydelegate() {
            @Override
            public Object inBackground() {
                try {


                    Bitmap image = Picasso.with(getActivity()).load(url).get();
                    WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getActivity());

                    myWallpaperManager.setBitmap(image);


                } catch (IOException e) {
                    e.printStackTrace();
                    return e;
                }
                return null;
            }

            @Override
            public void onFinish(Object result) {

                showToast(result == null ? "Wallpaper Applied Successfully" : "Wallpaper Not Applied");

            }
        }, getActivity(), true).execute();

    }



    public void applyLockScreenWallPaper(final String url) {
        new DoBackground(new Mydelegate() {
            @Override
            public Object inBackground() {
                try {


                     // Stored in the bitmap field rather than a local, so the fragment keeps a
                     // reference to the last downloaded image.
                     bitmap = Picasso.with(getActivity()).load(url).get();


                    WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getActivity());
                    // A null crop rectangle uses the whole image, true allows the wallpaper to be
                    // backed up, and FLAG_LOCK limits the change to the lock screen. This overload
                    // needs API 24, and setWallpaperLayoutLock is hidden below that level.
                    myWallpaperManager.setBitmap(bitmap,null,true,WallpaperManager.FLAG_LOCK);

                } catch (IOException e) {
                    e.printStackTrace();
                    return e;
                }
                return null;
            }

            @Override
            public void onFinish(Object result) {

                showToast(result == null ? "Lock Screen Changed" : "Lock Screen Not Changed");

            }
        }, getActivity(), true).execute();

    }
    @onClick
    public void bottomUpLayout() {
        // When storage permission is missing, this tap only asks for it and saves nothing; saving
        // needs another tap after the permission is granted.
        if (((ApplyWallpaperMain) getActivity()).needsStoragePermissions()) {

            ((ApplyWallpaperMain) getActivity()).checkPermissions();
        } else {

            if (!wallpaperUrl.isEmpty() && wallpaperUrl.length() > 10) {
                saveImage(wallpaperUrl);
            }

        }

    }



    public void saveImage(final String url) {
        new DoBackground(new Mydelegate() {
            @Override
            public Object inBackground() {
                try {


                    Bitmap image = Picasso.with(getActivity()).load(url).get();
                    // saveImageToInternalStorage wraps an IOException in a RuntimeException. The
                    // catch of Exception here turns that into the failure result, so the toast
                    // reads "Not Saved".
                    saveImageToInternalStorage(image);

                } catch (Exception e) {

                    e.printStackTrace();
                    return e;
                }
                return null;
            }

            @Override
            public void onFinish(Object result) {

                showToast(result == null ? "Saved in Folder" : "Not Saved");

            }
        }, getActivity(), true).execute();

    }

    public void saveImageToInternalStorage(Bitmap bitmap) {

        // Files go into an Official folder at the root of external storage.
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();

        File myDir = new File(root + "/Official");

        // The result of mkdirs is not checked; if the folder cannot be made, the FileOutputStream
        // below fails and its IOException is rethrown.
        if (!myDir.isDirectory()) {
            myDir.mkdirs();
        }

        try {
            FileOutputStream out;
            // The millisecond timestamp keeps repeated saves apart, giving names of the form
            // Official<millis>.jpg.
            File file = new File(myDir, "Official" + System.currentTimeMillis() + ".jpg");

            out = new FileOutputStream(file);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out); // saving the Bitmap to a file as a JPEG at full quality
            out.flush();
            out.close();

        } catch (IOException e) {
            // Wrapped as an unchecked exception so the calling background task reports it as a
            // failure.
            throw new RuntimeException(e);
        }
    }


    /**
     * Copies the raw bytes at imageUrl to myImage.png at the external storage root, reading up to
     * 1020 bytes at a time until read returns -1. Every run overwrites the same file, and the
     * nested finally blocks close both streams even when the copy fails.
     */
    public void save(final String imageUrl) {
        URL url = null;
        try {
            url = new URL(imageUrl);


            InputStream input = url.openStream();
            try {
                //The sdcard directory e.g. '/sdcard' can be used directly, or
                //more safely abstracted with getExternalStorageDirectory()
                File storagePath = Environment.getExternalStorageDirectory();
                OutputStream output = new FileOutputStream(storagePath + "/myImage.png");
                try {
                    byte[] buffer = new byte[1020];
                    int bytesRead = 0;
                    while ((bytesRead = input.read(buffer, 0, buffer.length)) >= 0) {
                        output.write(buffer, 0, bytesRead);
                    }
                } finally {
                    output.close();
                }
            } finally {
                input.close();
            }


        } catch (IOException e) {
            // Failures are only printed; the method reports nothing to its caller.
            e.printStackTrace();
        }
    }

}
