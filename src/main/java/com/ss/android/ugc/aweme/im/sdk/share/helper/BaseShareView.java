/*
 * Builds a contact card inside a frame layout. The constructor inflates the item layout into this
 * view, then loads the avatar and name. It sends clicks on the container to the subclass's
 * onContentClick, then starts online-status tracking for the one contact. Status setup first asks
 * the fetcher for this contact's status. It then binds an observer to the status flag image, keyed
 * by sec uid for users and by conversation id for conversations. crossFade swaps the placeholder
 * for the content over 120 ms. Views fetched through findViewByIdCached are kept in a map that is
 * created on first use.
 */
package com.ss.android.ugc.aweme.im.sdk.share.helper;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.IMServiceLocator;
import com.ss.android.ugc.aweme.im.service.IIMService;
import com.ss.android.ugc.aweme.im.service.UserActiveStatusProvider;
import com.ss.android.ugc.aweme.im.service.activestatus.ActiveStatusFetcher;
import com.ss.android.ugc.aweme.im.service.activestatus.ActiveStatusObserver;
import com.ss.android.ugc.aweme.im.service.activestatus.PullScene;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.touch.FadeOnTouchListener;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.TypeCastException;

/**
 * 联系人卡片：头像、在线状态，以及内容视图与占位视图之间的淡入淡出
 */
public abstract class BaseShareView extends FrameLayout {
    /**
     * Set once in the constructor; the avatar, the name and the status key are all read from it.
     */
    public final IMContact contact;
    /**
     * Looked up from the inflated layout; crossFade and isContentVisible both treat it as possibly
     * null.
     */
    public View contentView;
    public View placeholderView;

    /**
     * Raw map from view id to view. A lookup that finds nothing stores null, so the next call for
     * that id searches again.
     */
    public HashMap viewCache;

    /**
     * Stays null when the IM service has no status provider; setupStatusManager only does its work
     * while this is null.
     */
    public ActiveStatusFetcher activeStatusManager;
    /**
     * Created lazily in refreshStatus and bound to the status flag image; stays null when there is
     * no provider.
     */
    public ActiveStatusObserver avatarStatusManager;

    public final IMContact getContact() {
        return this.contact;
    }

    /**
     * Returns false when contentView is null, because the boxed visibility is then null; otherwise
     * it returns true only for VISIBLE, and INVISIBLE and GONE both give false.
     */
    public final boolean isContentVisible() {
        View content = this.contentView;
        Integer v = content != null ? content.getVisibility() : null;

        return v != null && v == View.VISIBLE;
    }

    public BaseShareView(Context context, IMContact contact) {
        super(context, null);
        this.contact = contact;

        // Because a non-null root is passed, the layout is attached to this view and the returned
        // view is this view itself.
        View view = View.inflate(context, R.layout.im_share_contact_item, this);

        // The group avatar adjustment runs on the same avatar view before the display avatar is
        // loaded into it.
        IMServiceLocator.getInstance().tryToAdjustImGroupNewAvatar(
            (RemoteImageView) view.findViewById(R.id.avatar), this.contact);
        ImFrescoHelper.loadImageFromModel((SimpleDraweeView) view.findViewById(R.id.avatar),
                contact.getDisplayAvatar());

        this.contentView = view.findViewById(R.id.content_layout);
        this.placeholderView = findPlaceholderView(view);

        StringBuilder sb = new StringBuilder();
        sb.append(contact.getDisplayName());

        ((DmtTextView)view.findViewById(R.id.text_receiver)).setText(sb.toString());

        // This local is the touch and click container, not the content_layout view held in the
        // field of the same name.
        FrameLayout contentView = (FrameLayout)view.findViewById(R.id.container);
        contentView.setOnTouchListener(new FadeOnTouchListener(0.75f, 150, null));
        contentView.setOnClickListener(it -> onContentClick(it));
        // Runs last, so the contact and the views the status observer needs already exist.
        this.setupStatusManager();
    }

    private View findPlaceholderView(View view) {
        return (ImageView) view.findViewById(R.id.placeholder);
    }

