/*
 * Callback contract for draft events: removal, selection and a change of selected state carrying a
 * boolean. Listener repeats the same three methods as a nested interface, and DefaultListener
 * implements it with empty bodies so subclasses override only the events they need.
 */
package com.ss.android.ugc.sicily.publishapi.ui;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;

import kotlin.Metadata;

@Metadata
public interface PublishObserver {

    @Metadata
    public interface Listener {
        void onRemoved(PublishDraft publishDraft);

        void onSelected(PublishDraft publishDraft);

        void onSelectedChanged(PublishDraft publishDraft, boolean z);
    }

    @Metadata
    public static abstract class DefaultListener implements Listener {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public void onRemoved(PublishDraft publishDraft) {
            if (PatchProxy.proxy(new Object[]{publishDraft}, this, quickRedirect, false, 65295).isSupported) {
                return;
            }
        }

        @Override
        public void onSelected(PublishDraft publishDraft) {
            if (PatchProxy.proxy(new Object[]{publishDraft}, this, quickRedirect, false, 65297).isSupported) {
                return;
            }
        }

        @Override
        public void onSelectedChanged(PublishDraft publishDraft, boolean z) {
            // The boolean is boxed as a Byte of 1 or 0 so it fits in the Object argument array.
            if (PatchProxy.proxy(new Object[]{publishDraft, new Byte(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 65296).isSupported) {
                return;
            }
        }
    }

    void onRemoved(PublishDraft publishDraft);

    void onSelected(PublishDraft publishDraft);

    void onSelectedChanged(PublishDraft publishDraft, boolean z);
}
