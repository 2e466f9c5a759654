/*
 * Defines the session-list entry for group entry review and what happens when the user acts on it.
 * The entry reports a fixed type and identity, takes its title and icon from resources, and builds
 * a SessionAction that branches on the action code it receives. Codes 1 and 2 open
 * EnterGroupReviewActivity. Code 0 shows a one-item menu whose only item asks for delete
 * confirmation, and code 5 asks for that confirmation directly. The confirmation is handed
 * ResetSessionAction.INSTANCE as its action.
 */
package com.ss.android.ugc.aweme.im.sdk.group.review;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.base.model.ImageSourceModel;
import com.ss.android.ugc.aweme.common.d.AlertDialogHelper;
import com.ss.android.ugc.aweme.im.saas.pack.R;
import com.ss.android.ugc.aweme.im.service.session.SessionAction;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import com.ss.android.ugc.aweme.im.sdk.utils.ImChatUtils;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class EnterGroupReviewCell extends SessionRequest {

    public static ChangeQuickRedirect changeQuickRedirect19;

    @Override
    public int getType() {
        return 32;
    }

    /**
     * This identity string must stay equal to the id that ResetSessionAction removes from the
     * session list; otherwise clearing would leave this entry in place.
     */
    @Override
    public String getIdentity() {
        return "enter_group_review_cell_session_id_1";
    }

    @Override
    public void initFields() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect19, false, 20180).isSupported) {
            return;
        }
        // The entry's text is read from the application context, so it does not depend on which
        // screen builds the cell.
        key = AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_enter_group_review);
        payload = ImageSourceModel.fromResId(R.drawable.im_enter_group_review_icon);
    }

    @Override
    public SessionAction createAction() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect19, false, 20183);
        if (result.isSupported) {
            return (SessionAction) result.result;
        }
        return new SessionAction() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doAction(Context context, SessionRequest sessionRequest, int i, int view) {
                if (PatchProxy.proxy(new Object[]{context, sessionRequest, new Integer(i), new Integer(view)}, this, changeQuickRedirect, false, 20176).isSupported) {
                    return;
                }
                // A null context throws TypeCastException before the cast; a non-null context that
                // is not an Activity would fail the cast with ClassCastException.
                if (i == 1 || i == 2) {
                    EnterGroupReviewActivity.ActivityCompanion activityCompanion = EnterGroupReviewActivity.companion;
                    if (context == null) {
                        throw new TypeCastException("null cannot be cast to non-null type");
                    }
                    activityCompanion.launch((Activity) context);
                    return;
                }
                if (i == 0) {
                    AlertDialogHelper dialogHelper = new AlertDialogHelper(context);
                    // The menu holds exactly one item, so index 0 is the delete entry; the dialog
                    // is dismissed before the confirmation opens.
                    dialogHelper.setItems(new String[]{context.getString(R.string.im_review_cell_delete)}, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            if (PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 20175).isSupported) {
                                return;
                            }
                            dialogInterface.dismiss();
                            if (i == 0) {
                                EnterGroupReviewCell.clearWithConfirmOf(EnterGroupReviewCell.this, context);
                            }
                        }
                    });
                    dialogHelper.createAlertDialog();
                } else if (i == 5) {
                    clearWithConfirmOf(EnterGroupReviewCell.this, context);
                }
            }
        };
    }

    /**
     * Hands the reset action to the shared delete confirmation instead of clearing anything
     * immediately.
     */
    private final void clearWithConfirm(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect19, false, 20182).isSupported) {
            return;
        }
        ImChatUtils.INSTANCE.showDeleteConfirm(context, ResetSessionAction.INSTANCE);
    }

    /**
     * Static bridge so that the anonymous action and listener can reach the private
     * clearWithConfirm on a given cell.
     */
    public static final void clearWithConfirmOf(EnterGroupReviewCell enterGroupReviewCell, Context context) {
        if (PatchProxy.proxy(new Object[]{enterGroupReviewCell, context}, null, changeQuickRedirect19, true, 20178).isSupported) {
            return;
        }
        enterGroupReviewCell.clearWithConfirm(context);
    }

    @Metadata
    public static final class ReviewCellCompanion {

        public ReviewCellCompanion() {
        }

        public ReviewCellCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final ReviewCellCompanion companion = new ReviewCellCompanion(null);
}
