/*
 * A ClickableSpan base whose look is driven by public flags. updateDrawState paints selectedColor
 * only while both selected and active are true, and normalColor otherwise. It also applies the
 * underline and fake-bold flags. isPressable and isReleasable answer false, onClick does nothing,
 * and each subclass supplies handleLongPress. updateDrawState, isPressable and isReleasable first
 * offer the call to PatchProxy, and a supported patch result replaces their body.
 */
package com.ss.android.ugc.aweme.im.sdk.videofileplay.widget.richtext.clickable;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

/**
 * 可以有高亮、加粗、下划线功能的ClickableSpan.
 */
@Metadata
public abstract class RichTextClickSpan extends ClickableSpan {

    public static ChangeQuickRedirect quickRedirect;
    public boolean underlineText = false;
    public boolean boldText = false;
    public boolean clickable;
    public int normalColor;
    public int selectedColor;
    /**
     * The selected color needs both this and selected to be true; either one alone leaves
     * normalColor.
     */
    public boolean active = false;
    public boolean selected = false;


    @Override
    public void updateDrawState(TextPaint ds) {
        if (PatchProxy.proxy(new Object[]{ds}, this, quickRedirect, false, 30273).isSupported) {
            return;
        }
        if (selected && active) {
            ds.setColor(selectedColor);
        } else {
            ds.setColor(normalColor);
        }
        ds.setUnderlineText(underlineText);
        ds.setFakeBoldText(boldText);

    }

    /**
     * Returns false unless the patch supplies a boolean result; isReleasable behaves the same way.
     */
    public boolean isPressable(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 30272);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        return false;
    }

    public boolean isReleasable(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 30274);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        return false;
    }

    @Override
    public void onClick(View widget) {
    }

    public abstract boolean handleLongPress(View widget);

}
