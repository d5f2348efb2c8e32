// Stand-in for the shrunk appcompat action bar: its display options hand on to the framework's action bar.
package androidx.appcompat.app;

public class ActionBar {

    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows home as up. */
    public void d(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** Enables the home button. */
    public void e(boolean enabled) {
        actionBar.setHomeButtonEnabled(enabled);
    }

    /** Shows home. */
    public void f(boolean enabled) {
        actionBar.setDisplayShowHomeEnabled(enabled);
    }
}
