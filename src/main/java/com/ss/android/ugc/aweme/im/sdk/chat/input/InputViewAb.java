/*
 * Drives the chat input bar through three fields: mode picks the text field or the hold-to-talk
 * bar, state records the last requested keyboard state (2 means the keyboard is wanted), and panel
 * holds the id of the open bottom panel or PANEL_NONE. The views are built lazily by inflate, and
 * setMode stores its value even before that, so inflate replays the stored mode. Channel taps go
 * through openChannel to setMode and setPanelVisible, and both the keyboard path and the back key
 * end in setPanelVisible, the only place that changes panel and notifies the panel-change and
 * dismiss listeners. Text edits flow through onInput to refresh the send button and the external
 * callback, and height changes of the bar fan out to three listeners.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.bytedance.ies.im.core.api.conversation.MessageBuilder;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.sugar.input.PanelHost;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiChooseConfig;
import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiChooseConfigBuilder;
import com.ss.android.ugc.aweme.emoji.model.EmojiItem;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.chat.album.quicksend.dialogpanel.QuickSendDialogFragment;
import com.ss.android.ugc.aweme.im.sdk.chat.input.audio.widget.AudioRecordBar;
import com.ss.android.ugc.aweme.im.sdk.chat.input.bar.ChannelClickListener;
import com.ss.android.ugc.aweme.im.sdk.chat.input.bar.InputBarPanel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.BaseChannel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.emoji.EmojiChoosePanel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.params.InputPanelParams;
import com.ss.android.ugc.aweme.im.sdk.chat.model.EmojiContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.TextContent;
import com.ss.android.ugc.aweme.im.sdk.core.ReferenceMessageHelper;

import kotlin.jvm.functions.Function0;

/**
 * The chat input: a text field with a send button, and a hold-to-talk bar in its place in audio
 * mode (mode 1). It is inflated from its stub the first time the chat screen needs it. Its channel
 * bar switches to hold-to-talk (channel 5), opens the emoji chooser (channel 0) in the panel stub
 * below it, at the keyboard's height, or the quick-send sheet (channel 7: the other channels, the
 * album, over the album's latest pictures to pick and send). Typed text is sent as a text message
 * of the chat's conversation, replying to the quoted message if there is one; a sticker picked in
 * the chooser is sent as it is.
 */
public final class InputViewAb implements InputView {
    /** The panel id of "no panel". */
    public static final int PANEL_NONE = -1;

    /** Armed by the first tap of the action bar's sticker entry; the next tap sends the sticker. */
    public static final class FeatureFlag {
        /**
         * Starts false and has no way to be cleared once enable has set it.
         */
        public boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }

