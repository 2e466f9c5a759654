/*
 * Builds a menu view with two items, a primary trim item and a delete item, and both are always
 * present. Clicking either item hides the panel first. The primary click never calls
 * onPrimaryAction; it calls notifyChanged only when the listener is a StickerEditCallback. The
 * delete click forwards onSecondaryAction to any non-null listener. Both clicks then mark the
 * shared editState as edited.
 */
package com.ss.android.ugc.sicily.publish.edit.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.R;

import kotlin.Metadata;

/**
 * Menu panel with two actions.
 */
@Metadata
public final class EditTrimMenuPanel extends BaseEditPanel {
    public static ChangeQuickRedirect patchRedirect;

    public EditTrimMenuPanel(View anchor, StickerEditCallback hostCallback) {
        super(anchor, hostCallback);
    }

    @Override
    public View createView() {
        // When the patch redirect reports this call as supported, the proxied view is returned and
        // neither item is created.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 63193);
        if (proxy.isSupported) {
            return (View)proxy.result;
        }
        LinearLayout linearLayout = createContainer();
        LinearLayout layout = createMenuItem(R.drawable.edit_trim_menu_primary_icon, R.string.edit_trim_menu_primary_text);
        layout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 63191).isSupported) {
                    EditTrimMenuPanel.this.hidePanel();
                    EditActionListener editActionListener = EditTrimMenuPanel.this.listener;
                    // A listener of any other type, or a null one, becomes null here, so the cast
                    // below cannot throw and notifyChanged is simply skipped.
                    if (!(editActionListener instanceof StickerEditCallback)) {
                        editActionListener = null;
                    }
                    StickerEditCallback stickerEditCallback = (StickerEditCallback)editActionListener;
                    if (stickerEditCallback != null) {
                        stickerEditCallback.notifyChanged();
                    }
                    // This is marked even when no callback ran, so pressing the trim item counts
                    // as an edit by itself.
                    EditTrimMenuPanel.this.editState.setEdited(true);
                }
            }
        });
        linearLayout.addView((View)layout);
        LinearLayout linearLayout2 = createMenuItem(R.drawable.edit_menu_delete_icon, R.string.common_delete);
        linearLayout2.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 63192).isSupported) {
                    // Hiding happens first and does not depend on a listener being set.
                    EditTrimMenuPanel.this.hidePanel();
                    EditActionListener editActionListener = EditTrimMenuPanel.this.listener;
                    if (editActionListener != null) {
                        editActionListener.onSecondaryAction();
                    }
                    EditTrimMenuPanel.this.editState.setEdited(true);
                }
            }
        });
        linearLayout.addView((View)linearLayout2);
        return (View)linearLayout;
    }
}
