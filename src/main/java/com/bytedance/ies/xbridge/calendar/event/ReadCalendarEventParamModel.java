/*
 * Parses the arguments of a read-calendar-event bridge call, which need only an event identifier.
 * The companion's fromParams reads "identifier" from the BridgeParams. It returns a populated
 * model when the value is non-empty, and otherwise logs an error under TAG and returns null.
 */
package com.bytedance.ies.xbridge.calendar.event;

import com.bytedance.ies.xbridge.BridgeParamUtils;
import com.bytedance.ies.xbridge.BridgeParams;
import com.bytedance.ies.xbridge.model.params.BaseParamModel;
import com.ss.android.agilelogger.ALog;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ReadCalendarEventParamModel extends BaseParamModel {
    public static final Companion Companion = new Companion(null);

    /**
     * Log prefix that fromParams uses when it rejects input. It is a non-final static, so it can
     * be reassigned at run time.
     */
    public static String TAG = "[XReadCalendarEventParamModel]";

    public String identifier;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ReadCalendarEventParamModel fromParams(BridgeParams bridgeParams) {
            String identifier = BridgeParamUtils.optString$default(bridgeParams, "identifier", (String) null, 2, (Object) null);
            // An empty identifier counts as missing: the rejection is logged and null is returned,
            // so callers must check for null before using the model.
            if (identifier.length() <= 0) {
                ALog.e(ReadCalendarEventParamModel.TAG, "convert to XReadCalendarEventParamModel got a null!");
                return null;
            }
            ReadCalendarEventParamModel model = new ReadCalendarEventParamModel();
            model.setIdentifier(identifier);
            return model;
        }
    }

    public final String getIdentifier() {
        return this.identifier;
    }

    public final void setIdentifier(String str) {
        this.identifier = str;
    }

    @Override
    public List<String> getNames() {
        return CollectionsKt.listOf("identifier");
    }
}
