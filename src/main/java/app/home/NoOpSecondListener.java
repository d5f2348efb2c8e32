/*
 * Empty click handler; HomeFragment sets it on send when the camera button starts hidden.
 */
package app.home;

import android.view.View;

class NoOpSecondListener implements View.OnClickListener {
    final HomeFragment fragment;

    NoOpSecondListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
    }
}
