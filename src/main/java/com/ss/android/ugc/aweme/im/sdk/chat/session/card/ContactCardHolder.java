/*
 * Shows a local card for a chat with a horizontal list of BirthdayWishMovie items for the
 * conversation's fromUser. render inflates the layout and runs bindViews, which fills the name,
 * wires the close button, and sets up the adapter, spacing, horizontal layout and scroll logger
 * while leaving the card invisible. render then adds the card and attaches observers to
 * BirthdayWishViewModel. Each movies update feeds the adapter and calls refreshSession, which
 * posts a CardSlideUpRunnable and logs a show event; any wishVisible update removes the card.
 * Close triggers fadeOut, whose end callback calls removeCard to detach the view and dismiss the
 * BirthdayGreetingHelper.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.session.card;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.p;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImStateCodes;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatConversation;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.chat.localcard.LocalCard;
import com.ss.android.ugc.aweme.im.sdk.chat.localcard.LocalCardRequestParams;
import com.ss.android.ugc.aweme.im.sdk.chat.birthday.BirthdayGreetingHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.birthday.BirthdayWishAdapter;
import com.ss.android.ugc.aweme.im.sdk.chat.birthday.BirthdayWishMovie;
import com.ss.android.ugc.aweme.im.sdk.chat.birthday.BirthdayWishViewModel;
import com.ss.android.ugc.aweme.im.sdk.chat.birthday.SpacingItemDecoration;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.utils.FeatureGate;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ContactCardHolder extends LocalCard {
    /**
     * Companion holds no members; its marker-taking constructor only delegates to the no-argument
     * one.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Hook read by each PatchProxy.proxy call in this class; when the proxy reports a call as
     * supported, that method skips its body or returns the proxy's result.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created in bindViews; the movies observer checks it for null before pushing items.
     */
    public BirthdayWishAdapter adapter;
    /**
     * Assigned in render and null before that; fadeOut, refreshSession and removeCard each check
     * it for null.
     */
    public View cardView;
    public ChatConversation conversation;
    /**
     * Set by fadeOut and never reset; the close handler ignores taps once it is true. The
     * observers do not read it, so a movies update after close still calls refreshSession.
     */
    public boolean dismissed;
    public BirthdayGreetingHelper presenter;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Observers are attached only when the card's context is a FragmentActivity. In any other
     * context refreshSession is never called, so the card stays invisible from bindViews.
     */
    private final void observeData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13617).isSupported) {
            return;
        }
        Context context = this.params.context;
        FragmentActivity activity = !(context instanceof FragmentActivity) ? null : (FragmentActivity) context;
        if (activity != null) {
            // The view model is looked up through the activity, and both observers use the
            // activity as lifecycle owner, so they follow its lifecycle.
            BirthdayWishViewModel viewModel = BirthdayWishViewModel.Companion.from(activity);
            viewModel.movies.observe(activity, new Observer<List<BirthdayWishMovie>>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onChanged(List<BirthdayWishMovie> wishes) {
                    if (PatchProxy.proxy(new Object[]{wishes}, this, patchRedirect, false, 13613).isSupported) {
                        return;
                    }
                    BirthdayWishAdapter wishAdapter = ContactCardHolder.this.adapter;
                    if (wishAdapter != null) {
                        wishAdapter.setItems(wishes);
                    }
                    // Every update replays the slide-up and logs another show event, whatever list
                    // arrives; the list is passed to setItems as is.
                    ContactCardHolder.this.refreshSession();
                }
            });
            viewModel.wishVisible.observe(activity, new Observer<Boolean>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onChanged(Boolean visible) {
                    if (PatchProxy.proxy(new Object[]{visible}, this, patchRedirect, false, 13614).isSupported) {
                        return;
                    }
                    // The Boolean is never read, so any emission, true or false, removes the card
                    // at once without a fade.
                    ContactCardHolder.this.removeCard();
                }
            });
        }
    }

    public void removeCard() {
        ViewParent parent;
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13621).isSupported) {
            return;
        }
        // Before render, or when the parent is not a ViewGroup, nothing is detached. The presenter
        // is dismissed on every call, so both the fade end and a wishVisible update can each reach
        // it.
        if (this.cardView != null) {
            View view = this.cardView;
            ViewParent viewParent = view.getParent();
            if (!(viewParent instanceof ViewGroup)) {
                parent = null;
            } else {
                parent = viewParent;
            }
            ViewGroup viewGroup = (ViewGroup) parent;
            if (viewGroup != null) {
                viewGroup.removeView(this.cardView);
            }
        }
        this.presenter.dismiss();
    }

    public final void fadeOut() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13623).isSupported) {
            return;
        }
        // Set before the fade starts, so the close handler ignores taps during the 320 ms
        // animation.
        this.dismissed = true;
        View view = this.cardView;
        if (view != null) {
            // Removal waits for the end callback. This listener replaces the slide-up's listener
            // on the same ViewPropertyAnimator.
            view.animate().alpha(0.0f).setDuration(320).setListener(new Animator.AnimatorListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 13610).isSupported) {
                        return;
                    }
                    ContactCardHolder.this.removeCard();
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }

                @Override
                public void onAnimationStart(Animator animator) {
                }
            }).start();
        }
    }

    @Override
    public boolean isVisible() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13620);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Requires the second-or-third state code, then the FeatureGate flag, then the presenter's
        // answer. Each step returns false early, so later checks run only when earlier ones pass.
        if (!ImStateCodes.instance.isSecondOrThirdState()) {
            return false;
        }
        if (!FeatureGate.isEnabled()) {
            return false;
        }
        return this.presenter.shouldShowGreeting();
    }

    public final void refreshSession() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13618).isSupported) {
            return;
        }
        // Before render there is no card, so nothing is posted or logged.
        if (this.cardView != null) {
            View view = this.cardView;
            // Posting defers the slide until after the current message; the runnable reads the
            // card's height only when it runs.
            view.post(new CardSlideUpRunnable(view));
            ChatConversation chatConversation = this.conversation;
            IMUser fromUser;
            String uid;
            // A missing conversation or user still logs the event, just with a null uid.
            if (chatConversation != null && (fromUser = chatConversation.getFromUser()) != null) {
                uid = fromUser.getUid();
            } else {
                uid = null;
            }
            ImEventTracker.getInstance().logWishCardShow(uid);
        }
    }

    public ContactCardHolder(LocalCardRequestParams localCardRequestParams) {
        super(localCardRequestParams);
        ChatParams chatParams = localCardRequestParams.currentSessionInfo;
        // Any other session type leaves conversation null, and the presenter is then built with
        // null.
        this.conversation = !(chatParams instanceof ChatConversation) ? null : (ChatConversation) chatParams;
        this.presenter = new BirthdayGreetingHelper(this.conversation);
    }

    @Override
    public void render(ViewGroup viewGroup) {
        if (PatchProxy.proxy(new Object[]{viewGroup}, this, patchRedirect, false, 13622).isSupported) {
            return;
        }
        // Inflated with attachToRoot false, so the view is bound before the explicit addView
        // below.
        View inflate = LayoutInflater.from(this.params.context).inflate(R.layout.im_sdk_layout_card_contact_birthday_wish, viewGroup, false);
        this.cardView = inflate;
        bindViews(inflate);
        viewGroup.addView(this.cardView);
        // Observers are attached after the card is added, so the first movies update already has a
        // view to slide up.
        observeData();
    }

    private final void bindViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 13619).isSupported) {
            return;
        }
        IMContact fromUser = this.conversation != null ? this.conversation.getFromUser() : null;
        TextView textView = (TextView) view.findViewById(R.id.this_user_name);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.wish_list);
        ImageView imageView = (ImageView) view.findViewById(R.id.btn_close);
        boolean hasNickName = true;
        CharSequence nickName = fromUser != null ? fromUser.getNickName() : null;
        // The name is set only for a non-empty nickname; otherwise the TextView keeps the text
        // from the layout.
        if (nickName == null || nickName.length() == 0) {
            hasNickName = false;
        }
        if (hasNickName) {
            textView.setText(fromUser != null ? fromUser.getNickName() : null);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View clicked) {
                if (PatchProxy.proxy(new Object[]{clicked}, this, patchRedirect, false, 13611).isSupported) {
                    return;
                }
                if (ContactCardHolder.this.dismissed) {
                    return;
                }
                // The close path only fades the card and logs a close event.
                ContactCardHolder.this.fadeOut();
                ChatConversation chatConversation = ContactCardHolder.this.conversation;
                IMUser user;
                String uid;
                if (chatConversation != null && (user = chatConversation.getFromUser()) != null) {
                    uid = user.getUid();
                } else {
                    uid = null;
                }
                ImEventTracker.getInstance().logWishCardClose(uid);
            }
        });
        // The adapter gets its items later, when the movies observer calls setItems; it also
        // receives the conversation, which may be null.
        this.adapter = new BirthdayWishAdapter(this.conversation);
        recyclerView.setAdapter(this.adapter);
        recyclerView.addItemDecoration(new SpacingItemDecoration((int) p.a(this.params.context, 12.0f)));
        Context context = this.params.context;
        // Uses a horizontal, non-reversed layout, so items run left to right and scroll sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // The card starts invisible and stays so until CardSlideUpRunnable hands it to
        // ViewUtils.show, which depends on a movies update arriving.
        view.setVisibility(View.INVISIBLE);
        // Logs one event each time the user starts dragging this list.
        recyclerView.addOnScrollListener(new CardScrollListener());
    }
}
