/*
 * Checks tab switching in MainActivity. The launcher opens on the home fragment, and each tab
 * button puts its own fragment type in the container. A view found only in each fragment's layout
 * confirms that fragment's view was inflated, not just added.
 */
package app.home;

import static app.home.TestPhone.*;
import static org.junit.Assert.*;

import com.telsalor.yimulu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsHomeAndTabButtonsSwitchFragments() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(activity) instanceof HomeFragment);
        assertNotNull(activity.findViewById(R.id.id_card_balance));
        tap(activity, R.id.id_tab_pay);
        assertTrue(shown(activity) instanceof RechargeFragment);
        assertNotNull(activity.findViewById(R.id.id_billpay));
        tap(activity, R.id.id_tab_settings);
        assertTrue(shown(activity) instanceof SettingsFragment);
        assertNotNull(activity.findViewById(R.id.id_about));
        tap(activity, R.id.id_tab_home);
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    /**
     * Reads whichever fragment currently occupies the shared container.
     */
    private static android.app.Fragment shown(MainActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.id_container);
    }
}
