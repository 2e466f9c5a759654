/*
 * Presents a bottom-anchored reply dialog with a text input, a full emoji chooser, and either a
 * recent-emoji sticker row or a quick-emoji bar, and sends what the user picks or types through
 * ReplyInputManager. The lifecycle sets things up in a fixed order. onCreate picks the theme,
 * onCreateDialog reads showEmojiPanel and styles the window, onCreateView finds the views and
 * attaches listeners, and onActivityCreated starts the keyboard height watcher, wires the clicks
 * and applies the arguments. Keyboard reports flow into onKeyboardVisibilityChanged, which uses
 * toggleEmojiPanel to choose between sizing the area to the keyboard, opening the emoji panel at
 * panelHeight, or dismissing. animateEmojiPanel then resizes emojiContainer. The shared state is
 * showEmojiPanel, inputType and currentTranslation. Every send path ends in closeInput, and
 * dismiss hands the current text back to the reply manager.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.reply;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.filter.ChatSettings;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.im.core.api.callback.ExtendedMessageListener;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.sugar.input.KeyboardHeightPopup;
import com.bytedance.im.sugar.input.PanelAnimationHelper;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.sicily.common.adapter.SimpleTextWatcher;
import com.ss.android.ugc.aweme.base.utils.DpUtils;
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.common.keyboard.MeasureLinearLayout;
import com.ss.android.ugc.aweme.detail.ui.FadeImageView;
import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiChooseConfig;
import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiChooseConfigBuilder;
import com.ss.android.ugc.aweme.emoji.recent.RecentEmojiCache;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.emoji.minipanel.EmojiPanel;
import com.ss.android.ugc.aweme.emoji.utils.span.EmojiSpanHelper;
import com.ss.android.ugc.aweme.flags.FeatureFlags;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbTestSettings;
import com.ss.android.ugc.aweme.im.sdk.abtest.StickerModel;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.chat.input.InputView;
import com.ss.android.ugc.aweme.im.sdk.chat.input.InputViewAb;
import com.ss.android.ugc.aweme.im.sdk.chat.input.emoji.EmojiChoosePanel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.params.InputPanelParams;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.EmojiChannel;
import com.ss.android.ugc.aweme.im.sdk.chat.reply.callback.ReplyRefreshListener;
import com.ss.android.ugc.aweme.im.sdk.chat.reply.input.EmojiInputController;
import com.ss.android.ugc.aweme.im.sdk.chat.reply.manager.ReplyCache;
import com.ss.android.ugc.aweme.im.sdk.chat.reply.manager.ReplyInputManager;
import com.ss.android.ugc.aweme.im.sdk.chat.reply.view.PasteCareMentionEditText;
import com.ss.android.ugc.aweme.im.sdk.chat.reply.viewmodel.ReplyMessageViewModel;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.media.extensions.ViewUtils;
import com.ss.android.ugc.aweme.im.sdk.notification.emojipanel.EmojiPanelListener;
import com.ss.android.ugc.aweme.im.sdk.notification.emojipanel.TextActionListener;
import com.ss.android.ugc.aweme.im.sdk.notification.emojipanel.VisibilityController;
import com.ss.android.ugc.aweme.im.sdk.notification.emoji.EmojiGridController;
import com.ss.android.ugc.aweme.im.sdk.download.ImResourceManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ClickDebouncer;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.aweme.im.sdk.widget.AutoRTLImageView;
import com.ss.android.ugc.aweme.im.sdk.widget.ImageStubHolder;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.qos.ImAbFlags;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog fragment that also acts as the text watcher, the show listener, the reply refresh target
 * and the emoji panel listener for its own input. Most fields are filled from views or arguments
 * during creation and may stay null, so each use checks them first.
 */
@Metadata
public final class ReplyInputDialogFragment extends DialogFragment implements DialogInterface.OnShowListener, TextWatcher, ReplyRefreshListener, EmojiPanelListener {
    /**
     * Shared by every PatchProxy.proxy call in this class. Whenever a call reports isSupported,
     * the method returns at once, handing back result.result where it has a return value, and
     * skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    public static final Companion Companion;
    public HashMap cache;
    /**
     * Character limit read from the maxLength argument in readArguments. It is passed to each
     * EmojiInputController, so it must be set before initEmojiPanel or initStickerPanel creates
     * that controller.
     */
    public int maxLength;
    public int viewType;
    /**
     * Owner of the draft and the send calls. onViewCreated binds the edit text to it, dismiss
     * hands it the current text, onDestroy unbinds it, and the click and quick-reply handlers call
     * sendReply on it. Every use is null-checked.
     */
    public ReplyInputManager replyManager;
    /**
     * Callback taken from the top activity's ReplyMessageViewModel. The heart tap sends its emoji
     * message only when this is non-null and isChecked() returns true.
     */
    public InputView.Selectable inputState;
    /**
     * Wraps emojiPanelLayout. animateEmojiPanel hides it for states 0 and 1 and shows it for state
     * 2, and its listener reports visible emojis when it becomes visible.
     */
    public VisibilityController emojiPanelHelper;
    /**
     * Tracks the keyboard height over contentView and calls onKeyboardVisibilityChanged through
     * its listener. It is dismissed in dismiss together with the dialog.
     */
    public KeyboardHeightPopup keyboardPopup;
    /**
     * Target height for the emoji panel in state 2, in pixels, read from a dimension resource in
     * readArguments.
     */
    public float panelHeight;
    public AvatarImageView avatarView;
    public View headerView;
    public View inputContainer;
    public ViewGroup rootLayout;
    public FrameLayout emojiContainer;
    public PasteCareMentionEditText editText;
    public LinearLayout emojiPanelLayout;
    public ViewGroup stickerContainer;
    public View bottomDivider;
    /**
     * Window dim applied in onStart, only when ImAbFlags is not above level.
     */
    public final float dimAmount = 0.15f;
    /**
     * Last target height handed to animateEmojiPanel. It is updated when an animation starts, not
     * while it runs, so the next animation starts from the previous target even if the previous
     * animation has not finished.
     */
    public float currentTranslation;
    public FadeImageView emojiButton;
    public MeasureLinearLayout measureLayout;
    public CharSequence hintText;
    public ValueAnimator heightAnimator;
    public FadeImageView sendButton;
    /**
     * Holder for the stub-based image and action icon, created only when the send-button variant
     * is off. The shared click listener compares the clicked view with its imageView and its
     * actionIcon to decide what to send.
     */
    public ImageStubHolder mentionWidget;
    public EmojiChoosePanel emojiPanel;
    public EmojiSelectListener emojiSelectListener;
    public EmojiModel selectedEmoji;
    public ViewGroup contentView;
    /**
     * Single EmojiInputController shared by the emoji choose panel and the sticker row. Whichever
     * init method runs first creates it with the current editText and maxLength, and the other
     * reuses it.
     */
    public EmojiInputController replyEmojiProvider;
    /**
     * Quick-emoji bar controller, built 200 ms after view creation and only when ImAbFlags is
     * above level. updateTypingIndicator shows it while the input is empty and hides it otherwise.
     */
    public EmojiGridController notificationPrompt;
    /**
     * Chat parameters from the top activity's view model. They supply the conversation id for
     * event tracking and for the quick-reply rate limit, and they seed inputController.
     */
    public ChatParams chatSession;
    public InputPanelParams inputController;
    /**
     * True until the first animateEmojiPanel call, which fits the hint once and clears the flag.
     * onKeyboardVisibilityChanged also reads it, so the first keyboard report is treated
     * differently when the dialog opens on the emoji panel.
     */
    public boolean needsHintUpdate = true;

