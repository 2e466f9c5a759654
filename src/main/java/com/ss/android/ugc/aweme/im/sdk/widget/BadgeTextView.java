package com.ss.android.ugc.aweme.im.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.saas.ImSaasHelper;

/**
 * A text view showing a badge count, hidden when the text is empty or zero.
 */
public class BadgeTextView extends DmtTextView {

    public boolean shouldHideZero() {
        return true;
    }

    /**
     * Zero or a negative count gives null, 1 to 99 gives the digits, and anything above gives
     * "99+". For example, 150 gives "99+".
     */
    public static String formatBadgeCount(int badgeCount) {
        String unreadText = null;
        if (badgeCount >= 0) {
            if (badgeCount > 99) {
                unreadText = "99+";
            } else if (badgeCount > 0 && badgeCount <= 99) {
                unreadText = String.valueOf(badgeCount);
            }
        }
        return unreadText;
    }

    public BadgeTextView(Context context) {
        super(context);
    }

    public BadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BadgeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A count of zero or less yields null text, which hides the view. The content description
     * still uses the raw count.
     */
    public void setBadgeCount(int badgeCount) {
        ImSaasHelper.markLogicModify("setBadgeCount");
        String text = formatBadgeCount(badgeCount);
        setContentDescription(AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_unread_count_desc, String.valueOf(badgeCount)));
        setText(text);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Only null or "0" hides the view. An empty string keeps it visible.
        if (shouldHideZero() && (text == null || text.toString().equalsIgnoreCase("0"))) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
        super.setText(text, type);
    }
}
