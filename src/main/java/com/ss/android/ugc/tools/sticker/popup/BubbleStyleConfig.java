/*
 * Holds a popup's bubble styling in plain fields, where each setter stores one value and a paired
 * getter returns it. Three setters also push their value straight into the host's current bubble
 * layout when one exists: setLayoutGravity as the background color, setLayoutPaddingTop as the
 * orientation after mapping through measureLayoutOffset, and setLayoutEnabled as the path flag.
 * The remaining setters only store, so their effect depends on whoever later reads the getters.
 * needPath starts true, and every other field starts at Java's zero or false default.
 */
package com.ss.android.ugc.tools.sticker.popup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class BubbleStyleConfig implements BubbleStyle {
    public static ChangeQuickRedirect quickRedirect;
    public int arrowPosition;
    public int bgColor;
    public int bubbleOrientation;
    public final PopupHost host;
    public boolean needPath;
    public boolean needPressFade;
    public int offsetX;
    public int offsetY;

    /**
     * Stores into arrowPosition, which getMaxWidth returns.
     */
    @Override
    public void setLayoutOffsetX(int i) {
        this.arrowPosition = i;
    }

    @Override
    public void setLayoutGravity(int i) {
        // When the PatchProxy result reports isSupported, the whole body is skipped, so neither
        // the field nor the bubble changes.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 70948).isSupported) {
            this.bgColor = i;
            BubbleLayout bubble = this.host.getArrow().getBubble();
            // With no bubble yet, the color is only kept in bgColor and reaches callers through
            // getAnchorHeight.
            if (bubble != null) {
                bubble.setBgColor(i);
            }
        }
    }

    @Override
    public void setLayoutPaddingTop(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, 70945).isSupported) {
            this.bubbleOrientation = i;
            BubbleLayout bubble = this.host.getArrow().getBubble();
            if (bubble != null) {
                // The field keeps the raw side value and only the bubble gets the mapped one; for
                // example, 80 is stored and 0 is applied.
                bubble.setBubbleOrientation(measureLayoutOffset(this.bubbleOrientation));
            }
        }
    }

    @Override
    public void setLayoutEnabled(boolean z) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 70946).isSupported) {
            this.needPath = z;
            BubbleLayout bubble = this.host.getArrow().getBubble();
            if (bubble != null) {
                bubble.setNeedPath(z);
            }
        }
    }

    // Maps a Gravity side (LEFT, RIGHT, TOP, BOTTOM) to the bubble layout's orientation value
    @Override
    public int measureLayoutOffset(int i) {
        // Any other value, such as 17, falls through to 1, the same result as 5.
        switch (i) {
            case 3:
                return 2;
            case 5:
                return 1;
            case 48:
                return 3;
            case 80:
                return 0;
            default:
                return 1;
        }
    }

    @Override
    public int getPopupY() {
        return this.offsetX;
    }

    @Override
    public int getAnchorWidth() {
        return this.offsetY;
    }

    @Override
    public int getMaxWidth() {
        return this.arrowPosition;
    }

    @Override
    public void setLayoutPaddingBottom(int i) {
        this.offsetX = i;
    }

    @Override
    public void setLayoutOffsetY(int i) {
        this.offsetY = i;
    }

    @Override
    public int getAnchorHeight() {
        return this.bgColor;
    }

    @Override
    public int getPopupX() {
        return this.bubbleOrientation;
    }

    @Override
    public boolean isCentered() {
        return this.needPath;
    }

    @Override
    public boolean isAnimating() {
        return this.needPressFade;
    }

    public BubbleStyleConfig(PopupHost popupHost) {
        this.host = popupHost;
        this.needPath = true;
    }

    @Override
    public void setLayoutVisible(boolean z) {
        this.needPressFade = z;
    }
}