    /**
     * Raised in onResume before the delayed keyboard toggle and cleared when that toggle runs.
     */
    public boolean isPendingKeyboardToggle;
    public TextWatcher textWatcher;
    public View.OnClickListener clickListener;
    /**
     * Panel state of the last animation: 0 collapses to height 0, 1 sizes to the keyboard, 2 sizes
     * to panelHeight, and -1 means no animation has run yet. While it is 1, keyboard-shown reports
     * are ignored.
     */
    public int inputType = -1;
    /**
     * Whether the emoji panel, rather than the keyboard, should fill the space under the input. It
     * is set from the showEmojiPanel argument in onCreateDialog and rewritten by
     * toggleKeyboardFocus. While it is false, a hidden keyboard closes the dialog.
     */
    public boolean showEmojiPanel;

    /**
     * Callback type that receives a chosen emoji model.
     */
    @Metadata
    public interface EmojiSelectListener {
        void onEmojiChosen(EmojiModel emoji);
    }

    /**
     * Resizes the panel area to a new height and records the state. state is 0, 1 or 2 as chosen
     * by toggleEmojiPanel or readArguments, from is the previous target and to is the new one. On
     * the first call it also fits the hint. The animator calls PanelAnimationHelper.resizeLayout
     * on emojiContainer for 250 ms with deceleration, and when it starts it shows or hides the
     * emoji panel according to state.
     */
    private final void animateEmojiPanel(final int state, float from, float to) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(state), Float.valueOf(from), Float.valueOf(to)}, this, patchRedirect, false, 14662).isSupported) {
            return;
        }
        // Both fields are set before the animator starts, so keyboard reports that arrive during
        // the animation already see the new state and target.
        this.inputType = state;
        this.currentTranslation = to;

        // Runs once. The hint argument, or an empty string when it is missing, is fitted to the
        // input, and the bottom divider is shown.
        if (needsHintUpdate) {
            Bundle arguments = getArguments();
            String hint;
            if (arguments == null || (hint = arguments.getString("hint")) == null) {
                hint = "";
            }

            View bottomDivider = this.bottomDivider;
            if (bottomDivider != null) {
                ViewUtils.show(bottomDivider);
            }

            PasteCareMentionEditText editText = this.editText;
            if (editText != null) {
                final String hintCopy = hint;
                // Posted so that the edit text has been laid out before getMaxCharCount measures
                // how many hint characters fit.
                editText.post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14601).isSupported) {
                            return;
                        }

                        int width = ReplyInputManager.Companion.getMaxCharCount(hintCopy, ReplyInputDialogFragment.this.editText);

                        String finalHint;
                        // Example: with a fitting count of 12 and a 20-character hint,
                        // adjustedWidth is 9, so the hint becomes its first 9 characters plus
                        // three dots, 12 characters in all. With a count of 30, 27 exceeds 20 and
                        // the hint is kept whole. A count under 3 also keeps it whole, which keeps
                        // the substring end from going negative.
                        int adjustedWidth = width - 3;
                        // Shorten the hint with an ellipsis when it does not fit the input
                        if (adjustedWidth <= hintCopy.length() && width >= 3) {
                            StringBuilder sb = new StringBuilder();
                            String source = hintCopy;
                            if (source == null) {
                                throw new TypeCastException("null cannot be cast to non-null type");
                            }
                            finalHint = sb.append(source.substring(0, adjustedWidth)).append("...").toString();
                        } else {
                            finalHint = hintCopy;
                        }

                        PasteCareMentionEditText editTextRef = ReplyInputDialogFragment.this.editText;
                        if (editTextRef != null) {
                            editTextRef.setHint(finalHint);
                        }
                    }
                });
            }

            // Cleared right after posting, so later animations skip the hint work even if the
            // posted task has not run yet.
            needsHintUpdate = false;
        }

        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (PatchProxy.proxy(new Object[]{valueAnimator}, this, changeQuickRedirect, false, 14602).isSupported) {
                    return;
                }
                Object animatedValue = valueAnimator.getAnimatedValue();
                if (animatedValue == null) {
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
                float translation = (Float) animatedValue;
                // Each frame truncates the animated float to whole pixels and passes along the
                // same state that was given to animateEmojiPanel.
                PanelAnimationHelper.resizeLayout(ReplyInputDialogFragment.this.emojiContainer, (int) translation, null, state);
            }
        });
        // The 250 ms deceleration applies to every state: opening to the keyboard height, opening
        // to panelHeight, and collapsing to 0.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(250L);

        animator.addListener(new Animator.AnimatorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationRepeat(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 14605).isSupported) {
                    return;
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 14603).isSupported) {
                    return;
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 14606).isSupported) {
                    return;
                }
            }

            @Override
            public void onAnimationStart(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 14604).isSupported) {
                    return;
                }

                // Visibility changes when the animation starts. In state 2 the emoji panel is
                // already visible while the area grows to panelHeight, and in states 1 and 0 it is
                // already gone while the area resizes to the keyboard or collapses.
                int targetState = state;
                VisibilityController controller;

                if (targetState == 1 || targetState == 0) {
                    controller = ReplyInputDialogFragment.this.emojiPanelHelper;
                    if (controller != null) {
                        controller.setVisibility(View.GONE);
                    }
                } else {
                    controller = ReplyInputDialogFragment.this.emojiPanelHelper;
                    if (controller != null) {
                        controller.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        animator.start();
    }

    /**
     * Inflates the layout, looks up every view the fragment uses, and attaches the listeners. The
     * sticker container is looked up only when ImAbFlags is not above level. The mention stub
     * holder is built only when the send-button variant is off; in that variant the send button is
     * shown instead. Fields stay null for views the layout lacks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 14630);
        if (result.isSupported) {
            return (View) result.result;
        }

        contentView = (ViewGroup) inflater.inflate(getLayoutId(), container, false);
        ViewGroup content = contentView;

        headerView = content != null ? content.findViewById(2131297719) : null;
        bottomDivider = contentView != null ? contentView.findViewById(2131297741) : null;
        editText = contentView != null ? (PasteCareMentionEditText) contentView.findViewById(R.id.comment_input_edit_text) : null;
        emojiButton = contentView != null ? (FadeImageView) contentView.findViewById(R.id.emoji_item_image) : null;
        measureLayout = contentView != null ? (MeasureLinearLayout) contentView.findViewById(2131298217) : null;
        rootLayout = contentView != null ? (ViewGroup) contentView.findViewById(R.id.comment_layout) : null;
        inputContainer = contentView != null ? contentView.findViewById(2131298215) : null;
        emojiPanelLayout = contentView != null ? (LinearLayout) contentView.findViewById(2131298229) : null;

        // When above level, the quick-emoji bar from setupQuickEmojiBar takes this place.
        // stickerContainer then stays null, which also makes initStickerPanel and
        // setEmojiPanelVisibility do nothing.
        if (!ImAbFlags.INSTANCE.isAboveLevel()) {
            stickerContainer = contentView != null ? (ViewGroup) contentView.findViewById(2131298231) : null;
        }

        avatarView = contentView != null ? (AvatarImageView) contentView.findViewById(R.id.im_relation_avatar) : null;
        sendButton = contentView != null ? (FadeImageView) contentView.findViewById(2131296721) : null;
        emojiContainer = contentView != null ? (FrameLayout) contentView.findViewById(2131298232) : null;

        if (!FeatureFlags.isSendButtonVariant()) {
            ViewStub stub = contentView != null ? (ViewStub) contentView.findViewById(2131297341) : null;
            mentionWidget = new ImageStubHolder(stub, "from_reply");
        }

        // The click listener and text watcher are attached here. The quick-emoji bar is only
        // scheduled by setupQuickEmojiBar and is built 200 ms later.
        bindListeners();
        setupQuickEmojiBar();

        // In the stub variant the action icon and the image share one LayoutParams object sized 40
        // dp square. A holder without an action icon or layout params throws at this point.
        if (!FeatureFlags.isSendButtonVariant()) {
            int size = (int) UIUtils2.dpToPx(getContext(), 40.0f);

            ImageStubHolder mention = mentionWidget;
            AutoRTLImageView icon;
            ViewGroup.LayoutParams layoutParams;
            if (mention == null || (icon = mention.actionIcon) == null || (layoutParams = icon.getLayoutParams()) == null) {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
            layoutParams.height = size;
            layoutParams.width = size;

            ImageStubHolder holder = mentionWidget;
            if (holder != null) {
                AutoRTLImageView icon2 = holder.actionIcon;
                if (icon2 != null) {
                    icon2.setLayoutParams(layoutParams);
                }
            }

            holder = mentionWidget;
            if (holder != null) {
                SmartImageView image = holder.imageView;
                if (image != null) {
                    image.setLayoutParams(layoutParams);
                }
            }
        } else {
            FadeImageView button = sendButton;
            if (button != null) {
                button.setVisibility(View.VISIBLE);
            }
        }

        return contentView;
    }

    /**
     * Runs after onCreateView. It binds the edit text to the reply manager, rounds the avatar for
     * group chats, hides the sticker row when opening on the emoji panel, and loads the avatar
     * image for the two avatar variants.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 14653).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        ReplyInputManager manager = replyManager;
        if (manager != null) {
            manager.bindEditText(editText);
        }

        Bundle arguments = getArguments();
        // getBoolean returns false for an absent key, so a missing isGroupChat argument takes the
        // single-session path.
        if (arguments != null && arguments.getBoolean("isGroupChat")) {
            AvatarImageView avatarView = this.avatarView;
            if (avatarView != null) {
                GroupManager group = GroupManager.Companion.getInstance();
                group.applyAvatarRounding(avatarView, true);
            }
            ImLog.logInfo("ReplyInputManager", "groupSession");
        } else {
            ImLog.logInfo("ReplyInputManager", "singleSession");
        }

        // showEmojiPanel is already set here, because DialogFragment creates its dialog, and so
        // runs onCreateDialog, while obtaining the layout inflater before onCreateView.
        if (showEmojiPanel) {
            ViewGroup container = stickerContainer;
            if (container != null) {
                ViewUtils.hide(container);
            }
        }

        // The avatarString argument must hold a serializable UrlModel, because any other type
        // fails the cast. A missing argument passes null to bindAvatar.
        if (FeatureFlags.isAvatarVariant() || FeatureFlags.isSecondaryAvatarVariant()) {
            AvatarImageView avatarView2 = avatarView;
            Bundle args2 = getArguments();
            UrlModel avatarUrl = (UrlModel) (args2 != null ? args2.getSerializable("avatarString") : null);

            ImFrescoHelper.bindAvatar(avatarView2, avatarUrl);
        }
    }

    /**
     * Adds a row of up to 8 recent emojis to stickerContainer. It reuses replyEmojiProvider when
     * initEmojiPanel already created it and creates it otherwise. If editText is null, the
     * provider stays null and the panel is built with null. Each call adds another panel view, and
     * readArguments calls it once.
     */
    private final void initStickerPanel() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14655).isSupported) {
            return;
        }

        if (stickerContainer != null) {
            if (replyEmojiProvider == null) {
                PasteCareMentionEditText editText = this.editText;
                if (editText != null) {
                    int maxLength = this.maxLength;
                    replyEmojiProvider = new EmojiInputController(editText, maxLength, this);
                }
            }

            List<String> recentEmojis = RecentEmojiCache.INSTANCE.getRecentEmojisLimit(8);

            EmojiInputController provider = replyEmojiProvider;
            ViewGroup stickerContainer = this.stickerContainer;

            EmojiPanel panel = new EmojiPanel(provider, stickerContainer, recentEmojis);

            ViewGroup container = this.stickerContainer;
            if (container != null) {
                View view = panel.getView();
                container.addView(view);
            }
        }
    }

    /**
     * Shows stickerContainer while the keyboard is up and hides it when the emoji panel or nothing
     * fills the space; toggleEmojiPanel calls it with that choice. It does nothing when the
     * container does not exist.
     */
    private final void setEmojiPanelVisibility(boolean isVisible) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isVisible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 14656).isSupported) {
            return;
        }

        ViewGroup container = stickerContainer;
        if (container != null) {
            if (container == null) {
                Intrinsics.throwNpe();
            }

            container.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * After delay ms on the edit text's message queue, a true flag focuses the edit text and
     * raises the keyboard, and a false flag lowers it. showEmojiPanel is then set to the opposite
     * of the flag, so a later keyboard report sees the new choice. Lowering the keyboard this way
     * makes onKeyboardVisibilityChanged open the emoji panel instead of dismissing. Nothing runs
     * when editText is null.
     */
    private final void toggleKeyboardFocus(final boolean shouldShowEmoji, int delay) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(shouldShowEmoji ? (byte) 1 : (byte) 0), Integer.valueOf(delay)}, this, patchRedirect, false, 14663).isSupported) {
            return;
        }

        PasteCareMentionEditText editText = this.editText;
        if (editText != null) {
            editText.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14622).isSupported) {
                        return;
                    }

                    // Despite its name, a true value raises the soft keyboard; a false value
                    // lowers it.
                    if (shouldShowEmoji) {
                        PasteCareMentionEditText editTextRef = ReplyInputDialogFragment.this.editText;
                        if (editTextRef != null) {
                            editTextRef.requestFocus();
                        }
                        KeyboardUtils.showSoftInput(ReplyInputDialogFragment.this.editText);
                    } else {
                        KeyboardUtils.hideSoftInput(ReplyInputDialogFragment.this.editText);
                    }

                    // Keyboard up means no emoji panel, and keyboard down means the emoji panel is
                    // wanted.
                    ReplyInputDialogFragment.this.showEmojiPanel = !shouldShowEmoji;
                    ReplyInputDialogFragment.this.isPendingKeyboardToggle = false;
                }
            }, delay);
        }
    }

    /**
     * Closing path used by every send and by the outside tap. It flushes the recent emoji cache,
     * gives the current text to the reply manager so the draft is kept, stops the height animator
     * and the keyboard watcher, lowers the keyboard, and then dismisses.
     */
    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14632).isSupported) {
            return;
        }

        RecentEmojiCache.INSTANCE.saveIfDirty();

        ReplyInputManager manager = replyManager;
        if (manager != null) {
            PasteCareMentionEditText editText = this.editText;
            Editable text = editText != null ? editText.getText() : null;
            manager.setText(text);
        }

        ValueAnimator animator = heightAnimator;
        if (animator != null) {
            if (animator.isRunning()) {
                animator.cancel();
            }
        }

        KeyboardHeightPopup popup = keyboardPopup;
        if (popup != null) {
            popup.dismiss();
        }

        PasteCareMentionEditText editText2 = editText;
        KeyboardUtils.hideSoftInput(editText2);

        // super.dismiss throws IllegalStateException once the host has saved its state. The
        // state-loss variant still removes the dialog in that case.
        try {
            super.dismiss();
        } catch (IllegalStateException ignored) {
            super.dismissAllowingStateLoss();
        }

        EmojiSelectListener listener = emojiSelectListener;
        selectedEmoji = null;
    }

    /**
     * Receives keyboard reports from the KeyboardHeightPopup listener, and a visible keyboard
     * records its height first. Keyboard shown with showEmojiPanel false gives state 1. Keyboard
     * shown with showEmojiPanel true, while the first animation is still pending, takes the else
     * branch and opens the emoji panel. Keyboard hidden with showEmojiPanel true opens the panel.
     * Keyboard hidden with it false collapses the area and dismisses.
     */
    public final void onKeyboardVisibilityChanged(boolean isVisible, int height) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isVisible ? (byte) 1 : (byte) 0), Integer.valueOf(height)}, this, patchRedirect, false, 14642).isSupported) {
            return;
        }

        if (isVisible) {
            KeyboardUtils.setKeyboardHeight(height);
        }

        if (isVisible && (!needsHintUpdate || !showEmojiPanel)) {
            toggleEmojiPanel(true);
        } else {
            // With the emoji panel wanted, the area animates to panelHeight and the dialog stays.
            // Otherwise it collapses to 0, and the dismiss below closes the dialog.
            toggleEmojiPanel(false);
            if (!showEmojiPanel) {
                dismiss();
            }
        }
    }

    /**
     * Lowers the keyboard and then runs the full dismiss path, which hands the draft to the reply
     * manager.
     */
    public final void closeInput() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14631).isSupported) {
            return;
        }

        KeyboardUtils.hideSoftInput(editText);
        dismiss();
    }

    /**
     * Chooses the target for animateEmojiPanel and swaps the emoji button image. With the keyboard
     * shown, the target is KeyboardUtils.getKeyboardHeight() in state 1, and the sticker row is
     * shown. Otherwise the target is panelHeight in state 2 when showEmojiPanel is set, or 0 in
     * state 0, and the sticker row is hidden. Each animation starts from currentTranslation.
     */
    private final void toggleEmojiPanel(boolean keyboardShown) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(keyboardShown ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 14650).isSupported) {
            return;
        }

        if (keyboardShown) {
            FadeImageView button = emojiButton;
            if (button != null) {
                button.setImageResource(getKeyboardIconRes());
            }
            // onKeyboardVisibilityChanged passes the reported height to
            // KeyboardUtils.setKeyboardHeight before it reaches this call.
            animateEmojiPanel(1, currentTranslation, KeyboardUtils.getKeyboardHeight());
            setEmojiPanelVisibility(true);
        } else {
            FadeImageView button = emojiButton;
            if (button != null) {
                button.setImageResource(getEmojiIconRes());
            }
            if (showEmojiPanel) {
                animateEmojiPanel(2, currentTranslation, panelHeight);
            } else {
                animateEmojiPanel(0, currentTranslation, 0.0f);
            }
            setEmojiPanelVisibility(false);
        }
    }

    /**
     * Empties cache when it exists. onDestroyView calls this.
     */
    public void clearCache() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14646).isSupported) {
            return;
        }

        HashMap map = cache;
        if (map != null) {
            map.clear();
        }
    }

    /**
     * Releases what the view set up: the edit text binding on the reply manager, the emoji choose
     * panel, and any running animations on the quick-emoji bar. Each one is skipped when null.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14639).isSupported) {
            return;
        }
        super.onDestroy();

        ReplyInputManager manager = replyManager;
        if (manager != null) {
            PasteCareMentionEditText editText = this.editText;
            manager.unbindEditText(editText);
        }

        EmojiChoosePanel panel = emojiPanel;
        if (panel != null) {
            panel.onDetach();
        }

        EmojiGridController controller = notificationPrompt;
        if (controller != null) {
            controller.cancelAnimations();
        }
    }

    /**
     * Sets the window dim to dimAmount only when ImAbFlags is not above level. Any exception while
     * reaching the window is caught and discarded, so window styling cannot stop the dialog from
     * starting.
     */
    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14628).isSupported) {
            return;
        }
        super.onStart();

        try {
            if (ImAbFlags.INSTANCE.isAboveLevel()) {
                return;
            }

            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams params = window.getAttributes();
                    if (params != null) {
                        params.dimAmount = dimAmount;
                        window.setAttributes(params);
                    }
                }
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Focuses the input and schedules a keyboard toggle 200 ms later. It raises the keyboard
     * unless the dialog opened on the emoji panel, in which case it lowers it. The toggle then
     * rewrites showEmojiPanel to match.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14661).isSupported) {
            return;
        }
        super.onResume();

        PasteCareMentionEditText editText = this.editText;
        if (editText != null) {
            editText.requestFocus();
        }

        isPendingKeyboardToggle = true;
        toggleKeyboardFocus(!showEmojiPanel, 200);
    }

    /**
     * Enables the send button only when the input holds at least one character; empty or null text
     * disables it. The text watcher runs this on each edit, and readArguments runs it once for the
     * initial text.
     */
    private final void updateSendButtonState() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14633).isSupported) {
            return;
        }

        PasteCareMentionEditText editText = this.editText;
        CharSequence text = editText != null ? editText.getText() : null;

        FadeImageView button = sendButton;
        // This local ends up true for empty text, so the button gets its negation.
        boolean enabled = false;
        if (button != null) {
            if (text == null || text.length() == 0) {
                enabled = true;
            }
            button.setEnabled(!enabled);
        }
    }

    /**
     * Lets the input grow from 36 dp up to 4 lines at wrap-content height, and pins a LinearLayout
     * root to the top. Left padding is 0 dp unless the text-only or send-button variant is on, in
     * which case it is 8 dp. Top and bottom padding are 4 dp and right padding is 16 dp in both
     * cases.
     */
    private final void configureEditText() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14641).isSupported) {
            return;
        }

        ViewGroup root = rootLayout;
        if (root instanceof LinearLayout) {
            if (root == null) {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
            ((LinearLayout) root).setGravity(Gravity.TOP);
        }

        PasteCareMentionEditText editText = this.editText;
        if (editText != null) {
            double dp36 = 36.0;
            int minHeight = DpUtils.dpToPx(dp36);
            editText.setMinHeight(minHeight);
            editText.setMaxLines(4);

            if (!FeatureFlags.isSendButtonVariant() && !FeatureFlags.isTextOnlyVariant()) {
                double padding = 4.0;
                double padding2 = 16.0;
                int left = DpUtils.dpToPx(0.0d);
                int top = DpUtils.dpToPx(padding);
                int right = DpUtils.dpToPx(padding2);
                int bottom = DpUtils.dpToPx(padding);
                editText.setPadding(left, top, right, bottom);
            } else {
                double padding3 = 8.0;
                int left = DpUtils.dpToPx(padding3);
                double topPaddingVal = 4.0;
                int top = DpUtils.dpToPx(topPaddingVal);
                double rightPaddingVal = 16.0;
                int right = DpUtils.dpToPx(rightPaddingVal);
                int bottom = DpUtils.dpToPx(topPaddingVal);
                editText.setPadding(left, top, right, bottom);
            }

            // -2 is the framework's wrap-content value, and requestLayout makes the new height and
            // padding take effect.
            editText.getLayoutParams().height = -2;
            editText.requestLayout();
        }
    }

    /**
     * Applies the fragment arguments once the views exist, and the order matters. maxLength is
     * read before the emoji controllers are built, and this fragment is registered as a text
     * watcher before the initial text is set so that text also gets emoji spans. It then takes the
     * input callback and chat parameters from the top activity's view model, syncs the send
     * button, builds both emoji panels, and opens the panel when asked.
     */
    private final void readArguments() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14651).isSupported) {
            return;
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            panelHeight = getResources().getDimensionPixelOffset(2131165480);

            maxLength = arguments.getInt("maxLength");
            hintText = arguments.getCharSequence("hint");

            // Added after the watcher from bindListeners, so the setText below reaches both: the
            // mention holder, send button and quick bar update, and the emoji spans are applied.
            PasteCareMentionEditText editText = this.editText;
            if (editText != null) {
                editText.addTextChangedListener(this);
            }

            PasteCareMentionEditText editTextRef = this.editText;
            if (editTextRef != null) {
                editTextRef.setText(arguments.getString("text"));
            }

            viewType = arguments.getInt("viewType");

            ReplyMessageViewModel viewModel;
            InputView.Selectable callback;
            // Without a top activity or a view model, inputState and chatSession stay null. That
            // blocks the heart send, leaves inputController unset, and gives tracking a null or
            // empty conversation id.
            FragmentActivity activity = ReplyInputManager.Companion.getTopFragmentActivity();
            if (activity != null) {
                viewModel = ReplyMessageViewModel.Companion.getViewModel(activity);
                if (viewModel != null) {
                    callback = viewModel.inputCallback;
                } else {
                    callback = null;
                }
            } else {
                viewModel = null;
                callback = null;
            }

            inputState = callback;
            chatSession = viewModel != null ? viewModel.chatParams : null;

            ChatParams session = chatSession;
            if (session != null) {
                inputController = new InputPanelParams(session);
            }

            // The avatar is hidden in these two variants, while onViewCreated loads it only in the
            // avatar variants.
            if (FeatureFlags.isTextOnlyVariant() || FeatureFlags.isSendButtonVariant()) {
                AvatarImageView avatar = avatarView;
                if (avatar != null) {
                    ViewUtils.hide(avatar);
                }
            }

            // Send state is refreshed here because the initial text was just set.
            updateSendButtonState();
            initEmojiPanel();
            initStickerPanel();

            // When opening on the emoji panel, this is normally the first animateEmojiPanel call,
            // so it also fits the hint. The area grows from currentTranslation to panelHeight in
            // state 2.
            if (showEmojiPanel) {
                animateEmojiPanel(2, currentTranslation, panelHeight);
            }
        }
    }

    /**
     * Builds the full emoji chooser into emojiPanelLayout when both that layout and editText
     * exist, creating the shared replyEmojiProvider if needed. Stickers and search are turned on
     * and the title off, and auto-scroll and compact mode follow ImAbTestSettings.
     * isEmojiPanelReady calls this again while emojiPanel is still null.
     */
    private final void initEmojiPanel() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14659).isSupported) {
            return;
        }

        if (emojiPanelLayout != null) {
            PasteCareMentionEditText editText = this.editText;
            if (editText != null) {
                if (replyEmojiProvider == null) {
                    if (editText == null) {
                        Intrinsics.throwNpe();
                    }

                    int maxLength = this.maxLength;
                    replyEmojiProvider = new EmojiInputController(editText, maxLength, this);
                }

                // The null checks guard each builder the chain returns. config is read from the
                // first builder once the chain has run.
                EmojiChooseConfigBuilder builder = new EmojiChooseConfigBuilder(1).enableStickers();
                EmojiChooseConfigBuilder searchBuilder = builder.setShowTitle(false).enableSearch();
                if (searchBuilder != null) {
                    EmojiChooseConfigBuilder scrollBuilder = searchBuilder.setAutoScroll(true);
                    if (scrollBuilder != null) {
                        ImAbTestSettings settings = ImAbTestSettings.instance;
                        EmojiChooseConfigBuilder settingsBuilder = scrollBuilder.setAutoScroll(settings.isFlagC());
                        if (settingsBuilder != null) {
                            settingsBuilder.setCompact(ImAbTestSettings.instance.isFlagA());
                        }
                    }
                }

                EmojiChooseConfig config = builder.config;
                EmojiInputController provider = replyEmojiProvider;
                LinearLayout layout = emojiPanelLayout;
                emojiPanel = new EmojiChoosePanel(provider, layout, config);

                // The panel's view is added only once, so a second call that creates a new panel
                // would add a second view.
                LinearLayout panelLayout = emojiPanelLayout;
                if (panelLayout != null) {
                    com.ss.android.ugc.aweme.emoji.base.EmojiPanel panel = emojiPanel;
                    if (panel == null) {
                        Intrinsics.throwNpe();
                    }

                    View view = panel.getView();
                    panelLayout.addView(view);
                }
            }
        }
    }

    /**
     * Layout resource that onCreateView inflates.
     */
    private final int getLayoutId() {
        return 2131493177;
    }

    /**
     * Image set on the emoji button while the keyboard is up, and at setup unless the dialog opens
     * on the emoji panel.
     */
    private final int getKeyboardIconRes() {
        return 2131232117;
    }

    /**
     * Image set on the emoji button while the keyboard is down, and at setup when the dialog opens
     * on the emoji panel.
     */
    private final int getEmojiIconRes() {
        return 2131232120;
    }

    /**
     * Builds the default dialog and anchors its window to the bottom with a fixed soft-input mode.
     * It also reads the showEmojiPanel argument; this method only ever raises the flag. A tap
     * outside does not cancel the dialog but the back key does. Outside taps reach the
     * measureLayout listener, which calls closeInput.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 14666);
        if (result.isSupported) {
            return (Dialog) result.result;
        }

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();

        Bundle arguments = getArguments();
        if (arguments != null && arguments.getBoolean("showEmojiPanel")) {
            showEmojiPanel = true;
        }

        if (window != null) {
            int softInputMode = 48;
            window.setSoftInputMode(softInputMode);
            window.setGravity(Gravity.BOTTOM);
        }

        // Taps outside the dialog content are left to the measureLayout click handler, so they go
        // through closeInput and keep the draft.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        return dialog;
    }

    /**
     * Runs after the view exists. It stretches the window to fill the screen (-1 is the
     * match-parent value), registers this fragment as the show listener, starts the keyboard
     * watcher, wires the clicks, and finally applies the arguments.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 14640).isSupported) {
            return;
        }
        super.onActivityCreated(savedInstanceState);

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(-1, -1);
            }
        }

        Dialog dialogRef = getDialog();
        if (dialogRef != null) {
            dialogRef.setOnShowListener(this);
        }

        // The keyboard watcher needs contentView from onCreateView. readArguments comes last
        // because it animates the panel and fills views that the steps above have configured.
        initKeyboardHelper(getContext(), contentView);
        setupClickListeners();
        readArguments();

        // A restored dialog is closed right away
        if (savedInstanceState != null) {
            // This uses the same fallback as dismiss but calls super, so this class's draft
            // hand-off and keyboard cleanup do not run.
            try {
                super.dismiss();
            } catch (IllegalStateException ignored) {
                super.dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Creates one click listener shared by the send button and both views of the mention holder,
     * plus a text watcher, and attaches them. onCreateView calls this before readArguments sets
     * the initial text, so the watcher sees that text too.
     */
    public final void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14654).isSupported) {
            return;
        }

        clickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14611).isSupported) {
                    return;
                }

                String emojiType = "";
                // A second tap on the same view within 500 ms is dropped before any branch runs.
                if (ClickDebouncer.INSTANCE.isRapidClick(view, 500L)) {
                    return;
                }

                ImageStubHolder mentionWidget = ReplyInputDialogFragment.this.mentionWidget;
                String conversationId = null;
                boolean isEmojiButton = Intrinsics.areEqual(view, mentionWidget != null ? mentionWidget.imageView : null);

                // Heart path. It lowers the keyboard and logs the entry: with the easy-emoji light
                // id when one is configured and present, with an empty type when configured but
                // absent, or with heart_old otherwise. It then sends the emoji message only if
                // inputController exists and inputState is checked. The dialog stays open until
                // the send succeeds.
                if (isEmojiButton) {
                    InputViewAb.hideKeyboard(ReplyInputDialogFragment.this.getContext());

                    if (ImResourceManager.instance.hasEasyEmojiConfig()) {
                        if (ImResourceManager.instance.getEasyEmoji() != null) {
                            StickerModel easyEmoji = ImResourceManager.instance.getEasyEmoji();
                            if (easyEmoji == null) {
                                Intrinsics.throwNpe();
                            }
                            emojiType = easyEmoji.lightId;
                        }

                        ImEventTracker tracker = ImEventTracker.getInstance();
                        ChatParams chatParams = ReplyInputDialogFragment.this.chatSession;
                        if (chatParams != null) {
                            conversationId = chatParams.getConversationId();
                        }
                        tracker.trackEntry(conversationId, emojiType);
                    } else {
                        ImEventTracker tracker = ImEventTracker.getInstance();
                        ChatParams chatParams = ReplyInputDialogFragment.this.chatSession;
                        if (chatParams != null) {
                            conversationId = chatParams.getConversationId();
                        }
                        tracker.trackEntry(conversationId, "heart_old");
                    }

                    InputPanelParams params = ReplyInputDialogFragment.this.inputController;
                    if (params != null) {
                        InputView.Selectable inputState = ReplyInputDialogFragment.this.inputState;
                        if (inputState != null && inputState.isChecked()) {
                            EmojiChannel.sendEmojiMessage(params, new ExtendedMessageListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onSendSuccess(Conversation conversation, Message2 message) {
                                    if (PatchProxy.proxy(new Object[]{conversation, message}, this, changeQuickRedirect, false, 14609).isSupported) {
                                        return;
                                    }

                                    // On success the dialog closes first. A toast then names the
                                    // group for a group chat or the other user's display name
                                    // otherwise. The name is null when the manager, conversation
                                    // or contact is missing.
                                    ReplyInputDialogFragment.this.closeInput();

                                    ReplyInputManager manager = ReplyInputDialogFragment.this.replyManager;
                                    String name = null;
                                    if (manager != null) {
                                        ChatParams chatParams = manager.conversation;
                                        if (chatParams != null && chatParams.isGroupChat()) {
                                            PasteCareMentionEditText editText = ReplyInputDialogFragment.this.editText;
                                            Context context = editText != null ? editText.getContext() : null;
                                            Context appContext = AppContextManager.INSTANCE.getApplicationContext();

                                            ReplyInputManager manager2 = ReplyInputDialogFragment.this.replyManager;
                                            if (manager2 != null) {
                                                Conversation conversation2 = manager2.imConversation;
                                                if (conversation2 != null) {
                                                    ConversationCoreInfo info = conversation2.getCoreInfo();
                                                    if (info != null) {
                                                        name = info.getName();
                                                    }
                                                }
                                            }

                                            UIUtils2.showToast(context, appContext.getString(2131756859, new Object[]{name}));
                                            return;
                                        }
                                    }

                                    PasteCareMentionEditText editText = ReplyInputDialogFragment.this.editText;
                                    Context context = editText != null ? editText.getContext() : null;
                                    Context appContext = AppContextManager.INSTANCE.getApplicationContext();

                                    ReplyInputManager manager3 = ReplyInputDialogFragment.this.replyManager;
                                    if (manager3 != null) {
                                        IMContact contact = manager3.otherUser;
                                        if (contact != null) {
                                            name = contact.getDisplayName();
                                        }
                                    }

                                    UIUtils2.showToast(context, appContext.getString(2131756859, new Object[]{name}));
                                }

                                @Override
                                public void onSendStart(Conversation conversation, Message2 message) {
                                }

                                // A failed send leaves the dialog open and shows nothing.
                                @Override
                                public void onSendFailure(Conversation conversation, Message2 message, ImError error) {
                                    if (PatchProxy.proxy(new Object[]{conversation, message, error}, this, changeQuickRedirect, false, 14610).isSupported) {
                                        return;
                                    }
                                }

                                public void onBatchSendStart(Conversation conversation, List<Message2> messages) {
                                }

                                @Override
                                public void onBatchSendFailure(Conversation conversation, List<Message2> messages, Map<Message2, ImError> errors) {
                                }
                            });
                        }
                    }
                    return;
                }

                ImageStubHolder mentionAction = ReplyInputDialogFragment.this.mentionWidget;
                boolean isActionIcon = Intrinsics.areEqual(view, mentionAction != null ? mentionAction.actionIcon : null);

                // The action icon and the send button do the same thing. Each sends the input text
                // as one reply with false as the second argument, while quick-emoji replies pass
                // true, and then closes the dialog.
                if (isActionIcon) {
                    ReplyInputManager manager = ReplyInputDialogFragment.this.replyManager;
                    if (manager != null) {
                        PasteCareMentionEditText editText = ReplyInputDialogFragment.this.editText;
                        Editable text = editText != null ? editText.getText() : null;

                        String textStr = String.valueOf(text);
                        manager.sendReply(textStr, false);
                    }

                    ReplyInputDialogFragment.this.closeInput();
                    return;
                }

                FadeImageView sendButton = ReplyInputDialogFragment.this.sendButton;
                boolean isSendButton = Intrinsics.areEqual(view, sendButton);

                if (isSendButton) {
                    ReplyInputManager manager = ReplyInputDialogFragment.this.replyManager;
                    if (manager != null) {
                        PasteCareMentionEditText editText = ReplyInputDialogFragment.this.editText;
                        Editable text = editText != null ? editText.getText() : null;

                        String textStr = String.valueOf(text);
                        manager.sendReply(textStr, false);
                    }

                    ReplyInputDialogFragment.this.closeInput();
                }
            }
        };

        // Keeps the mention holder, the send button state and the quick-emoji bar in step with
        // every edit.
        textWatcher = new SimpleTextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 14613).isSupported) {
                    return;
                }

                ImageStubHolder mentionWidget = ReplyInputDialogFragment.this.mentionWidget;
                if (mentionWidget != null) {
                    mentionWidget.onTextChanged(s);
                }

                // These static bridges reach private members of the fragment from the anonymous
                // class.
                ReplyInputDialogFragment.refreshSendButton(ReplyInputDialogFragment.this);
                ReplyInputDialogFragment.notifyTextChanged(ReplyInputDialogFragment.this, s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, changeQuickRedirect, false, 14612).isSupported) {
                    return;
                }
            }
        };

        PasteCareMentionEditText editText = this.editText;
        if (editText != null) {
            editText.addTextChangedListener(textWatcher);
        }

        FadeImageView sendBtn = sendButton;
        if (sendBtn != null) {
            sendBtn.setOnClickListener(clickListener);
        }

        ImageStubHolder mentionWidget = this.mentionWidget;
        if (mentionWidget != null) {
            mentionWidget.setClickListener(clickListener);
        }
    }

    /**
     * Chooses one of two dialog themes by the ImAbFlags level. setStyle has to run here, before
     * the dialog is created in onCreateDialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 14625).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        setStyle(0, ImAbFlags.INSTANCE.isAboveLevel() ? 2131821430 : 2131821431);
    }

    /**
     * Configures the edit text, then wires the taps. The emoji button swaps between keyboard and
     * emoji panel, a tap on the edit text raises the keyboard, and a tap on measureLayout closes
     * the dialog. It ends by wrapping emojiPanelLayout in a VisibilityController whose listener
     * reports visible emojis once the panel is shown.
     */
    private final void setupClickListeners() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14623).isSupported) {
            return;
        }

        configureEditText();

        FadeImageView emojiBtn = emojiButton;
        if (emojiBtn != null) {
            // Passing showEmojiPanel as the flag makes the button a switch. With the panel open it
            // raises the keyboard. With the keyboard up it lowers it and marks the panel as
            // wanted, and the following keyboard-hidden report animates the panel in.
            emojiBtn.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14618).isSupported) {
                        return;
                    }
                    ReplyInputDialogFragment fragment = ReplyInputDialogFragment.this;
                    ReplyInputDialogFragment.setKeyboardState(fragment, fragment.showEmojiPanel, 0);
                }
            });
        }

        // The initial image matches the opening mode before any keyboard report arrives.
        FadeImageView sendBtn = emojiButton;
        if (sendBtn != null) {
            int resId = showEmojiPanel ? getEmojiIconRes() : getKeyboardIconRes();
            sendBtn.setImageResource(resId);
        }

        // A tap on the input always asks for the keyboard without delay, even while the emoji
        // panel is open.
        PasteCareMentionEditText editText = this.editText;
        if (editText != null) {
            editText.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14619).isSupported) {
                        return;
                    }
                    ReplyInputDialogFragment.setKeyboardState(ReplyInputDialogFragment.this, true, 0);
                }
            });
        }

        // A tap that reaches measureLayout closes the dialog through closeInput.
        MeasureLinearLayout measureLayout = this.measureLayout;
        if (measureLayout != null) {
            measureLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14620).isSupported) {
                        return;
                    }
                    ReplyInputDialogFragment.this.closeInput();
                }
            });
        }

        // Clicks inside the input area must not reach the outside-click handler
        MeasureLinearLayout measureLayout2 = this.measureLayout;
        if (measureLayout2 != null) {
            View contentView = measureLayout2.findViewById(R.id.user_profile_container);
            if (contentView != null) {
                contentView.setOnClickListener(ReplyInputDialogFragment.NoOpClickListener.INSTANCE);
            }
        }

        // The controller exists only when the layout has an emoji panel container; otherwise
        // animateEmojiPanel's show and hide calls are skipped.
        LinearLayout emojiPanel = emojiPanelLayout;
        if (emojiPanel != null) {
            emojiPanelHelper = new VisibilityController(emojiPanel);
        } else {
            emojiPanelHelper = null;
        }

        VisibilityController visibilityController = emojiPanelHelper;
        if (visibilityController != null) {
            visibilityController.setListener(new VisibilityController.VisibilityListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onVisibilityChanged(int visibility) {
                    if (PatchProxy.proxy(new Object[]{Integer.valueOf(visibility)}, this, changeQuickRedirect, false, 14621).isSupported) {
                        return;
                    }

                    // 0 is View.VISIBLE. checkEmojiPanelReady may build the panel first, so emojis
                    // are reported only once a panel exists.
                    if (visibility == 0 && ReplyInputDialogFragment.checkEmojiPanelReady(ReplyInputDialogFragment.this)) {
                        EmojiChoosePanel panel = ReplyInputDialogFragment.this.emojiPanel;
                        if (panel != null) {
                            panel.reportVisibleEmojis();
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds the emoji panel on demand and reports whether it now exists. It stays false while
     * emojiPanelLayout or editText is missing.
     */
    private final boolean isEmojiPanelReady() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14634);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        if (emojiPanel == null) {
            initEmojiPanel();
        }

        if (emojiPanel != null) {
            return true;
        }
        return false;
    }

    /**
     * Only afterTextChanged does work for the fragment's own text watcher. This callback and
     * onTextChanged are empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Required by OnShowListener, which onActivityCreated registers; showing needs no extra work.
     */
    @Override
    public void onShow(DialogInterface dialog) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Re-applies emoji spans to the input after each edit. An ArrayStoreException from the span
     * helper is printed and ignored, so typing carries on.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 14668).isSupported) {
            return;
        }

        try {
            EmojiSpanHelper.applyEmojiSpans(editText);
        } catch (ArrayStoreException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEmojiItemClick(View view, EmojiModel emojiModel, int source, int action) {
        if (PatchProxy.proxy(new Object[]{view, emojiModel, Integer.valueOf(source), Integer.valueOf(action)}, this, patchRedirect, false, 14644).isSupported) {
            return;
        }
    }

    /**
     * When given a non-empty emoji code, compares the input length with ChatSettings' maximum text
     * length and shows a too-long toast when it is exceeded. The text itself is left unchanged.
     * Example: with a maximum of 500 and 501 characters in the input, the toast appears; at
     * exactly 500 it does not.
     */
    @Override
    public void recordEmoji(String emojiCode, int action) {
        if (PatchProxy.proxy(new Object[]{emojiCode, Integer.valueOf(action)}, this, patchRedirect, false, 14658).isSupported) {
            return;
        }

        if (TextUtils.isEmpty(emojiCode)) {
            return;
        }

        PasteCareMentionEditText editText = this.editText;
        if (editText != null && editText.getText() != null) {
            PasteCareMentionEditText editText2 = this.editText;
            Editable text = editText2 != null ? editText2.getText() : null;

            // The text was checked non-null just above, so the emoji code length here is only a
            // fallback.
            int textLen = text != null ? text.length() : emojiCode.length();

            int maxLen = ChatSettings.INSTANCE.getMaxTextLength();
            if (textLen > maxLen) {
                DmtToast.makeToast(getContext(), R.string.text_too_long).show();
            }
        }
    }

    @Override
    public void onEmojiClick(EmojiModel emojiModel, int source, int action) {
        if (PatchProxy.proxy(new Object[]{emojiModel, Integer.valueOf(source), Integer.valueOf(action)}, this, patchRedirect, false, 14626).isSupported) {
            return;
        }
    }

    @Override
    public void onEmojiPanelDismiss() {
    }

    /**
     * Returns false unless PatchProxy supplies a result.
     */
    @Override
    public boolean consumeEmojiInput(String emojiCode, int action) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{emojiCode, Integer.valueOf(action)}, this, patchRedirect, false, 14624);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }

        return false;
    }

    /**
     * Clears the input when the reply listener asks for a refresh. The text watchers then disable
     * the send button and show the quick-emoji bar again.
     */
    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14635).isSupported) {
            return;
        }

        PasteCareMentionEditText editText = this.editText;
        if (editText != null) {
            editText.setText("");
        }
    }

    /**
     * Returns the plain Fragment string. toString cannot be used here because it is overridden to
     * call describeFragment, which calls this method.
     */
    public String describeSelf() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14652);
        if (result.isSupported) {
            return (String) result.result;
        }

        return super.toString();
    }

    /**
     * Runs only when ImAbFlags is above level. After 200 ms it finds the quick bar layout, wraps
     * it in an EmojiGridController and syncs the bar with the current text. Picking an item sends
     * its text repeated three times as one reply, limited per conversation through ReplyCache, and
     * closes the dialog.
     */
    private final void setupQuickEmojiBar() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14647).isSupported) {
            return;
        }

        if (!ImAbFlags.INSTANCE.isAboveLevel()) {
            return;
        }

        ViewGroup contentView = this.contentView;
        if (contentView != null) {
            contentView.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14617).isSupported) {
                        return;
                    }

                    ViewGroup content = ReplyInputDialogFragment.this.contentView;
                    if (content != null) {
                        LinearLayout quickBarLayout = (LinearLayout) content.findViewById(2131298366);
                        if (quickBarLayout != null) {
                            ReplyInputDialogFragment.this.notificationPrompt = new EmojiGridController(quickBarLayout);

                            EmojiGridController gridController = ReplyInputDialogFragment.this.notificationPrompt;
                            if (gridController != null) {
                                // Only onTextEdit acts. onTextCommit does nothing beyond the proxy
                                // check.
                                gridController.setListener(new TextActionListener() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void onTextCommit(String text) {
                                        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 14614).isSupported) {
                                            return;
                                        }
                                    }

                                    @Override
                                    public void onTextEdit(String text) {
                                        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 14615).isSupported) {
                                            return;
                                        }

                                        long now = System.currentTimeMillis();

                                        ChatParams chatParams = ReplyInputDialogFragment.this.chatSession;
                                        String conversationId;
                                        if (chatParams == null || (conversationId = chatParams.getConversationId()) == null) {
                                            conversationId = "";
                                        }

                                        // ensureCache prepares the per-conversation entry before
                                        // getIndex and getTimestamps read it. A missing
                                        // conversation id shares the empty-string entry.
                                        ReplyCache.ensureCache(conversationId);

                                        int index = ReplyCache.getIndex(conversationId);
                                        SparseArray<Long> timestamps = ReplyCache.instance.getTimestamps(conversationId);

                                        // At most 20 quick replies per conversation within one minute
                                        int windowStart = index - 20;
                                        // Timestamps are keyed by send index and keep at most the
                                        // last 20. Example: after sends 0 to 19, index is 20 and
                                        // windowStart is 0. If send 0 was under 60000 ms ago, the
                                        // toast shows and nothing is sent. Otherwise key 0 is
                                        // removed, key 20 is added and the index becomes 21.
                                        Long lastTimestamp = timestamps.get(windowStart);
                                        long lastTime = lastTimestamp != null ? lastTimestamp.longValue() : 0L;

                                        int windowSize = timestamps.size();
                                        long timeSinceLast = now - lastTime;

                                        // Before 20 sends the size is below 20, so every send
                                        // passes whatever lastTime holds.
                                        if (windowSize == 20 && timeSinceLast < 60000) {
                                            Context context = ReplyInputDialogFragment.this.getContext();
                                            UIUtils2.showToast(context, 2131756856);
                                            return;
                                        }

                                        // The loop appends text three times, so an item a becomes
                                        // aaa.
                                        String message = "";
                                        int repeatCount = 0;
                                        do {
                                            repeatCount++;
                                            message = message + text;
                                        } while (repeatCount < 3);

                                        ReplyInputManager replyManager = ReplyInputDialogFragment.this.replyManager;
                                        if (replyManager != null) {
                                            replyManager.sendReply(message, true);
                                        }

                                        // The timestamp and index are stored after closing, so
                                        // each sent reply counts toward the limit even though the
                                        // dialog is already gone.
                                        ReplyInputDialogFragment.this.closeInput();

                                        timestamps.remove(windowStart);
                                        timestamps.put(index, Long.valueOf(now));

                                        ChatParams chatParams2 = ReplyInputDialogFragment.this.chatSession;
                                        String cacheId;
                                        if (chatParams2 == null || (cacheId = chatParams2.getConversationId()) == null) {
                                            cacheId = "";
                                        }

                                        // The next index is saved under the conversation id read
                                        // again here, so both reads fall back to the same
                                        // empty-string entry when no id exists.
                                        int nextIndex = index + 1;
                                        ReplyCache.setIndex(cacheId, nextIndex);
                                    }
                                });
                            }

                            // Runs once after the bar exists, so the bar starts shown or hidden
                            // according to the text already in the input.
                            PasteCareMentionEditText editText = ReplyInputDialogFragment.this.editText;
                            Editable text = editText != null ? editText.getText() : null;
                            String str = String.valueOf(text);
                            ReplyInputDialogFragment.notifyTextChanged(ReplyInputDialogFragment.this, str);
                        }
                    }
                }
            }, 200L);
        }
    }

    /**
     * Shows the quick-emoji bar while the input is empty and hides it once any text is present. It
     * does nothing before the bar has been built.
     */
    private final void updateTypingIndicator(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, patchRedirect, false, 14627).isSupported) {
            return;
        }

        if (TextUtils.isEmpty(text)) {
            EmojiGridController gridController = notificationPrompt;
            if (gridController != null) {
                gridController.show();
            }
        } else {
            EmojiGridController gridController2 = notificationPrompt;
            if (gridController2 != null) {
                gridController2.hide();
            }
        }
    }

    /**
     * Remeasures measureLayout after a configuration change so its layout matches the new size.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, patchRedirect, false, 14637).isSupported) {
            return;
        }
        super.onConfigurationChanged(newConfig);
        MeasureLinearLayout measureLayout = this.measureLayout;
        if (measureLayout != null) {
            measureLayout.remeasure();
        }
    }

    /**
     * Clears cache along with the view.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14667).isSupported) {
            return;
        }
        super.onDestroyView();
        clearCache();
    }

    /**
     * Creates the keyboard height watcher for the content view and routes its reports to
     * onKeyboardVisibilityChanged. Nothing is created when the context or the view is null, and
     * keyboard changes then go unreported.
     */
    private final void initKeyboardHelper(Context context, ViewGroup container) {
        if (PatchProxy.proxy(new Object[]{context, container}, this, patchRedirect, false, 14648).isSupported) {
            return;
        }

        if (context != null && container != null) {
            keyboardPopup = new KeyboardHeightPopup(context, container);
            KeyboardHeightPopup popup = keyboardPopup;
            if (popup != null) {
                popup.listener = new KeyboardHeightPopup.KeyboardListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onKeyboardHidden() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14607).isSupported) {
                            return;
                        }

                        // A hidden keyboard reports height 0. onKeyboardVisibilityChanged then
                        // opens the emoji panel or dismisses the dialog.
                        ReplyInputDialogFragment.this.onKeyboardVisibilityChanged(false, 0);
                    }

                    @Override
                    public void onKeyboardShown(int keyboardHeight) {
                        if (PatchProxy.proxy(new Object[]{Integer.valueOf(keyboardHeight)}, this, changeQuickRedirect, false, 14608).isSupported) {
                            return;
                        }

                        // Shown reports are skipped while the area is already sized to the
                        // keyboard (state 1), so repeated reports do not restart the animation.
                        if (ReplyInputDialogFragment.this.inputType != 1) {
                            ReplyInputDialogFragment.this.onKeyboardVisibilityChanged(true, keyboardHeight);
                        }
                    }
                };
            }
        }
    }

    /**
     * Delegates to describeFragment for a string naming this class, the host activity and the base
     * Fragment string.
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14664);
        if (result.isSupported) {
            return (String) result.result;
        }

        return describeFragment(this);
    }

    /**
     * Consumes clicks without acting, so a tap on the view that carries it goes no further.
     */
    @Metadata
    public static final class NoOpClickListener implements View.OnClickListener {
        public static final NoOpClickListener INSTANCE = new NoOpClickListener();

        @Override
        public final void onClick(View view) {
        }
    }

    /**
     * Empty holder with no members; the static block below creates its only instance.
     */
    @Metadata
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }

    static {
        Companion companion = new Companion(null);
        Companion = companion;
    }

    /**
     * Static bridge the visibility listener uses to reach the private panel check. It may build
     * the emoji panel as a side effect.
     */
    public static final boolean checkEmojiPanelReady(ReplyInputDialogFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, patchRedirect, true, 14645);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }

        return fragment.isEmojiPanelReady();
    }

    /**
     * Static bridge the text watcher uses to refresh the send button.
     */
    public static final void refreshSendButton(ReplyInputDialogFragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, null, patchRedirect, true, 14629).isSupported) {
            return;
        }
        fragment.updateSendButtonState();
    }

    /**
     * Static bridge that the text watcher and the quick bar setup use to show or hide the
     * quick-emoji bar for the given text.
     */
    public static final void notifyTextChanged(ReplyInputDialogFragment fragment, String text) {
        if (PatchProxy.proxy(new Object[]{fragment, text}, null, patchRedirect, true, 14636).isSupported) {
            return;
        }
        fragment.updateTypingIndicator(text);
    }

    /**
     * Static bridge the click listeners use for toggleKeyboardFocus. A true flag raises the
     * keyboard and a false flag lowers it.
     */
    public static final void setKeyboardState(ReplyInputDialogFragment fragment, boolean shouldShowEmoji, int delay) {
        if (PatchProxy.proxy(new Object[]{fragment, Byte.valueOf(shouldShowEmoji ? (byte) 1 : (byte) 0), Integer.valueOf(delay)}, null, patchRedirect, true, 14665).isSupported) {
            return;
        }
        fragment.toggleKeyboardFocus(shouldShowEmoji, delay);
    }

    /**
     * Builds text like fragment(class name), activity(class name or null), toString(base string).
     * It uses describeSelf for the last part so it does not call toString again.
     */
    public static String describeFragment(ReplyInputDialogFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, patchRedirect, true, 14669);
        if (result.isSupported) {
            return (String) result.result;
        }

        String superString = fragment.describeSelf();
        FragmentActivity activity = fragment.getActivity();
        // The activity part reads null while the fragment is detached.
        String activityClass = activity != null ? activity.getClass().getName() : "null";

        StringBuilder sb = new StringBuilder();
        sb.append("fragment(").append(fragment.getClass().getName()).append(")");
        sb.append(", activity(").append(activityClass).append(")");
        sb.append(", toString(").append(superString).append(")");

        return sb.toString();
    }
}
