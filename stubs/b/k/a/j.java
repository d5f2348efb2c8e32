// Stand-in for the shrunk support-library fragment activity: a plain android.app.Activity that hosts b.k.a.h fragments.
package b.k.a;

import android.app.Activity;

public class j extends Activity {
}
