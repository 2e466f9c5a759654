/*
 * Adapts player stream options to the bitrate selector's BitRateHit interface and back. wrapAll
 * turns each StreamOptions into a BitrateWrapper whose getters read fixed fields of it, and
 * unwrapAll recovers the original objects through each wrapper's source field. Several methods
 * first ask PatchProxy, and when it reports the call as supported, its result is returned instead
 * of running the body.
 */
package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.model.PlayConfig.StreamOptions;
import com.ss.android.ugc.bitrate.selector.core.api.model.BitRateHit;

import java.util.ArrayList;
import java.util.List;

public class BitrateConverter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * View over one StreamOptions whose source may be null; in that case every getter returns an
     * empty string, zero or a new empty list instead of throwing.
     */
    public static class BitrateWrapper implements BitRateHit {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Being final, the wrapped object never changes, so unwrapAll returns exactly the object
         * given at construction.
         */
        public final StreamOptions source;

        public BitrateWrapper(StreamOptions streamOptions) {
            this.source = streamOptions;
        }

        @Override // com.ss.android.ugc.bitrate.selector.core.api.model.BitRateHit
        public String getGearName() {
            StreamOptions streamOptions = this.source;
            // Gear name comes from the codec field; the other getters likewise map one field each,
            // for example bit rate from width and size from priority.
            return streamOptions == null ? "" : streamOptions.codec;
        }

        @Override // com.ss.android.ugc.bitrate.selector.core.api.model.BitRateHit
        public int getQualityType() {
            StreamOptions streamOptions = this.source;
            if (streamOptions == null) {
                return 0;
            }
            return streamOptions.frameRate;
        }

        @Override // com.ss.android.ugc.bitrate.selector.core.api.model.BitRateHit
        public int getBitRate() {
            StreamOptions streamOptions = this.source;
            if (streamOptions == null) {
                return 0;
            }
            return streamOptions.width;
        }

        @Override // com.ss.android.ugc.bitrate.selector.core.api.model.BitRateHit
        public List<String> urlList() {
            // When the patch proxy handles the call, its result replaces the list below; each
            // method passes its own id here.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38460);
            if (proxy.isSupported) {
                return (List) proxy.result;
            }
            StreamOptions streamOptions = this.source;
            // A non-null source hands back its tags list itself rather than a copy, so changes to
            // the returned list reach the StreamOptions.
            return streamOptions == null ? new ArrayList() : streamOptions.tags;
        }

        @Override // com.ss.android.ugc.bitrate.selector.core.api.model.BitRateHit
        public String getUrlKey() {
            StreamOptions streamOptions = this.source;
            return streamOptions == null ? "" : streamOptions.format;
        }

        @Override // com.ss.android.ugc.bitrate.selector.core.api.model.BitRateHit
        public int getSize() {
            StreamOptions streamOptions = this.source;
            if (streamOptions == null) {
                return 0;
            }
            return streamOptions.priority;
        }

        @Override // com.ss.android.ugc.bitrate.selector.core.api.model.BitRateHit
        public int isBytevc1() {
            StreamOptions streamOptions = this.source;
            if (streamOptions == null) {
                return 0;
            }
            return streamOptions.sampleRate;
        }

        @Override // com.ss.android.ugc.bitrate.selector.core.api.model.BitRateHit
        public String getChecksum() {
            StreamOptions streamOptions = this.source;
            return streamOptions == null ? "" : streamOptions.cdnHost;
        }
    }

    /**
     * Single wrapping step that wrapAll calls for each element; it can be patched on its own.
     */
    private BitrateWrapper wrap(StreamOptions streamOptions) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{streamOptions}, this, changeQuickRedirect, false, 38461);
        if (proxy.isSupported) {
            return (BitrateWrapper) proxy.result;
        }
        return new BitrateWrapper(streamOptions);
    }

    public List<BitrateWrapper> wrapAll(List<StreamOptions> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 38464);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList arrayList = new ArrayList();
        // Null and empty inputs both yield a fresh empty list, never null.
        if (list == null || list.size() == 0) {
            return arrayList;
        }
        // Order is kept and null elements are wrapped too, giving wrappers whose getters return
        // defaults; three options give three wrappers at the same indexes.
        for (StreamOptions streamOptions : list) {
            arrayList.add(wrap(streamOptions));
        }
        return arrayList;
    }

    public List<StreamOptions> unwrapAll(List<BitrateWrapper> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 38463);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList arrayList = new ArrayList();
        if (list == null || list.size() == 0) {
            return arrayList;
        }
        // Each element is dereferenced, so the list must hold no null wrappers;
        // unwrapAll(wrapAll(list)) returns the same StreamOptions objects in the same order.
        for (BitrateWrapper bitrateWrapper : list) {
            arrayList.add(bitrateWrapper.source);
        }
        return arrayList;
    }
}
