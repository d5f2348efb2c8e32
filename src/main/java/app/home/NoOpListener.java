/*
 * Click handler that does nothing; it is set on send when the recharge dialog's scan button starts
 * hidden.
 */
package app.home;

import android.view.View;

class NoOpListener implements View.OnClickListener {
    final HomeFragment fragment;

    NoOpListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
    }
}
