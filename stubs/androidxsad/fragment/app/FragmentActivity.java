/*
 * Stand-in for the app's repackaged androidx FragmentActivity (plain stand-in).
 */
package androidxsad.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
