/*
 * Panel-host variant for hosts that resize, with an empty keyboard-change listener marker type.
 */
package com.bytedance.im.sugar.input;

public interface ResizablePanel extends PanelHost {

    interface KeyboardChangeListener {
    }
}
