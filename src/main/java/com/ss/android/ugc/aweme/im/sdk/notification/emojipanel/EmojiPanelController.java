/*
 * Coordinates a chat input bar in which the soft keyboard and an emoji panel take turns below an
 * EditText. The constructor pulls the views from an InputViewProvider, wires the send button, text
 * watcher and editor actions in bindViews, then builds the EmojiChoosePanel inside the container
 * in initEmojiPanel. After that, attach or attachAndShowKeyboard registers the controller with the
 * root layout's keyboard observable, and detach unregisters it. The expanded flag means the panel,
 * not the keyboard, is wanted: toggleEmojiPanel flips it and hides or shows the keyboard, and
 * onKeyboardVisibilityChanged then shows or hides the panel through a VisibilityController.
 * Committed text goes to a TextActionListener, and state changes go to an optional InputCallback.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.emojipanel;

import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.sicily.common.adapter.SimpleTextWatcher;
import com.ss.android.ugc.aweme.common.keyboard.KeyboardVisibilityListener;
import com.ss.android.ugc.aweme.emoji.base.EmojiPanel;
import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiChooseConfig;
import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiChooseConfigBuilder;
import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiChoosePanel;
import com.ss.android.ugc.aweme.emoji.panel.anim.EmojiAnimator;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 表情面板逻辑控制器
 */
public final class EmojiPanelController implements KeyboardVisibilityListener, EmojiPanelListener {
    public static ChangeQuickRedirect redirector;

    /**
     * 键盘显示状态回调
     */
    public InputCallback callback;
    /**
     * 文本监听
     */
    public TextActionListener textListener;

    /**
     * 父容器
     */
    public ViewGroup container;

    /**
     * 表情面板
     */
    public EmojiChoosePanel emojiPanel;
    /**
     * Wraps the emoji container and switches its visibility; its listener calls the panel's onShow
     * when the container becomes visible. It is set in bindViews, so it is non-null once
     * construction ends.
     */
    public VisibilityController keyboardMonitor;
    /**
     * Created on first need in initEmojiPanel and then reused, with this controller as its
     * listener.
     */
    public EmojiInputBridge inputBridge;
    public final InputViewProvider views;
    /**
     * True while the emoji panel is wanted in place of the keyboard. It is read when the keyboard
     * hides, to decide whether the panel takes the keyboard's place.
     */
    public boolean expanded;
    /**
     * Whether the soft keyboard is up, as the last keyboard change reported.
     */
    public boolean keyboardShown;
    public String tag;

    /**
     * 消息输入
     */
    public EditText inputEditText;

    /**
     * 发送按钮
     */
    public ImageView sendButton;

    /**
     * Fixed at 100 by the constructor and handed to EmojiInputBridge as its mode argument.
     */
    public int maxHeight;


    /**
     * 控制面板高度
     */
    public final int barHeight;


