/*
 * Sends one JSON request over HTTP with Volley and hands the outcome to a VolleyMethods callback.
 * Constructing the object does all the work: it lower-cases the name, appends it to the base URL,
 * optionally shows a non-cancelable "Please wait..." dialog, and queues the request on a
 * process-wide queue. The constructor returns before any reply arrives. On either a response or an
 * error, the dialog is dismissed before the callback runs, so the callback never finds the loader
 * still showing.
 */
package nordemex.iphone.samsung.launcher.theme.fragment;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import huawei.harmony.os3.icon.pack.launcher.theme.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CallService {
    VolleyMethods volleyMethods;
    String name="";
    Dialog dialogWaitEmergency;
    /**
     * Shared by every instance and created lazily from the application context on first use, so
     * the queue is not tied to the Activity whose context is passed in.
     */
    static RequestQueue requestQueue;

    /**
     * Any exception while building or queuing the request, such as one from a null name or
     * jsonObject, is caught and printed, and in that case the caller gets no callback at all.
     */
    public CallService(String BASE_URL, String name, final boolean check, final int methodr, JSONObject jsonObject, final Context context, final VolleyMethods volleyMethods) {
        try {
            this.volleyMethods=volleyMethods;
            this.name=name.toLowerCase();

            // The name is appended as is, so a base of "api/" with name "GetList" gives the URL
            // "api/getlist".
            String url = BASE_URL + this.name.toLowerCase();

            Log.i("response1", this.name + " " + jsonObject.toString());
            // With check false no dialog is created, and the null checks in both listeners then
            // skip the dismissal.
            if(check) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
                LayoutInflater factory = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
                View view = factory.inflate(R.layout.dialoge_loader, null);
                TextView tv1 = view.findViewById(R.id.loading1);
                tv1.setText("Please wait...");
                alertDialogBuilder.setView(view);
                dialogWaitEmergency = alertDialogBuilder.create();
                dialogWaitEmergency.setCancelable(false);
                dialogWaitEmergency.show();
            }
            if (requestQueue == null)
                requestQueue = Volley.newRequestQueue(context.getApplicationContext());
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(methodr, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.d("response2", CallService.this.name + " " + response.toString());

                            // Exceptions thrown by the callback's onResponse are caught here and
                            // only printed, so they never reach Volley.
                            try {
                                if (dialogWaitEmergency != null && dialogWaitEmergency.isShowing()) {

                                    dialogWaitEmergency.dismiss();
                                    dialogWaitEmergency.cancel();
                                    dialogWaitEmergency.hide();
                                    dialogWaitEmergency = null;
                                }
                                    volleyMethods.onResponse(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("response3", error.toString());
                    // Unlike the success path there is no try block here, so an exception from the
                    // callback's onErrorResponse leaves this listener.
                    if (dialogWaitEmergency != null && dialogWaitEmergency.isShowing()) {

                        dialogWaitEmergency.dismiss();
                        dialogWaitEmergency.cancel();
                        dialogWaitEmergency.hide();
                        dialogWaitEmergency = null;
                    }
                    volleyMethods.onErrorResponse(error);

                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("Content-Type", "application/json; charset=utf-8");
                    return params;
                }
            };


            // The tag groups these requests on the shared queue, so they can be cancelled together
            // with cancelAll("vo").
            jsonObjectRequest.setTag("vo");
            int socketTimeout = 10000; // 10 seconds, no retries
            // After the single attempt, a timeout or network failure goes straight to
            // onErrorResponse; the backoff multiplier has no effect when the retry count is zero.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(jsonObjectRequest);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
