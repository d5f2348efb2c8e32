/*
 * Service whose onBind returns null, so no binder is handed to clients.
 */
package app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class NullBindService extends Service {
    @Override
    public IBinder onBind(Intent intent) { return null; }
}
