/*
 * A frame layout that holds panel views keyed by non-negative integer type and, through
 * switchToPanel, shows at most one of them, with -1 meaning no panel. addPanel attaches each panel
 * at full size and hidden. switchToPanel then hides every other registered panel, shows the chosen
 * one, records it in currentPanel and tells the listener. Switching to -1 hides the whole
 * container rather than the individual panels.
 */
package com.bytedance.im.sugar.input;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 这里的控件是用来做键盘面板切换的辅助类
 *
 * - 切换键盘和面板的状态
 */

public class FuncLayoutView extends FrameLayout implements PanelHost {

    /**
     * Type of the visible panel, or -1 when none is shown; isPanelShowing compares against it.
     */
    public int currentPanel = -1;

    /**
     * Registered panels keyed by type; each key is stored once, and its view is also a child of
     * this layout.
     */
    public final SparseArray<View> panels = new SparseArray<>();

    public PanelHost.OnPanelChangeListener listener;

    public FuncLayoutView(@NonNull Context context) {
        this(context, null);
    }

    public FuncLayoutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FuncLayoutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getCurrentPanel() {
        return currentPanel;
    }

    public boolean isPanelShowing() {
        return currentPanel != -1;
    }

    public void setOnPanelChangeListener(@Nullable PanelHost.OnPanelChangeListener listener) {
        this.listener = listener;
    }

    public void addPanel(int panelType, @NonNull View panelView) {
        if (panelType < 0) {
            throw new IllegalArgumentException("panelType must be more than 0 ");
        }
        // A type that is already registered keeps its first view; the new view is neither stored
        // nor added as a child.
        if (panels.get(panelType) != null) {
            return;
        }
        panels.put(panelType, panelView);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(panelView, layoutParams);
        // Starts hidden so that only switchToPanel makes it visible.
        panelView.setVisibility(GONE);
    }

    public void switchToPanel(int panelType) {
        // Repeat requests do nothing, so the listener fires only on real changes.
        if (currentPanel == panelType) {
            return;
        }
        // -1 hides the container itself; the panels inside keep whatever visibility they had.
        if (panelType == -1) {
            setVisibility(GONE);
            currentPanel = panelType;
            if (listener != null) {
                listener.onPanelChanged(panelType, null);
            }
        } else {
            View panelView = panels.get(panelType);
            // An unregistered type changes nothing: visibility, currentPanel and the listener are
            // all left alone.
            if (panelView != null) {
                setVisibility(VISIBLE);
                int num = panels.size();
                for (int i = 0; i < num; i++) {
                    int key = panels.keyAt(i);
                    if (key != panelType) {
                        View v = panels.get(key);
                        v.setVisibility(GONE);
                    }
                }
                panelView.setVisibility(VISIBLE);
                currentPanel = panelType;
                if (listener != null) {
                    listener.onPanelChanged(panelType, panelView);
                }
            }
        }
    }

    public void onPanelsReset() {
    }

    public void hide() {
        switchToPanel(-1);
    }


}
