/*
 * Puts a wrapper around SwitchCompat: one inner listener, installed in the constructor, copies
 * every check change into the public checked field and passes it on to this class's own listener
 * type. The setOnCheckedChangeListener overload stores that listener and leaves the inner one in
 * place. When touch is turned off, onTouchEvent leaves touches unhandled, but setChecked from code
 * still fires both listeners.
 */
package com.bytedance.ies.dmt.ui.widget.setting.checkable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The switch of a settings row. checked follows the switch's state; touches can be turned off so
 * that only the row around it toggles the switch.
 */
public class DmtSettingSwitch extends SwitchCompat {
    public boolean checked;
    public boolean enableTouch = true;
    public OnCheckedChangeListener listener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(DmtSettingSwitch view, boolean isChecked);
    }

    public DmtSettingSwitch(Context context) {
        this(context, null);
    }

    public DmtSettingSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Seeded from the state the superclass constructor left, so checked is right even before
        // the first change fires.
        checked = isChecked();
        super.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checked = isChecked;
                if (listener != null) {
                    listener.onCheckedChanged(DmtSettingSwitch.this, isChecked);
                }
            }
        });
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setEnableTouch(boolean enableTouch) {
        this.enableTouch = enableTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Short-circuits, so with touch disabled the superclass never sees the event and cannot
        // toggle. Returning false lets the surrounding row handle the touch.
        return enableTouch && super.onTouchEvent(event);
    }
}
