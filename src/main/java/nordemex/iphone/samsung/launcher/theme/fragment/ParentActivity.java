package nordemex.iphone.samsung.launcher.theme.fragment;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's main screen.
 */
public class ParentActivity extends AppCompatActivity {
}
