/*
 * Drives an emoji toolbar for a share input field that is inflated from a ViewStub and kept in
 * step with the soft keyboard. The constructor stores the root layout and the input field and
 * creates a random session id. bindView looks up the toolbar, the emoji container and the toggle
 * icon, builds an EmojiPanelController over them, and swaps the icon as the keyboard or the emoji
 * panel appears. onKeyboardVisibilityChanged shows the toolbar together with the keyboard and
 * hides it afterwards, unless the toggle was just tapped; manuallyOpened serves as a one-shot flag
 * for this. sendEditableToContacts reports one send event per contact it can resolve.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.ss.android.ugc.aweme.common.keyboard.KeyboardVisibilityListener;
import com.ss.android.ugc.aweme.common.keyboard.MeasureLinearLayout;
import com.ss.android.ugc.aweme.emoji.panel.data.EmojiDataSource;
import com.ss.android.ugc.aweme.im.sdk.abtest.ServiceSwitch;
import com.ss.android.ugc.aweme.im.sdk.notification.emojipanel.EmojiPanelController;
import com.ss.android.ugc.aweme.im.sdk.notification.emojipanel.InputCallback;
import com.ss.android.ugc.aweme.im.sdk.notification.emojipanel.InputViewProvider;
import com.ss.android.ugc.aweme.im.sdk.notification.emojipanel.TextActionListener;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.exview.ExPanel;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.List;
import java.util.UUID;

import kotlin.Metadata;

@Metadata
public final class SharePanelController extends ExPanel implements KeyboardVisibilityListener {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * This field is handed to the emoji controller through the view provider's getInputField.
     */
    public final EditText inputText;
    /**
     * This field is null until bindView runs, so every use checks it for null.
     */
    public EmojiPanelController notificationController;
    /**
     * panelLayout and toggleIcon are assigned only in bindView and are null-checked wherever they
     * are used.
     */
    public LinearLayout panelLayout;
    public final MeasureLinearLayout measureLayout;
    /**
     * The session id is random per controller instance. It is passed as the last argument to
     * trackEmojiPanelShow, so all panel-show events from one panel share the same id.
     */
    public String sessionId;
    public ImageView toggleIcon;
    /**
     * Set by a tap on the toggle icon and cleared at the end of every keyboard visibility change,
     * so it shields the toolbar from exactly one keyboard-hide event.
     */
    public boolean manuallyOpened;

    @Override
    public void bindView(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 28295).isSupported) {
            this.panelLayout = (LinearLayout) view.findViewById(2131297351);
            // The variable is final so the anonymous provider below can return it as the emoji
            // container.
            final FrameLayout frameLayout = (FrameLayout) view.findViewById(2131297354);
            this.toggleIcon = (ImageView) view.findViewById(2131297353);
            // Supplies the emoji controller with its views: the MeasureLinearLayout from the
            // constructor, the input field and the frame layout. getSendButton returns null. Each
            // proxied getter returns the proxy's result instead when the result reports
            // isSupported.
            InputViewProvider viewProvider = new InputViewProvider() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public MeasureLinearLayout getRootLayout() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28283);
                    if (result.isSupported) {
                        return (MeasureLinearLayout) result.result;
                    }
                    return SharePanelController.this.measureLayout;
                }

                @Override
                public ImageView getSendButton() {
                    return null;
                }

                @Override
                public EditText getInputField() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28282);
                    if (result.isSupported) {
                        return (EditText) result.result;
                    }
                    return SharePanelController.this.inputText;
                }

                @Override
                public ViewGroup getEmojiContainer() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28281);
                    if (result.isSupported) {
                        return (ViewGroup) result.result;
                    }
                    return frameLayout;
                }
            };
            TextActionListener sessionEventListener = new SessionEventListener();
            // Each bind creates a fresh SessionEventListener, whose callbacks do nothing, and tags
            // the controller "share". attach() runs before the input callback is set.
            this.notificationController = new EmojiPanelController(viewProvider, sessionEventListener, "share");
            EmojiPanelController emojiPanelController = this.notificationController;
            if (emojiPanelController != null) {
                emojiPanelController.attach();
            }
            EmojiPanelController emojiPanelController2 = this.notificationController;
            if (emojiPanelController2 != null) {
                // Only two of the six callbacks act. Keyboard show sets the icon to one drawable.
                // Panel show sets the icon to the other drawable and records an emoji-panel-show
                // event tagged "share" with this controller's session id.
                emojiPanelController2.setInputCallback(new InputCallback() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void onKeyboardShow() {
                        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28288).isSupported) {
                            return;
                        }
                        ImageView icon = SharePanelController.this.toggleIcon;
                        if (icon != null) {
                            icon.setImageResource(2131231993);
                        }
                    }

                    @Override
                    public void onPanelShow() {
                        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28287).isSupported) {
                            return;
                        }
                        ImageView icon = SharePanelController.this.toggleIcon;
                        if (icon != null) {
                            icon.setImageResource(2131231994);
                        }
                        ImEventTracker.trackEmojiPanelShow((String) null, (String) null, (String) null, "share", (String) null, SharePanelController.this.sessionId);
                    }

                    @Override
                    public void onInputFocus() {
                    }

                    @Override
                    public void onInputTextChanged(String emoji) {
                    }

                    @Override
                    public void onKeyboardStateChange(boolean enabled) {
                    }

                    @Override
                    public void onPanelHide() {
                    }
                });
            }
            ImageView imageView = this.toggleIcon;
            if (imageView != null) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public final void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 28289).isSupported) {
                            return;
                        }
                        // The flag is set before toggling so that, if the keyboard then hides,
                        // onKeyboardVisibilityChanged leaves the toolbar visible.
                        SharePanelController.this.manuallyOpened = true;
                        EmojiPanelController controller = SharePanelController.this.notificationController;
                        if (controller != null) {
                            controller.toggleEmojiPanel();
                        }
                    }
                });
            }
        }
    }

    /**
     * With keepEmojiPanel true, only the toolbar row is hidden. With false, the emoji panel is
     * also dismissed, if a controller exists.
     */
    public final void hidePanel(boolean keepEmojiPanel) {
        if (!PatchProxy.proxy(new Object[]{new Byte(keepEmojiPanel ? (byte) 1 : 0)}, this, quickRedirect, false, 28290).isSupported) {
            LinearLayout linearLayout = this.panelLayout;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
            }
            if (!keepEmojiPanel) {
                EmojiPanelController emojiPanelController = this.notificationController;
                if (emojiPanelController != null) {
                    emojiPanelController.dismiss();
                }
            }
        }
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean visible, int height) {
        // Nothing happens unless ServiceSwitch.isServiceEnabled() returns true. The proxy check is
        // evaluated first.
        if (!PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : 0), new Integer(height)}, this, quickRedirect, false, 28293).isSupported && ServiceSwitch.isServiceEnabled()) {
            if (visible) {
                // inflate() is called only when the keyboard appears. On a hide before any show,
                // the views may still be null, and the null checks skip them.
                inflate();
            }
            if (visible) {
                LinearLayout linearLayout = this.panelLayout;
                if (linearLayout != null) {
                    linearLayout.setVisibility(View.VISIBLE);
                }
                ImageView imageView = this.toggleIcon;
                if (imageView != null) {
                    imageView.setImageResource(2131231993);
                }
            } else if (!this.manuallyOpened) {
                LinearLayout linearLayout2 = this.panelLayout;
                if (linearLayout2 != null) {
                    linearLayout2.setVisibility(View.GONE);
                }
            }
            // The flag is reset on every branch, so a tap affects only the next visibility change.
            this.manuallyOpened = false;
        }
    }

    public SharePanelController(ViewStub viewStub, MeasureLinearLayout measureLinearLayout, EditText editText) {
        super(viewStub);
        this.measureLayout = measureLinearLayout;
        this.inputText = editText;
        // A new UUID is generated per instance, so two panels never share a tracking session id.
        this.sessionId = UUID.randomUUID().toString();
    }

    public final void sendEditableToContacts(Context context, List<? extends IMContact> list, Editable editable) {
        // A null editable makes the method do nothing. The list is iterated directly, so it must
        // be non-null.
        if (!PatchProxy.proxy(new Object[]{context, list, editable}, this, quickRedirect, false, 28291).isSupported && editable != null) {
            EmojiDataSource dataSource = EmojiDataSource.Companion.get(context);
            for (IMContact next : list) {
                String conversationId = null;
                // A conversation gives its id directly. For a user, the string uid is parsed as a
                // long and mapped through ConversationMemberManager.getUuid, so a non-numeric uid
                // throws NumberFormatException. Any other contact type leaves the id null.
                if (next instanceof IMConversation) {
                    conversationId = ((IMConversation) next).getConversationId();
                } else if (next instanceof IMUser) {
                    conversationId = ConversationMemberManager.Companion.getUuid(Long.parseLong(((IMUser) next).getUid()));
                }
                // Null or empty ids are skipped. Each remaining contact gets one trackSendMessage
                // call tagged "share", carrying the emoji type and content text that
                // EmojiDataSource derives from the editable.
                if (conversationId != null && conversationId.length() != 0) {
                    ImEventTracker.getInstance().trackSendMessage(conversationId, dataSource.getEmojiType(), dataSource.getContentText(editable), "share", "");
                }
            }
        }
    }

    // Default-argument bridge: keepEmojiPanel falls back to false when bit 0 of the mask is set.
    public static void hidePanel$default(SharePanelController controller, boolean keepEmojiPanel, int mask, Object unused) {
        // This method is static, so the proxy gets a null target and a true static flag. For
        // example, mask 1 with keepEmojiPanel true calls hidePanel(false), while mask 0 calls
        // hidePanel(true).
        if (!PatchProxy.proxy(new Object[]{controller, new Byte(keepEmojiPanel ? (byte) 1 : 0), new Integer(mask), unused}, null, quickRedirect, true, 28294).isSupported) {
            controller.hidePanel((mask & 1) != 0 ? false : keepEmojiPanel);
        }
    }
}
