/*
 * Bridges keyboard-height detection to the chat input view. Callers set the context, then attach a
 * container, which creates a KeyboardHeightPopup anchored on that container and installs a
 * listener; dismiss releases that popup. Each time the keyboard shows, a height that differs from
 * the cached value is saved to conversation settings and to the static cache, and the input view
 * gets onKeyboardHeightChanged before onKeyboardShow. Hiding forwards onKeyboardHide. The cache is
 * static, so every instance shares the last measured height.
 */
package com.bytedance.im.sugar.input;

import android.content.Context;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.im.sdk.chat.input.InputViewAb;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@kotlin.Metadata
public final class KeyboardHeightHelper {

    public static final Companion Companion = new Companion(null);

    /**
     * Seeded from the saved setting when the class loads, so a height is available before the
     * keyboard is measured again.
     */
    public static int cachedKeyboardHeight = ConversationSettingsManager.getInstance().getKeyboardHeight();

    public InputViewAb inputView;
    public ViewGroup container;
    public Context context;
    public KeyboardHeightPopup keyboardWatcher;

    public final String logTag;

    /**
     * Must be called before attach, because attach builds the popup with whatever context is
     * stored here.
     */
    public final KeyboardHeightHelper setContext(Context context) {
        this.context = context;
        return this;
    }

    public final void dismiss() {
        KeyboardHeightPopup keyboardWatcher = this.keyboardWatcher;
        if (keyboardWatcher != null) {
            keyboardWatcher.release();
        }

    }

    public final KeyboardHeightHelper attach(ViewGroup container, ResizablePanel funcLayout) {
        this.container = container;
        Context context = this.context;
        this.keyboardWatcher = new KeyboardHeightPopup(context, this.container);
        KeyboardHeightPopup keyboardWatcher = this.keyboardWatcher;
        if (keyboardWatcher != null) {
            keyboardWatcher.listener = new KeyboardHeightPopup.KeyboardListener() {
                @Override
                public void onKeyboardShown(int height) {
                    String logTag = KeyboardHeightHelper.this.logTag;
                    String msg = "keyboardheight = " + String.valueOf(height);
                    ImLog.logInfo(logTag, msg);
                    // Only a new height is persisted and announced. -2 is passed as the panel
                    // type, the same value the panel views use for the keyboard.
                    if (height != KeyboardHeightHelper.Companion.getCachedKeyboardHeight()) {
                        ConversationSettingsManager settingsManager = ConversationSettingsManager.getInstance();
                        settingsManager.setKeyboardHeight(height);
                        KeyboardHeightHelper.Companion.setCachedKeyboardHeight(height);
                        InputViewAb inputView = KeyboardHeightHelper.this.inputView;
                        if (inputView != null) {
                            inputView.onKeyboardHeightChanged(height, -2);
                        }
                    }
                    // onKeyboardShow runs on every show report, whether or not the height changed,
                    // and always after any height update.
                    InputViewAb inputView = KeyboardHeightHelper.this.inputView;
                    if (inputView != null) {
                        inputView.onKeyboardShow(-2);
                    }
                }

                @Override
                public void onKeyboardHidden() {
                    InputViewAb inputView = KeyboardHeightHelper.this.inputView;
                    if (inputView != null) {
                        inputView.onKeyboardHide();
                    }
                }
            };
        }
        return this;
    }

    public KeyboardHeightHelper() {
        this.logTag = "keyboardHeight";
    }

    public static final class Companion {

        public final int getCachedKeyboardHeight() {
            return KeyboardHeightHelper.cachedKeyboardHeight;
        }

        public final void setCachedKeyboardHeight(int height) {
            KeyboardHeightHelper.cachedKeyboardHeight = height;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
