/*
 * Keeps a bounded queue of recent transfer records and turns them into a speed on demand.
 * addRecord and setCapacity change the queue under one static lock, and addRecord clears the
 * cached speed. getSpeed recomputes it lazily under the same lock, falling back to the median
 * estimator when a custom one returns -1 and to the fixed speed when the result is near zero. A
 * record evicted from a full queue is kept and reused by the next add.
 */
package com.ss.android.ugc.speed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SpeedSampler implements SpeedController {
  /**
   * The lock is static, so every SpeedSampler instance contends for this one lock.
   */
  public final static Lock lock = new ReentrantLock();
  public final List<SpeedMonitor.Listener> listeners;
  public Queue<SpeedRecord> records;
  public SpeedRecord spareRecord;
  /**
   * Scratch array handed to estimators for toArray; its length is kept equal to the queue
   * capacity.
   */
  public SpeedRecord[] buffer;
  public SpeedMonitor.Estimator defaultEstimator = new MedianSpeedEstimator();
  public SpeedMonitor.Estimator estimator = defaultEstimator;
  /**
   * -1 means nothing cached; reset sets it back so the next getSpeed recomputes.
   */
  public double cachedSpeed = -1;
  public double fixedSpeed = -1;

  public SpeedSampler() {
    records = new ArrayBlockingQueue<>(SpeedMonitor.defaultCapacity);
    buffer = new SpeedRecord[SpeedMonitor.defaultCapacity];
    listeners = new ArrayList<>();
  }

  @Override
  public void reset() {
    cachedSpeed = -1;

    synchronized (listeners) {
      // listeners are iterated but not notified
      for (SpeedMonitor.Listener l : listeners) {
      }
    }
  }

  @Override
  public double getSpeed() {
    // The first read skips the lock when a value is cached; the second check under the lock stops
    // two threads estimating at once.
    double speed = cachedSpeed;
    if (speed == -1) {
      lock.lock();
      try {
        if (cachedSpeed == -1) {
          speed = estimator.estimate(records, buffer);
          // With an empty queue both estimators return -1, and caching -1 leaves the next call to
          // recompute again.
          if (speed == -1 && defaultEstimator != estimator) {
            speed = defaultEstimator.estimate(records, buffer);
          }
          cachedSpeed = speed;
        } else {
          speed = cachedSpeed;
        }
      } finally {
        lock.unlock();
      }
    }
    // Example: with no records speed is -1, so a fixed speed of 500 is returned instead; a
    // computed speed of 200 is returned as is.
    if (speed <= 0.001 && fixedSpeed > 0.001) {
      speed = fixedSpeed;
    }
    return speed;
  }

  @Override
  public void setFixedSpeed(double speed) {
    fixedSpeed = speed;
  }

  @Override
  public void setEstimator(SpeedMonitor.Estimator estimator) {
    this.estimator = estimator;
  }

  @Override
  public void setCapacity(int retain) {
    if (retain < 1) return;

    // Compared with the current capacity, which the buffer length always equals.
    if (retain != buffer.length) {
      lock.lock();
      try {
        Queue<SpeedRecord> q = new ArrayBlockingQueue<>(retain);
        // If the old queue holds more than retain records, addAll throws IllegalStateException and
        // the catch keeps the old queue and buffer.
        q.addAll(records);

        buffer = new SpeedRecord[retain];
        records = q;
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        lock.unlock();
      }
    }
  }

  /**
   * 添加网络传输记录<br/>网络传输记录将作为网络传输速度计算的数据依据，请保证weight、costTime精确无误
   *
   * @param speed 网络速率
   * @param weight 传输数据大小
   * @param costTime 传输耗时
   */
  @Override
  public void addRecord(double speed, double weight, long costTime) {
    lock.lock();

    try {
      SpeedRecord record;
      // Reuses the record evicted by an earlier add to avoid an allocation.
      if (spareRecord != null) {
        record = spareRecord;
        spareRecord = null;
        record.speed = speed;
        record.weight = weight;
        record.costTime = costTime;
        record.timestamp = SystemClock.elapsedRealtime();
      } else {
        record = new SpeedRecord(speed, weight, costTime, SystemClock.elapsedRealtime());
      }

      // When the queue is full the oldest record is dropped and kept as the spare, so the queue
      // holds only the latest records up to capacity.
      if (!records.offer(record)) {
        spareRecord = records.poll();
        records.offer(record);
      }
    } finally {
      // Calling reset in finally clears the cached speed even if building the record throws.
      reset();

      lock.unlock();
    }
  }
}
