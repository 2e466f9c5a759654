/*
 * Gates a send request on the value of ImChatLimitHelper.getLimitCount(). Depending on that value,
 * sendMsg forwards straight to the wrapped EmojiSendCallback, shows a two-button dialog through
 * AbTestDialogHelper, or does nothing. The only state kept across calls is a boolean preference
 * flag used by the once-only branch, so the first call on a device can behave differently from
 * later ones. Each method and click handler first offers the call to PatchProxy.proxy and runs its
 * own body only when that result is not supported.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import android.content.Context;
import android.content.DialogInterface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.prefs.PrefsHelper;

public class BindPhoneMsgSender implements EmojiSendCallback {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Used to read the preference store and to resolve the dialog strings, so it must be non-null
     * for every branch except 10.
     */
    public Context context;
    /**
     * May be null: each forwarding path checks it, so a null listener turns every send into a
     * no-op while the dialogs still appear.
     */
    public EmojiSendCallback listener;

    public BindPhoneMsgSender(Context context, EmojiSendCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    // 10 sends directly, 20 and 30 always prompt, 21 prompts only once, 40 prompts without sending.
    @Override
    public void sendMsg() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10155).isSupported) {
            // Read on every call and never cached. Any value other than 10, 20, 21, 30 or 40 falls
            // through every branch, and the message is silently dropped.
            int resolveChatLimit = ImChatLimitHelper.getLimitCount();
            if (resolveChatLimit == 10) {
                EmojiSendCallback emojiSendCallback = this.listener;
                if (emojiSendCallback != null) {
                    emojiSendCallback.sendMsg();
                }
            } else if (resolveChatLimit == 20) {
                // The first button forwards the send. The second button never sends and calls
                // showDefaultDialog instead. Branches 20, 21 and 30 share this title and message.
                AbTestDialogHelper.showDialog(this.context, this.context.getResources().getString(2131755983), this.context.getResources().getString(2131755982), 2131756152, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The listener is read through the outer instance when the user taps, not
                        // when the dialog opens, so it uses whatever listener is set at that
                        // moment.
                        if (!PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, 10148).isSupported && BindPhoneMsgSender.this.listener != null) {
                            BindPhoneMsgSender.this.listener.sendMsg();
                        }
                    }
                }, 2131755980, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (!PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, 10149).isSupported) {
                            AbTestDialogHelper.showDefaultDialog();
                        }
                    }
                });
            } else if (resolveChatLimit == 21) {
                PrefsHelper prefs = PrefsHelper.get(this.context);
                // The flag defaults to false, so the first call against a fresh store takes the
                // dialog path.
                if (prefs.getBoolean("im_fake_bind_phone_key", false)) {
                    EmojiSendCallback emojiSendCallback = this.listener;
                    if (emojiSendCallback != null) {
                        emojiSendCallback.sendMsg();
                    }
                } else {
                    // The flag is written before the dialog appears, so every later call sends
                    // directly whichever button is pressed or if the dialog is dismissed. For
                    // example: on the first call the flag is false, it is set true and the dialog
                    // shows; on the second call the flag is true and listener.sendMsg() runs.
                    prefs.put("im_fake_bind_phone_key", (Object) true).apply();
                    AbTestDialogHelper.showDialog(this.context, this.context.getResources().getString(2131755983), this.context.getResources().getString(2131755982), 2131756152, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (!PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, 10150).isSupported && BindPhoneMsgSender.this.listener != null) {
                                BindPhoneMsgSender.this.listener.sendMsg();
                            }
                        }
                    }, 2131755980, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (!PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, 10151).isSupported) {
                                AbTestDialogHelper.showDefaultDialog();
                            }
                        }
                    });
                }
            } else if (resolveChatLimit == 30) {
                // Same dialog and handlers as branch 20; only the patch ids differ.
                AbTestDialogHelper.showDialog(this.context, this.context.getResources().getString(2131755983), this.context.getResources().getString(2131755982), 2131756152, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (!PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, 10152).isSupported && BindPhoneMsgSender.this.listener != null) {
                            BindPhoneMsgSender.this.listener.sendMsg();
                        }
                    }
                }, 2131755980, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (!PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, 10153).isSupported) {
                            AbTestDialogHelper.showDefaultDialog();
                        }
                    }
                });
            } else if (resolveChatLimit == 40) {
                // Uses a different message string from the other branches, and its first-button
                // handler is empty, so neither button ever reaches the listener.
                AbTestDialogHelper.showDialog(this.context, this.context.getResources().getString(2131755983), this.context.getResources().getString(2131755981), 2131756152, new DialogInterface.OnClickListener() {

                    // Does nothing, and unlike the other handlers it has no patch hook.
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                }, 2131755980, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (!PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, 10154).isSupported) {
                            AbTestDialogHelper.showDefaultDialog();
                        }
                    }
                });
            }
        }
    }
}
