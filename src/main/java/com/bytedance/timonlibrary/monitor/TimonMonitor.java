/*
 * Connects the app to Helios and routes Helios log events into TimonLog. init builds a
 * HeliosConfig and hands Helios a TimonHeliosConfig callback; that callback calls
 * registerStatisticsListener from onReady and dispatchLog from log, so Helios drives both. The
 * shared INSTANCE keeps no state of its own.
 */
package com.bytedance.timonlibrary.monitor;

import android.app.Application;

import com.bytedance.helios.api.Helios;
import com.bytedance.helios.api.event.RuleEvent;
import com.bytedance.helios.api.config.HeliosConfig;
import com.bytedance.timonlibrary.common.TimonLog;
import com.bytedance.timonlibrary.monitor.settings.MonitorSettings;

import kotlin.Metadata;

@Metadata
public final class TimonMonitor {
    public static final TimonMonitor INSTANCE = new TimonMonitor();

    public final void registerStatisticsListener() {
        // Each call registers a fresh ApiStatisticsListener, so statistics end up at
        // ApiCallMonitor's reportApiEvent.
        Helios.getInstance().onApiStatisticsChangedNotify(new ApiStatisticsListener(), true);
    }

    /**
     * Maps the one-letter event key to a TimonLog level: d to debug, e to error, i to info, w to
     * warn; any other non-null key is dropped without logging. Each case number is the hash of its
     * letter, and the equals check rejects other keys that share that hash. A null message is
     * logged as an empty string, and only the error level passes the event's throwable.
     */
    public final void dispatchLog(RuleEvent event) {
        CharSequence charSequence = event.key;
        switch (charSequence.hashCode()) {
            case 100:
                if (charSequence.equals("d")) {
                    TimonLog charSequence2 = TimonLog.INSTANCE;
                    String msg = event.tag;
                    String message = event.message;
                    charSequence2.debug(msg, message != null ? message : "");
                    break;
                }
                break;
            case 101:
                if (charSequence.equals("e")) {
                    TimonLog charSequence3 = TimonLog.INSTANCE;
                    String msg2 = event.tag;
                    String message2 = event.message;
                    Throwable err = event.throwable;
                    charSequence3.error(msg2, message2 != null ? message2 : "", err);
                    break;
                }
                break;
            case 105:
                if (charSequence.equals("i")) {
                    TimonLog charSequence4 = TimonLog.INSTANCE;
                    String msg3 = event.tag;
                    String message3 = event.message;
                    charSequence4.info(msg3, message3 != null ? message3 : "");
                    break;
                }
                break;
            case 119:
                if (charSequence.equals("w")) {
                    TimonLog charSequence5 = TimonLog.INSTANCE;
                    String msg4 = event.tag;
                    String message4 = event.message;
                    charSequence5.warn(msg4, message4 != null ? message4 : "");
                    break;
                }
                break;
        }
    }

    public final void init(Application context, String applogDidKey, int sampleFrequency) {
        HeliosConfig config = new HeliosConfig(context, applogDidKey, false, sampleFrequency);
        Helios.getInstance().init(new TimonHeliosConfig(), config);
        new MonitorSettings();
    }
}
