/*
 * Process-wide speed controller reached through getInstance, which uses double-checked locking so
 * only one SpeedMonitor is built. Every SpeedController call forwards to delegate, which starts as
 * a SpeedSampler. Records added here therefore feed the same sampler that answers getSpeed.
 */
package com.ss.android.ugc.speed;

import java.util.Queue;

/**
 * 网络嗅探器
 */
public class SpeedMonitor implements SpeedController {

  public static int defaultCapacity = 10;

  /**
   * The kind of estimator the calculator reports.
   */
  public static int calculatorType;

  /**
   * volatile lets other threads see a fully constructed monitor once the unlocked null check
   * passes.
   */
  public volatile static SpeedMonitor instance;

  public static SpeedMonitor getInstance() {
    if (instance == null) {
      synchronized (SpeedMonitor.class) {
        if (instance == null) {
          instance = new SpeedMonitor();
        }
      }
    }
    return instance;
  }

  public SpeedController sampler = new SpeedSampler();

  /**
   * Both fields start as the same sampler; only delegate is used by the forwarding methods.
   */
  public SpeedController delegate = sampler;

  @Override
  public void reset() {
    delegate.reset();
  }

  @Override
  public double getSpeed() {
    return delegate.getSpeed();
  }

  @Override
  public void setFixedSpeed(double speed) {
    delegate.setFixedSpeed(speed);
  }

  @Override
  public void setCapacity(int retain) {
    delegate.setCapacity(retain);
  }

  @Override
  public void setEstimator(Estimator estimator) {
    delegate.setEstimator(estimator);
  }

  @Override
  public void addRecord(double speed, double weight, long timeSpent) {
    delegate.addRecord(speed, weight, timeSpent);
  }

  /**
   * 对网速进行计算
   */
  public interface Estimator {
    /**
     * 对网速进行计算
     *
     * @param records 采样队列
     * @param buffer 缓存内部采样数据
     * @return 网络传输速度
     */
    double estimate(Queue<SpeedRecord> records, SpeedRecord[] buffer);
  }

  public interface Listener {
    void onUpdate();
  }
}
