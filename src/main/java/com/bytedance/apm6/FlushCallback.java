/*
 * Flush listener that forwards each flush request to DataFlusher.flush and keeps no state.
 */
package com.bytedance.apm6;

import com.bytedance.apm6.host.FlushListener;

public class FlushCallback implements FlushListener {

    @Override
    public void onFlush() {
        com.bytedance.apm.data.DataFlusher.flush();
    }
}
