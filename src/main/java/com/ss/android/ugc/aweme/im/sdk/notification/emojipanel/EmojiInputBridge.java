/*
 * Turns events from the emoji choose panel into edits of a message EditText and calls to an
 * EmojiPanelListener. A selected emoji is recorded as recent and offered to the listener to
 * consume. If the listener does not consume it, the emoji is written over the current selection
 * and the cursor moves after it. A delete key press is sent as a key event through an
 * InputConnection created from the EditText in the constructor. Panel events the bridge does not
 * need have empty handlers.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.emojipanel;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.emoji.base.EmojiInputListener;
import com.ss.android.ugc.aweme.emoji.model.EmojiItem;
import com.ss.android.ugc.aweme.emoji.recent.RecentEmojiCache;

public class EmojiInputBridge implements EmojiInputListener {
    public static ChangeQuickRedirect redirector;
    /**
     * 消息输入
     */
    public EditText editText;
    public int mode;
    /**
     * Created once from the EditText. When it is null, delete presses fall back to dispatching the
     * key event on the EditText itself.
     */
    public InputConnection inputConnection;

    public EmojiPanelListener listener;

    public EmojiInputBridge(EditText editText, int mode, EmojiPanelListener listener) {
        this.editText = editText;
        this.inputConnection = this.editText.onCreateInputConnection(new EditorInfo());
        this.mode = mode;
        this.listener = listener;
    }


    @Override
    public void onHide() {
    }

    @Override
    public void onVisibilityChanged(boolean show, int i) {
    }

    @Override
    public void onActionViewClick(View view) {
    }

    @Override
    public void onTabChanged(int i) {
    }

    /**
     * Emoji面板点击
     */
    @Override
    public void onEmojiClick(EmojiItem emojiItem, int pageID, int pos) {
        if (PatchProxy.proxy(new Object[]{emojiItem, Integer.valueOf(pageID), Integer.valueOf(pos)}, this, redirector, false, 24668).isSupported) {
            return;
        }
        this.listener.onEmojiClick(emojiItem.model, pageID, pos);
    }


    /**
     * emoji点击
     */
    @Override
    public void onEmojiViewClick(View view, EmojiItem emojiItem, int pageID, int pos) {
        if (PatchProxy.proxy(new Object[]{view, emojiItem, Integer.valueOf(pageID), Integer.valueOf(pos)}, this, redirector, false, 24667).isSupported) {
            return;
        }
        this.listener.onEmojiItemClick(view, emojiItem.model, pageID, pos);
    }

    @Override
    public void onReset() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 24670).isSupported) {
        }
    }

    @Override
    public void onEmojiAction(String str, String str2) {
    }

    @Override
    public void onKeyPressed(int keyCode) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(keyCode)}, this, redirector, false, 24671).isSupported) {
            return;
        }
        // 67 is KeyEvent.KEYCODE_DEL, and other keys are ignored. Only a down event (action 0) is
        // sent, with no matching up event.
        if (keyCode == 67) {
            KeyEvent keyEvent = new KeyEvent(0, 67);
            InputConnection inputConnection2 = this.inputConnection;
            if (inputConnection2 != null) {
                inputConnection2.sendKeyEvent(keyEvent);
            } else {
                this.editText.dispatchKeyEvent(keyEvent);
            }
        }
    }

    /**
     * 消费emoji输入
     */
    @Override
    public void onEmojiSelected(String str, int pageID) {
        if (PatchProxy.proxy(new Object[]{str, Integer.valueOf(pageID)}, this, redirector, false, 24669).isSupported) {
            return;
        }
        // The emoji is added to the recent cache before any other check. It therefore counts as
        // recent even when the listener consumes it or no user is logged in.
        RecentEmojiCache.INSTANCE.addRecentEmoji(str);

        // A true return means the listener handled the emoji itself, so the text field is left
        // untouched.
        if (this.listener.consumeEmojiInput(str, pageID)) {
            return;
        }
        if (pageID == 2) {
            this.listener.recordEmoji(str, pageID);
        }
        // Without a logged-in user, the emoji is still cached as recent but is never inserted into
        // the text.
        if (!AccountServices.getUserService().isLogin()) {
            return;
        }

        int selectionStart = this.editText.getSelectionStart();
        int selectionEnd = this.editText.getSelectionEnd();
        // The two selection ends may come in either order, or be -1 when there is no selection.
        // Taking min and max and clamping at 0 gives a valid range; for example, start 5 and end 2
        // become the range 2 to 5.
        int start = Math.max(0, Math.min(selectionStart, selectionEnd));
        int max = Math.max(0, Math.max(selectionStart, selectionEnd));
        if (start == max) {
            this.editText.getText().insert(start, str);
        } else {
            try {
                this.editText.getText().replace(start, max, str);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        // The cursor goes right after the inserted emoji; for example, start 2 plus a
        // two-character emoji gives 4. If that reaches or passes the text length, it is clamped to
        // the end so setSelection stays in range.
        int cursor = start + str.length();
        if (cursor >= this.editText.length()) {
            this.editText.setSelection(this.editText.length());
        } else {
            this.editText.setSelection(cursor);
        }
    }
}
