/*
 * Sends feed health events to ApmReporter: request outcome per load type, empty content per tab,
 * cover image errors, channel title presence, and whether a load-more position showed a loading
 * state. reportFeedResult is the entry point for load statuses. It ignores loading statuses and
 * null tabs, reports emptiness for any tab, and reports request outcome only for tabs of type 0.
 * Two static lists carry state between calls: loadingPositions, filled by markLoadingPosition and
 * read by reportLoadMoreLoading, and topCoverPositions, which triggers the FEED_TOP_COVER_SHOW
 * launch stage once it holds four positions.
 */
package com.ss.android.ugc.core.feed;

import android.net.Uri;

import com.bytedance.frameworks.baselib.network.http.cronet.impl.HttpStatusException;
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.c.LoadType;
import com.bytedance.ies.fluent.status.EmptyStatus;
import com.bytedance.ies.fluent.status.ErrorStatus;
import com.bytedance.ies.fluent.status.LoadingStatus;
import com.bytedance.ies.fluent.status.StatusType;
import com.ss.android.ugc.sicily.common.model.ApiException;
import com.ss.android.ugc.sicily.common.model.ItemTab;
import com.ss.android.ugc.sicily.common.utils.ApmReporter;
import com.ss.android.ugc.sicily.common.utils.json.JsonBuilder;
import com.ss.android.ugc.sicily.homepage.api.launch.LaunchStage;
import com.ss.android.ugc.sicily.homepage.api.launch.LaunchTimeTrackerProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class FeedReporter {
    public static ChangeQuickRedirect redirector;
    public static final FeedReporter instance = new FeedReporter();
    /**
     * Distinct positions 0 to 3 whose cover has shown; it never grows past four entries.
     */
    public static final List<Integer> topCoverPositions = new ArrayList<>();
    /**
     * Positions marked as showing a loading state; emptied only by clearLoadingPositions.
     */
    public static List<Integer> loadingPositions = new ArrayList<>();

    public final void reportCoverShowError() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 42063).isSupported) {
            return;
        }
        // Sends status 0 for the cover event, the counterpart of reportCoverError, which sends 1
        // with details.
        ApmReporter.instance.reportEvent("cover_show_error_rate", 0, null);
    }

    public final void clearLoadingPositions() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 42058).isSupported) {
            return;
        }
        loadingPositions.clear();
    }

    /**
     * Sends status 0 for the channel content event, tagged with the request type; reportFeedResult
     * calls it for non-error results on type-0 tabs.
     */
    private final void reportRequestStart(StatusType statusType) {
        if (PatchProxy.proxy(new Object[]{statusType}, this, redirector, false, 42059).isSupported) {
            return;
        }
        JSONObject category = JsonBuilder.builder.create("request_type", getRequestTypeName(statusType)).getJson();
        ApmReporter.instance.reportEvent("discovery_channel_content_show_error_rate", 0, category, null, null);
    }

    private final String getRequestTypeName(StatusType statusType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{statusType}, this, redirector, false, 42060);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        LoadType requestType = statusType.getRequestType();
        String str;
        // INIT and REFRESH both map to "refresh" and LOAD_MORE to "loadmore"; every other load
        // type, such as LOAD_BEFORE, falls to the default string.
        switch (requestType) {
            case INIT:
            case REFRESH:
                str = "refresh";
                break;
            case LOAD_MORE:
                str = "loadmore";
                break;
            default:
                str = "unknow";
                break;
        }
        return str;
    }

    public final void markLoadingPosition(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, redirector, false, 42064).isSupported) {
            return;
        }
        // Keeps each position at most once, so marking the same position repeatedly has no further
        // effect.
        if (!loadingPositions.contains(i)) {
            loadingPositions.add(Integer.valueOf(i));
        }
    }

    /**
     * Sends status 1 for the channel content event, with an error code and description taken from
     * the throwable.
     */
    private final void reportRequestError(ErrorStatus errorStatus) {
        if (PatchProxy.proxy(new Object[]{errorStatus}, this, redirector, false, 42065).isSupported) {
            return;
        }
        JSONObject category = JsonBuilder.builder.create("request_type", getRequestTypeName(errorStatus)).getJson();
        Throwable error = errorStatus.throwable;
        // The code stays -1 unless the throwable is one of the three recognised types. An
        // ApiException supplies both message and code; the two HTTP exceptions supply only a
        // status code.
        int errorCode = -1;
        CharSequence message = "";
        if (error instanceof ApiException) {
            ApiException apiException = (ApiException) error;
            message = apiException.getStatusMsg();
            errorCode = apiException.getErrorCode();
        } else if (error instanceof HttpStatusException) {
            errorCode = ((HttpStatusException) error).getStatusCode();
        } else if (error instanceof HttpResponseException) {
            errorCode = ((HttpResponseException) error).getStatusCode();
        }
        // Example: an HttpStatusException with status 500 leaves the message empty, so error_desc
        // becomes the exception's string form and error_code is 500.
        CharSequence errorDesc = message.length() == 0 ? String.valueOf(error) : message;
        JSONObject extra = JsonBuilder.builder.create("error_desc", errorDesc)
                .put("error_code", Integer.valueOf(errorCode)).getJson();
        ApmReporter.instance.reportEvent("discovery_channel_content_show_error_rate", 1, category, null, extra);
    }

    public final void markTopCoverShown(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, redirector, false, 42062).isSupported) {
            return;
        }
        // Once four positions are held, every later call returns here, so the launch stage is
        // entered only once.
        if (topCoverPositions.size() >= 4) {
            return;
        }
        // Positions 4 and above are ignored. Example: showing 0, 2, 5, 1, 3 stores 0, 2, 1, 3 and
        // enters the stage on the call for 3.
        if (!topCoverPositions.contains(i) && i < 4) {
            topCoverPositions.add(Integer.valueOf(i));
        }
        // The launch stage is entered once the first four covers have been shown.
        if (topCoverPositions.size() == 4) {
            LaunchTimeTrackerProxy.instance.enterStage(LaunchStage.FEED_TOP_COVER_SHOW);
        }
    }

    public final void reportLoadMoreLoading(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, redirector, false, 42068).isSupported) {
            return;
        }
        // Sends 1 when the position was marked as loading, otherwise 0.
        int contains = loadingPositions.contains(i) ? 1 : 0;
        ApmReporter.instance.reportEvent("discovery_channel_loadmore_show_loading_rate", contains, null);
    }

    public final void reportChannelTitleShow(List<? extends ItemTab> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, redirector, false, 42066).isSupported) {
            return;
        }
        // Looks for the first tab whose type is neither 0 nor 1.
        int found = 0;
        Iterator<? extends ItemTab> iterator = list.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            ItemTab tab = (ItemTab) next;
            if (tab.type == 0 || tab.type == 1) {
                continue;
            }
            if (next != null) {
                found = 1;
            }
            break;
        }
        // XOR with 1 inverts the flag: 0 when such a tab exists, 1 when none does, including for
        // an empty list.
        int status = found ^ 1;
        ApmReporter.instance.reportEvent("recommended_channel_title_show_error_rate", status, null);
    }

    private final void reportEmptyContent(ItemTab itemTab, StatusType statusType) {
        if (PatchProxy.proxy(new Object[]{itemTab, statusType}, this, redirector, false, 42057).isSupported) {
            return;
        }
        // Errors are left out of the empty-content event, and so are paging loads (LOAD_MORE,
        // LOAD_BEFORE); only initial and refresh-style results count.
        if (statusType instanceof ErrorStatus) {
            return;
        }
        if (statusType.getRequestType() != LoadType.LOAD_MORE && statusType.getRequestType() != LoadType.LOAD_BEFORE) {
            // is_empty is 1 for an EmptyStatus and 0 for any other completed status, tagged with
            // the tab id.
            int isEmpty = statusType instanceof EmptyStatus ? 1 : 0;
            JSONObject category = JsonBuilder.builder.create("is_empty", isEmpty).put("tab_id", itemTab.id)
                    .getJson();
            ApmReporter.instance.reportEvent("empty_content_rate", category, null, null);
        }
    }

    public final void reportCoverError(Uri uri, Throwable th) {
        if (PatchProxy.proxy(new Object[]{uri, th}, this, redirector, false, 42061).isSupported) {
            return;
        }
        // Both values are turned into strings, so a null uri or throwable is reported as "null".
        JSONObject category = JsonBuilder.builder.create("uri", String.valueOf(uri))
                .put("error_desc", String.valueOf(th)).getJson();
        ApmReporter.instance.reportEvent("cover_show_error_rate", 1, category);
    }

    public final void reportFeedResult(ItemTab itemTab, StatusType statusType) {
        if (PatchProxy.proxy(new Object[]{itemTab, statusType}, this, redirector, false, 42056).isSupported) {
            return;
        }
        if (statusType instanceof LoadingStatus) {
            return;
        }
        if (itemTab == null) {
            return;
        }
        // Empty-content reporting runs for any tab, before the type check that limits request
        // outcome reporting to tabs of type 0.
        reportEmptyContent(itemTab, statusType);
        if (itemTab.type != 0) {
            return;
        }
        if (statusType instanceof ErrorStatus) {
            reportRequestError((ErrorStatus) statusType);
        } else {
            reportRequestStart(statusType);
        }
    }
}
