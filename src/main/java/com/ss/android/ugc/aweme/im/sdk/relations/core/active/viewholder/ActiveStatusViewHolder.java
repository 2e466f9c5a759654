/*
 * Shows or hides a list row's online-status ImageView for one contact, driven by a
 * CommonListUserActiveViewModel. Call bind first to set the lifecycle owner and pull scene, style
 * the icon and hook window attach and detach. observeAndUpdateActiveStatus then records the
 * contact id, type (0 for a user sec uid, 1 for a conversation id) and result listener. The first
 * such call on the main thread gets the view model from UserActiveViewProvider and observes its
 * counter LiveData. Each non-null counter value re-reads the status, sets visibility and notifies
 * the listener. Attach registers with EventBus for follow events, and detach removes the observer,
 * drops the view model and unregisters.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active.viewholder;

import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.CommonListUserActiveViewModel;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.UserActiveViewProvider;
import com.ss.android.ugc.aweme.im.service.activestatus.ActiveStatusFetcher;
import com.ss.android.ugc.aweme.im.service.activestatus.ActiveStatusObserver;
import com.ss.android.ugc.aweme.im.service.activestatus.ActiveStatusResultListener;
import com.ss.android.ugc.aweme.im.service.activestatus.PullScene;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Metadata
public final class ActiveStatusViewHolder implements ActiveStatusObserver {

    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once in the constructor. onDetached removes the same instance that
     * observeActiveStatusData adds.
     */
    public Observer<Integer> activeObserver;
    public String contactId;
    /**
     * 0 means contactId is a user sec uid and 1 means a conversation id, as set by the IMContact
     * overload. The String overload stores whatever the caller passes.
     */
    public int contactType;
    public PullScene fetchScene;
    public final ImageView imageView;
    public ActiveStatusResultListener listener;
    public LifecycleOwner lifecycleOwner;
    /**
     * Computed from fetchScene when bind runs and not refreshed afterwards.
     */
    public boolean longPressPull;
    /**
     * Null until the first successful setup and again after onDetached. While it is non-null,
     * later observe calls skip setup and only refresh visibility.
     */
    public CommonListUserActiveViewModel viewModel;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final boolean isLongPressPull() {
        return this.fetchScene == PullScene.LONG_PRESS_PULL;
    }

    private final boolean isMainThread() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27028);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Compares the main looper's thread with the current one, since LiveData.observe must be
        // called on the main thread.
        return Intrinsics.areEqual(Looper.getMainLooper().getThread(), Thread.currentThread());
    }

    public final void onDetached() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27036).isSupported) {
            return;
        }
        // Removing the observer and clearing viewModel makes the next observe call after a
        // reattach build and observe a view model again.
        if (this.activeObserver != null) {
            CommonListUserActiveViewModel commonListUserActiveViewModel = this.viewModel;
            if (commonListUserActiveViewModel != null) {
                LiveData<Integer> counter = commonListUserActiveViewModel.getCounter();
                if (counter != null) {
                    counter.removeObserver(this.activeObserver);
                }
            }
            this.viewModel = null;
        }
        // Pairs with registerSafely in onAttached.
        EventBusUtils.unregisterIfRegistered(this);
    }

    public final void onAttached() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27026).isSupported) {
            return;
        }
        EventBusUtils.registerSafely(this);
    }

    private final void observeActiveStatusData() {
        LiveData<Integer> counter;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27033).isSupported) {
            return;
        }
        // Off the main thread the call is only logged. Nothing is observed or updated, but the
        // contact fields the caller already set remain for the next call.
        if (!isMainThread()) {
            ImLog.logInfo("ActiveStatusViewHolderHolder", "observeActiveStatusData: invoke on sub thread");
        } else if (this.viewModel != null) {
            updateVisibility();
        } else if (this.fetchScene == null || this.lifecycleOwner == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("observeAndUpdate failed: ");
            PullScene pullScene = this.fetchScene;
            StringBuilder builder = sb.append(pullScene != null ? pullScene.getValue() : null).append(" ,");
            LifecycleOwner owner = this.lifecycleOwner;
            ImLog.logInfo("ActiveStatusViewHolderHolder", builder.append(owner != null ? owner.toString() : null).toString());
        } else {
            LifecycleOwner owner = this.lifecycleOwner;
            // Fragments and activities use different provider methods. An owner of any other type
            // leaves viewModel null, and so does a fetcher that is not a
            // CommonListUserActiveViewModel.
            if (owner instanceof Fragment) {
                ActiveStatusFetcher fetcher = UserActiveViewProvider.Companion.getInstance().createViewModelFor((Fragment) this.lifecycleOwner, this.fetchScene);
                if (!(fetcher instanceof CommonListUserActiveViewModel)) {
                    fetcher = null;
                }
                this.viewModel = (CommonListUserActiveViewModel) fetcher;
            } else if (owner instanceof FragmentActivity) {
                ActiveStatusFetcher fetcher = UserActiveViewProvider.Companion.getInstance().createViewModel((FragmentActivity) this.lifecycleOwner, this.fetchScene);
                if (!(fetcher instanceof CommonListUserActiveViewModel)) {
                    fetcher = null;
                }
                this.viewModel = (CommonListUserActiveViewModel) fetcher;
            }
            owner = this.lifecycleOwner;
            // Observing with the owner ties the subscription to its lifecycle. If the owner, view
            // model or counter is null, nothing is observed, and with a null view model
            // updateVisibility below changes nothing.
            if (!(owner == null || this.viewModel == null || (counter = this.viewModel.getCounter()) == null)) {
                counter.observe(owner, this.activeObserver);
            }
            updateVisibility();
        }
    }

    private final void updateVisibility() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27027).isSupported) {
            return;
        }
        // Needs both a contact id and a view model. A null result from getActiveStatusById leaves
        // the icon as it is.
        if (this.contactId != null) {
            CommonListUserActiveViewModel commonListUserActiveViewModel = this.viewModel;
            if (commonListUserActiveViewModel != null) {
                String id = this.contactId;
                if (id == null) {
                    id = "";
                }
                Pair<Boolean, String> activeStatus = commonListUserActiveViewModel.getActiveStatusById(id, this.contactType);
                if (activeStatus != null) {
                    ImageView imageView = this.imageView;
                    // 8 and 0 are View.GONE and View.VISIBLE. The pair's first value decides
                    // whether the icon shows; the second is only logged and passed to the
                    // listener.
                    Object newVisibility = 8;
                    if (activeStatus.getFirst().booleanValue()) {
                        newVisibility = Integer.valueOf(0);
                    }
                    imageView.setVisibility(((Integer) newVisibility).intValue());
                    StringBuilder sb = new StringBuilder();
                    sb.append("id = ");
                    sb.append(this.contactId);
                    sb.append(", fetchScene = ");
                    PullScene pullScene = this.fetchScene;
                    sb.append(pullScene != null ? pullScene.getValue() : null);
                    sb.append(", activeStatus: ");
                    sb.append(activeStatus.getFirst().booleanValue());
                    sb.append(", ");
                    sb.append(activeStatus.getSecond());
                    ImLog.logInfo("ActiveStatusViewHolderHolder", sb.toString());
                    // Visibility is sampled before the listener runs so that a change made inside
                    // onResult can be detected and logged. The listener's change is kept.
                    final int visibility = this.imageView.getVisibility();
                    ActiveStatusResultListener activeStatusResultListener = this.listener;
                    if (activeStatusResultListener != null) {
                        activeStatusResultListener.onResult(activeStatus);
                    }
                    if (this.imageView.getVisibility() != visibility) {
                        ImLog.logInfo("ActiveStatusViewHolderHolder", "visibility changed by callback, last visibility = " + this.imageView.getVisibility());
                    }
                }
            }
        }
    }

    public ActiveStatusViewHolder(ImageView imageView) {
        this.imageView = imageView;
        this.activeObserver = new Observer<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // A null counter value is ignored. Any other value, whatever its number, triggers a
            // fresh status read.
            public final void onActiveStatusChanged(Integer num) {
                if (PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 27024).isSupported) {
                    return;
                }
                if (num != null) {
                    num.intValue();
                    ActiveStatusViewHolder.this.updateVisibility();
                }
            }

            @Override
            public void onChanged(Integer value) {
                onActiveStatusChanged(value);
            }
        };
    }

    /**
     * EventBus delivers this on the main thread while the holder is registered, which is between
     * attach and detach.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onFollowEvent(FollowStatus followStatus) {
        if (PatchProxy.proxy(new Object[]{followStatus}, this, changeQuickRedirect, false, 27032).isSupported) {
            return;
        }
        // Only user rows (type 0) react. An event with no sec user id applies to every user row;
        // otherwise only the row whose contactId matches reacts. TextUtils.equals accepts a null
        // contactId.
        if (this.contactType == 0 && (followStatus.getSecUserId() == null || TextUtils.equals(this.contactId, followStatus.getSecUserId()))) {
            CommonListUserActiveViewModel commonListUserActiveViewModel = this.viewModel;
            if (commonListUserActiveViewModel != null) {
                commonListUserActiveViewModel.onFollowStatusChanged(followStatus);
            }
        }
    }

    private final void updateBackground(ImageView imageView, boolean longPress) {
        // The boolean is passed to the proxy boxed as a Byte, 1 or 0.
        if (PatchProxy.proxy(new Object[]{imageView, Byte.valueOf(longPress ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 27035).isSupported) {
            return;
        }
        // The long-press scene uses the pressed drawables for both the background and the icon.
        // Every other scene, including null, uses the normal drawables.
        int backgroundRes = longPress ? R.drawable.im_active_status_bg_pressed : R.drawable.im_active_status_bg;
        int imageRes = longPress ? R.drawable.im_active_status_icon_pressed : R.drawable.im_active_status_icon;
        if (imageView != null) {
            imageView.setBackgroundResource(backgroundRes);
        }
        if (imageView != null) {
            imageView.setImageResource(imageRes);
        }
    }

    /**
     * Must run before observeAndUpdateActiveStatus, which needs the owner and scene. Each call
     * adds another attach-state listener to the view, and nothing here removes it.
     */
    public final void bind(LifecycleOwner lifecycleOwner, PullScene pullScene) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner, pullScene}, this, changeQuickRedirect, false, 27025).isSupported) {
            return;
        }
        this.lifecycleOwner = lifecycleOwner;
        this.fetchScene = pullScene;
        // Must follow the fetchScene assignment, because isLongPressPull reads that field.
        this.longPressPull = isLongPressPull();
        updateBackground(this.imageView, this.longPressPull);
        this.imageView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onViewAttachedToWindow(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 27022).isSupported) {
                    return;
                }
                ActiveStatusViewHolder.this.onAttached();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 27023).isSupported) {
                    return;
                }
                ActiveStatusViewHolder.this.onDetached();
            }
        });
    }

    @Override
    public void observeAndUpdateActiveStatus(IMContact contact, ActiveStatusResultListener resultListener) {
        if (PatchProxy.proxy(new Object[]{contact, resultListener}, this, changeQuickRedirect, false, 27031).isSupported) {
            return;
        }
        // Contacts that are neither IMUser nor IMConversation are ignored, and the previous
        // contact stays recorded.
        if (contact instanceof IMUser) {
            this.contactId = contact.getSecUid();
            // Type 0 marks a user keyed by sec uid. onFollowEvent reacts only to this type.
            this.contactType = 0;
            this.listener = resultListener;
            observeActiveStatusData();
        } else if (contact instanceof IMConversation) {
            this.contactId = ((IMConversation) contact).getConversationId();
            // Type 1 marks a conversation keyed by its conversation id.
            this.contactType = 1;
            this.listener = resultListener;
            observeActiveStatusData();
        }
    }

    @Override
    public void observeAndUpdateActiveStatus(String contactId, int contactType, ActiveStatusResultListener resultListener) {
        if (PatchProxy.proxy(new Object[]{contactId, Integer.valueOf(contactType), resultListener}, this, changeQuickRedirect, false, 27034).isSupported) {
            return;
        }
        // Stored without checks. Only type 0 takes part in follow events, and the view model
        // interprets the type when looking up the status.
        this.contactId = contactId;
        this.contactType = contactType;
        this.listener = resultListener;
        observeActiveStatusData();
    }
}
