/*
 * Sends image load outcomes to ApmReporter under the single event name pic_load_error_rate.
 * Successes and failures are told apart only by the status value, and failures also carry a JSON
 * object with details.
 */
package com.ss.android.ugc.sicily.slides.layout;

import android.net.Uri;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.ApmReporter;
import com.ss.android.ugc.sicily.common.utils.json.JsonBuilder;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class AnalyticsReporter {
    public static ChangeQuickRedirect quickRedirect;
    public static final AnalyticsReporter INSTANCE = new AnalyticsReporter();

    // Status 0 marks a successful load
    public final void reportSuccess() {
        // If PatchProxy handles the call, nothing is reported.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67891).isSupported) {
            return;
        }
        ApmReporter.instance.reportEvent("pic_load_error_rate", 0, null);
    }

    // Status 1 marks a failed load, with the uri and error as extra data
    public final void reportError(Uri uri, Throwable e) {
        if (PatchProxy.proxy(new Object[]{uri, e}, this, quickRedirect, false, 67890).isSupported) {
            return;
        }
        // String.valueOf turns a null uri or throwable into the text null, so the extra JSON is
        // still built when either argument is null.
        JSONObject extra = JsonBuilder.builder.create("uri", String.valueOf(uri))
                .put("error_desc", String.valueOf(e)).getJson();
        ApmReporter.instance.reportEvent("pic_load_error_rate", 1, extra);
    }
}
