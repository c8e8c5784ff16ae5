/*
 * Builds one task that both input tasks feed. Each input continues on DIRECT with one shared f9
 * object, which holds the completion source, an AtomicBoolean starting false, and the cancellation
 * source. The caller receives the completion source's task.
 */
package app.tasks;

import com.applovin.impl.f9;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaskUtils {
  private static final Executor DIRECT = new androidx.arch.core.executor.a_2(2);

  public static Task race(Task task, Task otherTask) {
    CancellationTokenSource cancellationToken = new CancellationTokenSource();
    TaskCompletionSource taskCompletion =
        new TaskCompletionSource<>(cancellationToken.getToken());

    // This single flag is shared by both continuations.
    AtomicBoolean completed = new AtomicBoolean(false);
    f9 continuation =
        new f9(taskCompletion, completed, cancellationToken, 7);

    task.continueWithTask(DIRECT, continuation);
    otherTask.continueWithTask(DIRECT, continuation);

    return taskCompletion.getTask();
  }
}
