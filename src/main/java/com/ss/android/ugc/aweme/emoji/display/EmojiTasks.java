/*
 * Records a recently used emoji or search keyword into EmojiSettings without blocking the caller.
 * Each public method wraps one write in a Callable, hands it to the Bolts background executor and
 * returns at once. The returned Task is dropped, so callers get no completion signal, and nothing
 * here orders writes from separate calls.
 */
package com.ss.android.ugc.aweme.emoji.display;

import android.text.TextUtils;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.emoji.utils.EmojiSettings;

import java.util.concurrent.Callable;

import kotlin.Metadata;

@Metadata
public final class EmojiTasks {
    public static ChangeQuickRedirect quickRedirect;
    public static final EmojiTasks INSTANCE = new EmojiTasks();

    public static final void recordRecentEmoji(EmojiModel emojiModel) {
        if (PatchProxy.proxy(new Object[]{emojiModel}, null, quickRedirect, true, 6097).isSupported) {
            return;
        }
        // The model is captured by the anonymous Callable and is only read when a background
        // thread runs it.
        Task.call(new Callable() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public Object call() {
                return saveRecentEmoji();
            }

            public final Void saveRecentEmoji() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6094);
                if (proxy.isSupported) {
                    return (Void) proxy.result;
                }
                EmojiSettings.getInstance().addRecentEmoji(emojiModel);
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR);
    }

    public static final void recordRecentKeyword(String str) {
        if (PatchProxy.proxy(new Object[]{str}, null, quickRedirect, true, 6096).isSupported) {
            return;
        }
        // Null or empty keywords are skipped and never reach a background task.
        if (!TextUtils.isEmpty(str)) {
            Task.call(new Callable() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public Object call() {
                    return saveRecentKeyword();
                }

                public final Void saveRecentKeyword() {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6095);
                    if (proxy.isSupported) {
                        return (Void) proxy.result;
                    }
                    // Runs off the calling thread, so addRecentKeyword is reached from a
                    // background thread rather than the caller's.
                    EmojiSettings.getInstance().addRecentKeyword(str);
                    return null;
                }
            }, Task.BACKGROUND_EXECUTOR);
        }
    }
}
