/*
 * Returns the weighted median speed: records are sorted by speed, and the speed of the first
 * record at which the running weight reaches half the total is returned and kept in lastSpeed.
 */
package com.ss.android.ugc.speed;

import java.util.Arrays;
import java.util.Queue;

/**
 * 速度中位数计算
 */
public class MedianSpeedEstimator implements SpeedMonitor.Estimator {

  public double lastSpeed = -1;

  @Override
  public double estimate(Queue<SpeedRecord> records, SpeedRecord[] buffer) {
    return computeMedian(records, buffer);
  }

  public double computeMedian(Queue<SpeedRecord> records, SpeedRecord[] buffer) {
    if (records.size() < 1) {
      return -1;
    }
    records.toArray(buffer);
    // Only the filled prefix is sorted, using SpeedRecord's speed-only ordering.
    Arrays.sort(buffer, 0, records.size());

    int num = records.size();

    double totalWeight = 0.0;
    for (int i = 0; i < num; i++) {
      totalWeight += buffer[i].weight;
    }
    totalWeight /= 2.0;

    double speed = -1;
    double currentWeight = totalWeight;
    // Example: speeds 1, 2, 3 with weights 1, 1, 2 give half-weight 2; it falls to 1 then 0, so
    // speed 2 is chosen.
    for (int i = 0; i < num; i++) {
      currentWeight -= buffer[i].weight;
      if (currentWeight <= 0.0) {
        speed = buffer[i].speed;
        break;
      }
    }

    if (speed < 0) {
      throw new IllegalArgumentException();
    }
    lastSpeed = speed;
    return speed;
  }

}
