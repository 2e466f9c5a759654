/*
 * Share bottom sheet that lists recent share contacts as tappable items, followed by one entry
 * that opens the full contact picker. Factory.create stores the content, share package, source
 * message and dismiss callback on a new instance. onCreateView inflates the layout, and
 * onViewCreated finds the container and either loads contacts through the relation service or, in
 * IM reduction mode, skips the list. Loaded contacts become ContactShareItem views followed by a
 * MoreShareItem, whose ForwardAction leads through startForward to openRelationSelect. After the
 * list is filled, or loading fails or is skipped, makeStatusBarTransparent sets the sheet's peek
 * height to the container's measured height. onDestroy runs the dismiss callback.
 */
package com.ss.android.ugc.aweme.im.sdk.share.helper;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.client.constants.ConversationType2;
import com.bytedance.im.core.model.Message2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.common.d.BaseDialogFragment;
import com.ss.android.ugc.aweme.im.IMServiceLocator;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ShareAwemeContent;
import com.ss.android.ugc.aweme.im.sdk.relations.RelationSelectActivity;
import com.ss.android.ugc.aweme.im.service.service.relation.RelationLoadListener;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ContactChooseParams;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * 转发分享的底部弹窗：展示联系人列表，以及进入选择联系人页面的入口。
 */
public final class ShareBottomSheetFragment extends BaseDialogFragment {

    /**
     * 弹窗销毁时的回调
     */
    public Function0<Unit> onDismiss;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The dialog_container view, set in onViewCreated; while it is null, peek-height updates do
     * nothing.
     */
    public ViewGroup container;
    /**
     * Holds the item views; setContentViews replaces its children.
     */
    public LinearLayout contentContainer;

    /**
     * These three are set by Factory.create and passed unchanged to each contact item and to the
     * picker.
     */
    public BaseContent content;
    public SharePackage sharePackage;
    public Message2 message;

    public HashMap viewCache;

    public static final Factory FACTORY = new Factory(null);

