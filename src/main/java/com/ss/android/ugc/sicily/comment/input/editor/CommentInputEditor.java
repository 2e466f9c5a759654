/*
 * Wires emoji support into the comment input. shouldHide finds the emoji button, emoji panel and
 * mention EditText, then follows the input manager's emojiPanelVisible value to show or hide the
 * panel and swap the button icon. As the panel's operator it receives emoji picks, which
 * getPriority writes over the current selection, and delete requests, which onCloseClicked turns
 * into a key event. A text watcher passes the EditText to EmojiTextProcessor after every change.
 * The views and input connection are fields set by shouldHide, so the other methods rely on it
 * having run first.
 */
package com.ss.android.ugc.sicily.comment.input.editor;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.sicily.comment.R;
import com.ss.android.ugc.sicily.comment.base.CommentServiceHolder;
import com.ss.android.ugc.sicily.comment.input.keyboard.utils.KeyboardUtils;
import com.ss.android.ugc.sicily.comment.viewmodel.CommentInputManager;
import com.ss.android.ugc.sicily.comment.widget.CommentMentionEditText;
import com.ss.android.ugc.sicily.common.adapter.SimpleTextWatcher;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.emoji.EmojiTextProcessor;
import com.ss.android.ugc.sicily.emoji.listener.EmojiPanelOperator;
import com.ss.android.ugc.sicily.emoji.model.EmojiItem;
import com.ss.android.ugc.sicily.emoji.view.EmojiPanelView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class CommentInputEditor extends CommentServiceHolder implements EmojiPanelOperator {
    /**
     * Every method first hands its arguments and its own id to PatchProxy with this field. When
     * the result reports isSupported, the method skips its body and, where it returns a value,
     * returns the proxy's result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView emojiButton;
    public EmojiPanelView emojiPanel;
    public CommentMentionEditText editText;
    public InputConnection inputConnection;
    /**
     * Holds CommentViewModelFactory, so the input manager is fetched from the host activity only
     * on the first getInputManager call and reused after that.
     */
    public final Lazy viewModelLazy;

    @Override
    public void onCloseClicked() {
        // The input connection made in initViews is preferred; without one the event goes straight
        // to the EditText, which initViews must already have set.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47323).isSupported) {
            // Sends a backspace so the character before the cursor is removed.
            KeyEvent keyEvent = new KeyEvent(0, 67);
            InputConnection inputConnection2 = this.inputConnection;
            if (inputConnection2 != null) {
                inputConnection2.sendKeyEvent(keyEvent);
            } else {
                this.editText.dispatchKeyEvent(keyEvent);
            }
        }
    }

    @Override
    public void shouldHide(Countable countable) {
        if (!PatchProxy.proxy(new Object[]{countable}, this, changeQuickRedirect, false, 47317).isSupported) {
            // super runs first, then initViews, then observeEmojiVisibility: the observer uses
            // emojiButton and emojiPanel, which initViews assigns.
            super.shouldHide(countable);
            initViews();
            observeEmojiVisibility();
        }
    }

    private final void applyPanelVisibility(boolean z) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 47322).isSupported) {
            // INVISIBLE rather than GONE keeps the panel's keyboard-sized space in the layout
            // while it is hidden.
            if (z) {
                this.emojiPanel.setVisibility(View.VISIBLE);
            } else {
                this.emojiPanel.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void getPriority(EmojiItem emojiItem) {
        if (!PatchProxy.proxy(new Object[]{emojiItem}, this, changeQuickRedirect, false, 47321).isSupported) {
            // The two selection ends may come in either order, and -1 means no selection, so the
            // smaller end, clamped to 0, is where the label goes. Example: selection 5..2 with a
            // 7-character label replaces chars 2..5 and puts the cursor at 2 + 7 = 9; a bare
            // cursor at 4 inserts the label and moves the cursor to 11.
            int selectionStart = this.editText.getSelectionStart();
            int selectionEnd = this.editText.getSelectionEnd();
            int iMax = Math.max(0, Math.min(selectionStart, selectionEnd));
            int iMax2 = Math.max(0, Math.max(selectionStart, selectionEnd));
            String str = emojiItem.label;
            if (iMax == iMax2) {
                Editable text = this.editText.getText();
                if (text != null) {
                    text.insert(iMax, emojiItem.label);
                }
            } else {
                try {
                    Editable text2 = this.editText.getText();
                    if (text2 != null) {
                        text2.replace(iMax, iMax2, emojiItem.label);
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
            // Clamped to the text length, since the edit may have been skipped and the text may be
            // shorter than iMax plus the label.
            this.editText.setSelection(Math.min(this.editText.length(), iMax + str.length()));
        }
    }

    private final void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47318).isSupported) {
            this.emojiButton = (ImageView) findFluentView(R.id.emoji_button);
            this.emojiPanel = (EmojiPanelView) findFluentView(R.id.emoji_panel);
            // The panel takes the height KeyboardUtils reports for the soft keyboard, so showing
            // one in place of the other takes the same space.
            ViewUtilsKt.setLayoutHeight(this.emojiPanel, KeyboardUtils.getKeyboardHeight());
            this.emojiPanel.setPanelOperator(this);
            this.editText = (CommentMentionEditText) findFluentView(R.id.comment_input_edit_text);
            // The connection is kept only so onCloseClicked can send delete keys through it.
            this.inputConnection = this.editText.onCreateInputConnection(new EditorInfo());
            this.editText.addTextChangedListener(new SimpleTextWatcher() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void afterTextChanged(Editable editable) {
                    if (!PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 47314).isSupported) {
                        // applyEmojis receives the whole EditText after every change, including
                        // the inserts made by getPriority.
                        EmojiTextProcessor.instance.applyEmojis(CommentInputEditor.access$getEditText$p(CommentInputEditor.this));
                    }
                }
            });
        }
    }

    private final CommentInputManager getInputManager() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47320);
        // The first call runs CommentViewModelFactory through the lazy; later calls reuse its
        // value.
        return proxy.isSupported ? (CommentInputManager) proxy.result : (CommentInputManager) this.viewModelLazy.getValue();
    }

    private final void observeEmojiVisibility() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47327).isSupported) {
            // The host fragment is the lifecycle owner, so updates stop when it is destroyed. true
            // shows the panel and switches the button to the keyboard icon; false makes the panel
            // invisible and restores the emoji icon.
            getInputManager().emojiPanelVisible.observe(getHostFragment(), new Observer<Boolean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onEmojiPanelVisibilityChanged(Boolean bool) {
                    if (!PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, 47316).isSupported) {
                        CommentInputEditor.access$setPanelVisible(CommentInputEditor.this, bool.booleanValue());
                        if (bool.booleanValue()) {
                            CommentInputEditor.access$getEmojiButton$p(CommentInputEditor.this).setImageResource(R.drawable.comment_input_keyboard_icon);
                        } else {
                            CommentInputEditor.access$getEmojiButton$p(CommentInputEditor.this).setImageResource(R.drawable.comment_input_emoji_icon);
                        }
                    }
                }

                @Override
                public void onChanged(Boolean bool) {
                    onEmojiPanelVisibilityChanged(bool);
                }
            });
        }
    }

    public CommentInputEditor() {
        // Only the factory is built here; the manager is fetched from the host activity later,
        // when getInputManager first runs.
        Lazy lazy = LazyKt.lazy(new CommentViewModelFactory());
        this.viewModelLazy = lazy;
    }

    @Metadata
    final class CommentViewModelFactory extends Lambda<CommentInputManager> implements Function0<CommentInputManager> {
        public static ChangeQuickRedirect changeQuickRedirect;

        CommentViewModelFactory() {
            super(0);
        }

        @Override
        public final CommentInputManager invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47315);
            // Called by the lazy on first access, so the host activity must be available by the
            // first getInputManager call.
            return proxy.isSupported ? (CommentInputManager) proxy.result : CommentInputManager.Companion.get(CommentInputEditor.access$getHostActivity$p(CommentInputEditor.this));
        }
    }

    /**
     * These static accessors let the watcher, the observer and the factory read fields and the
     * host activity and call applyPanelVisibility. Each one also goes through PatchProxy, which
     * can return a different object.
     */
    public static final CommentMentionEditText access$getEditText$p(CommentInputEditor commentInputFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{commentInputFragment}, null, changeQuickRedirect, true, 47326);
        return proxy.isSupported ? (CommentMentionEditText) proxy.result : commentInputFragment.editText;
    }

    public static final ImageView access$getEmojiButton$p(CommentInputEditor commentInputFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{commentInputFragment}, null, changeQuickRedirect, true, 47324);
        return proxy.isSupported ? (ImageView) proxy.result : commentInputFragment.emojiButton;
    }

    public static final FragmentActivity access$getHostActivity$p(CommentInputEditor commentInputFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{commentInputFragment}, null, changeQuickRedirect, true, 47325);
        return proxy.isSupported ? (FragmentActivity) proxy.result : commentInputFragment.getHostActivity();
    }

    public static final void access$setPanelVisible(CommentInputEditor commentInputFragment, boolean z) {
        // Lets the observer reach the private applyPanelVisibility.
        if (!PatchProxy.proxy(new Object[]{commentInputFragment, Byte.valueOf(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 47319).isSupported) {
            commentInputFragment.applyPanelVisibility(z);
        }
    }
}
