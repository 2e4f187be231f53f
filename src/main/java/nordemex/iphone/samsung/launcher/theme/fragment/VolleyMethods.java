package nordemex.iphone.samsung.launcher.theme.fragment;

import com.android.volley.VolleyError;

/**
 * CallService's callback: the answer, or the error of a request.
 */
public interface VolleyMethods {
    public void onResponse(Object response);

    public void onErrorResponse(VolleyError error);
}