    /**
     * Builds configured instances; the DefaultConstructorMarker overload only delegates to the
     * no-arg constructor.
     */
    public static final class Factory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final ShareBottomSheetFragment create(BaseContent baseContent, SharePackage sharePackage, Message2 message, Function0<Unit> onDismiss) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{baseContent, sharePackage, message, onDismiss}, this, changeQuickRedirect, false, 27893);
            if (proxy.isSupported) {
                return (ShareBottomSheetFragment) proxy.result;
            }
            ShareBottomSheetFragment shareBottomSheetFragment = new ShareBottomSheetFragment();
            shareBottomSheetFragment.setContent(baseContent);
            shareBottomSheetFragment.setSharePackage(sharePackage);
            shareBottomSheetFragment.setMessage(message);
            // onDismiss may be null, in which case onDestroy skips it.
            shareBottomSheetFragment.onDismiss = onDismiss;
            return shareBottomSheetFragment;
        }
    }

    public final void setContent(BaseContent baseContent) {
        if (!PatchProxy.proxy(new Object[]{baseContent}, this, changeQuickRedirect, false, 27907).isSupported) {
            this.content = baseContent;
        }
    }

    public final void setSharePackage(SharePackage sharePackage2) {
        if (!PatchProxy.proxy(new Object[]{sharePackage2}, this, changeQuickRedirect, false, 27911).isSupported) {
            this.sharePackage = sharePackage2;
        }
    }

    /**
     * 布局完成后，按内容高度设置底部弹窗
     */
    public final void makeStatusBarTransparent() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27898).isSupported) {
            ViewGroup viewGroup = this.container;
            if (viewGroup != null) {
                // Posting moves the height read to a later main-thread pass, after the views added
                // before the post have had a chance to be measured.
                viewGroup.post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        int i;
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27894).isSupported) {
                            ViewGroup containerView = ShareBottomSheetFragment.this.container;
                            if (containerView != null) {
                                // The behavior is looked up on the container's parent, so the
                                // container must sit directly inside the view that carries the
                                // BottomSheetBehavior.
                                ViewParent parent = containerView.getParent();
                                if (parent != null) {
                                    View view = (View) parent;
                                    BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(view);
                                    if (behavior != null) {
                                        ViewGroup currentContainer = ShareBottomSheetFragment.this.container;
                                        if (currentContainer != null) {
                                            // The container is read again at run time, and a null
                                            // container gives a peek height of 0. For example, a
                                            // measured height of 480 px gives a peek height of 480
                                            // px, so the opened sheet shows the whole container.
                                            i = currentContainer.getMeasuredHeight();
                                        } else {
                                            i = 0;
                                        }
                                        behavior.setPeekHeight(i);
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27915).isSupported) {
            // The callback fires when the fragment is destroyed, after super.onDestroy, and is
            // skipped when none was given.
            super.onDestroy();
            Function0<Unit> callback = this.onDismiss;
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    public static String buildDescription(ShareBottomSheetFragment shareBottomSheetFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{shareBottomSheetFragment}, null, changeQuickRedirect, true, 27902);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Uses describeSelf, which returns the superclass toString, because calling this class's
        // toString here would re-enter buildDescription and recurse without end. When detached,
        // the result looks like fragment(<class name>), activity(null), toString(<superclass
        // string>).
        String describeSelf = shareBottomSheetFragment.describeSelf();
        FragmentActivity activity = shareBottomSheetFragment.getActivity();
        String name = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + shareBottomSheetFragment.getClass().getName() + "), activity(" + name + "), toString(" + describeSelf + ")";
    }

    public final void setMessage(Message2 message2) {
        if (!PatchProxy.proxy(new Object[]{message2}, this, changeQuickRedirect, false, 27903).isSupported) {
            this.message = message2;
        }
    }

    private final void setContentViews(List<View> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 27917).isSupported) {
            LinearLayout linearLayout = this.contentContainer;
            if (linearLayout != null) {
                // Replaces the children instead of appending to them, so calling this again shows
                // only the new list. Without contentContainer, the views are dropped.
                linearLayout.removeAllViews();
                for (View view : list) {
                    linearLayout.addView(view);
                }
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 27916);
        if (proxy.isSupported) {
            return (Dialog) proxy.result;
        }
        Context context = getContext();
        // The dialog uses the ImShareBottomSheetDialog style.
        return new BottomSheetDialog(context, R.style.ImShareBottomSheetDialog);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 27904).isSupported) {
            // dialog_container must be inside the inflated view; otherwise nothing below runs and
            // the peek height is never set.
            View view2 = this.getView();
            if (view2 != null) {
                ViewGroup viewGroup = (ViewGroup) view2.findViewById(R.id.dialog_container);
                if (viewGroup != null) {
                    // container is stored before any loading because makeStatusBarTransparent
                    // reads it later.
                    this.container = viewGroup;
                    this.contentContainer = (LinearLayout) viewGroup.findViewById(R.id.share_contact_list);
                    // In IM reduction mode, no contacts are loaded and only the peek height is
                    // adjusted.
                    if (!IMServiceLocator.getInstance().isImReduction()) {
                        loadContacts(viewGroup, this.content, this.sharePackage, this.message);
                    } else {
                        makeStatusBarTransparent();
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 27906);
        return proxy.isSupported ? (View) proxy.result : layoutInflater.inflate(R.layout.im_share_bottom_sheet, viewGroup, false);
    }

    /**
     * Deferred action for the MoreShareItem. It captures the sheet's arguments when the list is
     * built, and when invoked it opens the contact picker through startForward.
     */
    static final class ForwardAction extends Lambda<Unit> implements Function0<Unit> {
        public static ChangeQuickRedirect changeQuickRedirect;

        final ViewGroup viewGroup;

        final BaseContent content;

        final SharePackage sharePackage;

        final Message2 message;

        final ShareBottomSheetFragment fragment;

        ForwardAction(ViewGroup viewGroup, BaseContent baseContent, SharePackage sharePackage, Message2 message, ShareBottomSheetFragment shareBottomSheetFragment) {
            super(0);
            this.viewGroup = viewGroup;
            this.content = baseContent;
            this.sharePackage = sharePackage;
            this.message = message;
            this.fragment = shareBottomSheetFragment;
        }

        @Override
        public Unit invoke() {
            forward();
            return Unit.INSTANCE;
        }

        public final void forward() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27895).isSupported) {
                ShareBottomSheetFragment.startForward(this.fragment, this.viewGroup.getContext(), this.content, this.sharePackage, this.message);
            }
        }
    }

    private final void loadContacts(final ViewGroup viewGroup, final BaseContent baseContent, final SharePackage sharePackage, final Message2 message2) {
        if (!PatchProxy.proxy(new Object[]{viewGroup, baseContent, sharePackage, message2}, this, changeQuickRedirect, false, 27900).isSupported) {
            // The container stays hidden until one of the callbacks below runs; both callbacks
            // make it visible again.
            viewGroup.setVisibility(View.GONE);
            RelationLoadListener listener = new RelationLoadListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onLoadFailed(Throwable th) {
                    if (!PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 27897).isSupported) {
                        viewGroup.setVisibility(View.VISIBLE);
                        ShareBottomSheetFragment.this.makeStatusBarTransparent();
                    }
                }

                @Override
                public void onContactsLoaded(List<IMContact> list) {
                    if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 27896).isSupported) {
                        viewGroup.setVisibility(View.VISIBLE);
                        // 没有联系人时展示当前用户自己
                        if (list.isEmpty()) {
                            // If the current user does not map to an IMUser, the sheet shows no
                            // items and only the peek height is updated. Otherwise the user is
                            // added to the list the relation service passed in.
                            IMUser fromUser = IMUser.fromUser(AccountServices.getUserService().getCurUser());
                            if (fromUser == null) {
                                ShareBottomSheetFragment.this.makeStatusBarTransparent();
                                return;
                            }
                            list.add(fromUser);
                        }
                        // A null context means the fragment is not attached; then no views are
                        // built and the peek height is not updated.
                        Context context = ShareBottomSheetFragment.this.getContext();
                        if (context != null) {
                            // Builds one ContactShareItem per contact in list order, then adds the
                            // MoreShareItem last, so three contacts give four views.
                            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                            for (IMContact iMContact : list) {
                                arrayList.add(new ContactShareItem(context, iMContact, baseContent, sharePackage, message2));
                            }
                            List items = CollectionsKt.toMutableList((Collection) ((List) arrayList));
                            Context context2 = viewGroup.getContext();
                            // ForwardAction receives the same content, package and message as the
                            // contact items, so the picker forwards the same content.
                            Function0<Unit> forwardAction = new ForwardAction(viewGroup, baseContent, sharePackage, message2, ShareBottomSheetFragment.this);
                            items.add(new MoreShareItem(context2, forwardAction));
                            ShareBottomSheetFragment.applyContentViews(ShareBottomSheetFragment.this, items);
                            ShareBottomSheetFragment.this.makeStatusBarTransparent();
                        }
                    }
                }
            };
            IMServiceLocator.getInstance().getRelationService().loadShareContacts(listener);
        }
    }

    /**
     * Static bridge that lets ForwardAction, a separate class, reach the private
     * openRelationSelect.
     */
    public static final void startForward(ShareBottomSheetFragment shareBottomSheetFragment, Context context, BaseContent baseContent, SharePackage sharePackage, Message2 message2) {
        if (!PatchProxy.proxy(new Object[]{shareBottomSheetFragment, context, baseContent, sharePackage, message2}, null, changeQuickRedirect, true, 27908).isSupported) {
            shareBottomSheetFragment.openRelationSelect(context, baseContent, sharePackage, message2);
        }
    }

    /**
     * Static bridge that the contacts listener uses to reach the private setContentViews.
     */
    public static final void applyContentViews(ShareBottomSheetFragment shareBottomSheetFragment, List list) {
        if (!PatchProxy.proxy(new Object[]{shareBottomSheetFragment, list}, null, changeQuickRedirect, true, 27901).isSupported) {
            shareBottomSheetFragment.setContentViews(list);
        }
    }

    /**
     * Returns the superclass toString, bypassing this class's override; buildDescription depends
     * on this.
     */
    public String describeSelf() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27919);
        return proxy.isSupported ? (String) proxy.result : super.toString();
    }

    public void clearViewCache() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27899).isSupported) {
            HashMap hashMap = this.viewCache;
            if (hashMap != null) {
                hashMap.clear();
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27918).isSupported) {
            super.onDestroyView();
            // Runs after super.onDestroyView and drops any cached lookups held for the old view
            // hierarchy.
            clearViewCache();
        }
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27913);
        return proxy.isSupported ? (String) proxy.result : buildDescription(this);
    }

    private final void openRelationSelect(Context context, BaseContent baseContent, SharePackage sharePackage, Message2 message2) {
        if (!PatchProxy.proxy(new Object[]{context, baseContent, sharePackage, message2}, this, changeQuickRedirect, false, 27905).isSupported) {
            // Changes the passed sharePackage's extras bundle in place, so the entry method,
            // source and current message go with the package to the picker and stay in it
            // afterwards.
            Bundle bundle = sharePackage.extras;
            bundle.putString("enter_method", "im_forward");
            bundle.putString("platform", "chat");
            bundle.putString("enter_from", "chat");
            bundle.putSerializable("share_cur_message", message2);
            // The notice text is added only for ShareAwemeContent, and only when the helper
            // returns non-empty text.
            if (baseContent instanceof ShareAwemeContent) {
                String shareHintText = ShareHelper.getShareHintText(context, (ShareAwemeContent) baseContent, message2);
                if (!TextUtils.isEmpty(shareHintText)) {
                    bundle.putString("im_share_notice_text", shareHintText);
                }
            }
            // A group chat is identified by its conversation id with chat_type group. Any other
            // type is treated as private and identified by the sender's id as a string.
            if (message2.getConversationType() == ConversationType2.GROUP_CHAT) {
                bundle.putString("group_id", message2.getConversationId());
                bundle.putString("chat_type", "group");
            } else {
                bundle.putString("author_id", String.valueOf(message2.getSender()));
                bundle.putString("chat_type", "private");
            }
            // The picker receives the content, the package and the source message id; the
            // chat_forward entry tag is separate from the extras written above.
            RelationSelectActivity.start(context, ContactChooseParams.newBuilder(1).setShareContent(baseContent).setEnterFrom("chat_forward").setSharePackage(sharePackage).setMessageId(message2.getMsgId()).params);
        }
    }
}
