/*
 * A rounded button that shows the relation between the logged-in account and one user and starts
 * follow actions when tapped. bind picks a FollowService for the user, sets a debounced click that
 * runs action with a handler list, and subscribes to two status streams. Events from both streams
 * go to updateStatus, which sets the label, text color and background. The button hides itself for
 * the logged-in user, both in bind and through a login-state subscription made at construction.
 * While attached to a LifecycleOwner context it observes the lifecycle and disposes its
 * subscriptions on ON_DESTROY.
 */
package com.ss.android.ugc.core.follow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.account.api.LoginState;
import com.ss.android.ugc.sicily.common.ui.button.RoundStateButton;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.FollowerStatus;
import com.ss.android.ugc.sicily.gateway.sicily.RelationStatus;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FollowButton extends RoundStateButton implements LifecycleEventObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion companion = new Companion(null);
    /**
     * Subscription to the bound service's state-change stream, filtered by this button's request
     * tag; replaced on each bind.
     */
    public Disposable followStateSubscription;
    /**
     * Subscription to observeFollowStatus of the bound service; disposed and replaced on each
     * bind.
     */
    public Disposable followSubscription;
    /**
     * Service for the currently bound user. The click listener reads it at tap time, so a later
     * bind redirects clicks.
     */
    public FollowService followService;
    /**
     * Login-state subscription made during construction; while it is non-null, no second
     * subscription is created.
     */
    public Disposable userStatusSubscription;
    public int followedBgColor;
    public int followedTextColor;
    public int unFollowBgColor;
    public int unFollowTextColor;
    /**
     * Uid of the bound user, compared with the current account uid on each login event; starts
     * empty.
     */
    public String uid;
    /**
     * Value of the last RelationStatus passed to updateStatus, or -1 before the first call.
     */
    public int followStatus = -1;

    public final int getFollowedBgColor() {
        return this.followedBgColor;
    }

    public final int getFollowedTextColor() {
        return this.followedTextColor;
    }

    public final int getUnFollowBgColor() {
        return this.unFollowBgColor;
    }

    public final int getUnFollowTextColor() {
        return this.unFollowTextColor;
    }

    /**
     * Sets bold text and an empty label, paints the followed background straight from the
     * resource, and subscribes to login changes. The four state colors are loaded last.
     */
    public FollowButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.uid = "";
        getTextView().getPaint().setFakeBoldText(true);
        setText("");
        RoundStateButton.setButtonBackground$default(this, getResources().getColor(R.color.follow_button_followed_bg), null, 2, null);
        updateCornerRadius();
        this.followedBgColor = ContextCompat.getColor(context, R.color.follow_button_followed_bg);
        this.followedTextColor = ContextCompat.getColor(context, R.color.follow_button_followed_text);
        this.unFollowBgColor = ContextCompat.getColor(context, R.color.follow_button_unfollow_bg);
        this.unFollowTextColor = ContextCompat.getColor(context, R.color.follow_button_unfollow_text);
    }

    /**
     * Default-argument bridge: mask bit 2 nulls the attribute set and bit 4 zeroes defStyleAttr.
     * For example, the one-argument constructor passes 6 (2|4), so both defaults apply. The
     * two-argument constructor passes 4, which keeps the given attributes.
     */
    public FollowButton(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public FollowButton(Context context) {
        this(context, null, 0, 6, null);
    }

    public FollowButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Maps a relation status to a label and colors. num is a follower-status code and is read only
     * for NoRelationStatus. The status value is stored and the button is made visible before any
     * case is chosen.
     */
    private final void updateStatus(RelationStatus relationStatus, Integer num) {
        if (PatchProxy.proxy(new Object[]{relationStatus, num}, this, changeQuickRedirect, false, 42396).isSupported) {
            return;
        }
        this.followStatus = relationStatus.getValue();
        setVisibility(View.VISIBLE);
        int followedBgColor = getFollowedBgColor();
        switch (relationStatus) {
            case NoRelationStatus: {
                int value = FollowerStatus.FollowerFollowStatus.getValue();
                // Shows the follow-back label only when num equals the value of
                // FollowerFollowStatus; null or any other number gives the plain follow label.
                if (num == null || num.intValue() != value) {
                    setText(getResources().getText(R.string.follow_button_follow));
                } else {
                    setText(getResources().getText(R.string.follow_button_follow_back));
                }
                getTextView().setTextColor(getUnFollowTextColor());
                RoundStateButton.setButtonBackground$default(this, getUnFollowBgColor(), null, 2, null);
                break;
            }
            // Following, mutual and requested all use the followed colors and differ only in their
            // label.
            case FollowingStatus:
                setText(getResources().getText(R.string.follow_button_following));
                getTextView().setTextColor(getFollowedTextColor());
                RoundStateButton.setButtonBackground$default(this, followedBgColor, null, 2, null);
                break;
            case FollowEachOtherStatus:
                setText(getResources().getText(R.string.follow_button_mutual));
                getTextView().setTextColor(getFollowedTextColor());
                RoundStateButton.setButtonBackground$default(this, followedBgColor, null, 2, null);
                break;
            case FollowRequestStatus:
                setText(getResources().getText(R.string.follow_button_requested));
                getTextView().setTextColor(getFollowedTextColor());
                RoundStateButton.setButtonBackground$default(this, followedBgColor, null, 2, null);
                break;
            // Any other status keeps the previous label and colors, though followStatus and
            // visibility were already updated above.
            default:
                break;
        }
    }

    private final void updateCornerRadius() {
        // Subscribes only once per button: an existing subscription makes a repeated call return
        // early.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42390).isSupported || this.userStatusSubscription != null) {
            return;
        }
        // Hide the button once the shown user turns out to be the logged-in account
        this.userStatusSubscription = AccountProxy2.shared.userStatusChange().subscribe(new Consumer<LoginState>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(LoginState loginState) {
                if (PatchProxy.proxy(new Object[]{loginState}, this, changeQuickRedirect, false, 42389).isSupported) {
                    return;
                }
                // Hides the button only when the state is LOGIN and the bound uid equals the
                // current uid. It never shows the button again; bind does that.
                if (loginState == LoginState.LOGIN && Intrinsics.areEqual((Object) FollowButton.this.uid, (Object) AccountProxy2.shared.currentUid())) {
                    ViewUtilsKt.setGone(FollowButton.this);
                }
            }
        });
    }

    /**
     * Disposes all three subscriptions; the two follow subscriptions are disposed only when still
     * active.
     */
    private final void disposeSubscriptions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42397).isSupported) {
            return;
        }
        Disposable disposable = this.followSubscription;
        if (disposable != null && !disposable.isDisposed()) {
            Disposable disposable2 = this.followSubscription;
            if (disposable2 != null) {
                disposable2.dispose();
            }
        }
        Disposable disposable3 = this.followStateSubscription;
        if (disposable3 != null && !disposable3.isDisposed()) {
            Disposable disposable4 = this.followStateSubscription;
            if (disposable4 != null) {
                disposable4.dispose();
            }
        }
        Disposable disposable5 = this.userStatusSubscription;
        if (disposable5 != null) {
            disposable5.dispose();
        }
    }

    @Override
    public void onAttachedToWindow() {
        LifecycleOwner owner;
        Lifecycle lifecycle;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42391).isSupported) {
            return;
        }
        super.onAttachedToWindow();
        Context context = getContext();
        // Only a context that implements LifecycleOwner gets the observer; otherwise no lifecycle
        // events reach onStateChanged.
        if (!(context instanceof LifecycleOwner)) {
            context = null;
        }
        Context context2 = context;
        if (context2 != null) {
            owner = (LifecycleOwner) context2;
        } else {
            owner = null;
        }
        if (owner == null || (lifecycle = owner.getLifecycle()) == null) {
            return;
        }
        lifecycle.addObserver(this);
    }

    @Override
    public void onDetachedFromWindow() {
        LifecycleOwner owner;
        Lifecycle lifecycle;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42399).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        Context context = getContext();
        if (!(context instanceof LifecycleOwner)) {
            context = null;
        }
        Context context2 = context;
        if (context2 != null) {
            owner = (LifecycleOwner) context2;
        } else {
            owner = null;
        }
        if (owner == null || (lifecycle = owner.getLifecycle()) == null) {
            return;
        }
        // Mirrors onAttachedToWindow, so the lifecycle stops holding this button once it leaves
        // the window.
        lifecycle.removeObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (PatchProxy.proxy(new Object[]{owner, event}, this, changeQuickRedirect, false, 42400).isSupported) {
            return;
        }
        // Only ON_DESTROY triggers cleanup; other events are ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            disposeSubscriptions();
        }
    }

    /**
     * Binds the button to one user and may be called again for another user. It drops the old
     * follow subscriptions, returns early for the logged-in user, then picks the service, sets the
     * click, and subscribes to both streams.
     */
    public final void bind(UserStruct userStruct, FollowParams followParams, List<? extends FollowActionHandler> list, FollowStatusListener followStatusListener) {
        if (PatchProxy.proxy(new Object[]{userStruct, followParams, list, followStatusListener}, this, changeQuickRedirect, false, 42398).isSupported) {
            return;
        }
        // Disposing first keeps events for a previously bound user from repainting the button.
        Disposable disposable = this.followSubscription;
        if (disposable != null && !disposable.isDisposed()) {
            Disposable disposable2 = this.followSubscription;
            if (disposable2 != null) {
                disposable2.dispose();
            }
        }
        Disposable disposable3 = this.followStateSubscription;
        if (disposable3 != null && !disposable3.isDisposed()) {
            Disposable disposable4 = this.followStateSubscription;
            if (disposable4 != null) {
                disposable4.dispose();
            }
        }
        // The logged-in user gets no button: it is hidden and has no click listener, and uid,
        // service and subscriptions are left unchanged.
        if (Intrinsics.areEqual((Object) userStruct.getUid(), (Object) AccountProxy2.shared.currentUid())) {
            ViewUtilsKt.setGone(this);
            setOnClickListener(null);
            return;
        }
        this.uid = userStruct.getUid();
        ViewUtilsKt.show(this);
        this.followService = IFollowServiceManager.Companion.getInstance().getFollowService(userStruct);
        // Tag taken from this view's hashCode, passed to action and used to filter state changes.
        // For example, hashCode 12345 gives "12345", and only pairs whose first element is "12345"
        // reach updateStatus.
        final String requestTag = String.valueOf(hashCode());
        ViewClickKt.setDebouncedClickListener$default(this, null, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                List handlers;
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 42384).isSupported) {
                    return;
                }
                FollowService service = FollowButton.this.followService;
                List<? extends FollowActionHandler> customHandlers = list;
                // A null custom list means a new default handler list is built on each click.
                if (customHandlers == null) {
                    handlers = FollowHandlers.createHandlers(userStruct);
                } else {
                    handlers = customHandlers;
                }
                service.action(followParams, handlers, followStatusListener, requestTag);
            }
        }, 1, null);
        FollowService followService = this.followService;
        Observable<Pair<RelationStatus, Integer>> statusObservable;
        // Stays null when there is no service or no stream; otherwise each emitted pair repaints
        // the button.
        this.followSubscription = (followService == null || (statusObservable = followService.observeFollowStatus()) == null) ? null : statusObservable.subscribe(new Consumer<Pair<RelationStatus, Integer>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void accept(Pair<RelationStatus, Integer> pair) {
                if (PatchProxy.proxy(new Object[]{pair}, this, changeQuickRedirect, false, 42385).isSupported) {
                    return;
                }
                FollowButton followButton = FollowButton.this;
                RelationStatus first = pair.getFirst();
                Integer second = pair.getSecond();
                // A null Integer in the pair falls back to the follower status carried by
                // userStruct.
                followButton.updateStatus(first, second != null ? second : userStruct.getFollowerStatus());
            }
        }, ErrorIgnorer.instance);
        FollowService followService2 = this.followService;
        Observable<Pair<String, RelationStatus>> stateChanges = followService2 != null ? followService2.observeFollowStateChanges() : null;
        Observable<Pair<String, RelationStatus>> filtered = stateChanges != null ? stateChanges.filter(new UidMatcher(requestTag)) : null;
        this.followStateSubscription = filtered != null ? filtered.subscribe(new Consumer<Pair<String, RelationStatus>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void accept(Pair<String, RelationStatus> pair) {
                if (PatchProxy.proxy(new Object[]{pair}, this, changeQuickRedirect, false, 42388).isSupported) {
                    return;
                }
                // State-change pairs carry no follower status, so the value from userStruct is
                // used.
                FollowButton.this.updateStatus(pair.getSecond(), userStruct.getFollowerStatus());
            }
        }) : null;
        followService.follow(userStruct);
    }

    /**
     * Default-argument bridge for bind: bits 2, 4 and 8 null followParams, list and listener, and
     * userStruct has no default. For example, mask 12 nulls list and listener but keeps
     * followParams.
     */
    public static void bind$default(FollowButton followButton, UserStruct userStruct, FollowParams followParams, List list, FollowStatusListener followStatusListener, int mask, Object obj) {
        if (PatchProxy.proxy(new Object[]{followButton, userStruct, followParams, list, followStatusListener, new Integer(mask), obj}, null, changeQuickRedirect, true, 42395).isSupported) {
            return;
        }
        if ((mask & 2) != 0) {
            followParams = null;
        }
        if ((mask & 4) != 0) {
            list = null;
        }
        if ((mask & 8) != 0) {
            followStatusListener = null;
        }
        followButton.bind(userStruct, followParams, list, followStatusListener);
    }
}
