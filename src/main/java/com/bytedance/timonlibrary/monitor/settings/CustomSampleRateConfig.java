/*
 * Holds three Gson-mapped JsonObject tables of rates keyed by name, for monitor_normal,
 * monitor_error and intercept_error. toLineFormat merges them into one map from each key to a
 * three-slot double array. It caches the result in linesFormat, so changes to the tables after the
 * first call are not seen. The no-argument constructor fills all three tables with empty
 * JsonObjects.
 */
package com.bytedance.timonlibrary.monitor.settings;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class CustomSampleRateConfig implements Serializable {

    @SerializedName(value = "monitor_normal")
    public final JsonObject monitorNormal;
    @SerializedName(value = "monitor_error")
    public final JsonObject monitorError;
    @SerializedName(value = "intercept_error")
    public final JsonObject interceptError;

    @Expose(deserialize = false, serialize = false)
    public HashMap<String, double[]> linesFormat;

    public final JsonObject getInterceptError() {
        return this.interceptError;
    }

    public final JsonObject getMonitorError() {
        return this.monitorError;
    }

    public final JsonObject getMonitorNormal() {
        return this.monitorNormal;
    }

    @Override
    public String toString() {
        return "CustomSampleRateConfig(monitorError='" + this.monitorError + "',interceptError" + "=" + this.interceptError + ')';
    }

    // Per key: index 0 monitor_normal, 1 monitor_error, 2 intercept_error
    public final HashMap<String, double[]> toLineFormat() {
        // The cache is built once, and all three tables must be non-null by then, or the loops
        // below throw NullPointerException.
        HashMap<String, double[]> linesFormat = this.linesFormat;
        if (linesFormat != null) {
            return linesFormat;
        } else {
            this.linesFormat = new HashMap<>();

            for (Map.Entry<String, JsonElement> entry : this.monitorNormal.entrySet()) {
                // Example: monitor_normal {"camera":0.5} and intercept_error {"camera":1} give
                // camera → [0.5, 0.0, 1.0]; any slot whose table lacks the key stays 0.0.
                this.parseLineFormat(0, this.linesFormat, entry);
            }

            for (Map.Entry<String, JsonElement> entry : this.monitorError.entrySet()) {
                this.parseLineFormat(1, this.linesFormat, entry);
            }

            for (Map.Entry<String, JsonElement> entry : this.interceptError.entrySet()) {
                this.parseLineFormat(2, this.linesFormat, entry);
            }

            return this.linesFormat;
        }
    }

    private final void parseLineFormat(int index, HashMap<String, double[]> lineMap, Map.Entry<String, JsonElement> entry) {
        try {
            double[] values = lineMap.get(entry.getKey());
            // The first table that mentions a key creates its array; later tables fill their own
            // slot in the same array.
            if (values == null) {
                values = new double[3];
            }

            // A value that is not a number throws here. The catch then leaves the slot at 0.0, and
            // a key seen only with such values gets no entry.
            values[index] = entry.getValue().getAsDouble();
            lineMap.put(entry.getKey(), values);
        } catch (Exception e) {
        }

    }

    public CustomSampleRateConfig(JsonObject monitorNormal, JsonObject monitorError, JsonObject interceptError) {
        this.monitorNormal = monitorNormal;
        this.monitorError = monitorError;
        this.interceptError = interceptError;
    }

    public CustomSampleRateConfig(JsonObject monitorNormal, JsonObject monitorError, JsonObject interceptError, int mask, DefaultConstructorMarker marker) {
        // Each mask bit, 1, 2 and 4, swaps the matching argument for a new empty JsonObject.
        this((mask & 1) != 0 ? new JsonObject() : monitorNormal,
                (mask & 2) != 0 ? new JsonObject() : monitorError,
                (mask & 4) != 0 ? new JsonObject() : interceptError);
    }

    public CustomSampleRateConfig() {
        // Mask 7 sets all three bits, so all three null arguments are replaced.
        this((JsonObject) null, (JsonObject) null, (JsonObject) null, 7, (DefaultConstructorMarker) null);
    }
}
