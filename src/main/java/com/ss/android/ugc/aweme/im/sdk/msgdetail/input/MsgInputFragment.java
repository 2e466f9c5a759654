/*
 * Shows a bottom-anchored dialog with a text input for a message, driven by an InputPresenter that
 * supplies hint text and group status and does the sending. onCreateView inflates the layout,
 * builds the EmojiPanelController, which finds its views through rootView, then the mention panel,
 * and restores the saved draft. onResume and onPause attach and detach that controller, and
 * onDestroy writes the field's text back to the presenter's draft. A bitmask flag chooses between
 * an emoji strip, whose callbacks arrive through TextActionListener, and an emoji panel of up to
 * eight recent emojis. In group conversations, text changes and member picks go through
 * GroupMemberPanel, which inserts mentions within the maximum text length.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail.input;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.ss.android.ugc.aweme.common.keyboard.MeasureLinearLayout;
import com.ss.android.ugc.aweme.detail.ui.FadeImageView;
import com.ss.android.ugc.aweme.emoji.minipanel.EmojiPanel;
import com.ss.android.ugc.aweme.emoji.recent.RecentEmojiCache;
import com.ss.android.ugc.aweme.im.sdk.abtest.BitmaskFlags;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatGroupState;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.chat.view.SearchableEditText;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupMemberManager;
import com.ss.android.ugc.aweme.im.sdk.group.view.GroupMemberPanel;
import com.ss.android.ugc.aweme.im.sdk.notification.emojipanel.EmojiPanelController;
import com.ss.android.ugc.aweme.im.sdk.notification.emojipanel.EmojiStripController;
import com.ss.android.ugc.aweme.im.sdk.notification.emojipanel.InputCallback;
import com.ss.android.ugc.aweme.im.sdk.notification.emojipanel.InputViewProvider;
import com.ss.android.ugc.aweme.im.sdk.notification.emojipanel.TextActionListener;
import com.ss.android.ugc.aweme.im.sdk.chat.filter.ChatSettings;
import com.ss.android.ugc.aweme.R;

import java.util.HashMap;
import java.util.List;

/**
 * Implements TextActionListener so the emoji strip, when it is the chosen mode, can send a commit
 * or an emoji through the presenter and close the dialog.
 */
