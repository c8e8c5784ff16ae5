/*
 * Orders submitted work by chaining each submission onto one shared tail task, which continues on
 * the wrapped executor. Each new continuation is attached only once the previous tail completes.
 * execute skips the chain.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.common.o_2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {

  private final ExecutorService executor;
  private final Object tailLock = new Object();

  /**
   * The tail starts as an already finished task, so the first submission is not held back.
   */
  private Task<?> tail = Tasks.forResult(null);

  public SerialExecutor(ExecutorService executor) {
    this.executor = executor;
  }

  public ExecutorService getExecutor() {
    return executor;
  }

  public Task submit(Runnable runnable) {
    // The lock keeps the read, chain and reassign as one step. Without it, two submits could chain
    // onto the same tail.
    synchronized (tailLock) {
      tail = tail.continueWithTask(executor, new androidx.privacysandbox.ads.adservices.java.internal.a_2(28, runnable));
      return tail;
    }
  }

  public Task submitOperation(o_2 callable) {
    synchronized (tailLock) {
      tail = tail.continueWithTask(executor, new androidx.privacysandbox.ads.adservices.java.internal.a_2(27, callable));
      return tail;
    }
  }

  @Override
  public void execute(Runnable runnable) {
    executor.execute(runnable);
  }
}
