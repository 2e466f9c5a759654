/*
 * Builds an edit menu view that always holds a primary item and also holds a delete item when the
 * inherited showSecondaryAction flag is set. Each click first hides the panel and then forwards to
 * the listener given to the constructor, but only if that listener is non-null. Only the delete
 * path also marks the shared editState as edited, so a primary click leaves that state as it was.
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
 * Menu panel with a primary action and, when enabled, a secondary action.
 */
@Metadata
public final class EditMenuPanel extends BaseEditPanel {
    public static ChangeQuickRedirect patchRedirect;

    public EditMenuPanel(View anchor, EditActionListener hostCallback) {
        super(anchor, hostCallback);
    }

    @Override
    public View createView() {
        // When the patch redirect reports this call as supported, its view is returned as is and
        // no container or items are built here.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 63148);
        if (proxy.isSupported) {
            return (View)proxy.result;
        }
        LinearLayout linearLayout = createContainer();
        LinearLayout layout = createMenuItem(R.drawable.edit_menu_primary_icon, R.string.edit_menu_primary_text);
        layout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 63146).isSupported) {
                    // The panel is hidden even when no listener is set.
                    EditMenuPanel.this.hidePanel();
                    EditActionListener editActionListener = EditMenuPanel.this.listener;
                    if (editActionListener != null) {
                        editActionListener.onPrimaryAction();
                    }
                }
            }
        });
        linearLayout.addView((View)layout);
        // The flag is read once while this view is built, so changing it afterwards does not add
        // the delete item to, or remove it from, the container returned here.
        if (showSecondaryAction) {
            LinearLayout linearLayout2 = createMenuItem(R.drawable.edit_menu_delete_icon, R.string.common_delete);
            linearLayout2.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 63147).isSupported) {
                        EditMenuPanel.this.hidePanel();
                        EditActionListener editActionListener = EditMenuPanel.this.listener;
                        if (editActionListener != null) {
                            editActionListener.onSecondaryAction();
                        }
                        // This is set after the callback and whether or not a listener exists, so
                        // the delete click alone counts as an edit.
                        EditMenuPanel.this.editState.setEdited(true);
                    }
                }
            });
            linearLayout.addView((View)linearLayout2);
        }
        return (View)linearLayout;
    }
}
