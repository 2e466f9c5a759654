/*
 * Presents one UrlStruct, along with a key, an integer priority and a timestamp fixed at
 * construction, as an IVideoSourceInfo. The reported url is the key and the reported bitrate is
 * the priority. Video id, url list and size come from the struct: a null id maps to an empty
 * string, a null list to the shared EmptyLists list, and a null size to 0. Codec, format and
 * height fall back to the interface defaults.
 */
package com.ss.android.ugc.sicily.common.utils.player;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.simkit.api.IVideoSourceInfo;
import com.ss.android.ugc.sicily.gateway.sicily.UrlStruct;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class UrlSource implements IVideoSourceInfo {
    public static ChangeQuickRedirect patchRedirect;
    public final int priority;
    public final String sourceKey;
    public final long timestamp;
    public final UrlStruct urlStruct;

    @Override
    public String getUrl() {
        // Returns the source key, not an entry of the url list.
        return this.sourceKey;
    }

    @Override
    public int getBitrate() {
        // The reported bitrate is the priority passed to the constructor, not a value from the
        // struct.
        return this.priority;
    }

    @Override
    public int getCodec() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 49756);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        } else {
            // Uses the interface's default codec unless the patch proxy supplies one.
            return IVideoSourceInfo.super.getCodec();
        }
    }

    @Override
    public String getFormat() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 49749);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else {
            return IVideoSourceInfo.super.getFormat();
        }
    }

    @Override
    public int getHeight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 49753);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        } else {
            return IVideoSourceInfo.super.getHeight();
        }
    }

    @Override
    public String getVideoId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 49751);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else {
            String uri = this.urlStruct.getUri();
            // A missing uri reads as the empty string.
            return uri != null ? uri : "";
        }
    }

    @Override
    public List<String> getUrlList() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 49752);
        if (proxy.isSupported) {
            return (List) proxy.result;
        } else {
            List<String> urlList = this.urlStruct.getUrlList();
            // A null list maps to the shared EmptyLists list, so this path never returns null.
            return urlList != null ? urlList : EmptyLists.emptyUrlList;
        }
    }

    @Override
    public long getSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 49755);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        } else {
            Long dataSize = this.urlStruct.getDataSize();
            // A missing data size reads as 0.
            return dataSize != null ? dataSize.longValue() : 0L;
        }
    }

    /**
     * All four values are fixed at construction; the struct is held by reference, so later edits
     * to it show up in the getters.
     */
    public UrlSource(String sourceKey, int priority, UrlStruct urlStruct, long timestamp) {
        this.sourceKey = sourceKey;
        this.priority = priority;
        this.urlStruct = urlStruct;
        this.timestamp = timestamp;
    }
}
