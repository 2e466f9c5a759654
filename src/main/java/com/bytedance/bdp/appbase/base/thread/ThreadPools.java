/*
 * Named Scheduler choices. just runs a task on the caller's thread, and ui posts it through
 * BdpThreadUtil. defaults, longIO, backGround, single and timer hand the task to executors from
 * the same-named ThreadPools class in another package. Each accessor goes through a
 * SchedulerProvider that returns a fixed singleton, so every call for a kind yields the same
 * Scheduler.
 */
package com.bytedance.bdp.appbase.base.thread;

import java.util.concurrent.ExecutorService;

public class ThreadPools {

  /**
   * The provider fields are final, so the mapping from each kind to its scheduler cannot be
   * replaced at runtime.
   */
  public static final SchedulerProvider justProvider = new JustSchedulerProvider();
  public static final SchedulerProvider uiProvider = new UiSchedulerProvider();
  public static final SchedulerProvider defaultProvider = new DefaultSchedulerProvider();
  public static final SchedulerProvider longIOProvider = new LongIOSchedulerProvider();
  public static final SchedulerProvider backGroundProvider = new BackGroundSchedulerProvider();
  public static final SchedulerProvider singleProvider = new SingleSchedulerProvider();
  public static final SchedulerProvider timerProvider = new TimerSchedulerProvider();

  /**
   * The task runs synchronously on the caller's thread, and any exception it throws reaches the
   * caller.
   */
  public static Scheduler just() {
    return justProvider.get();
  }

  /**
   * Posts through the registered BdpThreadService, so one must be registered before use.
   */
  public static Scheduler ui() {
    return uiProvider.get();
  }

  public static Scheduler defaults() {
    return defaultProvider.get();
  }

  public static Scheduler longIO() {
    return longIOProvider.get();
  }

  public static Scheduler single() {
    return singleProvider.get();
  }

  public static Scheduler backGround() {
    return backGroundProvider.get();
  }

  public static Scheduler timer() {
    return timerProvider.get();
  }

  public static class JustSchedulerProvider implements SchedulerProvider {
    @Override
    public Scheduler get() {
      return ImmediateScheduler.INSTANCE;
    }
  }

  public static class UiSchedulerProvider implements SchedulerProvider {
    @Override
    public Scheduler get() {
      return UiScheduler.INSTANCE;
    }
  }

  public static class DefaultSchedulerProvider implements SchedulerProvider {
    @Override
    public Scheduler get() {
      return DefaultScheduler.INSTANCE;
    }
  }

  public static class LongIOSchedulerProvider implements SchedulerProvider {
    @Override
    public Scheduler get() {
      return LongIOScheduler.INSTANCE;
    }
  }

  public static class BackGroundSchedulerProvider implements SchedulerProvider {
    @Override
    public Scheduler get() {
      return BackGroundScheduler.INSTANCE;
    }
  }

  public static class SingleSchedulerProvider implements SchedulerProvider {
    @Override
    public Scheduler get() {
      return SingleScheduler.INSTANCE;
    }
  }

  public static class TimerSchedulerProvider implements SchedulerProvider {
    @Override
    public Scheduler get() {
      return TimerScheduler.INSTANCE;
    }
  }

  public static class UiScheduler implements Scheduler {
    public static final Scheduler INSTANCE = new UiScheduler();

    @Override
    public void execute(Runnable runnable) {
      BdpThreadUtil.runOnUIThread(runnable);
    }
  }

  /**
   * The private constructor leaves INSTANCE as the only instance.
   */
  public static class ImmediateScheduler implements Scheduler {
    public static final Scheduler INSTANCE = new ImmediateScheduler();

    private ImmediateScheduler() {
    }

    @Override
    public void execute(Runnable runnable) {
      runnable.run();
    }
  }

  public static class DefaultScheduler implements Scheduler {
    public static final Scheduler INSTANCE = new DefaultScheduler();
    /**
     * Fetched once, when INSTANCE is constructed on first use of this class. The fully qualified
     * name avoids a clash with this class's own name.
     */
    public ExecutorService executor = com.bytedance.platform.godzilla.thread.ThreadPools.getDefaultExecutor();

    @Override
    public void execute(Runnable runnable) {
      executor.execute(runnable);
    }
  }

  public static class LongIOScheduler implements Scheduler {
    public static final Scheduler INSTANCE = new LongIOScheduler();
    /**
     * Fetched once, when this scheduler class is first used; every task then goes to that same
     * executor.
     */
    public ExecutorService executor = com.bytedance.platform.godzilla.thread.ThreadPools.getIoExecutor();

    @Override
    public void execute(Runnable runnable) {
      executor.execute(runnable);
    }
  }

  public static class BackGroundScheduler implements Scheduler {
    public static final Scheduler INSTANCE = new BackGroundScheduler();
    /**
     * Fetched once, when this scheduler class is first used; every task then goes to that same
     * executor.
     */
    public ExecutorService executor = com.bytedance.platform.godzilla.thread.ThreadPools.getExecutor();

    @Override
    public void execute(Runnable runnable) {
      executor.execute(runnable);
    }
  }

  public static class SingleScheduler implements Scheduler {
    public static final Scheduler INSTANCE = new SingleScheduler();
    /**
     * Fetched once, when this scheduler class is first used; every task then goes to that same
     * executor.
     */
    public ExecutorService executor = com.bytedance.platform.godzilla.thread.ThreadPools.getSingleExecutor();

    @Override
    public void execute(Runnable runnable) {
      executor.execute(runnable);
    }
  }

  public static class TimerScheduler implements Scheduler {
    public static final Scheduler INSTANCE = new TimerScheduler();
    /**
     * The scheduled executor is used only through plain execute, so tasks are submitted with no
     * delay.
     */
    public ExecutorService executor = com.bytedance.platform.godzilla.thread.ThreadPools.getScheduleExecutor();

    @Override
    public void execute(Runnable runnable) {
      executor.execute(runnable);
    }
  }
}
