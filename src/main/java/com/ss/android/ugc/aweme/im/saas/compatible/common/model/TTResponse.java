/*
 * Immutable snapshot of an HTTP reply: URL, status, a read-only copy of the header list and the
 * body as text. It also has one mutable extraInfo slot for attaching arbitrary data after
 * construction. Callers test the status range with isSuccessful and look up headers by name with
 * headers(String), which matches case-insensitively.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.common.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.saas.compatible.common.TTHeader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TTResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final String url;
    public final List<TTHeader> headers;
    public final int status;
    public final String body;
    public Object extraInfo;

    public TTResponse(String url, int status, List<TTHeader> headers, String body) {
        this.url = url;
        this.status = status;
        // Copying before wrapping means later changes to the caller's list do not show up here; a
        // null headers argument throws NullPointerException from the ArrayList constructor.
        this.headers = Collections.unmodifiableList(new ArrayList<>(headers));
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public Object getExtraInfo() {
        return extraInfo;
    }

    public List<TTHeader> getHeaders() {
        return headers;
    }

    public int getStatus(){
        return status;
    }

    public String getUrl(){
        return url;
    }

    public boolean isSuccessful() {
        // Only 2xx counts: 200 and 299 pass, 199 and 300 do not.
        return status >= 200 && status < 300;
    }

    public void setExtraInfo(Object extraInfo) {
        this.extraInfo = extraInfo;
    }

    @SuppressWarnings("unchecked")
    public List<TTHeader> headers(String name) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 9870);
        if (proxy.isSupported) {
            return (List<TTHeader>) proxy.result;
        }
        // Returns null rather than an empty list when name is null or nothing matches, so callers
        // must null-check. For example, asking for "content-type" when only "Content-Type" exists
        // yields a one-element list.
        List<TTHeader> result = null;
        if (name == null || headers == null) return result;
        for (TTHeader h : headers) {
            if (name.equalsIgnoreCase(h.getName())) {
                if (result == null) {
                    result = new ArrayList<>();
                }
                result.add(h);
            }
        }
        return result;
    }
}
