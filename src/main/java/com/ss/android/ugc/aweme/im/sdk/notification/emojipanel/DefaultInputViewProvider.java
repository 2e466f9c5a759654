/*
 * Supplies the input bar's views by looking up the emoji button, emoji container, input field and
 * send button inside a given MeasureLinearLayout once, during construction. The constructor stores
 * the root and then calls bindViews, so each getter returns a view found at that time. A getter
 * first lets PatchProxy answer, and returns its cached field only when no redirect handles the
 * call.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.emojipanel;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.common.keyboard.MeasureLinearLayout;
import com.ss.android.ugc.aweme.detail.ui.FadeImageView;

public final class DefaultInputViewProvider implements InputViewProvider {
    /**
     * Shared by every instance; PatchProxy consults it to decide whether a call is redirected.
     */
    public static ChangeQuickRedirect redirector;
    /**
     * 表情按钮
     */
    public FadeImageView emojiButton;
    /**
     * 表情面板容器
     */
    public LinearLayout emojiContainer;

    /**
     * 输入框
     */
    public EditText inputField;

    /**
     * 发送按钮
     */
    public FadeImageView sendButton;

    /**
     * 根布局
     */
    public final MeasureLinearLayout rootLayout;

    @Override
    public MeasureLinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * This getter is not part of InputViewProvider, so a caller needs the concrete type to reach
     * the emoji button.
     */
    public final ImageView getEmojiButton() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirector, false, 24707);
        if (proxy.isSupported) {
            return (ImageView) proxy.result;
        }
        return this.emojiButton;
    }


    /**
     * Runs from the constructor after rootLayout is set. Any id not found in the layout leaves its
     * field null, and the matching getter passes that null on.
     */
    private final void bindViews() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 24703).isSupported) {
            return;
        }
        MeasureLinearLayout measureLinearLayout = this.rootLayout;
        this.emojiButton = (FadeImageView) measureLinearLayout.findViewById(2131297448);
        this.emojiContainer = (LinearLayout) measureLinearLayout.findViewById(2131297450);
        this.inputField = (EditText) measureLinearLayout.findViewById(2131297444);
        this.sendButton = (FadeImageView) measureLinearLayout.findViewById(2131297457);
    }

    @Override
    public ImageView getSendButton() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirector, false, 24706);
        if (proxy.isSupported) {
            return (ImageView) proxy.result;
        }
        return this.sendButton;
    }

    @Override
    public ViewGroup getEmojiContainer() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirector, false, 24704);
        if (proxy.isSupported) {
            return (ViewGroup) proxy.result;
        }
        return this.emojiContainer;
    }

    @Override
    public EditText getInputField() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirector, false, 24705);
        if (proxy.isSupported) {
            return (EditText) proxy.result;
        }
        return this.inputField;
    }

    /**
     * rootLayout must be assigned before bindViews, because every lookup searches inside it.
     */
    public DefaultInputViewProvider(MeasureLinearLayout measureLinearLayout) {
        this.rootLayout = measureLinearLayout;
        bindViews();
    }
}
