// Stand-in for the shrunk support-library fragment that the app calls: it hands on to android.app.Fragment.
package b.k.a;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class h extends Fragment {

    /** The context the fragment is attached to. */
    public Context j() {
        return getActivity();
    }

    /** The hosting activity. */
    public j d() {
        return (j) getActivity();
    }

    public Resources t() {
        return getResources();
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    public void a(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    /** Creates the fragment's view; none by default. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }
}
