package com.ss.android.ugc.aweme.im.sdk.core;

import android.app.Activity;
import android.net.Uri;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;

/**
 * Opens the app's own pages that the IM screens lead to, through the router.
 */
public final class AppNavigator {
    /** The app's report page; the IM screens only add their query. */
    public static final String REPORT_URL = "https://app.example/falcon/report/";

    private AppNavigator() {
    }

    /**
     * Opens the report page (or the given web page) with the query the builder holds, e.g.
     * owner_id, object_id and report_type.
     */
    public static void openReportOrWebView(Activity activity, Uri.Builder query, String url) {
        if (activity == null || query == null) {
            return;
        }
        Uri base = Uri.parse(url == null || url.length() == 0 ? REPORT_URL : url);
        Uri target = base.buildUpon().encodedQuery(query.build().getEncodedQuery()).build();
        SmartRouter.buildRoute(activity, target.toString()).open();
    }

    /** Default-argument bridge: bit 4 of the mask means the url was omitted. */
    public static void openReportOrWebView$default(Activity activity, Uri.Builder query, String url, int mask, Object marker) {
        if ((mask & 4) != 0) {
            url = null;
        }
        openReportOrWebView(activity, query, url);
    }

    /** Opens the signed-in user's own profile page. */
    public static void openProfile(Activity activity) {
        if (activity == null) {
            return;
        }
        SmartRouter.buildRoute(activity, "sslocal://profile").withParam("user_id", ImUserUtils.getCurrentUserId()).open();
    }
}
