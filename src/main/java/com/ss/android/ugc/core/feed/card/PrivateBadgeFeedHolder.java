/*
 * Shows or hides a badge in the holder's container for profile posts. When FeedStructKt.isTop
 * reports the struct as top, bindProfilePost creates a styled SimpleTextView if needed, adds it to
 * the container and shows both. For any other struct it hides both. The label is kept in a field,
 * so later binds reuse it while it is still attached instead of adding another one.
 */
package com.ss.android.ugc.core.feed.card;

import android.text.TextPaint;
import android.view.Gravity;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.core.feedapi.FeedScene;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class PrivateBadgeFeedHolder extends FeedViewHolderBase {
    public static ChangeQuickRedirect changeRedirect2;
    public static final Companion companion = new Companion(null);
    /**
     * Badge view reused across binds. It is null until the first top struct is bound, and it is
     * rebuilt when it has lost its parent.
     */
    public SimpleTextView statusLabel;

    @Override // com.ss.android.ugc.core.feed.card.FeedViewHolderBase
    public void bindProfilePost(SicilyStruct sicilyStruct) {
        if (PatchProxy.proxy(new Object[]{sicilyStruct}, this, changeRedirect2, false, 42250).isSupported) {
            return;
        }
        // Only top structs get a badge. Any other struct hides both the label and the container,
        // so the whole area collapses for non-top items.
        if (FeedStructKt.isTop(sicilyStruct)) {
            TextPaint textPaint = null;
            SimpleTextView simpleTextView = this.statusLabel;
            // Build the label when it is missing or no longer attached
            if (simpleTextView == null || simpleTextView == null || simpleTextView.getParent() == null) {
                this.statusLabel = new SimpleTextView(this.container.getContext(), null, 0, 6, null);
                this.statusLabel.setBackground(DisplayUtils.getDrawable3(R.drawable.feed_top_badge_bg));
                this.statusLabel.setText(DisplayUtils.getString(R.string.feed_top_badge));
                // Unit 1 is TypedValue.COMPLEX_UNIT_SP, so the text is 13sp and follows the user's
                // font scale.
                this.statusLabel.setTextSize(1, 13.0f);
                this.statusLabel.setTextColor(DisplayUtils.getColor2(R.color.follow_button_followed_text));
                // Horizontal padding is 8dp and vertical padding is 4dp, converted to pixels; at
                // density 2.0 that is 16px and 8px.
                this.statusLabel.setPadding(DisplayUtils.dpToPx(8.0f), DisplayUtils.dpToPx(4.0f), DisplayUtils.dpToPx(8.0f), DisplayUtils.dpToPx(4.0f));
                this.statusLabel.setGravity(Gravity.CENTER);
                SimpleTextView simpleTextView2 = this.statusLabel;
                // Bold is set on the paint rather than through a typeface, so any font gets a
                // synthetic bold.
                if (!(simpleTextView2 == null || (textPaint = simpleTextView2.getPaint()) == null)) {
                    textPaint.setFakeBoldText(true);
                }
                // The label is added only when it is created, so re-binding an attached label does
                // not stack extra copies in the container.
                this.container.addView(this.statusLabel);
            }
            if (this.statusLabel != null) {
                ViewUtilsKt.show(this.statusLabel);
            }
            if (this.container != null) {
                ViewUtilsKt.show(this.container);
            }
            return;
        }
        if (this.statusLabel != null) {
            ViewUtilsKt.setGone(this.statusLabel);
        }
        if (this.container != null) {
            ViewUtilsKt.setGone(this.container);
        }
    }

    /**
     * The scene passed here decides whether dispatchStruct ever reaches bindProfilePost; only
     * PROFILE_POST does.
     */
    public PrivateBadgeFeedHolder(ViewGroup viewGroup, FeedScene feedScene) {
        super(viewGroup, feedScene);
    }

    /**
     * Has no members; the marker constructor just delegates to the no-argument one.
     */
    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
