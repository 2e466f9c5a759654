/*
 * Defines the fixed subscription-message entry in the session list and what tapping or
 * long-pressing it does. initFields sets its label and avatar, and createAction returns the
 * handler: a tap reports a click and opens SubscriptionMessageBoxActivity, while a long press
 * shows a two-item dialog. The first item leads through a delete confirmation to deleteSession,
 * and the second leads to switchReceive. Each of these sends an RxJava request through
 * IMAccountDataManager's processor on the IO scheduler and handles the result on the main thread
 * with this package's consumers.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.session.subscription;

import android.content.Context;
import android.content.DialogInterface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.IMAccountDataManager;
import com.ss.android.ugc.aweme.base.model.ImageSourceModel;
import com.ss.android.ugc.aweme.common.d.AlertDialogHelper;
import com.ss.android.ugc.aweme.im.sdk.module.subscription.SubscriptionEventTracker;
import com.ss.android.ugc.aweme.im.sdk.module.subscription.SubscriptionMessageBoxActivity;
import com.ss.android.ugc.aweme.im.sdk.utils.ImChatUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.session.RequestIdHolder;
import com.ss.android.ugc.aweme.im.service.session.SessionAction;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SubscriptionSession extends SessionRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);

    /**
     * Every instance reports this request id from getType.
     */
    public static final int TYPE = RequestIdHolder.DEFAULT_ID;

    // True while subscription messages are set to not notify.
    public boolean muted;

    @Override // com.ss.android.ugc.aweme.im.service.session.SessionRequest
    public int getType() {
        return TYPE;
    }

    @Override
    public void initFields() {
        // When PatchProxy reports the call as supported, the body is skipped; every method here
        // follows this pattern. Otherwise the label key and the avatar from a drawable resource
        // are set.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22979).isSupported) {
            this.key = "订阅消息";
            this.payload = ImageSourceModel.fromResource(R.drawable.im_subscription_session_avatar);
        }
    }

    @Override
    public SessionAction createAction() {
        // A supported proxy result supplies the SessionAction instead; otherwise a new anonymous
        // handler is built on each call.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22982);
        return proxy.isSupported ? (SessionAction) proxy.result : new SessionAction() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doAction(final Context context, SessionRequest request, int action, int position) {
                if (PatchProxy.proxy(new Object[]{context, request, Integer.valueOf(action), Integer.valueOf(position)}, this, changeQuickRedirect, false, 22973).isSupported) {
                    return;
                }
                ImLog.logInfo("SubscriptionMessage", "action:" + action + ",pos:" + position);
                // Action 0 is the long press, and it needs a non-null context and request. Actions
                // 1 and 2 both report a box click and open the message box. Any other value is
                // only logged.
                if (action != 0) {
                    if (action == 1 || action == 2) {
                        SubscriptionEventTracker.instance.reportBoxClick();
                        SubscriptionMessageBoxActivity.Companion.start(context);
                    }
                } else if (context != null && request != null) {
                    // Long press: offer "delete" and "toggle notifications"
                    AlertDialogHelper dialog = new AlertDialogHelper(context);
                    // The second label is chosen from muted when the dialog is built, so it offers
                    // the opposite of the current state.
                    dialog.setItems(new String[]{context.getString(R.string.im_session_delete),
                            SubscriptionSession.this.muted ? "接收提醒" : "不再接收"},
                            new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialogInterface, int which) {
                            if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, 22972).isSupported) {
                                return;
                            }
                            // The dialog is dismissed for every item; indexes other than 0 and 1
                            // do nothing else.
                            dialogInterface.dismiss();
                            ImLog.logInfo("SubscriptionMessage", "long click for " + which);
                            if (which != 0) {
                                if (which == 1) {
                                    // Passes the current muted value; switchReceive inverts it to
                                    // get the requested state.
                                    access$switchReceive(SubscriptionSession.this, SubscriptionSession.this.muted);
                                }
                            } else {
                                // Zero-argument callback handed to the delete confirmation; invoke
                                // deletes and then returns Unit.
                                @Metadata
                                final class DeleteConfirmedCallback extends Lambda implements Function0 {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public Object invoke() {
                                        performDelete();
                                        return Unit.INSTANCE;
                                    }

                                    public final void performDelete() {
                                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22971).isSupported) {
                                            return;
                                        }
                                        // Goes through the static bridge because deleteSession is
                                        // private to the outer class.
                                        access$deleteSession(SubscriptionSession.this);
                                    }

                                    public DeleteConfirmedCallback() {
                                        super(0);
                                    }
                                }
                                // Deletion runs only when ImChatUtils invokes this callback, not
                                // directly from the menu click.
                                ImChatUtils.INSTANCE.showDeleteConfirm(context, new DeleteConfirmedCallback());
                            }
                        }
                    });
                    dialog.createAlertDialog();
                }
            }
        };
    }

    /**
     * The delete event is reported even when there is no processor. With a processor, the
     * fetchSubscriptions request runs on the IO scheduler, and DeleteSuccessConsumer removes the
     * session on the main thread. The resulting Disposable is handed to
     * IMAccountDataManager.registerListener.
     */
    private final void deleteSession() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22983).isSupported) {
            SubscriptionEventTracker.instance.reportBoxSetting("delete");
            SubscriptionMessageManager2 processor = IMAccountDataManager.instance.getProcessor();
            // With a null processor no request is made, so the session stays in the list.
            if (processor != null) {
                IMAccountDataManager.instance.registerListener(processor.fetchSubscriptions().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(DeleteSuccessConsumer.INSTANCE, DeleteErrorConsumer.INSTANCE));
            }
        }
    }

    /**
     * Static bridge that lets the nested callback reach the private deleteSession; it does nothing
     * when the proxy reports support.
     */
    public static final void access$deleteSession(SubscriptionSession session) {
        if (PatchProxy.proxy(new Object[]{session}, null, changeQuickRedirect, true, 22981).isSupported) {
            return;
        }
        session.deleteSession();
    }

    /**
     * z is the current muted value and z2 the requested one. For example, muted false gives z2
     * true, the event no_receive, requestSubscription(true) and, on success, setMuteState(true,
     * long_click); muted true gives the reverse, with receive_notice. With no processor, neither
     * the event nor the request happens.
     */
    private final void switchReceive(boolean z) {
        // The boolean is passed to PatchProxy as a byte, 1 for true and 0 for false.
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 22978).isSupported) {
            SubscriptionMessageManager2 processor = IMAccountDataManager.instance.getProcessor();
            if (processor != null) {
                boolean z2 = !z;
                SubscriptionEventTracker.instance.reportBoxSetting(z2 ? "no_receive" : "receive_notice");
                IMAccountDataManager.instance.registerListener(processor.requestSubscription(z2).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ReceiveSuccessConsumer(z2), ReceiveErrorConsumer.INSTANCE));
            }
        }
    }

    /**
     * Static bridge used by the dialog listener to reach the private switchReceive.
     */
    public static final void access$switchReceive(SubscriptionSession session, boolean z) {
        if (PatchProxy.proxy(new Object[]{session, Byte.valueOf(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 22980).isSupported) {
            return;
        }
        session.switchReceive(z);
    }

    @Override
    public String getIdentity() {
        // This is the same id that DeleteSuccessConsumer removes from SessionListManager.
        return "subscription_message";
    }

    /**
     * Empty companion holder; the static Companion field is built with the
     * DefaultConstructorMarker overload, passing null.
     */
    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
