/*
 * One transfer sample holding speed, weight, elapsed time and a timestamp, ordered by speed alone
 * so the median estimator can sort samples.
 */
package com.ss.android.ugc.speed;

public class SpeedRecord implements Comparable {
  public double speed;
  public double weight;
  public long costTime;
  public long timestamp;
  public static boolean validate = true;

  public SpeedRecord(double speed, double weight, long costTime, long timestamp) {
    this.speed = speed;
    this.weight = weight;
    this.costTime = costTime;
    this.timestamp = timestamp;
    // While the static validate flag is set, a negative speed or weight is rejected here;
    // SpeedSampler's reuse path sets fields directly and skips this check.
    if (validate && (this.speed < 0 || this.weight < 0)) {
      throw new IllegalArgumentException(toString());
    }
  }

  @Override
  public String toString() {
    return "SpeedRecord{" +
        "mSpeed=" + speed +
        ", mWeight=" + weight +
        ", mCostTime=" + costTime +
        ", currentTime=" + timestamp +
        '}';
  }

  @Override
  public int compareTo(Object o) {
    return compareSpeed((SpeedRecord) o);
  }

  public int compareSpeed(SpeedRecord record) {
    // Weight and time play no part in the order, so records with equal speed compare as 0.
    return (this.speed == record.speed) ? 0 : (this.speed < record.speed ? -1 : 1);
  }
}
