/*
 * Shows a bottom-sheet dialog that asks the user to confirm blocking another IM user.
 * onViewCreated reads the user, the entry source and a display flag from the fragment arguments,
 * then setupViews wires the clickable views. Each click goes through a FunctionClickListener and a
 * function-reference class into dispatchClick and handleClick, which branches on the view id.
 * Confirming queries the user's profile with this fragment's WeakHandler, logs "confirm_block" and
 * dismisses; messages that reach the handler are passed on to the delegate given to setMsgHandler.
 * Views are found through getCachedView, whose per-id map is emptied in onDestroyView.
 */
package com.ss.android.ugc.aweme.im.sdk.block.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.im.sdk.core.SecUidManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApiUtil;
import com.ss.android.ugc.aweme.profile.UserDialogHelper;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

@Metadata
public final class BlockSheetDialog extends BottomSheetDialogFragment implements WeakHandler.IHandler {

    /**
     * Static redirect object passed to the PatchProxy.proxy calls below; when a call reports
     * isSupported, the method skips its own body and returns early or returns the proxied result.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Set from the "user" argument in onViewCreated and read without null checks by
     * updateBlockAuthView and handleClick, so a user must be supplied whenever the optional entry
     * is shown or clicked.
     */
    public IMUser user;

    /**
     * Maps Integer view ids to found views; created lazily by getCachedView and emptied by
     * clearViewCache.
     */
    public HashMap viewCache;

    /**
     * Receives messages that arrive on handler; while it is null such messages are dropped.
     */
    public WeakHandler.IHandler handlerDelegate;

    /**
     * Comes from the "enter_from" argument, or "" when that key is missing, and is sent as
     * enter_from with the confirm_block event.
     */
    public String enterFrom;

    /**
     * Defaults to true and is overwritten from "is_show_block_it_see_me_view" only when the
     * arguments carry a user; false hides the optional entry without reading the user.
     */
    public boolean showBlockItSeeMeView = true;

    /**
     * Uses this fragment as its IHandler, so replies to the profile query in handleClick come back
     * through handleMsg.
     */
    public final WeakHandler handler = new WeakHandler(this);

