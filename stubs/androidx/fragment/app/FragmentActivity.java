// Stand-in for the androidx fragment activity (served only as an AAR): a plain android.app.Activity that hosts Fragment.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
