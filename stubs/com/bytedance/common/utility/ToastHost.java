// Stand-in for the maker's common utility SDK: a screen that can show its own toasts.
package com.bytedance.common.utility;

public interface ToastHost {
    void showToast(int iconResId, String text);

    void showToast(int iconResId, String text, int duration, int gravity);
}