    /**
     * Runs once from onViewCreated, after the fields are read from the arguments, because
     * updateBlockAuthView depends on user and showBlockItSeeMeView.
     */
    private final void setupViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11025).isSupported) {
            return;
        }
        ((DmtTextView) getCachedView(2131297291)).setText("拉黑后，TA将无法搜索到你，也不能再给你发私信。");
        DmtTextView view = (DmtTextView) getCachedView(2131297279);
        // The function reference is wrapped in FunctionClickListener because a View accepts a
        // View.OnClickListener, not a Function1; the cancel view's click still goes through
        // handleClick, which dismisses for this id.
        Object obj = new DismissClickListener(this);
        view.setOnClickListener(new FunctionClickListener((Function1) obj));
        bindConfirmClick();
        updateBlockAuthView();
    }

    /**
     * Kotlin function reference to onClick(View), bound to one dialog; invoke forwards the clicked
     * view to dispatchClick with that dialog.
     */
    @Metadata
    static final class DismissClickListener extends FunctionReference implements Function1 {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object invoke(Object obj) {
            // Bridges the generic Function1 signature: casts the argument to View, runs the typed
            // overload and returns Unit.INSTANCE.
            invoke((View) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11018).isSupported) {
                return;
            }
            // receiver is the dialog given to the constructor, which FunctionReference keeps as
            // the bound receiver.
            BlockSheetDialog.dispatchClick((BlockSheetDialog) receiver, view);
        }

        public DismissClickListener(BlockSheetDialog blockSheetDialog) {
            // Arity 1 plus the bound receiver.
            super(1, blockSheetDialog);
        }

        /**
         * getName, getOwner and getSignature describe the referenced function for Kotlin
         * reflection and take no part in click handling.
         */
        @Override
        public final String getName() {
            return "onClick";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11017);
            if (result.isSupported) {
                return (KDeclarationContainer) result.result;
            }
            return Reflection.getOrCreateKotlinClass(BlockSheetDialog.class);
        }

        @Override
        public final String getSignature() {
            return "onClick(Landroid/view/View;)V";
        }
    }

    /**
     * Binds the view that handleClick treats as the confirm button.
     */
    public final void bindConfirmClick() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11029).isSupported) {
            return;
        }
        DmtTextView view = (DmtTextView) getCachedView(2131297287);
        Object obj = new ConfirmBlockClickListener(this);
        view.setOnClickListener(new FunctionClickListener((Function1) obj));
    }

    /**
     * Same shape as DismissClickListener; only its patch ids differ, and handleClick tells the
     * clicks apart by view id.
     */
    @Metadata
    static final class ConfirmBlockClickListener extends FunctionReference implements Function1 {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object invoke(Object obj) {
            invoke((View) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11023).isSupported) {
                return;
            }
            BlockSheetDialog.dispatchClick((BlockSheetDialog) receiver, view);
        }

        public ConfirmBlockClickListener(BlockSheetDialog blockSheetDialog) {
            super(1, blockSheetDialog);
        }

        @Override
        public final String getName() {
            return "onClick";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11022);
            if (result.isSupported) {
                return (KDeclarationContainer) result.result;
            }
            return Reflection.getOrCreateKotlinClass(BlockSheetDialog.class);
        }

        @Override
        public final String getSignature() {
            return "onClick(Landroid/view/View;)V";
        }
    }

    /**
     * Shows or hides views 2131297289 and 2131297290 together. With the flag true and
     * getUserNotShow() returning 1, both become visible, the entry gets its text and a click
     * listener; values 0, 2 or any other hide both. With the flag false both are hidden and user
     * is not read.
     */
    public final void updateBlockAuthView() {
        int userNotShow;
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11027).isSupported) {
            return;
        }
        if (!showBlockItSeeMeView) {
            ((DmtTextView) getCachedView(2131297289)).setVisibility(View.GONE);
            getCachedView(2131297290).setVisibility(View.GONE);
            return;
        }
        // Needs user set, so reaching this line without a user argument throws.
        userNotShow = user.getUserNotShow();
        if (userNotShow != 0) {
            if (userNotShow == 1) {
                ((DmtTextView) getCachedView(2131297289)).setVisibility(View.VISIBLE);
                getCachedView(2131297290).setVisibility(View.VISIBLE);
                ((DmtTextView) getCachedView(2131297289)).setText(getString(2131757492));
                DmtTextView view = (DmtTextView) getCachedView(2131297289);
                // The click listener is attached only in this case, so the block-auth branch of
                // handleClick is reached only while the value is 1.
                Object obj = new BlockAuthClickListener(this);
                view.setOnClickListener(new FunctionClickListener((Function1) obj));
                return;
            } else if (userNotShow != 2) {
                ((DmtTextView) getCachedView(2131297289)).setVisibility(View.GONE);
                getCachedView(2131297290).setVisibility(View.GONE);
                return;
            } else {
                ((DmtTextView) getCachedView(2131297289)).setVisibility(View.GONE);
                getCachedView(2131297290).setVisibility(View.GONE);
                return;
            }
        }
        ((DmtTextView) getCachedView(2131297289)).setVisibility(View.GONE);
        getCachedView(2131297290).setVisibility(View.GONE);
    }

    /**
     * Same shape as the other two listener classes; its clicks reach the block-auth branch of
     * handleClick.
     */
    @Metadata
    static final class BlockAuthClickListener extends FunctionReference implements Function1 {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object invoke(Object obj) {
            invoke((View) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11021).isSupported) {
                return;
            }
            BlockSheetDialog.dispatchClick((BlockSheetDialog) receiver, view);
        }

        public BlockAuthClickListener(BlockSheetDialog blockSheetDialog) {
            super(1, blockSheetDialog);
        }

        @Override
        public final String getName() {
            return "onClick";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11020);
            if (result.isSupported) {
                return (KDeclarationContainer) result.result;
            }
            return Reflection.getOrCreateKotlinClass(BlockSheetDialog.class);
        }

        @Override
        public final String getSignature() {
            return "onClick(Landroid/view/View;)V";
        }
    }

    /**
     * Delegates to createDialog so that the patch hook on createDialog also governs how the dialog
     * is built.
     */
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return createDialog(bundle);
    }

    @Override
    public void handleMsg(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, quickRedirect, false, 11039).isSupported) {
            return;
        }
        WeakHandler.IHandler delegate = handlerDelegate;
        // Returns when no delegate is set; otherwise the message is handed over unchanged.
        if ((delegate != null ? true : null) == null) {
            return;
        }
        if (delegate != null) {
            delegate.handleMsg(msg);
        }
    }

    /**
     * Replaces any earlier delegate; passing null stops forwarding.
     */
    public final void setMsgHandler(WeakHandler.IHandler delegate) {
        if (PatchProxy.proxy(new Object[]{delegate}, this, quickRedirect, false, 11035).isSupported) {
            return;
        }
        handlerDelegate = delegate;
    }

    /**
     * Needs the fragment attached: a null context throws a NullPointerException through
     * Intrinsics.throwNpe before the dialog is built with style 2131821456.
     */
    public BottomSheetDialog createDialog(Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 11024);
        if (result.isSupported) {
            return (BottomSheetDialog) result.result;
        }
        Context context = getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }
        return new BottomSheetDialog(context, 2131821456);
    }

    // Handles clicks on the block-auth entry, the confirm button and the cancel button.
    private final void handleClick(View view) {
        int userNotShow;
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 11028).isSupported) {
            return;
        }
        // Three ids are handled: 2131297289 (block-auth entry), 2131297287 (confirm) and
        // 2131297279 (cancel); any other id does nothing.
        int id = view.getId();
        if (id != 2131297289) {
            if (id == 2131297287) {
                // The sec uid is resolved from the same user and sent along with the open uid and
                // uid.
                String secUid = SecUidManager.INSTANCE.getSecUid(user);
                // handler is passed so the response is delivered to handleMsg and then to
                // handlerDelegate.
                ImApiUtil.queryUserProfile(handler, user.getOpenUid(), user.getUid(), secUid, 1, 1);
                EventReporter.onEvent("confirm_block", EventParamsBuilder.newBuilder().appendParam("enter_from", enterFrom).appendParam("to_user_id", user.getUid()).params);
                // dismissAllowingStateLoss does not throw if the fragment's state has already been
                // saved, which plain dismiss would.
                dismissAllowingStateLoss();
            } else if (id == 2131297279) {
                dismiss();
            }
        } else {
            // A value of 1 logs "click_exclude", 2 logs "click_unexclude", and any other value
            // logs nothing before the dialog opens.
            userNotShow = user.getUserNotShow();
            if (userNotShow != 1) {
                if (userNotShow == 2) {
                    EventReporter.onEvent("click_unexclude", EventParamsBuilder.newBuilder().appendParam("enter_from", "block_auth").appendParam("to_user_id", user.getUid()).params);
                }
            } else {
                EventReporter.onEvent("click_exclude", EventParamsBuilder.newBuilder().appendParam("enter_from", "block_auth").appendParam("to_user_id", user.getUid()).params);
            }
            FragmentActivity activity = getActivity();
            // The follow-up dialog needs an activity; when the fragment is detached it is skipped,
            // but this sheet is still dismissed.
            if (activity != null) {
                // A fresh WeakHandler on this fragment routes that dialog's messages to handleMsg
                // as well.
                new UserDialogHelper().showDialog(activity, IMUser.toUser(user), new WeakHandler(this), null, null, "block_auth", 3);
            }
            dismissAllowingStateLoss();
        }
    }

    /**
     * Static entry used by the three listener classes; the proxy call is made with a null instance
     * and the static flag set.
     */
    public static final void dispatchClick(BlockSheetDialog blockSheetDialog, View view) {
        if (PatchProxy.proxy(new Object[]{blockSheetDialog, view}, null, quickRedirect, true, 11034).isSupported) {
            return;
        }
        blockSheetDialog.handleClick(view);
    }

    /**
     * Reads the arguments before setupViews; with no arguments the fields keep their defaults and
     * setupViews still runs.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, quickRedirect, false, 11030).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        if (getArguments() != null) {
            Bundle bundle2 = getArguments();
            if (bundle2 == null) {
                Intrinsics.throwNpe();
            }
            // A Bundle that is present but lacks "user" makes the cast below fail with
            // TypeCastException.
            Serializable serializable = bundle2.getSerializable("user");
            if (serializable != null) {
                user = (IMUser) serializable;
                bundle2 = getArguments();
                if (bundle2 == null) {
                    Intrinsics.throwNpe();
                }
                String string = bundle2.getString("enter_from");
                if (string == null) {
                    string = "";
                }
                enterFrom = string;
                bundle2 = getArguments();
                if (bundle2 == null) {
                    Intrinsics.throwNpe();
                }
                // A missing key yields true, matching the field default.
                showBlockItSeeMeView = bundle2.getBoolean("is_show_block_it_see_me_view", true);
            } else {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
        }
        setupViews();
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutinflater, viewgroup, bundle}, this, quickRedirect, false, 11032);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflates with attachToRoot false; the fragment machinery adds the returned view to the
        // container itself.
        View inflate = layoutinflater.inflate(2131493256, viewgroup, false);
        if (inflate == null) {
            Intrinsics.throwNpe();
        }
        return inflate;
    }

    // Looks a view up by id once and keeps it until the view is destroyed.
    public View getCachedView(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(id)}, this, quickRedirect, false, 11036);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The map is created on the first lookup, so clearViewCache before that is a no-op.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(id));
        // A cached null from an earlier miss reads as absent, so that id is searched again on the
        // next call.
        if (view == null) {
            View view2 = getView();
            // Before onCreateView or after onDestroyView there is no root view; null is returned
            // and nothing is cached.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Empties the map but keeps it, so later lookups refill it from the current view.
     */
    public void clearViewCache() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11026).isSupported) {
            return;
        }
        HashMap initializer = viewCache;
        if (initializer != null) {
            initializer.clear();
        }
    }

    /**
     * Gives the inherited toString, bypassing this class's override, for describeFragment to
     * embed.
     */
    public String defaultToString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11038);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.toString();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11040).isSupported) {
            return;
        }
        // Clearing after super means views from the destroyed layout are never returned if the
        // view is created again.
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11037);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Delegates to the static describeFragment so the patch hooks on both methods apply.
        return describeFragment(this);
    }

    /**
     * Example: a detached dialog gives "fragment(<class name>), activity(null),
     * toString(<inherited string>)", since the activity name falls back to the text "null".
     */
    public static String describeFragment(BlockSheetDialog dialog) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dialog}, null, quickRedirect, true, 11031);
        if (result.isSupported) {
            return (String) result.result;
        }
        String defaultToString = dialog.defaultToString();
        FragmentActivity activity = dialog.getActivity();
        String name = activity != null ? activity.getClass().getName() : "null";
        defaultToString = "fragment(" + dialog.getClass().getName() + "), activity(" + name + "), toString(" + defaultToString + ")";
        return defaultToString;
    }
}
