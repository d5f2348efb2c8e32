/*
 * Shows one of three fragments in a single container, switched by three tab buttons. onCreate
 * makes the activity the click listener for all three buttons and shows the home fragment only on
 * a first start. Each tap builds a new fragment and replaces whatever the container holds, so a
 * tab keeps no state between switches.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telsalor.yimulu.R;

/**
 * Launcher: the home, pay and settings fragments as three tabs, switched by the buttons below the
 * container.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.id_tab_home).setOnClickListener(this);
        findViewById(R.id.id_tab_pay).setOnClickListener(this);
        findViewById(R.id.id_tab_settings).setOnClickListener(this);
        // A non-null bundle means the activity is being recreated. Adding the home fragment again
        // here would replace the tab that was open.
        if (savedInstanceState == null) {
            showTab(new HomeFragment());
        }
    }

    private void showTab(Fragment fragment) {
        // replace removes the current fragment instead of stacking a new one on top of it. commit
        // takes effect on a later main-loop pass, which is why the tests idle the looper after
        // each tap.
        getFragmentManager().beginTransaction().replace(R.id.id_container, fragment).commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_tab_home:
                showTab(new HomeFragment());
                break;
            case R.id.id_tab_pay:
                showTab(new RechargeFragment());
                break;
            case R.id.id_tab_settings:
                showTab(new SettingsFragment());
                break;
        }
    }
}
