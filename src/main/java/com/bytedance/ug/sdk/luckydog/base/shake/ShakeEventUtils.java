/*
 * Sends the samples of a recognised shake as an analytics event, limited per process by a static
 * counter.
 */
package com.bytedance.ug.sdk.luckydog.base.shake;

import com.bytedance.ug.sdk.luckydog.base.log2.AppLogHelper;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.base.sensor.buffer.SensorSample;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

public class ShakeEventUtils {
    /**
     * Counts sent reports for the process; nothing here resets it.
     */
    public static int reportCount;

    /**
     * Cuts each sample's next link before Gson serializes the list, so chained samples are not
     * written nested inside one another; this changes the passed samples. Returns an empty string
     * for a null or empty list or a serialization error.
     */
    public static String serializeSamples(List<SensorSample> samples) {
        if (samples != null && samples.size() > 0) {
            for (SensorSample s : samples) {
                if (s != null) {
                    s.next = null;
                }
            }
            try {
                Gson gson = new Gson();
                return gson.toJson(samples);
            } catch (Throwable e) {
                LuckyDogLogger.error("ShakeEventUtils", e.getLocalizedMessage());
            }
        }
        return "";
    }

    public static void reportShakeSensorData(List<SensorSample> samples, String businessName, int shakeThreshold, long sampleIntervalNs,
                                             long minWindowSizeNs, long maxWindowSizeNs) {
        // The count starts at 0 and the check is <= 10, so at most eleven events are sent per
        // process.
        if (samples != null && samples.size() > 0 && reportCount <= 10) {
            // 上报次数限制
            reportCount++;

            JSONObject lastTokenObj = new JSONObject();
            try {
                lastTokenObj.put("luckydog_business_name", businessName);
                lastTokenObj.put("luckydog_acc_threshold", shakeThreshold);
                // Nanoseconds become whole milliseconds, so 10,000,000 ns gives 10.
                lastTokenObj.put("luckydog_sample_interval_ms", sampleIntervalNs / 1000 / 1000);
                lastTokenObj.put("luckydog_min_window_size_ms", minWindowSizeNs / 1000 / 1000);
                lastTokenObj.put("luckydog_max_window_size_ms", maxWindowSizeNs / 1000 / 1000);
                lastTokenObj.put("luckydog_sample_size", samples.size());
                lastTokenObj.put("luckydog_sample_list", serializeSamples(samples));
                LuckyDogLogger.debug("ShakeEventUtils", "sendTokenCheckEvent() EventName = luckydog_on_shake_sensor_date; params = " + lastTokenObj.toString());
            } catch (Throwable e) {
                LuckyDogLogger.error("ShakeEventUtils", e.getMessage());
            }

            // Sent even when a put above threw, carrying whatever fields were already set.
            AppLogHelper.reportEvent("luckydog_on_shake_sensor_date", lastTokenObj);
        }
    }
}
