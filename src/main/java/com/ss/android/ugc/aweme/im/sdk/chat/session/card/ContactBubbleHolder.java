/*
 * Shows a local bubble card in a chat that lets the user send a fixed text message to the
 * conversation's fromUser with one tap. render inflates the layout and runs bindViews, which fills
 * the name and wires the send, close and press-scale handlers while leaving the view invisible.
 * render then adds the view and calls refreshSession, which posts a BubbleSlideUpRunnable and logs
 * a show event. Send vibrates, sends the message, fades out and logs; close only fades out and
 * logs. fadeOut sets the dismissed flag that every handler checks first, and its end callback
 * calls removeCard to detach the view and dismiss the BirthdayGreetingHelper.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.session.card;

import android.animation.Animator;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.MessageBuilder;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImStateCodes;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatConversation;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.chat.localcard.LocalCard;
import com.ss.android.ugc.aweme.im.sdk.chat.localcard.LocalCardRequestParams;
import com.ss.android.ugc.aweme.im.sdk.chat.birthday.BirthdayGreetingHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.model.TextContent;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import kotlin.Metadata;
import kotlin.TypeCastException;

@Metadata
public final class ContactBubbleHolder extends LocalCard {
    /**
     * Hook read by each PatchProxy.proxy call in this class; when the proxy reports a call as
     * supported, that method skips its body or returns the proxy's result.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Assigned in render and null before that; fadeOut, refreshSession and removeCard each check
     * it for null.
     */
    public View bubbleView;
    /**
     * Null when the constructor's session info is not a ChatConversation; in that case no name is
     * shown, no message is sent and every log gets a null uid.
     */
    public ChatConversation conversation;
    /**
     * Set by fadeOut and never cleared. The click and touch handlers return at once when it is
     * true, so a second tap during the 320 ms fade neither sends again nor restarts the fade.
     */
    public boolean dismissed;
    public BirthdayGreetingHelper presenter;

    public final void fadeOut() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13639).isSupported) {
            this.dismissed = true;
            View view = this.bubbleView;
            if (view != null) {
                // The fade to alpha 0 takes 320 ms, and removal waits for the end callback. This
                // setListener replaces the slide-up listener on the same ViewPropertyAnimator.
                view.animate().alpha(0.0f).setDuration(320).setListener(new Animator.AnimatorListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 13624).isSupported) {
                            return;
                        }
                        ContactBubbleHolder.this.removeCard();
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
    }

    @Override
    public boolean isVisible() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13635);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The bubble is offered only under the fourth state code. The presenter is not asked when
        // that check fails.
        if (!ImStateCodes.instance.isFourthState()) {
            return false;
        }
        return this.presenter.shouldShowGreeting();
    }

    public final void refreshSession() {
        // Before render there is no view, so nothing is posted or logged. Each call replays the
        // slide-up and logs another show event.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13631).isSupported && this.bubbleView != null) {
            View view = this.bubbleView;
            // Posting defers the slide until render has finished adding the view; the runnable
            // reads the view's height only when it runs.
            view.post(new BubbleSlideUpRunnable(view));
            ChatConversation chatConversation = this.conversation;
            IMUser fromUser;
            String uid;
            // A missing conversation or user still logs the event, just with a null uid.
            if (chatConversation != null && (fromUser = chatConversation.getFromUser()) != null) {
                uid = fromUser.getUid();
            } else {
                uid = null;
            }
            ImEventTracker.getInstance().logBubbleShow(uid);
        }
    }

    private final void vibrate() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13637).isSupported) {
            // Looks up the service by its literal name; a null result throws TypeCastException
            // instead of skipping the buzz.
            Object systemService = this.params.context.getSystemService("vibrator");
            if (systemService != null) {
                Vibrator vibrator = (Vibrator) systemService;
                // Devices without vibrator hardware get no buzz and no error.
                if (vibrator.hasVibrator()) {
                    // On API 26 and above this is a 20 ms one-shot at amplitude 1, the lowest
                    // non-zero level on the 1–255 scale. Older versions use the plain 20 ms call,
                    // which has no amplitude.
                    if (Build.VERSION.SDK_INT >= 26) {
                        vibrator.vibrate(VibrationEffect.createOneShot(20, 1));
                    } else {
                        vibrator.vibrate(20);
                    }
                }
            } else {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
        }
    }

    public void removeCard() {
        ViewParent parent;
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13636).isSupported) {
            return;
        }
        // If render never ran, or the parent is not a ViewGroup, nothing is detached.
        if (this.bubbleView != null) {
            View view = this.bubbleView;
            ViewParent viewParent = view.getParent();
            if (!(viewParent instanceof ViewGroup)) {
                parent = null;
            } else {
                parent = viewParent;
            }
            ViewGroup viewGroup = (ViewGroup) parent;
            if (viewGroup != null) {
                viewGroup.removeView(this.bubbleView);
            }
        }
        // Runs on every call, even when no view was removed.
        this.presenter.dismiss();
    }

    public ContactBubbleHolder(LocalCardRequestParams localCardRequestParams) {
        super(localCardRequestParams);
        ChatParams chatParams = localCardRequestParams.currentSessionInfo;
        // Any other session type leaves conversation null, and the presenter is then built with
        // null.
        this.conversation = !(chatParams instanceof ChatConversation) ? null : (ChatConversation) chatParams;
        this.presenter = new BirthdayGreetingHelper(this.conversation);
    }

    /**
     * Static entry the send listener uses to reach the private vibrate. It passes its own patch
     * check before delegating.
     */
    public static final void access$vibrate(ContactBubbleHolder contactBubbleHolder) {
        if (!PatchProxy.proxy(new Object[]{contactBubbleHolder}, null, patchRedirect, true, 13634).isSupported) {
            contactBubbleHolder.vibrate();
        }
    }

    private final void bindViews(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 13633).isSupported) {
            IMUser fromUser = this.conversation != null ? this.conversation.getFromUser() : null;
            TextView textView = (TextView) view.findViewById(R.id.this_user_name);
            ImageView imageView = (ImageView) view.findViewById(R.id.bubble_send_btn);
            ImageView imageView2 = (ImageView) view.findViewById(R.id.btn_close);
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
            // The receiver is captured at bind time; the log below reads the user again from
            // conversation.
            final IMUser receiver = fromUser;
            imageView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View clicked) {
                    if (PatchProxy.proxy(new Object[]{clicked}, this, patchRedirect, false, 13625).isSupported) {
                        return;
                    }
                    if (ContactBubbleHolder.this.dismissed) {
                        return;
                    }
                    // The buzz comes before the receiver check, so it happens even when no message
                    // goes out.
                    ContactBubbleHolder.access$vibrate(ContactBubbleHolder.this);
                    if (receiver != null) {
                        TextContent content = new TextContent();
                        // The message text is a fixed string resource read through the application
                        // context.
                        content.setText(AppContextManager.INSTANCE.getApplicationContext().getString(2131755989));
                        // The receiver's uid is parsed as a long to derive the conversation id. A
                        // null or non-numeric uid makes Long.parseLong throw NumberFormatException
                        // before fadeOut and the log run.
                        MessageBuilder.Companion.newBuilder().setConversationId(com.bytedance.ies.im.core.api.conversation.ConversationMemberManager.Companion.getUuid(Long.parseLong(receiver.getUid()))).setContent(content).send();
                    }
                    // fadeOut sets dismissed at once, so later taps are ignored while the bubble
                    // fades.
                    ContactBubbleHolder.this.fadeOut();
                    ChatConversation chatConversation = ContactBubbleHolder.this.conversation;
                    IMUser user;
                    String uid;
                    if (chatConversation != null && (user = chatConversation.getFromUser()) != null) {
                        uid = user.getUid();
                    } else {
                        uid = null;
                    }
                    ImEventTracker.getInstance().logBubbleSend(uid);
                }
            });
            imageView2.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View clicked) {
                    if (PatchProxy.proxy(new Object[]{clicked}, this, patchRedirect, false, 13626).isSupported) {
                        return;
                    }
                    if (ContactBubbleHolder.this.dismissed) {
                        return;
                    }
                    // The close path sends no message and does not vibrate: it only fades the
                    // bubble and logs a close event.
                    ContactBubbleHolder.this.fadeOut();
                    ChatConversation chatConversation = ContactBubbleHolder.this.conversation;
                    IMUser user;
                    String uid;
                    if (chatConversation != null && (user = chatConversation.getFromUser()) != null) {
                        uid = user.getUid();
                    } else {
                        uid = null;
                    }
                    ImEventTracker.getInstance().logBubbleClose(uid);
                }
            });
            imageView.setOnTouchListener(new View.OnTouchListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final boolean onTouch(View touched, MotionEvent event) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{touched, event}, this, patchRedirect, false, 13627);
                    if (proxy.isSupported) {
                        return ((Boolean) proxy.result).booleanValue();
                    }
                    if (ContactBubbleHolder.this.dismissed) {
                        return false;
                    }
                    int action = event.getAction();
                    if (action != MotionEvent.ACTION_DOWN) {
                        // ACTION_UP or ACTION_CANCEL: restore the original size
                        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                            ContactBubbleHolder.access$scaleBubble(ContactBubbleHolder.this, touched, true);
                        }
                    } else {
                        // ACTION_DOWN shrinks the button; ACTION_UP or ACTION_CANCEL restores it.
                        // A press that is cancelled by sliding away therefore still returns to
                        // full size, and moves change nothing.
                        ContactBubbleHolder.access$scaleBubble(ContactBubbleHolder.this, touched, false);
                    }
                    // Returning false leaves the touch unconsumed, so the button's click listener
                    // still receives the tap.
                    return false;
                }
            });
            // The bubble starts invisible and stays so until BubbleSlideUpRunnable hands it to
            // ViewUtils.show as the slide begins.
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void render(ViewGroup viewGroup) {
        if (!PatchProxy.proxy(new Object[]{viewGroup}, this, patchRedirect, false, 13638).isSupported) {
            // Inflated with attachToRoot false, so the view is bound before the explicit addView
            // below.
            View inflate = LayoutInflater.from(this.params.context).inflate(R.layout.im_sdk_layout_card_text_bubble, viewGroup, false);
            this.bubbleView = inflate;
            bindViews(inflate);
            // The view is added before refreshSession, which needs bubbleView set to post the
            // slide and log.
            viewGroup.addView(this.bubbleView);
            refreshSession();
        }
    }

    /**
     * Animates the touched button, not the whole bubble, over 240 ms: released false scales both
     * axes to 0.92, released true returns them to 1.0.
     */
    private final void scaleBubble(View view, boolean released) {
        if (!PatchProxy.proxy(new Object[]{view, new Byte(released ? (byte) 1 : 0)}, this, patchRedirect, false, 13630).isSupported) {
            view.animate().scaleX(released ? 1.0f : 0.92f).scaleY(!released ? 0.92f : 1.0f).setDuration(240).start();
        }
    }

    /**
     * Static entry the touch listener uses to reach the private scaleBubble, after its own patch
     * check.
     */
    public static final void access$scaleBubble(ContactBubbleHolder contactBubbleHolder, View view, boolean released) {
        if (!PatchProxy.proxy(new Object[]{contactBubbleHolder, view, new Byte(released ? (byte) 1 : 0)}, null, patchRedirect, true, 13632).isSupported) {
            contactBubbleHolder.scaleBubble(view, released);
        }
    }
}