    /**
     * Binds the observer on first use, then starts observing with a key chosen by the contact's
     * type. Contacts that are neither users nor conversations are not observed, and a null
     * observer leaves the flag untouched.
     */
    private void refreshStatus() {
        if (this.avatarStatusManager == null) {
            UserActiveStatusProvider avatarActiveStatusProvider = ServiceLocator.getInstance()
                .getService(IIMService.class)
                .getUserActiveStatusProvider();
            this.avatarStatusManager = avatarActiveStatusProvider != null ?
                avatarActiveStatusProvider.bindView((ImageView)findViewByIdCached(R.id.doodle_status_flag),
                    PullScene.LONG_PRESS_PULL, getContext()) : null;
        }

        IMContact contact = this.contact;
        if (contact instanceof IMUser) {
            ActiveStatusObserver manager = this.avatarStatusManager;
            if (manager != null) {
                ActiveStatusObserver.DefaultImpls.observeAndUpdateActiveStatus$default(manager, contact.getSecUid(), 0,
                    null, 6, null);
            }
        } else if (contact instanceof IMConversation) {
            ActiveStatusObserver manager = this.avatarStatusManager;
            if (manager != null) {
                ActiveStatusObserver.DefaultImpls.observeAndUpdateActiveStatus$default(manager, ((IMConversation) contact).getConversationId(), 1,
                    null, 4, null);
            }
        }
    }

    /**
     * Sends a status request that lists only this contact, for the long-press scene, and then
     * binds the flag through refreshStatus. refreshStatus runs whether or not a fetcher could be
     * created.
     */
    private void setupStatusManager() {
        if (this.activeStatusManager == null) {
            UserActiveStatusProvider service = ServiceLocator.getInstance().getService(IIMService.class)
                .getUserActiveStatusProvider();
            this.activeStatusManager = service != null ? service.createViewModel(getContext(), PullScene.LONG_PRESS_PULL) : null;
            ArrayList<IMContact> list = new ArrayList<>();
            list.add(this.contact);

            ActiveStatusFetcher fetcher = this.activeStatusManager;
            if (fetcher != null) {
                ActiveStatusFetcher.DefaultImpls.fetchUserActiveStatusList$default(fetcher, list,
                    PullScene.LONG_PRESS_PULL, 0, 4, null);
            }
            this.refreshStatus();
        }
    }

    /**
     * Each frame sets the content alpha to the animated value t and the placeholder alpha to 1 -
     * t. With the default interpolator, t is 0.5 at 60 ms, so both views are half transparent at
     * that point.
     */
    public final void crossFade() {
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.addListener(new Animator.AnimatorListener() {
            // ValueAnimator still calls onAnimationEnd after a cancel, so a cancelled fade still
            // ends with the content shown.
            public void onAnimationCancel(Animator handler) {
            }

            // Fixes the final state: content visible, and the placeholder invisible so it no
            // longer draws over the content.
            public void onAnimationEnd(Animator it) {
                View mContentView = BaseShareView.this.contentView;
                if (mContentView != null) {
                    mContentView.setVisibility(View.VISIBLE);
                }

                View mPlaceholderView = BaseShareView.this.placeholderView;
                if (mPlaceholderView != null) {
                    mPlaceholderView.setVisibility(View.INVISIBLE);
                }
            }

            public void onAnimationRepeat(Animator handler) {
            }

            // The content must be visible before the first frame, or its alpha changes would not
            // be seen.
            public void onAnimationStart(Animator it) {
                View mContentView = BaseShareView.this.contentView;
                if (mContentView != null) {
                    mContentView.setVisibility(View.VISIBLE);
                }

                View mPlaceholderView = BaseShareView.this.placeholderView;
                if (mPlaceholderView != null) {
                    mPlaceholderView.setAlpha(0.0F);
                }
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public final void onAnimationUpdate(ValueAnimator it) {
                Object value = it.getAnimatedValue();
                if (value != null) {
                    float alpha = (Float) value;
                    View mContentView = BaseShareView.this.contentView;
                    if (mContentView != null) {
                        mContentView.setAlpha(alpha);
                    }

                    View mPlaceholderView = BaseShareView.this.placeholderView;
                    if (mPlaceholderView != null) {
                        mPlaceholderView.setAlpha(1 - alpha);
                    }
                } else {
                    throw new TypeCastException("null cannot be cast to non-null type"
                    );
                }
            }
        });
        // At 120 ms the whole swap finishes quickly after it is triggered.
        animator
            .setDuration(120L)
            .start();
    }

    /**
     * Subclasses decide what a tap on the card container does; the constructor passes each click
     * here.
     */
    public abstract void onContentClick(View view);

    /**
     * Searches once per id and returns the stored view afterwards. For example, two calls with
     * R.id.doodle_status_flag run findViewById only once, as long as the first call found the
     * view.
     */
    public View findViewByIdCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cacheView = (View) this.viewCache.get(id);
        if (cacheView == null) {
            cacheView = this.findViewById(id);
            this.viewCache.put(id, cacheView);
        }
        return cacheView;
    }
}