public final class MsgInputFragment extends DialogFragment implements TextActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Supplied by the caller at construction and kept for the fragment's life; it carries the
     * draft text and the target message across dialog instances.
     */
    public final InputPresenter viewModel;

    public HashMap cachedViews;

    /**
     * Built in initMentionHelper for every conversation, but text changes are forwarded to it only
     * in group conversations.
     */
    public GroupMemberPanel mentionHelper;
    public View rootView;
    /**
     * Stays null unless the flag selects the emoji strip, which is why each use checks for null.
     */
    public EmojiStripController keyboardHelper;
    public EmojiPanelController panelManager;

    /**
     * Static accessor the anonymous listeners use to reach rootView; it returns null until
     * onCreateView has run.
     */
    public static final View getRootView(MsgInputFragment fragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 23900);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return fragment.rootView;
    }

    /**
     * Reached after the keyboard shows and after each text change, so the mention panel sees the
     * latest text.
     */
    public static final void refreshInput(MsgInputFragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 23922).isSupported) return;
        fragment.updateMentionHelper();
    }

    /**
     * Null until onCreateView runs initPanelManager; the click listeners read it only after that.
     */
    public final EmojiPanelController getPanelManager() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23919);
        if (proxy.isSupported) {
            return (EmojiPanelController) proxy.result;
        }
        return this.panelManager;
    }

    public MsgInputFragment(InputPresenter viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 23904).isSupported) return;
        super.onCreate(savedInstanceState);
        // DialogFragment applies the style only if it is set before onCreateDialog, hence its
        // place in onCreate.
        setStyle(STYLE_NORMAL, 2131821454);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 23920);
        if (proxy.isSupported) {
            return (Dialog) proxy.result;
        }
        Dialog dialog = super.onCreateDialog(bundle);
        Window window = dialog.getWindow();
        if (window != null) {
            // Keeps the soft keyboard visible and resizes the window around it, and bottom gravity
            // keeps the input above the keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setGravity(Gravity.BOTTOM);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        // A tap outside the dialog or the back key cancels it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        return dialog;
    }

    @Override
    public void onTextCommit(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 23905).isSupported) return;
        // The committed string is not passed on; "" is sent because sendText reads the field's own
        // text and mention spans, and the dialog closes whether or not that text passed the
        // checks.
        viewModel.sendText("", (SearchableEditText) rootView.findViewById(2131297443));
        dismiss();
    }

    @Override
    public void onTextEdit(String keyCode) {
        if (PatchProxy.proxy(new Object[]{keyCode}, this, changeQuickRedirect, false, 23912).isSupported) return;
        // The key received here is sent as an emoji, tripled by sendEmoji, and the dialog closes.
        viewModel.sendEmoji(keyCode);
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, b}, this, changeQuickRedirect, false, 23908);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // rootView has to be set before initPanelManager and initMentionHelper, since both find
        // views through it.
        rootView = inflater.inflate(2131493583, container, false);
        initPanelManager();
        initMentionHelper();
        // A tap on the background closes the dialog while the keyboard is up, and otherwise brings
        // the keyboard back with zero delay.
        rootView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View it) {
                if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 23899).isSupported) return;
                if (getPanelManager().isKeyboardShown()) {
                    MsgInputFragment.this.dismiss();
                } else {
                    getPanelManager().showKeyboardDelayed(false, 0);
                }
            }
        });
        SearchableEditText editText = rootView.findViewById(2131297443);
        // Restores the saved draft with the cursor at its end, so a draft "hello" leaves the
        // selection at 5; a null draft gives an empty field and position 0.
        String d = viewModel.inputText.getValue();
        editText.setText(d != null ? d : "");
        Editable text = editText.getText();
        editText.setSelection(text != null ? text.length() : 0);
        return rootView;
    }

    public void clearCachedViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23902).isSupported) return;
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    /**
     * Gives describe access to the inherited toString, since this class overrides toString.
     */
    public String defaultToString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23916);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return super.toString();
    }

    /**
     * Builds a label from the fragment's class, its activity's class and the inherited toString;
     * with no attached activity the middle part reads "activity(null)".
     */
    public static String describe(MsgInputFragment it) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{it}, null, changeQuickRedirect, true, 23903);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String activityName;
        String superToString = it.defaultToString();
        FragmentActivity fragmentActivity = it.getActivity();
        if (fragmentActivity == null) {
            activityName = "null";
        } else {
            activityName = fragmentActivity.getClass().getName();
        }
        String selfClassName = it.getClass().getName();
        return "fragment(" + selfClassName + "), activity(" + activityName + "), toString(" + superToString + ")";
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23917);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return describe(this);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23923).isSupported) return;
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23918).isSupported) return;
        super.onDestroy();
        // The field's text is posted to the presenter's draft, so the next fragment built with
        // this presenter can restore it.
        viewModel.inputText.postValue(String.valueOf(((SearchableEditText) rootView.findViewById(2131297443)).getText()));
        panelManager.dismiss();
        // The strip exists only in strip mode, hence the null check before cancelling its
        // animations.
        if (keyboardHelper != null) keyboardHelper.cancelAnimations();
    }

    private void updateMentionHelper() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23910).isSupported) return;
        // Only group conversations pass the edit text on to the mention panel.
        if (viewModel.isGroupConversation()) {
            if (mentionHelper != null) {
                mentionHelper.onSearchTextChanged((SearchableEditText) rootView.findViewById(2131297443));
            }
        }
    }

    private void initPanelManager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23911).isSupported) return;
        // Each provider method looks its view up through rootView on every call, so the controller
        // works as long as rootView is set.
        panelManager = new EmojiPanelController(new InputViewProvider() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public MeasureLinearLayout getRootLayout() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23893);
                if (proxy.isSupported) {
                    return (MeasureLinearLayout) proxy.result;
                }
                return getRootView(MsgInputFragment.this).findViewById(2131297451);
            }

            @Override
            public EditText getInputField() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23891);
                if (proxy.isSupported) {
                    return (EditText) proxy.result;
                }
                return getRootView(MsgInputFragment.this).<SearchableEditText>findViewById(2131297443);
            }

            @Override
            public ImageView getSendButton() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23892);
                if (proxy.isSupported) {
                    return (ImageView) proxy.result;
                }
                return getRootView(MsgInputFragment.this).findViewById(2131297457);
            }

            @Override
            public ViewGroup getEmojiContainer() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23890);
                if (proxy.isSupported) {
                    return (ViewGroup) proxy.result;
                }
                return getRootView(MsgInputFragment.this).<LinearLayout>findViewById(2131296982);
            }
        }, this, null, 4, null);
        panelManager.setInputCallback(new InputCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onKeyboardShow() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23897).isSupported) return;
                // Keyboard shown: the toggle button gets one icon and the mention panel is
                // refreshed; onPanelShow sets the other icon and hides the mention panel while the
                // emoji panel is up.
                getRootView(MsgInputFragment.this).<FadeImageView>findViewById(2131297448).setImageResource(2131232333);
                refreshInput(MsgInputFragment.this);
            }

            @Override
            public void onPanelShow() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23895).isSupported) return;
                getRootView(MsgInputFragment.this).<FadeImageView>findViewById(2131297448).setImageResource(2131232329);
                if (mentionHelper != null) mentionHelper.dismiss(true);
            }

            @Override
            public void onKeyboardStateChange(boolean isOpen) {
                if (PatchProxy.proxy(new Object[]{new Byte(isOpen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23894).isSupported) return;
                // Any keyboard state change, opening or closing, dismisses the dialog.
                MsgInputFragment.this.dismiss();
            }

            @Override
            public void onInputFocus() { }

            @Override
            public void onPanelHide() { }

            @Override
            public void onInputTextChanged(String input) {
                if (PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 23896).isSupported) return;
                // Empty text: one line, hint shown, emoji strip shown; any text: up to four lines,
                // no hint, strip hidden; both branches then refresh the mention panel.
                if (TextUtils.isEmpty(input)) {
                    getRootView(MsgInputFragment.this).<SearchableEditText>findViewById(2131297443).setMaxLines(1);
                    getRootView(MsgInputFragment.this).<SearchableEditText>findViewById(2131297443).setHint(viewModel.getHintText());
                    if (keyboardHelper != null) keyboardHelper.show();
                } else {
                    getRootView(MsgInputFragment.this).<SearchableEditText>findViewById(2131297443).setMaxLines(4);
                    getRootView(MsgInputFragment.this).<SearchableEditText>findViewById(2131297443).setHint("");
                    if (keyboardHelper != null) keyboardHelper.hide();
                }
                refreshInput(MsgInputFragment.this);
            }
        });
        rootView.<FadeImageView>findViewById(2131297448).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23898).isSupported) return;
                // The toggle button switches between the keyboard and the emoji panel.
                getPanelManager().toggleEmojiPanel();
            }
        });

        // Exactly one of the two emoji modes is set up per instance, so keyboardHelper stays null
        // in panel mode.
        if (BitmaskFlags.instance.hasFlagFour()) {
            initKeyboardLayout();
        } else {
            initEmojiPanel();
        }
    }

    private void initEmojiPanel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23907).isSupported) return;
        rootView.<LinearLayout>findViewById(2131296979).setVisibility(View.VISIBLE);
        // Shows at most 8 recent emojis; the panel uses panelManager.inputBridge, so this must run
        // after panelManager is assigned, as it does inside initPanelManager.
        List<String> recentEmojis = RecentEmojiCache.INSTANCE.getRecentEmojisLimit(8);
        EmojiPanel emojiBoard = new EmojiPanel(panelManager.inputBridge, (ViewGroup) rootView.findViewById(2131296979), recentEmojis);
        rootView.<LinearLayout>findViewById(2131296979).addView(emojiBoard.getView());
    }

    private void initKeyboardLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23906).isSupported) return;
        rootView.findViewById(2131298759).setVisibility(View.VISIBLE);
        ViewGroup keyboard = rootView.findViewById(2131298759);
        // Registers this fragment as the strip's listener, so strip actions arrive in onTextCommit
        // and onTextEdit.
        keyboardHelper = new EmojiStripController(keyboard, true);
        if (keyboardHelper != null) {
            keyboardHelper.setListener(this);
        }
    }

    private void initMentionHelper() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23915).isSupported) return;
        // The mention button is hidden outside group chats, but the mention panel is still built
        // below.
        if (!viewModel.isGroupConversation()) {
            rootView.<FadeImageView>findViewById(2131297447).setVisibility(View.GONE);
        }
        // The presenter's context is cast to FragmentActivity, so a context of any other type
        // throws ClassCastException here.
        FragmentActivity activity = (FragmentActivity) viewModel.getContext();
        ViewStub panelFrame = rootView.findViewById(2131297293);
        // The panel receives a group state holding only the target message's conversation id.
        ChatGroupState groupChat = new ChatGroupState();
        groupChat.setConversationId(viewModel.getConversation().getConversationId());
        mentionHelper = new GroupMemberPanel(activity, panelFrame, groupChat);
        if (mentionHelper != null) {
            mentionHelper.memberSelectedListener = new GroupMemberPanel.OnMemberSelectedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void clickEvent(FansGroupMember member) {
                    if (PatchProxy.proxy(new Object[]{member}, this, changeQuickRedirect, false, 23888).isSupported) return;
                    SearchableEditText editText = getRootView(MsgInputFragment.this).findViewById(2131297443);
                    Editable ed;
                    if (editText != null && (ed = editText.getText()) != null) {
                        // The typed keyword before the cursor is deleted first; a keyword of
                        // length 3 with the cursor at 10 removes chars 7 to 9, and a null keyword
                        // gives an empty range, so nothing is removed.
                        int selectionStart = editText.getSelectionStart();
                        String mention = GroupMemberManager.instance.extractMentionKeyword(selectionStart,
                                editText.getText(), false);
                        ed.delete(selectionStart - (mention != null ? mention : "").length(), selectionStart);
                        String mentionContent = member.getGroupMentionName();
                        // An empty mention name returns after the deletion, leaving the typed
                        // keyword removed and nothing inserted.
                        if (TextUtils.isEmpty(mentionContent)) {
                            return;
                        }
                        // The length is measured after the deletion; with 95 chars left, a 10-char
                        // name and a limit of 100, 105 exceeds it and nothing is inserted.
                        int textLength = 0;
                        Editable text = editText.getText();
                        if (text != null) {
                            textLength = text.length();
                        }
                        textLength += mentionContent.length();
                        // The limit check shows a warning and stops before inserting when the text
                        // with the mention would be over the maximum length.
                        if (textLength > ChatSettings.INSTANCE.getMaxTextLength()) {
                            DmtToast.makeWarningToast(MsgInputFragment.this.getContext(), R.string.text_too_long).show();
                            return;
                        }
                        // The mention is tagged with the member's uid, or "" when the user or uid
                        // is missing.
                        editText.insertMention(mentionContent, member.getUser() != null && member.getUser().getUid() != null ? member.getUser().getUid() : "");
                    }
                }
            };
            rootView.<FadeImageView>findViewById(2131297447).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23889).isSupported) return;
                    // Inserts "@" at the cursor; a null editable leaves the text unchanged, but
                    // the panel check below still runs.
                    int selection = getRootView(MsgInputFragment.this).<SearchableEditText>findViewById(2131297443).getSelectionStart();
                    Editable editable = getRootView(MsgInputFragment.this).<SearchableEditText>findViewById(2131297443).getText();
                    if (editable != null) {
                        editable.insert(selection, "@");
                    }
                    // The panel is toggled only while the keyboard is hidden, bringing the keyboard back.
                    if (!getPanelManager().isKeyboardShown()) {
                        getPanelManager().toggleEmojiPanel();
                    }
                }
            });
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23921).isSupported) return;
        super.onPause();
        // Pairs with attachAndShowKeyboard in onResume. Both assume onCreateView has already created
        // panelManager.
        panelManager.detach();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23913).isSupported) return;
        super.onResume();
        // The controller is attached again and the keyboard shown on each resume, including the
        // first one after the view is created.
        panelManager.attachAndShowKeyboard();
    }
}
