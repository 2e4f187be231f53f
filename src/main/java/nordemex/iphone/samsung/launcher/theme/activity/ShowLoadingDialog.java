/*
 * Shows or hides one app-wide loading spinner: a progress dialog with the circular_progress layout
 * on a transparent background.
 */
package nordemex.iphone.samsung.launcher.theme.activity;

import android.app.ProgressDialog;
import android.content.Context;

import huawei.harmony.os3.icon.pack.launcher.theme.R;

public class ShowLoadingDialog {

    static ProgressDialog mProgressDialog;

    public static void setUIToWait(Context con, final boolean mBoolean) {

        if (mBoolean) {
            // A new dialog is built when none is stored or the stored one's owner activity is not
            // con; otherwise the existing one is shown again.
            if (mProgressDialog == null || mProgressDialog.getOwnerActivity() != con) {
                mProgressDialog = ProgressDialog.show(con, null, null);
                mProgressDialog.setContentView(R.layout.circular_progress);
                mProgressDialog.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent);
            } else
                mProgressDialog.show();
        } else
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                // Cleared so the next show call builds a fresh dialog.
                mProgressDialog = null;
            }

    }
}
