/*
 * Handles an effect panel request. It parses the request URL's query into an ordered map, drops
 * four location-style keys, and, for cacheable requests only, adds a fixed game_version entry and
 * possibly the configured extra parameters. appendParams decides whether extraParams apply by
 * matching the panel name and its keywords against the path. Any exception raised along the way
 * has its message stored on request.errorMsg.
 */
package com.ss.android.ugc.sicily.publish.edit.ve;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.effectmanager.common.EffectRequest;
import com.ss.android.ugc.effectmanager.common.api.ActionBarPanelParams;
import com.ss.android.ugc.sicily.publish.PublishHolder;
import com.ss.android.ugc.sicily.publish.edit.utils.UrlParamParser;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.util.ListUtils2;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ExtraParamsFetcher implements ActionBarPanelParams {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Entries merged into the request parameters, replacing any existing values under the same
     * keys.
     */
    public HashMap<String, String> extraParams;

    /**
     * Maps a panel name to keywords, where a path must contain a keyword for extraParams to be
     * added. A null or empty map means every panel qualifies.
     */
    public HashMap<String, List<String>> panelKeywords;

    @Override
    public InputStream fetch(EffectRequest request) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 62802);

        if (proxy.isSupported) {
            return (InputStream) proxy.result;
        }
        LinkedHashMap<String, String> map = new LinkedHashMap<>();

        try {
            // The map is passed in to be filled, and the second element of the returned pair is
            // taken as the path used for keyword matching.
            String panel = (String) UrlParamParser.parse(request.url, map).second;
            map.remove("lx");
            map.remove("ly");
            map.remove("lx_last");
            map.remove("ly_last");
            boolean cacheable = request.cacheable;
            PublishHolder.getPublishService();
            // Non-cacheable requests get neither game_version nor the extra parameters.
            if (cacheable) {
                map.put("game_version", "1.0");
                appendParams(map, panel);
            }
            // Always ends here; the message is stored on the request below
            throw new NullPointerException("isSuccessful");
        } catch (IOException e) {
            request.errorMsg = e.getMessage();
        } catch (Exception e) {
            request.errorMsg = e.getMessage();
        }

        return null;
    }

    /**
     * Adds nothing when params, extraParams, the path or the panel entry is missing or empty, or
     * when the panel is absent from a non-empty panelKeywords. For example, with panelKeywords
     * {"beauty": ["sticker"]}, panel "beauty" and path "/api/sticker/list", the keyword matches
     * and extraParams are merged.
     */
    private void appendParams(HashMap<String, String> params, String path) {
        if (PatchProxy
            .proxy(new Object[]{params, path}, this, changeQuickRedirect, false, 62803)
            .isSupported) {
            return;
        }

        if (params == null || params.size() == 0) {
            return;
        }
        if (this.extraParams == null || this.extraParams.size() == 0) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }

        String panelName = params.get("panel");
        if (TextUtils.isEmpty(panelName)) {
            return;
        }
        if (this.panelKeywords == null || this.panelKeywords.size() == 0) {
            params.putAll(extraParams);
            return;
        }

        if (!this.panelKeywords.containsKey(panelName)) {
            return;
        }
        List<String> keywords = this.panelKeywords.get(panelName);
        // A panel listed with no keywords accepts any path.
        if (ListUtils2.isEmpty(keywords)) {
            params.putAll(this.extraParams);
            return;
        }

        // Several matching keywords each merge the same entries again, which leaves the same
        // result as a single merge.
        for (String keyword : keywords) {
            if (path.contains(keyword)) {
                params.putAll(this.extraParams);
            }
        }
    }
}
