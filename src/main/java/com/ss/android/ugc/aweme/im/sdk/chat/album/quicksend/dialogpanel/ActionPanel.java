/*
 * A panel inflated from a view stub whose single button asks for storage permission and, once it
 * is granted, hides the panel and has the owning quick-send dialog load the album. bindView finds
 * the button and wires its click, and the permission result comes back through a callback that
 * changes this panel's visibility and calls the dialog fragment it was built with.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.album.quicksend.dialogpanel;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.ResultCallback2;
import com.ss.android.ugc.aweme.base.utils.ActivityUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.input.permission.StoragePermissionHelper;
import com.ss.android.ugc.exview.ExPanel;

import kotlin.Metadata;

@Metadata
public final class ActionPanel extends ExPanel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView actionButton;

    public final QuickSendDialogFragment dialogFragment;

    public ActionPanel(ViewStub actionStub, QuickSendDialogFragment dialogFragment) {
        super(actionStub);
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void bindView(View view) {
        // Hot-fix hook: when a patch claims the call, the method returns before binding anything.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12215).isSupported) {
            return;
        }
        // The button reference is kept in a field, so bindView must run before anything reads
        // actionButton.
        this.actionButton = (TextView) view.findViewById(2131298098);
        this.actionButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View clicked) {
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 12212).isSupported) {
                    return;
                }
                // The activity is looked up from the bound view at click time; if none can be
                // found, the click does nothing.
                Activity activity = ActivityUtils.getActivity(view);
                if (activity != null) {
                    // On grant, hide this panel and notify the dialog.
                    StoragePermissionHelper.getInstance().requestStoragePermission(activity, new ResultCallback2() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run(Object result) {
                            onResult((Boolean) result);
                        }

                        public final void onResult(Boolean granted) {
                            if (PatchProxy.proxy(new Object[]{granted}, this, changeQuickRedirect, false, 12211).isSupported) {
                                return;
                            }
                            // A denied request leaves the panel visible, so the user can tap the
                            // button and ask again.
                            if (granted) {
                                ActionPanel.this.setVisibility(View.GONE);
                                ActionPanel.this.dialogFragment.loadAlbum();
                            }
                        }
                    });
                }
            }
        });
    }
}
