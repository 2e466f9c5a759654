package com.bytedance.ies.dmt.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * Default empty-state view built in code: the title and the description of the status, centered.
 */
public class DmtDefaultView extends LinearLayout {
    public final DmtTextView titleView;
    public final DmtTextView descriptionView;
    public EmptyStatus status;
    /** Colour mode the view is shown in; 0 is the default (light) one. */
    public int type;

    public DmtDefaultView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        titleView = new DmtTextView(context);
        descriptionView = new DmtTextView(context);
        addView(titleView);
        addView(descriptionView);
    }

    public void setType(int type) {
        this.type = type;
    }

    /** The dark colour mode (1) when dark is true, else the default one (0). */
    public void applyStyle(Boolean dark) {
        setType(Boolean.TRUE.equals(dark) ? 1 : 0);
    }

    /**
     * A null status changes nothing; a part the status lacks is hidden.
     */
    public void setStatus(EmptyStatus status) {
        if (status == null) {
            return;
        }
        this.status = status;
        titleView.setText(status.title);
        titleView.setVisibility(TextUtils.isEmpty(status.title) ? GONE : VISIBLE);
        descriptionView.setText(status.description);
        descriptionView.setVisibility(TextUtils.isEmpty(status.description) ? GONE : VISIBLE);
    }
}
