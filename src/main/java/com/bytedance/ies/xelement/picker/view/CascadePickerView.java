/*
 * Builds a horizontal row of equally wide wheels, one per column of config.data, each listing that
 * column's strings and starting at the matching entry of config.selectedIndexes. The wheels list
 * keeps them in column order, so getSelectedIndexes returns one index per column in that order,
 * and an empty list when data is null.
 */
package com.bytedance.ies.xelement.picker.view;

import android.widget.LinearLayout;

import com.bytedance.ies.xelement.picker.adapter.ListWheelAdapter;
import com.bytedance.ies.xelement.picker.config.CascadePickerConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks one item in each column of the config's data, a wheel per column, starting at its
 * selected indexes.
 */
public class CascadePickerView extends LinearLayout {
    public final CascadePickerConfig config;
    public final List<WheelView> wheels = new ArrayList<>();

    public CascadePickerView(CascadePickerConfig config) {
        super(config.context);
        this.config = config;
        setOrientation(HORIZONTAL);
        setGravity(config.gravity);
        setBackgroundColor(config.backgroundColor);
        List<List<String>> data = config.data != null ? config.data : Collections.<List<String>>emptyList();
        for (int column = 0; column < data.size(); column++) {
            WheelView wheel = new WheelView(getContext(), config);
            wheel.setAdapter(new ListWheelAdapter(data.get(column)));
            // Must come after setAdapter, which sets wrapping from config.isCyclic; a non-null
            // isLoop overrides that for this wheel.
            if (config.isLoop != null) {
                wheel.setWrapSelectorWheel(config.isLoop);
            }
            // Columns past the end of selectedIndexes stay at index 0; an index out of range is
            // clamped by setCurrentItem, e.g. 9 on a 3-item column shows item 2.
            if (config.selectedIndexes != null && column < config.selectedIndexes.size()) {
                wheel.setCurrentItem(config.selectedIndexes.get(column));
            }
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            wheels.add(wheel);
        }
    }

    /** The index each wheel shows. */
    public final List<Integer> getSelectedIndexes() {
        List<Integer> indexes = new ArrayList<>();
        for (WheelView wheel : wheels) {
            indexes.add(wheel.getCurrentItem());
        }
        return indexes;
    }
}
