/*
 * Runs a Mydelegate's work on an AsyncTask worker thread and gives its return value to the
 * delegate on the main thread. Whatever object inBackground returns is passed unchanged to
 * onFinish, so callers signal failure through that value. Dismissal of the dialog field is guarded
 * by null checks in both onPostExecute and onCancelled.
 */
package nordemex.iphone.samsung.launcher.theme.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.appcompat.R;
import androidx.appcompat.app.AlertDialog;

public class DoBackground extends AsyncTask<Void, Void, Object> {
    boolean show_progress;
    Dialog dialogWaitEmergency;
    Mydelegate delegate;
    Context context;

    public DoBackground(Mydelegate delegate, Context context, boolean show_progress) {
        this.delegate = delegate;
        this.context = context;
        this.show_progress = show_progress;
    }

    @Override
    protected void onPreExecute() {

        if (show_progress) {
            // Posting to the main looper runs the block on the UI thread, after onPreExecute has
            // returned.
            new Handler(context.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {

                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Dialog_Alert);
                        LayoutInflater factory = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


        }

        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Void... params) {
        // Runs on the worker thread; any exception the delegate throws here is not caught in this
        // class.
        return delegate.inBackground();
    }

    @Override
    protected void onPostExecute(final Object result) {
        try {
            // The dismissal is posted rather than done inline, so delegate.onFinish below can run
            // before the dialog is gone.
            new Handler(context.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (dialogWaitEmergency != null && dialogWaitEmergency.isShowing()) {

                        dialogWaitEmergency.dismiss();
                        dialogWaitEmergency.cancel();
                        dialogWaitEmergency.hide();
                        dialogWaitEmergency = null;
                    }

                }
            });

            delegate.onFinish(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCancelled() {
        // Reached only when the task is cancelled; AsyncTask then skips onPostExecute, so the
        // delegate's onFinish is not called.
        if (dialogWaitEmergency != null && dialogWaitEmergency.isShowing()) {
            dialogWaitEmergency.dismiss();
            dialogWaitEmergency.cancel();
            dialogWaitEmergency.hide();
            dialogWaitEmergency = null;
            super.onCancelled();
        }
    }
}
