package androidx.appcompat.app;

import android.app.Activity;

/**
 * Stand-in for the AppCompat library's activity, which is not served here: it hands on to the
 * platform's Activity.
 */
public class AppCompatActivity extends Activity {
}
