package app.task.pair;

/**
 * Composes two child tasks. Running, cancelled and first-running state, and the finish and switch
 * rules, follow the first task, while the second runs alongside it. Call setTasks before anything
 * else, since most methods dereference both children.
 */
public class PairTask
        implements TaskListener, Task {
  public Task firstTask;
  public Task secondTask;
  public TaskListener parentListener;
  public boolean started;

  public PairTask() {
    this(null);
  }

  public PairTask(TaskListener listener) {
    parentListener = listener;
  }

  public void setTasks(Task task1, Task task2) {
    firstTask = task1;
    secondTask = task2;
  }

  public boolean isEitherBroken() {
    return firstTask.isEitherBroken() || secondTask.isEitherBroken();
  }

  public boolean isEitherFinished() {
    return firstTask.isEitherFinished() || secondTask.isEitherFinished();
  }

  public boolean isFirstRunning() {
    return firstTask.isFirstRunning();
  }

  /**
   * check if the task's parent allows it to continue
   */
  public final boolean parentAllowsContinue() {
    // With no parent listener, continuing is always allowed.
    return parentListener == null || parentListener.canResumeFrom(this);
  }

  /**
   * check if parent task allows the child task to start
   */
  public final boolean parentAllowsStart() {
    if (parentListener != null) {
      return parentListener.canSwitchTo(this);
    }
    return true;
  }

  @Override
  public boolean equals(Task o) {
    // Two pairs are equal when their children match position by position. A null child matches
    // only a null child.
    return o instanceof PairTask && (firstTask == null ? ((PairTask) o).firstTask == null :
            firstTask.equals(((PairTask) o).firstTask))
            && (secondTask == null ? ((PairTask) o).secondTask == null :
            secondTask.equals(((PairTask) o).secondTask));
  }

  public boolean isCancelled() {
    return firstTask.isCancelled();
  }

  @Override
  public void reset() {
    firstTask.reset();
    secondTask.reset();
  }

  /**
   * start the second task if needed, then the first one while still started
   */
  public void resume() {
    // started is read again after the second task resumes, so a pause made during that call keeps
    // the first task from starting.
    started = true;
    if (!secondTask.isRunning()) {
      secondTask.resume();
    }

    if (started && !firstTask.isRunning()) {
      firstTask.resume();
    }

  }

  @Override
  public void pause() {
    started = false;
    firstTask.pause();
    secondTask.pause();
  }

  @Override
  public void clear() {
    // Clears the second task before the first, the reverse of the order in which resume starts
    // them.
    started = false;
    secondTask.clear();
    firstTask.clear();
  }

  public boolean isRunning() {
    return firstTask.isRunning();
  }

  public boolean canResumeFrom(Task fromTask) {
    return parentAllowsContinue()
            && (fromTask.equals((Object) firstTask) || !firstTask.isEitherBroken()); //对于Pair Task，如果第
    // 一个任务没有broken，那么只要parent允许，fromTask均可以
  }

  /**
   * whether this task can switch from the given task, depending on whether its
   * parent allows it

   @param fromTask, the from task
   @return whether this task can switch from fromTask
   */
  public boolean canSwitchTo(Task fromTask) {
    // plain object equality, not the Task overload
    return parentAllowsStart() && (fromTask.equals((Object) firstTask)) && !isBlocked();
  }

  /**
   * Whether this Task is blocked from starting (by parent or a broken child)
   */
  public boolean isBlocked() {
    return parentIsBlocked() || isEitherBroken();
  }

  /**
   * check if the parent is blocked
   */
  public final boolean parentIsBlocked() {
    return parentListener != null && parentListener.isBlocked();
  }

  /**
   * when the first task finished, notify the parent
   *
   * @param task
   */
  public void onChildFinished(Task task) {

    // The cast selects equals(Object), not the equals(Task) overload. Only the first child
    // finishing is passed up; the second finishing is ignored.
    if (task.equals((Object) firstTask)) {
      if (parentListener != null) {
        parentListener.onChildFinished(this);
      }

    }
  }

  /**
   * When a child other than the second task stops, notify the parent and clear the second task
   * unless it has finished.
   *
   * @param task
   */
  public void onChildStopped(Task task) {
    // A stop of the second task is ignored. Any other stop is passed to the parent, and the second
    // task is cleared unless it has already finished.
    if (task.equals((Object) secondTask)) {
      return;
    }

    if (parentListener != null) {
      parentListener.onChildStopped(this);
    }

    if (!secondTask.isEitherFinished()) {
      secondTask.clear();
    }
  }
}
