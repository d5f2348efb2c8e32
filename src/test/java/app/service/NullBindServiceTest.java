/*
 * Confirms NullBindService is declared in the manifest, because getServiceInfo throws
 * NameNotFoundException for an undeclared component. It also checks that, once created, the
 * service's onBind returns no binder for an intent aimed at it.
 */
package app.service;

import static org.junit.Assert.*;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NullBindServiceTest {

    @Test
    public void declaredServiceGivesNoBinder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertNotNull(context.getPackageManager().getServiceInfo(new ComponentName(context, NullBindService.class), 0));
        assertNull(Robolectric.buildService(NullBindService.class).create().get().onBind(new Intent(context, NullBindService.class)));
    }
}
