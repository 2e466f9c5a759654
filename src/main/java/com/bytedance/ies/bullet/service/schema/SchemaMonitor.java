/*
 * Reports schema-conversion timing to the monitor report service registered for a bid.
 * monitorSchemaConvert builds a category object holding the schema string and type, and a metric
 * object holding the duration. dispatchEvent then looks up the service and sends one report named
 * "bdx_monitor_schema_convert". When no service is registered for the bid, nothing is reported.
 */
package com.bytedance.ies.bullet.service.schema;

import android.net.Uri;

import com.bytedance.ies.bullet.service.base.IMonitorReportService;
import com.bytedance.ies.bullet.service.base.ReportInfo;
import com.bytedance.ies.bullet.service.base.identifier.UriIdentifier;
import com.bytedance.ies.bullet.service.base.impl.ServiceCenter;

import kotlin.Metadata;

import org.json.JSONException;
import org.json.JSONObject;

@Metadata
public final class SchemaMonitor {
    public static final SchemaMonitor INSTANCE = new SchemaMonitor();

    public final void monitorSchemaConvert(String bid, Uri uri, Uri identifierUri, String type, long duration) {
        try {
            Uri reportUri;
            String schema;
            // A null uri is reported as Uri.EMPTY for the url and as "unknown" in the category, so
            // dispatchEvent never calls toString on null.
            if (uri == null) {
                reportUri = Uri.EMPTY;
            } else {
                reportUri = uri;
            }
            JSONObject category = new JSONObject();
            if (uri == null) {
                schema = "unknown";
            } else {
                schema = uri.toString();
            }
            category.put("schema", schema);
            category.put("type", type);
            JSONObject metric = new JSONObject();
            metric.put("duration", duration);
            INSTANCE.dispatchEvent(bid, "bdx_monitor_schema_convert", reportUri, identifierUri, category, metric);
        } catch (JSONException e) {
            // JSONException is checked, and sneakyThrow rethrows it unchanged, without wrapping it
            // and without a throws clause on this method.
            throw sneakyThrow(e);
        }
    }

    private final void dispatchEvent(String bid, String eventName, Uri uri, Uri identifierUri, JSONObject category, JSONObject metric) {
        IMonitorReportService reportService = ServiceCenter.Companion.getInstance().get(bid, IMonitorReportService.class);
        if (reportService != null) {
            ReportInfo reportInfo = new ReportInfo(eventName);
            reportInfo.category = category;
            reportInfo.metric = metric;
            // A report carries either an identifier built from identifierUri or, when that is
            // null, the plain url string, never both.
            if (identifierUri == null) {
                reportInfo.url = uri.toString();
            } else {
                reportInfo.identifier = new UriIdentifier(identifierUri);
            }
            reportService.report(reportInfo);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
