// Stand-in for the androidx fragment (served only as an AAR): it hands on to android.app.Fragment.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {

    /** The hosting activity. */
    public final FragmentActivity requireActivity() {
        return (FragmentActivity) getActivity();
    }
}
