/*
 * Checks that MainExecutors.mainExecutor posts work to the main looper instead of running it
 * inline.
 */
package app.executor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainExecutorsTest {

    @Test
    public void mainExecutorRunsTaskLaterOnMainThread() {
        List<Thread> ranOn = new ArrayList<>();
        MainExecutors.mainExecutor.execute(() -> ranOn.add(Thread.currentThread()));
        // An empty list right after execute shows the task was queued, not run on the calling
        // thread.
        assertTrue(ranOn.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Looper.getMainLooper().getThread()), ranOn);
    }
}
