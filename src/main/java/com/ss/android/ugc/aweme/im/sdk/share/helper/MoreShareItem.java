package com.ss.android.ugc.aweme.im.sdk.share.helper;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The last item of the forward sheet's contact row, after the contacts: a "more" icon over its
 * label. A tap runs the action, which opens the full contact picker.
 */
public final class MoreShareItem extends LinearLayout {
    public MoreShareItem(Context context, final Function0<Unit> action) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.drawable.share_more_icon);
        addView(icon, new LayoutParams(iconSize, iconSize));
        TextView label = new TextView(context);
        label.setText(R.string.im_share_more);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(view -> action.invoke());
    }
}
