/*
 * Passes each metrics event and its data to an external reporting call, catching any Throwable so
 * that a reporting failure does not reach the caller.
 */
package com.ss.android.bytedcert.adapter;

import com.bytedance.mobsec.metasec.ml.c_2;
import com.ss.android.bytedcert.contract.LogAdapter;

public class MetaSecAdapter implements LogAdapter {
    @Override
    public void logMetrics(String event, String data) {
        try {
            c_2.a(event).a(data);
        } catch (Throwable throwable) {
            // reporting failures are ignored
        }
    }
}
