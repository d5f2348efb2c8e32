package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Shared executors; {@link #mainExecutor} posts submitted tasks to the main thread's looper. */
public final class MainExecutors {

  static final Executor workerExecutor = new WorkerExecutor();

  public static final Executor mainExecutor =
      new MainThreadExecutor();

  /**
   * Runs every task later on the main thread, even when execute is called from the main thread
   * itself.
   */
  static final class MainThreadExecutor implements Executor {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public MainThreadExecutor() {}

    @Override
    public final void execute(Runnable runnable) {
      // Always queues the task; it never runs inline.
      handler.post(runnable);
    }
  }

  /** Runs every task on a new background thread, off the main thread. */
  static final class WorkerExecutor implements Executor {

    @Override
    public final void execute(Runnable runnable) {
      new Thread(runnable).start();
    }
  }
}
