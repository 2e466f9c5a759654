/*
 * Estimates speed as total weight times eight over total time across all queued records, and keeps
 * the result in lastSpeed.
 */
package com.ss.android.ugc.speed;

import java.util.Queue;

/**
 * 平均网速计算
 */
public class AverageSpeedEstimator implements SpeedMonitor.Estimator {

  public double lastSpeed = -1;

  @Override
  public double estimate(Queue<SpeedRecord> records, SpeedRecord[] buffer) {
    return computeAverage(records, buffer);
  }

  public double computeAverage(Queue<SpeedRecord> records, SpeedRecord[] buffer) {
    if (records.size() < 1) {
      return -1;
    }

    // buffer must hold at least records.size() elements, or toArray fills a new array and the loop
    // reads stale entries.
    records.toArray(buffer);

    int totalWeight = 0;
    long totalTime = 0;
    for (int i = 0; i < records.size(); i++) {
      totalWeight += buffer[i].weight;
      totalTime += buffer[i].costTime;
    }

    // costTime is taken as milliseconds: weights 1000 and 2000 over 500 and 1000 ms give 3000 * 8
    // / 1.5 = 16000.
    double speed = totalWeight * 8.0 / (totalTime / 1000.0);
    if (speed < 0) {
      throw new IllegalArgumentException();
    }
    lastSpeed = speed;
    return speed;
  }
}
