/*
 * Shows an optional timestamp row and an optional tip row for a chat message, and inflates its
 * child layout only when one of those rows must actually show. Each constructor calls
 * ensureInflated, which inflates at once unless preloading defers it. Every path that must show
 * something calls inflate first: setText, bindTime when a time is due, and updateTip with VISIBLE.
 * inflate is guarded by hasInflated, so the layout is added once. Until inflation happens,
 * timeView and tipView stay null and every access checks for null, so calls that only hide
 * something change nothing. bindTime decides whether the time shows and sets paddings, and
 * updateTip styles the tip and shows or hides it.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.preload.PreloadChecker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImDateUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public class MsgTimeLayout extends LinearLayout {
    public static ChangeQuickRedirect quickRedirect;
    public TextView timeView;
    public TextView tipView;
    /**
     * True once the child layout has been added; resetting it to false through setHasInflated lets
     * the next inflate() call add the layout into this view again.
     */
    public boolean hasInflated;

    public final boolean getHasInflated() {
        return this.hasInflated;
    }

    /**
     * Called from each constructor; the patch proxy check comes first, as in every method here,
     * and when the proxy reports support the method does nothing else.
     */
    public final void ensureInflated() {
        // when inflation is deferred, the layout is inflated on first use instead
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16267).isSupported || PreloadChecker.shouldDeferInflate()) {
            return;
        }
        inflate();
    }

    /**
     * Inflates the child layout into this view and looks up the tip and time views; the flag is
     * set before inflating, so a repeat call stops at the guard.
     */
    private final void inflate() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16266).isSupported || this.hasInflated) {
            return;
        }
        this.hasInflated = true;
        inflate(getContext(), 2131493539, this);
        this.tipView = (TextView) findViewById(2131299262);
        this.timeView = (TextView) findViewById(2131298068);
    }

    /**
     * Delegates to ImDateUtils.formatSessionTimeDetailed unless the patch proxy supplies the
     * result.
     */
    private final CharSequence formatTime(Context context, long timeMillis) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, Long.valueOf(timeMillis)}, this, quickRedirect, false, 16271);
        if (proxy.isSupported) {
            return (CharSequence) proxy.result;
        }
        return ImDateUtils.formatSessionTimeDetailed(context, timeMillis);
    }

    public final void setHasInflated(boolean hasInflated) {
        this.hasInflated = hasInflated;
    }

    public MsgTimeLayout(Context context) {
        super(context);
        ensureInflated();
    }

    public MsgTimeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ensureInflated();
    }

    public MsgTimeLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        ensureInflated();
    }

    /**
     * Forces inflation so the time view exists, then makes it visible and shows the given string,
     * without the gap rule that bindTime applies.
     */
    public final void setText(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 16272).isSupported) {
            return;
        }
        inflate();
        TextView shownView = this.timeView;
        if (shownView != null) {
            shownView.setVisibility(View.VISIBLE);
        }
        TextView textTarget = this.timeView;
        if (textTarget != null) {
            textTarget.setText(str);
        }
    }

    /**
     * Forwards to the framework unless the patch proxy handles the call; it changes this whole
     * layout, not the time or tip rows alone.
     */
    @Override
    public void setVisibility(int visibility) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(visibility)}, this, quickRedirect, false, 16273).isSupported) {
            return;
        }
        super.setVisibility(visibility);
    }

    /**
     * Decides from the two messages whether the time row shows, then sets the time's top padding
     * and, when both rows are visible, clears the tip's bottom padding. With no previous message
     * and a type other than 9 the time always shows; with no previous message and type 9 it is
     * hidden; with a previous message it shows only when the gap reaches 300000 ms.
     */
    public final void bindTime(View view, Message2 message, Message2 previousMessage, int paddingFlag, int type) {
        if (PatchProxy.proxy(new Object[]{view, message, previousMessage, Integer.valueOf(paddingFlag), Integer.valueOf(type)}, this, quickRedirect, false, 16268).isSupported) {
            return;
        }
        if (previousMessage != null || type == 9) {
            // the time is shown again only after five minutes have passed since the previous message
            if (previousMessage == null || MessageUtils.getMessageTime(message) - MessageUtils.getMessageTime(previousMessage) < 300000) {
                // Hiding does not inflate, so on a layout that was never inflated timeView is
                // still null here and nothing changes.
                TextView hiddenView = this.timeView;
                if (hiddenView != null) {
                    hiddenView.setVisibility(View.GONE);
                }
            } else {
                inflate();
                TextView textTarget = this.timeView;
                if (textTarget != null) {
                    textTarget.setText(formatTime(view.getContext(), MessageUtils.getMessageTime(message)));
                }
                TextView shownView = this.timeView;
                if (shownView != null) {
                    shownView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            inflate();
            TextView shownView = this.timeView;
            if (shownView != null) {
                shownView.setVisibility(View.VISIBLE);
            }
            TextView textTarget = this.timeView;
            if (textTarget != null) {
                textTarget.setText(formatTime(view.getContext(), MessageUtils.getMessageTime(message)));
            }
        }
        // paddingFlag 0 sets the time view's top padding to 0; any other value sets it to 4.0f
        // passed through UIUtils2.dip2Px and truncated to int. The left, right and bottom paddings
        // are read back and kept.
        if (paddingFlag == 0) {
            TextView paddedView = this.timeView;
            if (paddedView != null) {
                TextView leftSource = this.timeView;
                if (leftSource == null) {
                    Intrinsics.throwNpe();
                }
                int paddingLeft = leftSource.getPaddingLeft();
                TextView rightSource = this.timeView;
                if (rightSource == null) {
                    Intrinsics.throwNpe();
                }
                int paddingRight = rightSource.getPaddingRight();
                TextView bottomSource = this.timeView;
                if (bottomSource == null) {
                    Intrinsics.throwNpe();
                }
                paddedView.setPadding(paddingLeft, 0, paddingRight, bottomSource.getPaddingBottom());
            }
        } else {
            int topPadding = (int) UIUtils2.dip2Px(AppContextManager.INSTANCE.getApplicationContext(), 4.0f);
            TextView paddedView = this.timeView;
            if (paddedView != null) {
                TextView leftSource = this.timeView;
                if (leftSource == null) {
                    Intrinsics.throwNpe();
                }
                int paddingLeft = leftSource.getPaddingLeft();
                TextView rightSource = this.timeView;
                if (rightSource == null) {
                    Intrinsics.throwNpe();
                }
                int paddingRight = rightSource.getPaddingRight();
                TextView bottomSource = this.timeView;
                if (bottomSource == null) {
                    Intrinsics.throwNpe();
                }
                paddedView.setPadding(paddingLeft, topPadding, paddingRight, bottomSource.getPaddingBottom());
            }
        }
        // Only when both the time and the tip are visible is the tip's bottom padding set to 0;
        // its left, top and right paddings are kept.
        TextView shownTime = this.timeView;
        if (shownTime != null && shownTime.getVisibility() == View.VISIBLE) {
            TextView shownTip = this.tipView;
            if (shownTip != null && shownTip.getVisibility() == View.VISIBLE) {
                TextView paddedTip = this.tipView;
                if (paddedTip == null) {
                    Intrinsics.throwNpe();
                }
                TextView leftSource = this.tipView;
                if (leftSource == null) {
                    Intrinsics.throwNpe();
                }
                int paddingLeft = leftSource.getPaddingLeft();
                TextView topSource = this.tipView;
                if (topSource == null) {
                    Intrinsics.throwNpe();
                }
                int paddingTop = topSource.getPaddingTop();
                TextView rightSource = this.tipView;
                if (rightSource == null) {
                    Intrinsics.throwNpe();
                }
                paddedTip.setPadding(paddingLeft, paddingTop, rightSource.getPaddingRight(), 0);
            }
        }
    }

    /**
     * Sets the tip's text color from a resource and its bottom padding to twice bottomPadding,
     * then applies the visibility. Only a visibility of 0 (View.VISIBLE) forces inflation; hiding
     * an uninflated layout changes nothing, because tipView is still null.
     */
    public final void updateTip(int visibility, int bottomPadding) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(visibility), Integer.valueOf(bottomPadding)}, this, quickRedirect, false, 16270).isSupported) {
            return;
        }
        if (visibility == 0) {
            inflate();
        }
        TextView coloredTip = this.tipView;
        if (coloredTip != null) {
            coloredTip.setTextColor(AppContextManager.INSTANCE.getApplicationContext().getResources().getColor(2131099763));
        }
        TextView paddedTip = this.tipView;
        if (paddedTip != null) {
            if (paddedTip == null) {
                Intrinsics.throwNpe();
            }
            int paddingLeft = paddedTip.getPaddingLeft();
            TextView topSource = this.tipView;
            if (topSource == null) {
                Intrinsics.throwNpe();
            }
            int paddingTop = topSource.getPaddingTop();
            TextView rightSource = this.tipView;
            if (rightSource == null) {
                Intrinsics.throwNpe();
            }
            // Example: bottomPadding 6 gives a bottom padding of 12 px, while the left, top and
            // right paddings are read back and kept.
            paddedTip.setPadding(paddingLeft, paddingTop, rightSource.getPaddingRight(), bottomPadding * 2);
        }
        TextView shownTip = this.tipView;
        if (shownTip != null) {
            shownTip.setVisibility(visibility);
        }
    }
}
