package com.ss.android.ugc.aweme.im.sdk.redpacket.widget;

import android.content.res.ColorStateList;
import android.text.TextWatcher;
import android.view.View;

import com.bytedance.ies.dmt.ui.widget.DmtEditText;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;

/**
 * One input row of the send panels: a title, the edit field and a unit after it. It wraps the row
 * view the panel looked up, and finds the three parts inside it.
 */
public final class RedPacketInputLayout {

    public final View view;

    public final DmtTextView titleText;

    public final DmtEditText editText;

    public final DmtTextView unitText;

    /**
     * Text colours of the row before any warning, put back when the warning clears.
     */
    private final ColorStateList titleColors;

    private final ColorStateList editColors;

    private final ColorStateList unitColors;

    public RedPacketInputLayout(View view) {
        this.view = view;
        this.titleText = (DmtTextView) view.findViewById(R.id.title);
        this.editText = (DmtEditText) view.findViewById(R.id.edit_text);
        this.unitText = (DmtTextView) view.findViewById(R.id.subtitle);
        this.titleColors = this.titleText.getTextColors();
        this.editColors = this.editText.getTextColors();
        this.unitColors = this.unitText.getTextColors();
    }

    public final void setTitleText(int resId) {
        this.titleText.setText(resId);
    }

    public final void setUnitText(int resId) {
        this.unitText.setText(resId);
    }

    public final void setHintText(int resId) {
        this.editText.setHint(resId);
    }

    public final DmtEditText getEditText() {
        return this.editText;
    }

    public final CharSequence getText() {
        return this.editText.getText();
    }

    public final void addTextWatcher(TextWatcher watcher) {
        this.editText.addTextChangedListener(watcher);
    }

    /**
     * A value the check refused shows the whole row in red; a valid one gives the row its own
     * colours back.
     */
    public final void setAmountWarning(boolean warning) {
        if (warning) {
            int red = this.view.getResources().getColor(R.color.colorRed);
            this.titleText.setTextColor(red);
            this.editText.setTextColor(red);
            this.unitText.setTextColor(red);
            return;
        }
        this.titleText.setTextColor(this.titleColors);
        this.editText.setTextColor(this.editColors);
        this.unitText.setTextColor(this.unitColors);
    }
}