        public void enable() {
            enabled = true;
        }
    }

    /**
     * Both stubs are given at construction: inputStub is inflated once by inflate, and panelStub
     * is inflated only the first time a panel opens.
     */
    public final ViewStub inputStub;
    public final ViewStub panelStub;
    public final ViewGroup root;
    public final ChatParams chatParams;
    public final Fragment fragment;

    /**
     * Null until inflate runs; isInflated, setMode, changeState and getInputHeight all test it
     * before touching any view.
     */
    public View view;
    public EditText editText;
    public View sendButton;
    public AudioRecordBar audioRecordBar;
    public View panelView;
    /** The input bar itself: touches on it are not sheet drags in the half-screen chat. */
    public View whiteAreaView;
    public Window window;
    /**
     * 0 shows the text field and send button, 1 shows the hold-to-talk bar (isAudioMode).
     */
    public int mode;
    public int state;
    public int panel = PANEL_NONE;
    public boolean keyboardShown;
    /**
     * The last positive height passed to onKeyboardHeightChanged; it stays 0 until a height is
     * reported, so until then getPanelHeight gives 0 even for an open panel.
     */
    public int keyboardHeight;
    /** The message the next text replies to, or null. */
    public Message2 referenceMessage;
    public final FeatureFlag featureFlag = new FeatureFlag();
    public InputPanelParams panelParams;
    /** The channel bar: audio, emoji and more, in the input bar. */
    public InputBarPanel channelBar;
    public EmojiChoosePanel emojiPanel;

    public OnHeightChangeListener heightChangeListener;
    public SizeListener sizeListener;
    public Function0 heightChangedAction;
    public Function0 callback;
    public BackInterceptor backInterceptor;
    public InputClickListener inputClickListener;
    public PanelHost.OnPanelChangeListener panelChangeListener;
    public Selectable selectable;
    public DismissListener dismissListener;
    public InputController controller;

    public InputViewAb(ViewStub inputStub, ViewStub panelStub, ViewGroup root, ChatParams chatParams, Fragment fragment) {
        this.inputStub = inputStub;
        this.panelStub = panelStub;
        this.root = root;
        this.chatParams = chatParams;
        this.fragment = fragment;
    }

    /**
     * Returns the interface type so callers depend only on InputView.
     */
    public static InputView create(ViewStub inputStub, ViewStub panelStub, ViewGroup root, ChatParams chatParams, Fragment fragment) {
        return new InputViewAb(inputStub, panelStub, root, chatParams, fragment);
    }

    /**
     * Only an Activity context has a window here; any other context returns without hiding
     * anything. It uses the focused view's token, or the decor view's when nothing has focus,
     * because hideSoftInputFromWindow needs a token from that window.
     */
    public static void hideKeyboard(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        View focus = window.getCurrentFocus();
        View target = focus != null ? focus : window.getDecorView();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    @Override
    public boolean isInflated() {
        return view != null;
    }

    @Override
    public void inflate() {
        // A ViewStub can be inflated only once, so repeated calls, for example from
        // setInputVisibility, must stop here.
        if (view != null) {
            return;
        }
        view = inputStub.inflate();
        whiteAreaView = view;
        editText = (EditText) view.findViewById(R.id.im_chat_edit_text);
        sendButton = view.findViewById(R.id.btn_send);
        audioRecordBar = (AudioRecordBar) view.findViewById(R.id.im_chat_audio_bar);
        panelParams = new InputPanelParams(chatParams);
        channelBar = new InputBarPanel(view.getContext(), panelParams);
        channelBar.bindView(view);
        channelBar.getChannel().clickListener = new ChannelClickListener() {
            @Override
            public void onChannelClick(View v, BaseChannel channel, int position) {
                openChannel(channel);
            }
        };
        // The default text is set before the TextWatcher is added, so it fires no onInput; the
        // refresh call at the end enables the send button for it instead.
        if (!TextUtils.isEmpty(chatParams.getDefaultInputString())) {
            editText.setText(chatParams.getDefaultInputString());
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onInput();
            }
        });
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the keyboard (state 2) first, then passes the click to the outside
                // listener.
                changeState(2, "inputClick");
                if (inputClickListener != null) {
                    inputClickListener.onClick(v);
                }
            }
        });
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of back is handled; its key-down and every other key fall
                // through to the field.
                if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }
                // An open panel is closed first and consumes the back press; only with no panel
                // open may the interceptor take it, and false lets the system handle back.
                if (panel != PANEL_NONE) {
                    setPanelVisible(PANEL_NONE, false);
                    return true;
                }
                return backInterceptor != null && backInterceptor.intercept();
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The listener fires on every layout, so only a change in height is passed on; for
                // example, the bar growing from 48 to 96 px as text wraps calls
                // onHeightChanged(96), while a pure move or width change does nothing.
                int height = bottom - top;
                if (height != oldBottom - oldTop) {
                    onHeightChanged(height);
                }
            }
        });
        // Applies a mode that was set before the bar existed.
        setMode(mode);
        refresh();
    }

    /**
     * A selected channel 5 turns to hold-to-talk, a selected emoji channel (0) opens its panel; a
     * channel clicked off goes back to the text field with no panel. The more channel (7) opens the
     * quick-send sheet at each tap (the other channels over the album's latest pictures).
     */
    public void openChannel(BaseChannel channel) {
        int type = channel.getChannelType();
        // The more channel never stays selected: the selection is cleared, text mode restored and
        // any panel and keyboard closed before the quick-send sheet opens.
        if (type == 7) {
            channelBar.getChannel().clearSelection();
            setMode(0);
            setPanelVisible(PANEL_NONE, true);
            QuickSendDialogFragment.newInstance(fragment.getChildFragmentManager(), this, panelParams);
            return;
        }
        // For example, an enabled emoji channel (0) gives mode 0 and panel 0; an enabled channel 5
        // gives mode 1 and PANEL_NONE; any channel with isEnabled false gives mode 0 and
        // PANEL_NONE.
        setMode(type == 5 && channel.isEnabled ? 1 : 0);
        setPanelVisible(type != 5 && channel.isEnabled ? type : PANEL_NONE, true);
    }

    /** Sends the typed text, unless it is blank, and empties the field. */
    public void sendText() {
        String text = editText.getText().toString();
        // getTrimmedLength drops leading and trailing whitespace, so text of only spaces sends
        // nothing and stays in the field.
        if (TextUtils.getTrimmedLength(text) == 0) {
            return;
        }
        MessageBuilder.Builder builder = MessageBuilder.newBuilder().setConversationId(chatParams.getConversationId()).setContent(TextContent.obtain(text));
        if (referenceMessage != null) {
            builder.setReference(ReferenceMessageHelper.buildReferenceInfo(referenceMessage, chatParams.isGroupChat()));
        }
        builder.sendAsync(null);
        // The quote applies to one message only and is dropped after sending; clearing the field
        // then runs the TextWatcher, whose refresh disables the send button.
        referenceMessage = null;
        clearInput();
    }

    @Override
    public void onHeightChanged(int height) {
        // Each of the three listeners is optional and they are called in this order.
        if (heightChangeListener != null) {
            heightChangeListener.onHeightChange(height);
        }
        if (sizeListener != null) {
            sizeListener.onHeightChange(height);
        }
        if (heightChangedAction != null) {
            heightChangedAction.invoke();
        }
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public View getRootView() {
        return view;
    }

    @Override
    public View getPanelView() {
        return panelView;
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    @Override
    public boolean hasContent() {
        // Counts raw characters, so whitespace alone enables the send button even though sendText
        // sends nothing for it.
        return editText != null && editText.length() > 0;
    }

    @Override
    public int getInputMode() {
        return mode;
    }

    @Override
    public boolean isAudioMode() {
        return mode == 1;
    }

    @Override
    public void setMode(int mode) {
        // Stored before the view check so that inflate can apply it later.
        this.mode = mode;
        if (view == null) {
            return;
        }
        boolean audio = isAudioMode();
        audioRecordBar.setVisibility(audio ? View.VISIBLE : View.GONE);
        editText.setVisibility(audio ? View.GONE : View.VISIBLE);
        sendButton.setVisibility(audio ? View.GONE : View.VISIBLE);
        // Entering audio mode goes through changeState(0), which hides the keyboard and closes any
        // panel.
        if (audio) {
            changeState(0, "audioMode");
        }
    }

    @Override
    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    @Override
    public void setWindow(Window window) {
        this.window = window;
    }

    @Override
    public AudioRecordBar getAudioRecordBar() {
        return audioRecordBar;
    }

    @Override
    public void insertText(String input, String reportName) {
        if (editText == null || input == null) {
            return;
        }
        // getSelectionStart gives -1 when the field has no cursor, so the text then goes at
        // position 0; a selected range is not replaced, the input goes before it.
        int start = Math.max(editText.getSelectionStart(), 0);
        editText.getText().insert(start, input);
    }

    @Override
    public void insertMention(String name, String uid) {
        // For example, the name Ann inserts "@Ann " with a trailing space.
        insertText("@" + name + " ", "mention");
    }

    @Override
    public void hideInput() {
        changeState(0, "hideInput");
    }

    @Override
    public void show() {
        // Goes through setInputVisibility, which inflates the bar first if needed.
        setInputVisibility(View.VISIBLE, false);
    }

    @Override
    public void clearInput() {
        if (editText != null) {
            editText.setText("");
        }
    }

    @Override
    public void refresh() {
        if (sendButton != null) {
            sendButton.setEnabled(hasContent());
        }
    }

    @Override
    public void onInput() {
        refresh();
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void setSizeListener(SizeListener sizeListener) {
        this.sizeListener = sizeListener;
    }

    @Override
    public void setCallback(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public void setAction(DismissListener dismissPanel) {
        this.dismissListener = dismissPanel;
    }

    @Override
    public void setController(InputController controller) {
        this.controller = controller;
    }

    @Override
    public void setOnPanelChangeListener(PanelHost.OnPanelChangeListener listener) {
        this.panelChangeListener = listener;
    }

    @Override
    public void setSelectionListener(Selectable selectable) {
        this.selectable = selectable;
    }

    @Override
    public void setOnHeightChangedAction(Function0 action) {
        this.heightChangedAction = action;
    }

    @Override
    public void setOnHeightChangeListener(OnHeightChangeListener listener) {
        this.heightChangeListener = listener;
    }

    @Override
    public void setBackInterceptor(BackInterceptor interceptor) {
        this.backInterceptor = interceptor;
    }

    @Override
    public void setOnInputClickListener(InputClickListener listener) {
        this.inputClickListener = listener;
    }

    @Override
    public void bindConversation(Message2 conversation) {
        referenceMessage = conversation;
    }

    @Override
    public void removeConversation(Message2 conversation) {
        // Compares references, so only the same object that was quoted clears it; an equal copy
        // does not.
        if (referenceMessage == conversation) {
            referenceMessage = null;
        }
    }

    @Override
    public void updateConversation(Message2 conversation) {
        // A newer copy of the quoted message, matched by uuid, replaces the stored one; a quote
        // without a uuid never matches.
        if (referenceMessage != null && conversation != null && referenceMessage.getUuid() != null
                && referenceMessage.getUuid().equals(conversation.getUuid())) {
            referenceMessage = conversation;
        }
    }

    /**
     * State 2 opens the keyboard; any other state closes the keyboard and the panel.
     */
    @Override
    public void changeState(int state, String reason) {
        // Stored before the inflation check, although inflate does not replay it.
        this.state = state;
        if (view == null) {
            return;
        }
        if (state == 2) {
            editText.requestFocus();
            InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.showSoftInput(editText, 0);
            }
            // Passes the saved height back in, which only marks the keyboard as shown without
            // changing the height.
            onKeyboardShow(keyboardHeight);
        } else {
            // Every state other than 2 hides the keyboard and closes the panel; the panel call
            // needs no killKeyboard because the keyboard is already hidden.
            hideKeyboard(editText.getContext());
            onKeyboardHide();
            setPanelVisible(PANEL_NONE, false);
        }
    }

    /**
     * PANEL_NONE closes the open panel; another id opens the panel stub in the keyboard's place.
     * killKeyboard closes the keyboard as well.
     */
    @Override
    public void setPanelVisible(int force, boolean killKeyboard) {
        if (killKeyboard && editText != null) {
            hideKeyboard(editText.getContext());
            onKeyboardHide();
        }
        if (force == PANEL_NONE) {
            if (panelView != null) {
                panelView.setVisibility(View.GONE);
            }
        } else {
            if (panelView == null) {
                // Inflated on the first open only; later opens reuse this view.
                panelView = panelStub.inflate();
            }
            ViewGroup container = (ViewGroup) panelView;
            // The container is emptied before each add because the chooser view is the same object
            // every time, and adding a view that still has a parent throws.
            container.removeAllViews();
            container.addView(getPanelContent(force, container));
            panelView.setVisibility(View.VISIBLE);
        }
        // Listeners hear only real changes: reopening panel 0 while it is open rebuilds its
        // content silently, while closing it calls onPanelChanged(-1, null) and then onDismiss.
        if (panel != force) {
            panel = force;
            if (panelChangeListener != null) {
                panelChangeListener.onPanelChanged(force, force == PANEL_NONE ? null : panelView);
            }
            if (force == PANEL_NONE && dismissListener != null) {
                dismissListener.onDismiss();
            }
        }
    }

    /** The panel is the emoji chooser, built once: the default emojis and the user's own, which EmojiListManager feeds. */
    private View getPanelContent(int panel, ViewGroup container) {
        // Every panel id gets the emoji chooser, which is created once and kept for later opens.
        if (emojiPanel == null) {
            // The chooser config turns on stickers and, with gifEnabled, animated images.
            EmojiChooseConfig config = new EmojiChooseConfigBuilder(1).enableStickers().config;
            config.gifEnabled = true;
            emojiPanel = new EmojiChoosePanel(this, container, config);
        }
        return emojiPanel.getView();
    }

    @Override
    public void setInputVisibility(int visibility, boolean animate) {
        // Inflating first guarantees view is non-null before its visibility is set.
        inflate();
        view.setVisibility(visibility);
    }

    @Override
    public int getInputHeight() {
        return view != null ? view.getHeight() : 0;
    }

    @Override
    public int getPanelHeight(int panel) {
        // Any open panel takes the keyboard's last known height, so the chat content does not jump
        // when the keyboard gives way to a panel.
        return panel == PANEL_NONE ? 0 : keyboardHeight;
    }

    public void onKeyboardHeightChanged(int height, int orientation) {
        // Non-positive heights are ignored, so a report of 0 when the keyboard hides keeps the
        // last known height.
        if (height > 0) {
            keyboardHeight = height;
        }
    }

    public void onKeyboardShow(int height) {
        keyboardShown = true;
        onKeyboardHeightChanged(height, -2);
    }

    public void onKeyboardHide() {
        keyboardShown = false;
    }

    @Override
    public void onKeyPressed(int keyCode) {
        if (editText != null) {
            // Sending a down and then an up event acts as one full key press, for example
            // KEYCODE_DEL deleting the character before the cursor.
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        }
    }

    @Override
    public void onEmojiSelected(String emoji, int source) {
        insertText(emoji, "emoji");
    }

    @Override
    public void onEmojiAction(String emoji, String tab) {
        insertText(emoji, tab);
    }

    @Override
    public void onEmojiClick(EmojiItem emoji, int action, int keyCode) {
    }

    @Override
    public void onEmojiViewClick(View view, EmojiItem item, int pageType, int position) {
        // A chosen sticker with a model is sent at once as its own emoji message and is never put
        // in the text field; one without a model does nothing.
        if (item.model != null) {
            MessageBuilder.newBuilder().setConversationId(chatParams.getConversationId()).setContent(EmojiContent.obtain(item.model)).sendAsync(null);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible, int sectionType) {
    }

    @Override
    public void onTabChanged(int index) {
    }

    @Override
    public void onActionViewClick(View view) {
    }

    @Override
    public void onHide() {
        // Closes the panel but leaves the keyboard as it is.
        setPanelVisible(PANEL_NONE, false);
    }

    @Override
    public void onReset() {
        // Empties the field, which also disables the send button through the TextWatcher.
        clearInput();
    }
}
