package com.bytedance.bdlocation.gnss;

/**
 * The GNSS settings the server last sent, shared process-wide. Of the index evaluation it holds how
 * many evaluations a day allows (0, the default, turns evaluation off) and the least time between
 * two of them (seconds).
 */
public class GnssSetting {
    private static volatile GnssSetting sInstance;

    private int indexEvaluateTotalTimes;
    private long indexEvaluateInterval = 3600;

    public static GnssSetting getInstance() {
        if (sInstance == null) {
            synchronized (GnssSetting.class) {
                if (sInstance == null) {
                    sInstance = new GnssSetting();
                }
            }
        }
        return sInstance;
    }

    public int getIndexEvaluateTotalTimes() {
        return indexEvaluateTotalTimes;
    }

    public void setIndexEvaluateTotalTimes(int indexEvaluateTotalTimes) {
        this.indexEvaluateTotalTimes = indexEvaluateTotalTimes;
    }

    public long getIndexEvaluateInterval() {
        return indexEvaluateInterval;
    }

    public void setIndexEvaluateInterval(long indexEvaluateInterval) {
        this.indexEvaluateInterval = indexEvaluateInterval;
    }
}
