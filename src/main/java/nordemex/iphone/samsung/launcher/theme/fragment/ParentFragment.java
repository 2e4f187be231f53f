package nordemex.iphone.samsung.launcher.theme.fragment;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import huawei.harmony.os3.icon.pack.launcher.theme.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Base of every fragment. mFragView is the fragment's inflated view.
 */
public class ParentFragment extends Fragment {

    public View mFragView;

    /**
     * Sets each @view field of target to the view in mFragView whose id has the field's name, and
     * makes each @onClick method the click handler of the view whose id has the method's name.
     */
    public void initAnnotation(final Object target) {
        try {
            for (Field field : target.getClass().getFields()) {
                if (field.isAnnotationPresent(view.class))
                    field.set(target, mFragView.findViewById(idOf(field.getName())));
            }
            for (final Method method : target.getClass().getMethods()) {
                if (method.isAnnotationPresent(onClick.class)) {
                    mFragView.findViewById(idOf(method.getName())).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                method.invoke(target);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static int idOf(String name) throws Exception {
        return R.id.class.getField(name).getInt(null);
    }

    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
