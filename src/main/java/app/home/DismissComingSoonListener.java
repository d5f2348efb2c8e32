/*
 * Dismisses the coming-soon dialog; HomeFragment attaches it to that dialog's close button, and
 * nothing else happens on the click.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

class DismissComingSoonListener implements View.OnClickListener {
    final HomeFragment fragment;

    final Dialog dialog;

    DismissComingSoonListener(HomeFragment homeFragment, Dialog dialog) {
        this.fragment = homeFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