    public final void setInputCallback(InputCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, redirector, false, 24682).isSupported) {
            return;
        }
        this.callback = callback;
    }


    /**
     * Registers for keyboard changes and focuses the field without opening the keyboard. Pair it
     * with detach, which removes the registration.
     */
    public final void attach() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 24684).isSupported) {
            return;
        }
        views.getRootLayout().getKeyBoardObservable().register(this);
        inputEditText.requestFocus();
    }

    public final void detach() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 24694).isSupported) {
            return;
        }
        views.getRootLayout().getKeyBoardObservable().unregister(this);
    }

    /**
     * Does the same registration as attach, then asks for the keyboard after 10 ms through
     * showKeyboardDelayed, which also calls onInputFocus.
     */
    public final void attachAndShowKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 24690).isSupported) {
            return;
        }
        views.getRootLayout().getKeyBoardObservable().register(this);
        inputEditText.requestFocus();
        showKeyboardDelayed(true, 10);
    }


    /**
     * Reports the container's visibility as tracked by keyboardMonitor, or false before that
     * monitor exists.
     */
    public final boolean isEmojiPanelVisible() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirector, false, 24687);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this.keyboardMonitor == null) {
            return false;
        }
        VisibilityController visibilityController = this.keyboardMonitor;
        return visibilityController.isVisible();
    }

    public final boolean isKeyboardShown() {
        return keyboardShown;
    }

    /**
     * If the panel is showing, only the container is hidden and expanded is left unchanged.
     * Otherwise the keyboard is hidden at once, which also calls onPanelHide when expanded is
     * false.
     */
    public final void collapse() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 24685).isSupported) {
            return;
        }
        if (isEmojiPanelVisible()) {
            VisibilityController visibilityController = this.keyboardMonitor;
            if (visibilityController != null) {
                visibilityController.setVisibility(View.GONE);
                return;
            }
            return;
        }
        showKeyboardDelayed(false, 0);
    }

    private final void bindViews() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 24679).isSupported) {
            return;
        }
        this.container = views.getEmojiContainer();
        inputEditText = views.getInputField();
        sendButton = views.getSendButton();
        // The send button starts disabled; the text watcher enables it once the field holds text.
        ImageView view = sendButton;
        if (view != null) {
            view.setEnabled(false);
        }
        ViewGroup viewGroup = this.container;
        this.keyboardMonitor = new VisibilityController(viewGroup);
        VisibilityController visibilityController = this.keyboardMonitor;
        visibilityController.setListener(new VisibilityController.VisibilityListener() {
            public static ChangeQuickRedirect redirector;

            @Override
            public void onVisibilityChanged(int visibility) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(visibility)}, this, redirector, false, 24672).isSupported) {
                    return;
                }
                // Visibility 0 is View.VISIBLE. The panel is told it is shown only when the panel
                // exists.
                if (visibility == 0 && EmojiPanelController.this.emojiPanel != null) {
                    EmojiChoosePanel panel = EmojiPanelController.this.emojiPanel;
                    if (panel != null) {
                        panel.onShow();
                    }
                }
            }
        });

        ImageView view2 = sendButton;
        if (view2 != null) {
            view2.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect redirector;

                @Override
                public final void onClick(View clicked) {
                    if (PatchProxy.proxy(new Object[]{clicked}, this, redirector, false, 24673).isSupported) {
                        return;
                    }
                    EmojiPanelController.performCommit(EmojiPanelController.this);
                }
            });
        }

        inputEditText.addTextChangedListener(new SimpleTextWatcher() {
            public static ChangeQuickRedirect redirector;

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (PatchProxy.proxy(new Object[]{charSequence, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3)}, this, redirector, false, 24674).isSupported) {
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, redirector, false, 24675).isSupported) {
                    return;
                }
                // Runs after each edit, including the clear done by commitText. So the callback
                // also receives the empty string, and the send button is disabled again.
                InputCallback inputCallback = EmojiPanelController.this.callback;
                if (inputCallback != null) {
                    inputCallback.onInputTextChanged(editable.toString());
                }
                ImageView view = EmojiPanelController.this.sendButton;
                if (view != null) {
                    view.setEnabled(!TextUtils.isEmpty(editable.toString()));
                }
                try {
                    // EmojiAnimator is applied to the whole field after each edit. An
                    // ArrayStoreException from it is caught and printed rather than thrown out of
                    // the watcher.
                    EmojiAnimator.animate(EmojiPanelController.getInputEditText(EmojiPanelController.this));
                } catch (ArrayStoreException e) {
                    e.printStackTrace();
                }
            }
        });

        // Sets margins of 0, minus 13 dp, 0 and 13 dp, with each dp value converted to pixels for
        // the field's display.
        UIUtils2.updateMargins(inputEditText, 0, -((int) UIUtils2.dip2Px(inputEditText.getContext(), (float) 13)), 0, (int) UIUtils2.dip2Px(inputEditText.getContext(), (float) 13));
        inputEditText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect redirector;

            @Override
            public final void onClick(View clicked) {
                if (PatchProxy.proxy(new Object[]{clicked}, this, redirector, false, 24676).isSupported) {
                    return;
                }
                // Clearing expanded first means that if the keyboard later hides, the panel stays
                // hidden instead of taking the keyboard's place.
                EmojiPanelController controller = EmojiPanelController.this;
                controller.expanded = false;
                controller.showKeyboardDelayed(true, 0);
            }
        });
        inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public static ChangeQuickRedirect redirector;

            @Override
            public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                Object[] args = new Object[3];
                boolean handled = false;
                args[0] = textView;
                args[1] = Integer.valueOf(actionId);
                args[2] = event;
                PatchProxyResult result = PatchProxy.proxy(args, this, redirector, false, 24677);
                if (result.isSupported) {
                    return ((Boolean) result.result).booleanValue();
                }
                // 4 is EditorInfo.IME_ACTION_SEND. Only that action commits and is reported as
                // handled; any other action returns false, so default handling runs.
                if (actionId == 4) {
                    EmojiPanelController.performCommit(EmojiPanelController.this);
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * Sends the text to textListener only when it is non-empty, but clears the field in every
     * case. The clear fires the text watcher, which disables the send button.
     */
    private final void commitText() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 24691).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(inputEditText.getText())) {
            TextActionListener listener = this.textListener;
            if (listener != null) {
                listener.onTextCommit(inputEditText.getText().toString());
            }
        }
        Editable text = inputEditText.getText();
        if (text != null) {
            text.clear();
        }
    }

    /**
     * Builds the panel only when a container exists. Its height is a dimension resource minus
     * barHeight (44 dp in pixels); for example, a 300 px resource with a 132 px bar leaves 168 px.
     * The height is applied only if the panel view already has layout params.
     */
    private final void initEmojiPanel() {
        int i = 0;
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 24689).isSupported) {
            return;
        }
        ViewGroup viewGroup = this.container;
        if (viewGroup != null) {
            if (this.inputBridge == null) {
                EditText editText = inputEditText;
                this.inputBridge = new EmojiInputBridge(editText, maxHeight, this);
            }
            EmojiInputBridge emojiInputBridge = this.inputBridge;
            ViewGroup viewGroup2 = this.container;
            EmojiChooseConfig config = new EmojiChooseConfigBuilder(1).enableStickers().setShowTitle(false).config;
            emojiPanel = new EmojiChoosePanel(emojiInputBridge, viewGroup2, config);
            EmojiPanel panel = emojiPanel;
            View panelView = panel.getView();
            int dimension = ((int) panelView.getResources().getDimension(2131165399)) - barHeight;
            ViewGroup.LayoutParams layoutParams = panelView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = dimension;
                panelView.setLayoutParams(layoutParams);
            }
            ViewGroup viewGroup3 = this.container;
            EmojiPanel panel2 = emojiPanel;
            viewGroup3.addView(panel2.getView());
            VisibilityController visibilityController = this.keyboardMonitor;
            // The container starts visible (0) only if expanded is already true, and otherwise
            // starts gone (8). During construction expanded is still false, so it starts gone.
            if (!expanded) {
                i = 8;
            }
            visibilityController.setVisibility(i);
        }
    }

    /**
     * Both the send button click and the send editor action call this, and it forwards to the
     * private commitText.
     */
    public static final void performCommit(EmojiPanelController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, null, redirector, true, 24683).isSupported) {
            return;
        }
        controller.commitText();
    }

    /**
     * Static accessor that the text watcher and the delayed runnable use to reach inputEditText.
     */
    public static final EditText getInputEditText(EmojiPanelController controller) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{controller}, null, redirector, true, 24697);
        if (proxy.isSupported) {
            return (EditText) proxy.result;
        }
        return controller.inputEditText;
    }

    /**
     * Flips expanded, then shows the keyboard when leaving panel mode or hides it when entering.
     * For example, from false: expanded becomes true, the keyboard is hidden without onPanelHide,
     * and the later keyboard-hidden event sees expanded and shows the panel.
     */
    public final void toggleEmojiPanel() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 24686).isSupported) {
            return;
        }
        if (!expanded) {
            expanded = true;
        } else {
            expanded = false;
        }
        showKeyboardDelayed(!expanded, 0);
    }

    /**
     * Clears expanded before hiding the keyboard. As a result, the delayed hide reports
     * onPanelHide, and a keyboard-hidden event arriving afterwards hides the container; the panel
     * is then sent onHide.
     */
    public final void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 24693).isSupported) {
            return;
        }
        expanded = false;
        showKeyboardDelayed(false, 0);
        EmojiPanel panel = emojiPanel;
        if (panel != null) {
            panel.onHide();
        }
    }

    /**
     * Posts the work on the field to run after delay milliseconds. Showing focuses the field,
     * calls onInputFocus and opens the keyboard. Hiding calls onPanelHide only when expanded is
     * false at the moment the runnable runs, then closes the keyboard.
     */
    public final void showKeyboardDelayed(boolean show, int delay) {
        if (PatchProxy.proxy(new Object[]{(byte) (show ? 1 : 0), Integer.valueOf(delay)}, this, redirector, false, 24692).isSupported) {
            return;
        }
        inputEditText.postDelayed(new Runnable() {
            public static ChangeQuickRedirect redirector;

            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, redirector, false, 24678).isSupported) {
                    return;
                }
                if (show) {
                    EmojiPanelController.getInputEditText(EmojiPanelController.this).requestFocus();
                    InputCallback inputCallback = EmojiPanelController.this.callback;
                    if (inputCallback != null) {
                        inputCallback.onInputFocus();
                    }
                    KeyboardUtils.showSoftInput(EmojiPanelController.getInputEditText(EmojiPanelController.this));
                    return;
                }
                if (!EmojiPanelController.this.expanded) {
                    InputCallback inputCallback2 = EmojiPanelController.this.callback;
                    if (inputCallback2 != null) {
                        inputCallback2.onPanelHide();
                    }
                }
                KeyboardUtils.hideSoftInput(EmojiPanelController.getInputEditText(EmojiPanelController.this));
            }
        }, (long) delay);
    }

    /**
     * 键盘监听器，统一接口：界面大小变化
     */
    @Override
    public void onKeyboardVisibilityChanged(boolean isShow, int keyboardHeight) {
        if (PatchProxy.proxy(new Object[]{(byte) (isShow ? 1 : 0), Integer.valueOf(keyboardHeight)}, this, redirector, false, 24695).isSupported) {
            return;
        }
        // Recorded before branching, so isKeyboardShown matches the latest event.
        keyboardShown = isShow;
        // A shown keyboard always wins: panel mode is cleared and the container is hidden.
        if (isShow) {
            expanded = false;
            VisibilityController visibilityController = this.keyboardMonitor;
            visibilityController.setVisibility(View.GONE);
            InputCallback inputCallback = callback;
            if (inputCallback != null) {
                inputCallback.onKeyboardShow();
            }
        } else if (expanded) {
            VisibilityController visibilityController2 = this.keyboardMonitor;
            visibilityController2.setVisibility(View.VISIBLE);
            InputCallback inputCallback2 = callback;
            if (inputCallback2 != null) {
                inputCallback2.onPanelShow();
            }
        } else {
            expanded = false;
            VisibilityController visibilityController3 = this.keyboardMonitor;
            visibilityController3.setVisibility(View.GONE);
            InputCallback inputCallback3 = callback;
            if (inputCallback3 != null) {
                inputCallback3.onKeyboardStateChange(true);
            }
        }
    }

    /**
     * Unless redirected, returns false, so EmojiInputBridge goes on to insert the emoji into the
     * field when a user is logged in.
     */
    @Override
    public boolean consumeEmojiInput(String str, int pageID) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, Integer.valueOf(pageID)}, this, redirector, false, 24680);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return false;
    }

    /**
     * This method and the remaining EmojiPanelListener methods below do nothing beyond the
     * PatchProxy check, so clicks and recordEmoji calls from the bridge have no effect here.
     */
    @Override
    public void onEmojiClick(EmojiModel emojiModel, int i, int i2) {
        if (PatchProxy.proxy(new Object[]{emojiModel, Integer.valueOf(i), Integer.valueOf(i2)}, this, redirector, false, 24681).isSupported) {
        }
    }

    @Override
    public void onEmojiItemClick(View view, EmojiModel emojiModel, int i, int i2) {
        if (PatchProxy.proxy(new Object[]{view, emojiModel, Integer.valueOf(i), Integer.valueOf(i2)}, this, redirector, false, 24696).isSupported) {
        }
    }

    @Override
    public void onEmojiPanelDismiss() {
    }

    @Override
    public void recordEmoji(String str, int i) {
        if (PatchProxy.proxy(new Object[]{str, Integer.valueOf(i)}, this, redirector, false, 24688).isSupported) {
        }
    }

    /**
     * Order matters here. bindViews sets container, inputEditText and keyboardMonitor, which
     * initEmojiPanel then needs, and barHeight must be set before initEmojiPanel subtracts it.
     */
    public EmojiPanelController(InputViewProvider views, TextActionListener textListener, String tag) {
        this.views = views;
        this.textListener = textListener;
        this.tag = tag;
        maxHeight = 100;
        barHeight = DisplayUtils.dpToPx(44);
        bindViews();
        initEmojiPanel();
    }

    /**
     * Bit 2 of mask replaces textListener with null and bit 4 replaces tag; for example, mask 6
     * passes null for both.
     */
    public EmojiPanelController(InputViewProvider views, TextActionListener textListener, String tag, int mask, DefaultConstructorMarker marker) {
        this(views, (mask & 2) != 0 ? null : textListener, (mask & 4) != 0 ? null : tag);
    }
}
