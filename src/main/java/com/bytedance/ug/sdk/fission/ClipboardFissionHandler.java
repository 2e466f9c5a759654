/*
 * Recognizes invitation codes in clipboard text and deep-link URLs, stores the inviter's code and
 * passes results on to FissionManager. handleClipboardContent gets candidate strings from the
 * ClipboardParser service and sends each one through checkClipboardText, which calls
 * matchClipboard first. A regex hit sets matchedCode, fires the fission callback and saves the
 * code. Text beginning with "ttfission" is decoded, checked by matchScheme against the host's
 * scheme list, mined for zlink_data and launched on the main thread. The instance fields carry
 * state between these calls, so matchedCode is only meaningful right after matchClipboard has run.
 */
package com.bytedance.ug.sdk.fission;

import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ug.sdk.deeplink.ZlinkApi;
import com.bytedance.ug.sdk.deeplink.DeepLinkThreadUtils;
import com.bytedance.ug.sdk.deeplink.ClipDataUtils;
import com.bytedance.ug.sdk.deeplink.util.JsonUtils;
import com.bytedance.ug.sdk.deeplink.util.PreferenceStore;
import com.bytedance.ug.sdk.deeplink.util.TaskExecutor;
import com.bytedance.ug.sdk.deeplink.util.CollectionUtils;
import com.bytedance.ug.sdk.deeplink.util.ParamDecoder;
import com.bytedance.ug.sdk.deeplink.provider.clipboard.ClipboardParser;
import com.bytedance.ug.sdk.deeplink.settings.ClipPatternRepository;
import com.bytedance.ug.sdk.deeplink.dispatch.ZlinkDispatcher;
import com.bytedance.ug.sdk.deeplink.monitor.MonitorReporter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ClipboardFissionHandler implements DeepLinkThreadUtils {
    /**
     * Set together with clipData only when checkClipboardText accepts a text, to the text that was
     * accepted.
     */
    public String clipText;
    /**
     * The regex path sets this and the "ttfission" prefix path sets it to null;
     * handleClipboardContent reads it after each candidate to decide success.
     */
    public String matchedCode;
    /**
     * Written by matchScheme on a scheme hit and left unchanged when a later check fails.
     */
    public Uri matchedUri;
    public ClipData clipData;
    /**
     * Created lazily and keyed by regex source, so each pattern compiles once per handler
     * instance; a pattern that fails to compile is never stored and is tried again on every call.
     */
    public Map<String, Pattern> patternCache;

    /**
     * Returns null or empty input unchanged and otherwise hands the work to ParamDecoder with the
     * same "ttfission" marker that matchClipboard looks for.
     */
    public String decodeFissionParam(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return ParamDecoder.decode(url, "ttfission");
    }

    /**
     * Treats the input as JSON text, for example {"ug_code":"A1"} gives "A1"; malformed JSON only
     * prints a stack trace and leaves json null for the lookup.
     */
    public String extractUgCode(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        JSONObject json = null;
        try {
            json = new JSONObject(url);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return JsonUtils.optString(json, "ug_code");
    }

    /**
     * Reads the zlink_data query parameter of a URL as JSON and saves its ug_code; a missing
     * parameter leaves zlinkData null, extractUgCode returns it as is and nothing is saved.
     */
    public void handleZlinkData(String zlinkDataText) {
        String zlinkData = null;

        if (!TextUtils.isEmpty(zlinkDataText)) {
            Uri zlinkDataUri = Uri.parse(zlinkDataText);
            try {
                if (zlinkDataUri != null) {
                    zlinkData = zlinkDataUri.getQueryParameter("zlink_data");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String code = extractUgCode(zlinkData);

        if (TextUtils.isEmpty(code)) {
            return;
        }

        saveInvitationCode(code);
    }

    public void saveInvitationCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }

        // Without a preference store nothing is saved.
        PreferenceStore config = PreferenceStore.getInstance(ZlinkApi.INSTANCE.getContext());
        if (config == null) {
            return;
        }
        String ugCodeCache = config.getString("invitation_code", "");
        String selfCode = config.getString("self_invitation_code", "");
        // A code equal to the user's own stored code is never saved as the invitation code.
        if (selfCode.equals(code)) {
            return;
        }
        // an invitation code that is already stored is not replaced
        if (!TextUtils.isEmpty(ugCodeCache)) {
            return;
        }
        config.putString("invitation_code", code);
    }

    @Override
    public boolean matchScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        Uri uri;
        // Any parse failure counts as no match rather than propagating.
        try {
            uri = Uri.parse(url);
            if (uri == null) {
                return false;
            }
        } catch (Throwable e) {
            return false;
        }

        String scheme = uri.getScheme();

        List<String> schemes = null;

        if (ZlinkApi.INSTANCE.getZlinkDepend() != null) {
            schemes = ZlinkApi.INSTANCE.getZlinkDepend().getSchemeList();
        }

        if (TextUtils.isEmpty(scheme)) {
            return false;
        }

        if(schemes == null || schemes.isEmpty()) {
            return false;
        }

        for (String scheme1 : schemes) {
            if (scheme.equals(scheme1)) {
                matchedUri = uri;
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean checkClipboard(long startTime, ClipData clipData) {
        boolean result = false;
        try {
            result = handleClipboardContent(startTime, clipData);
        } catch (Throwable throwable) {
            // ignore
        }
        return result;
    }

    /**
     * Text starting with "ttfission" matches at once, clearing matchedCode, without dispatching.
     * Only the regex path sets matchedCode and fires the fission callback.
     */
    private boolean matchClipboard(ClipData clipData, String clipboard) {
        if (TextUtils.isEmpty(clipboard)) {
            return false;
        }

        if (clipboard.startsWith("ttfission")) {
            matchedCode = null;
            return true;
        }

        // Patterns come from ClipPatternRepository; with none configured only the prefix rule can
        // match.
        List<String> reParams = ClipPatternRepository.getClipboardPatterns(ZlinkApi.INSTANCE.getContext());
        if(CollectionUtils.isEmpty(reParams)) {
            return false;
        }

        if(patternCache == null) {
            patternCache = new HashMap<>();
        }

        // Patterns are tried in list order and the first one that finds a non-empty match wins.
        for (String re : reParams) {
            Pattern pattern = patternCache.get(re);
            Matcher matcher = null;
            try {
                if(pattern == null) {
                    pattern = Pattern.compile(re);
                    patternCache.put(re, pattern);
                }
            } catch (Throwable e) {
                // ignore
                continue;
            }

            try {
                matcher = pattern.matcher(clipboard);

                // find() searches anywhere in the text and group() returns the whole match, e.g.
                // pattern "[A-Z0-9]{6}" on "code ABC123 now" yields "ABC123".
                if (matcher.find()) {
                    String matched = matcher.group();
                    if (!TextUtils.isEmpty(matched)) {
                        matchedCode = matched;
                        dispatchFissionCallback(clipData, clipboard, matchedCode);

                        return true;
                    }
                }

            } catch (Throwable throwable) {
                // ignore
                continue;
            }

        }

        return false;
    }

    /**
     * A positive startTime turns on monitoring: a success is reported with status 1, and an empty
     * or unmatched clipboard is reported with status 0 and an error_msg.
     */
    public boolean handleClipboardContent(long startTime, ClipData clipData) {
        List<String> links = null;

        ClipboardParser parser = ZlinkApi.INSTANCE.getService(ClipboardParser.class);
        if(parser != null) {
            links = parser.extractClipboardLinks(clipData);
        }

        JSONObject debugInfo = null;
        if (startTime > 0L) {
            debugInfo = new JSONObject();
            JsonUtils.put(debugInfo, "type", "ttfission");
        }
        if(CollectionUtils.isEmpty(links)) {
            if(debugInfo != null) {
                JsonUtils.put(debugInfo, "error_msg", "the content of clipboard is empty");
                MonitorReporter.reportClipboard(0, debugInfo, startTime);
            }
            return false;
        }

        boolean matchCodeResult;
        // Each candidate is checked by this same instance; only a match that leaves matchedCode
        // non-empty ends the loop, so a prefix-path match still dispatches but the loop goes on
        // and may end with "not matched".
        for(String content : links) {
            matchCodeResult = delegateToHandler(this, content, clipData);
            if(matchCodeResult) {
                if (!TextUtils.isEmpty(matchedCode)) {
                    if(debugInfo != null) {
                        MonitorReporter.reportClipboard(1, debugInfo, startTime);
                    }
                    return true;
                }
            }
        }

        if(debugInfo != null) {
            JsonUtils.put(debugInfo, "error_msg", "the content of clipboard is not matched");
            MonitorReporter.reportClipboard(0, debugInfo, startTime);
        }
        return false;
    }

    @Override
    public boolean dispatchClipboardText(String clipboardText, ClipData clipData) {

        boolean result = matchClipboard(clipData, clipboardText);
        if (result) {
            String rawData = decodeFissionParam(clipboardText);
            boolean schemeResult = matchScheme(rawData);
            if (schemeResult) {
                dispatchOnMainThread(clipData, rawData, clipboardText);
                return true;
            }
        }

        return false;
    }

    private boolean delegateToHandler(DeepLinkThreadUtils handler, String content, ClipData clipData) {
        // A null handler or empty content counts as no match.
        if (handler == null || TextUtils.isEmpty(content)) {
            return false;
        }
        return handler.checkClipboardText(ZlinkApi.INSTANCE.getContext(), content, clipData);
    }

    private void dispatchFissionCallback(ClipData clipData, String sourceData, String ugCode) {
        // Wraps the code as {"ug_code":code,"extra":{}} and passes the source text along as the
        // command, so FissionManager can mark that clipboard text as consumed.
        if(TextUtils.isEmpty(ugCode)) {
            return;
        }
        JSONObject rawResult = new JSONObject();
        JsonUtils.put(rawResult, "ug_code", ugCode);
        JsonUtils.put(rawResult, "extra", new JSONObject());

        FissionManager.getInstance().handleFissionResult(clipData, sourceData, rawResult);
    }

    private void dispatchOnMainThread(final ClipData clipData, final String url, final String sourceData) {
        // Nothing is dispatched without both strings or without a depend object; on the main
        // thread dispatchLaunch runs at once, otherwise it is posted there.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(sourceData)) {
            return;
        }

        if (ZlinkApi.INSTANCE.getZlinkDepend() == null) {
            return;
        }

        if (TaskExecutor.isMainThread()) {
            dispatchLaunch(clipData, url, sourceData);
        } else {
            TaskExecutor.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    dispatchLaunch(clipData, url, sourceData);
                }
            });
        }
    }

    public void dispatchLaunch(ClipData clipData, String url, String originContent) {
        // When ClipDataUtils.isFiltered reports the clip, the dispatcher gets null instead of the
        // URL, but FissionManager still gets the parameters parsed from the URL.
        boolean filtered = ClipDataUtils.isFiltered(clipData, originContent, url);
        String sign = (filtered) ? null : url;

        ZlinkDispatcher.handleClipboardAsync(sign, originContent, clipData);

        JSONObject param = ClipDataUtils.parseParams(url);
        FissionManager.getInstance().handleFissionResult(clipData, originContent, param);
    }

    @Override
    public boolean checkClipboardText(Context context, String clipboardText, ClipData clipData) {
        boolean result = matchClipboard(clipData, clipboardText);

        if (result) {
            // The callback already fired inside matchClipboard, so this path only records state
            // and saves the code.
            if (!TextUtils.isEmpty(matchedCode)) {
                clipText = clipboardText;
                this.clipData = clipData;
                saveInvitationCode(matchedCode);
                return true;
            }

            // Reached only on the prefix path, where matchedCode is null.
            String rawData = decodeFissionParam(clipboardText);
            boolean schemeResult = matchScheme(rawData);
            if (schemeResult) {
                clipText = clipboardText;
                this.clipData = clipData;

                // get invitation code from zlink_data
                handleZlinkData(rawData);

                dispatchOnMainThread(clipData, rawData, clipboardText);
                return true;
            }
        }

        return false;
    }
}
