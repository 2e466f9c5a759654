/*
 * Keeps an activity and a creation model together and lazily resolves the model's sticker
 * challenge on first access, caching it for later reads.
 */
package com.ss.android.ugc.sicily.publish.edit.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.infosticker.StickerChallenge;
import com.ss.android.ugc.sicily.publish.data.CreationModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StickerChallengeHolder {
    public final androidx.fragment.app.FragmentActivity fragment;
    public final CreationModel publishData;
    /**
     * Field initializers run before the constructor assigns publishData. This works because the
     * supplier reads publishData only when the lazy value is first requested.
     */
    public final Lazy stickerChallenge$delegate = LazyKt.lazy(new StickerChallengeSupplier());

    public StickerChallengeHolder(androidx.fragment.app.FragmentActivity fragment, CreationModel creationModel) {
        this.fragment = fragment;
        this.publishData = creationModel;
    }

    // Falls back to an empty challenge when the edit model has none
    public final class StickerChallengeSupplier extends Lambda<StickerChallenge> implements Function0<StickerChallenge> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // kotlin.jvm.functions.Function0
        public final StickerChallenge invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62599);
            if (proxy.isSupported) {
                return (StickerChallenge) proxy.result;
            }
            // Evaluated once, so later changes to the model's challenge are not seen through the
            // cached value.
            StickerChallenge stickerChallenge = StickerChallengeHolder.this.publishData.getEditChallengeModel().getStickerChallenge();
            return stickerChallenge != null ? stickerChallenge : new StickerChallenge();
        }

        public StickerChallengeSupplier() {
            super(0);
        }
    }
}
