/*
 * Connects an emoji panel to an EditText: chosen emoji go into the text at the caret or over the
 * selection, the panel's delete key is replayed as a key event, and click events are passed on to
 * an EmojiPanelListener. The constructor gets an InputConnection from the EditText once, and
 * onKeyPressed uses it before falling back to dispatching on the view. Each overridden method that
 * does work first asks PatchProxy. When that call reports itself as supported, the body is
 * skipped, and isAvailable returns the proxied result instead.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.reply.input;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.emoji.base.EmojiInputListener;
import com.ss.android.ugc.aweme.emoji.model.EmojiItem;
import com.ss.android.ugc.aweme.emoji.recent.RecentEmojiCache;
import com.ss.android.ugc.aweme.im.sdk.notification.emojipanel.EmojiPanelListener;
import com.ss.android.ugc.aweme.im.service.IIMService;

import com.ss.android.ugc.aweme.im.sdk.helpers.ImServiceLocator;

import kotlin.Metadata;

@Metadata
public final class EmojiInputController implements EmojiInputListener, EmojiInputListener.EmojiSelectionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final EditText editText;
    /**
     * May be null when the EditText creates no connection; onKeyPressed then dispatches the event
     * on the view itself instead.
     */
    public final InputConnection inputConnection;
    /**
     * Must be non-null before onEmojiSelected, onEmojiClick or onEmojiViewClick runs, since each
     * dereferences it without a check.
     */
    public EmojiPanelListener chatNotifier;
    public int type;

    /**
     * This callback and the ones below it up to onReset have empty bodies, so those panel events
     * change nothing here.
     */
    @Override
    public void onActionViewClick(View view) {
    }

    @Override
    public void onOpenEmojiPage(Activity activity, String str, String str2) {
    }

    @Override
    public void onEmojiAction(String str, String str2) {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onVisibilityChanged(boolean z, int i) {
    }

    @Override
    public void onTabChanged(int i) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onPanelShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14673).isSupported) {
            return;
        }
    }

    @Override
    public void onKeyPressed(int i) {
        // 67 is the delete key code
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 14675).isSupported && i == 67) {
            // Action 0 is ACTION_DOWN, so only the down half of the key press is sent and no
            // matching up event follows.
            KeyEvent keyEvent = new KeyEvent(0, 67);
            InputConnection inputConnection;
            if (this.inputConnection != null) {
                inputConnection = this.inputConnection;
                inputConnection.sendKeyEvent(keyEvent);
                return;
            }
            EditText editText = this.editText;
            editText.dispatchKeyEvent(keyEvent);
        }
    }

    @Override
    public boolean isAvailable(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 14674);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Availability depends only on the IM service's isXAppInstalled check for the given
        // context.
        return ImServiceLocator.getService(IIMService.class).isXAppInstalled(context);
    }

    @Override
    public void onEmojiSelected(String str, int i) {
        if (!PatchProxy.proxy(new Object[]{str, Integer.valueOf(i)}, this, changeQuickRedirect, false, 14672).isSupported) {
            // The emoji is added to the recent list before the listener can consume it, so
            // consumed emoji still count as recent.
            RecentEmojiCache.INSTANCE.addRecentEmoji(str);
            if (!this.chatNotifier.consumeEmojiInput(str, i)) {
                if (i == 2) {
                    this.chatNotifier.recordEmoji(str, i);
                }
                // Without a logged-in user nothing is written into the text, though the recent
                // list and any recording above have already been updated.
                if (AccountServices.getUserService().isLogin()) {
                    i = this.editText.getSelectionStart();
                    int selectionEnd = this.editText.getSelectionEnd();
                    // Taking the min and max and clamping at 0 handles a reversed selection and a
                    // start or end of -1. For start 5 and end 2, the range 2..5 is replaced. With
                    // no selection, both values become 0.
                    int max = Math.max(0, Math.min(i, selectionEnd));
                    selectionEnd = Math.max(0, Math.max(i, selectionEnd));
                    if (max != selectionEnd) {
                        try {
                            this.editText.getText().replace(max, selectionEnd, str);
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    } else {
                        this.editText.getText().insert(max, str);
                    }
                    // The caret goes just past the inserted emoji and is clamped to the text
                    // length. For text abc with the caret at 1 and a 7-character emoji, the caret
                    // lands at 8 of 10.
                    i = max + str.length();
                    if (i >= this.editText.length()) {
                        EditText editText = this.editText;
                        editText.setSelection(editText.length());
                        return;
                    }
                    this.editText.setSelection(i);
                }
            }
        }
    }

    public EmojiInputController(EditText editText, int i, EmojiPanelListener emojiPanelListener) {
        this.type = i;
        this.chatNotifier = emojiPanelListener;
        this.editText = editText;
        // The new EditorInfo is not stored; only the returned connection is kept for later key
        // events.
        this.inputConnection = this.editText.onCreateInputConnection(new EditorInfo());
    }

    @Override
    public void onEmojiClick(EmojiItem emojiItem, int i, int i2) {
        if (!PatchProxy.proxy(new Object[]{emojiItem, Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 14671).isSupported) {
            // Passes on the item's model rather than the EmojiItem itself, together with both
            // indices unchanged.
            this.chatNotifier.onEmojiClick(emojiItem.model, i, i2);
        }
    }

    @Override
    public void onEmojiViewClick(View view, EmojiItem emojiItem, int i, int i2) {
        // Clicks with a null view are dropped before they reach the listener.
        if (!PatchProxy.proxy(new Object[]{view, emojiItem, Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 14670).isSupported && view != null) {
            this.chatNotifier.onEmojiItemClick(view, emojiItem.model, i, i2);
        }
    }
}
