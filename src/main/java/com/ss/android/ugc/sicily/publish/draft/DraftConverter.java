/*
 * Declares the conversion from a publish draft to a creation model and a draft-copy operation,
 * plus a static helper that lets callers leave out the type argument. The helper resolves the
 * default and then forwards to the converter, so implementations only ever see the two-argument
 * form.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;

import kotlin.Metadata;

@Metadata
public interface DraftConverter {

    /*
     * 将 PublishDraft 转换为 CreationModel
     *
     * @param type 默认 null
     */
    CreationModel awemeDraft2EditModel(PublishDraft draft, String type);

    PublishDraft copyDraft(PublishDraft draft);

    @Metadata
    final class DraftConverterDefaults {

        static public ChangeQuickRedirect quickRedirect;

        /**
         * Default-argument bridge. If the patch proxy handles the call, its result is returned.
         * Otherwise a non-null marker is rejected, and bit value 2 of mask marks type as omitted,
         * which sets it to null. For example, mask 2 with type "x" still forwards null.
         */
        public static CreationModel awemeDraft2EditModel(DraftConverter converter, PublishDraft publishDraft, String type, int mask, Object marker) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{converter, publishDraft, type, Integer.valueOf(mask), marker}, null, quickRedirect, true, 55521);
            if (proxy.isSupported) {
                return (CreationModel) proxy.result;
            }
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: awemeDraft2EditModel");
            }
            if ((mask & 2) != 0) {
                type = null;
            }
            return converter.awemeDraft2EditModel(publishDraft, type);
        }
    }
}
