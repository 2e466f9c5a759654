/*
 * Moves a focused input out from under the soft keyboard when it sits inside a Lynx scroll
 * container. A global-layout listener, registered in the constructor, compares the window's
 * visible display frame with a cached root height to tell whether the keyboard is shown. On a
 * change, it records where the visible area ends in scroll coordinates and calls
 * adjustForKeyboard. That method either grows the scroll content's bottom padding and requests a
 * layout, or scrolls so the field lands at the end or centre with a margin. The flags
 * keyboardShown, paddingApplied and pendingLayout carry state between layout passes so that a
 * padding change is followed by a scroll on the next pass; release detaches the listener.
 */
package com.bytedance.ies.xelement.input;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.lynx.tasm.behavior.i;
import com.lynx.tasm.behavior.j;
import com.lynx.tasm.behavior.ui.LynxBaseUI;
import com.lynx.tasm.behavior.ui.LynxUI;
import com.lynx.tasm.behavior.ui.scroll.AbsLynxUIScroll;
import com.lynx.tasm.utils.n;

import kotlin.Metadata;

@Metadata
public final class InputKeyboardAdjuster {
    public static final InputKeyboardAdjuster.SoftInputState companion = new InputKeyboardAdjuster.SoftInputState();
    /**
     * Root view height cached on the first qualifying layout pass; stays 0 until then and is never
     * refreshed afterwards.
     */
    public int baseHeight;
    public int bottomOffset;
    public final j context;
    /**
     * Root height minus visible height at the last pass that found the keyboard shown; -1 before
     * that.
     */
    public int keyboardHeight;
    public boolean keyboardShown;
    public i keyboardWindow;
    public FooterViewHolder inputEditText;
    /**
     * True after adjustForKeyboard added padding and returned early, so the next layout pass calls
     * it again even if keyboard visibility did not change.
     */
    public boolean paddingApplied;
    /**
     * Set while "center" alignment waits for anchorY to be known, forcing another adjustment on
     * the next layout pass.
     */
    public boolean pendingLayout;
    public LynxBaseInputView inputView;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public Rect visibleRect;
    /**
     * One of "end" (default), "center" or "none"; "none" disables adjustment in shouldAdjust, and
     * other values get a zero scroll offset in adjustForKeyboard.
     */
    public String alignment;
    public boolean adjustPadding;
    public boolean enabled;
    /**
     * Bottom of the visible area converted into the scroll container's coordinates; -1 until the
     * keyboard is first seen shown with the field focused.
     */
    public int anchorY;

    /**
     * Casts the base context to Activity without a check, so it is only called from getAdjustMode
     * after the instanceof test.
     */
    private final boolean isFullscreen() {
        Context ctx = this.context.getBaseContext();
        boolean fullscreen;
        // 1024 is View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        if ((((Activity)ctx).getWindow().getDecorView().getSystemUiVisibility() & 1024) != 0) {
            fullscreen = true;
        } else {
            fullscreen = false;
        }

        return fullscreen;
    }

    /**
     * Maps the window's soft-input adjust bits to a mode: resize gives IMMERSIVE when the layout
     * is fullscreen and NORMAL otherwise, nothing gives NOTHING, and pan or anything else gives
     * NONE. A non-Activity context also yields NONE, which makes shouldAdjust false.
     */
    private final InputKeyboardAdjuster.SoftInputState.AdjustMode getAdjustMode() {
        Context baseContext = this.context.getBaseContext();
        if (baseContext instanceof Activity) {
            // 240 masks the adjust bits: 16 resize, 32 pan, 48 nothing
            int adjust = ((Activity)baseContext).getWindow().getAttributes().softInputMode & 240 & 240;
            InputKeyboardAdjuster.SoftInputState.AdjustMode mode;
            if (adjust != 16) {
                if (adjust != 32) {
                    if (adjust != 48) {
                        mode = SoftInputState.AdjustMode.NONE;
                    } else {
                        mode = SoftInputState.AdjustMode.NOTHING;
                    }
                } else {
                    mode = SoftInputState.AdjustMode.NONE;
                }
            } else if (this.isFullscreen()) {
                mode = SoftInputState.AdjustMode.IMMERSIVE;
            } else {
                mode = SoftInputState.AdjustMode.NORMAL;
            }

            return mode;
        } else {
            return SoftInputState.AdjustMode.NONE;
        }
    }

    /**
     * Unregisters the layout listener before calling c() on keyboardWindow; a RuntimeException
     * from that call is handed to the context's a() instead of propagating.
     */
    public final void release() {
        ViewTreeObserver.OnGlobalLayoutListener listener = this.layoutListener;
        if (listener != null) {
            i window = this.keyboardWindow;
            if (window != null) {
                window.b(listener);
            }
        }

        try {
            i keyboard = this.keyboardWindow;
            if (keyboard != null) {
                keyboard.c();
            }
        } catch (RuntimeException e) {
            this.context.a((Throwable)e);
        }

    }

    public final void setAlignment(String alignment) {
        this.alignment = alignment;
    }

    /**
     * Despite the name, returns true when no adjustment is needed: the field's on-screen bottom
     * plus the margin still fits above the visible frame's bottom. It also returns true in
     * "center" mode while anchorY is unknown, after requesting layouts. Only rect's height is
     * used; the position always comes from inputEditText on screen.
     */
    private final boolean isCoveredByKeyboard(Rect rect, View view) {
        Rect visibleFrame = new Rect();
        view.getWindowVisibleDisplayFrame(visibleFrame);
        int[] location = new int[]{-1, -1};
        FooterViewHolder editText = this.inputEditText;
        if (editText != null) {
            editText.getLocationOnScreen(location);
        }

        Rect screenRect = new Rect(location[0], location[1], location[0] + editText.getWidth(), location[1] + editText.getHeight());
        int remaining;
        if (TextUtils.equals((CharSequence)this.alignment, (CharSequence)"center")) {
            if (this.anchorY == -1) {
                // Visible height is not known yet; wait for the next layout pass
                this.pendingLayout = true;
                editText.requestLayout();
                i window = this.keyboardWindow;
                window.a().requestLayout();
                return true;
            }

            this.pendingLayout = false;
            // Centering margin is half the space left around the field, e.g. anchorY 1200 and
            // field height 100 give (1200-100)/2 = 550. With the frame bottom at 1300 and the
            // field bottom at 700, remaining is 1300-700-550 = 50, so the result is true.
            int centerOffset = (this.anchorY - rect.height()) / 2;
            remaining = visibleFrame.bottom - screenRect.bottom - centerOffset;
        } else {
            remaining = visibleFrame.bottom - screenRect.bottom - this.bottomOffset;
        }

        boolean result;
        if (remaining >= 0) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Gates every layout callback: adjustment must be enabled, alignment not "none", the context
     * an Activity with an adjust mode other than NONE, and keyboardWindow created.
     */
    public final boolean shouldAdjust() {
        boolean result;
        if (this.enabled && !TextUtils.equals((CharSequence)this.alignment, (CharSequence)"none") && this.context.getBaseContext() instanceof Activity && this.getAdjustMode() != SoftInputState.AdjustMode.NONE && this.keyboardWindow != null) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Clears padding on the first child of the nearest scroll ancestor only; the search stops at
     * the first AbsLynxUIScroll even if its padding is already zero.
     */
    public final void resetScrollPadding() {
        LynxBaseUI parent = this.inputView.getParentBaseUI();

        while(parent != null) {
            if (!(parent instanceof AbsLynxUIScroll)) {
                parent = parent.getParentBaseUI();
            } else {
                LynxUI scrollUI = (LynxUI)parent;
                if (((ViewGroup)scrollUI.mView).getChildAt(0).getPaddingBottom() != 0) {
                    ((ViewGroup)scrollUI.mView).getChildAt(0).setPadding(0, 0, 0, 0);
                }
                break;
            }
        }

    }

    public final void setBottomOffset(String offset) {
        // Stores the integer part of n.a's float result, so the offset becomes a whole number of
        // units.
        this.bottomOffset = (int)n.a(offset, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
    }

    /**
     * Subtracts the top of the nearest scroll ancestor's view, e.g. 1400 with a scroll view top of
     * 200 gives 1200; without a scroll ancestor the value is returned unchanged.
     */
    public final int toScrollCoordinate(int value) {
        for(LynxBaseUI parent = this.inputView.getParentBaseUI(); parent != null; parent = parent.getParentBaseUI()) {
            if (parent instanceof AbsLynxUIScroll) {
                return value - ((ViewGroup)((LynxUI)parent).mView).getTop();
            }
        }

        return value;
    }

    /**
     * Acts only on the nearest scroll ancestor and only while the field is focused. Each padding
     * branch returns right after requesting a layout, so the scroll happens on a later pass once
     * the new padding is measured.
     */
    public final void adjustForKeyboard() {
        Context baseContext = this.context.getBaseContext();
        if (!(baseContext instanceof Activity)) {
            return;
        }

        if (this.inputEditText == null) {
            return;
        }

        Rect editRect = new Rect();
        FooterViewHolder editText = this.inputEditText;
        // Drawing rect starts in the field's own coordinates; NORMAL mode converts it to the
        // scroll view's coordinates before use.
        editText.getDrawingRect(editRect);
        LynxBaseUI parent = this.inputView.getParentBaseUI();

        while(parent != null) {
            if (!(parent instanceof AbsLynxUIScroll)) {
                parent = parent.getParentBaseUI();
            } else {
                FooterViewHolder focusedText = this.inputEditText;
                if (focusedText == null || !focusedText.isFocused()) {
                    return;
                }

                SoftInputState.AdjustMode mode = this.getAdjustMode();
                int scrollOffset;
                if (mode == SoftInputState.AdjustMode.NORMAL) {
                    if (this.adjustPadding) {
                        ((ViewGroup)((LynxUI)parent).mView).offsetDescendantRectToMyCoords(this.inputEditText, editRect);
                        if (this.isCoveredByKeyboard(editRect, ((Activity)baseContext).getWindow().getDecorView())) {
                            this.paddingApplied = false;
                            return;
                        }

                        // Content below the field inside the scroll content, e.g. content bottom
                        // 1500 and field bottom 1480 give 20; with bottomOffset 50 the overflow is
                        // -30 and 30 px of padding is needed.
                        int spaceBelow = ((ViewGroup)((LynxUI)parent).mView).getChildAt(0).getBottom() - editRect.bottom;
                        int overflow;
                        if (TextUtils.equals((CharSequence)this.alignment, (CharSequence)"center")) {
                            overflow = spaceBelow - (this.anchorY - editRect.height()) / 2;
                        } else {
                            overflow = spaceBelow - this.bottomOffset;
                        }

                        ViewGroup scrollView = (ViewGroup)((LynxUI)parent).mView;
                        View content = scrollView.getChildAt(0);
                        // When padding already exists, the shortfall is added on top of it rather
                        // than replacing it, so repeated passes accumulate padding until overflow
                        // is no longer negative.
                        if (content.getPaddingBottom() != 0 && overflow < 0) {
                            if (scrollView instanceof ScrollView) {
                                ((ScrollView)scrollView).setFillViewport(true);
                            }

                            // Subtracting a negative overflow grows the padding, e.g. 40 existing
                            // and overflow -30 give 70.
                            content.setPadding(0, 0, 0, content.getPaddingBottom() - overflow);
                            this.paddingApplied = true;
                            FooterViewHolder editTextView = this.inputEditText;
                            editTextView.requestLayout();
                            i window = this.keyboardWindow;
                            // Requesting layout on both the field and the root view ensures the
                            // layout listener fires again; paddingApplied then sends control back
                            // here.
                            window.a().requestLayout();
                            return;
                        }

                        if (content.getPaddingBottom() == 0 && overflow < 0) {
                            if (scrollView instanceof ScrollView) {
                                ((ScrollView)scrollView).setFillViewport(true);
                            }

                            content.setPadding(0, 0, 0, -overflow);
                            this.paddingApplied = true;
                            FooterViewHolder editTextView = this.inputEditText;
                            editTextView.requestLayout();
                            i window = this.keyboardWindow;
                            window.a().requestLayout();
                            return;
                        }
                    } else {
                        ((ViewGroup)((LynxUI)parent).mView).getChildAt(0).setPadding(0, 0, 0, 0);
                    }

                    // In NORMAL mode "center" reuses the current bottom padding as the scroll
                    // offset, "end" uses bottomOffset, and any other alignment uses 0.
                    if (TextUtils.equals((CharSequence)this.alignment, (CharSequence)"center")) {
                        scrollOffset = ((ViewGroup)((LynxUI)parent).mView).getChildAt(0).getPaddingBottom();
                    } else if (TextUtils.equals((CharSequence)this.alignment, (CharSequence)"end")) {
                        scrollOffset = this.bottomOffset;
                    } else {
                        scrollOffset = 0;
                    }

                    ((AbsLynxUIScroll)parent).a(this.inputView, true, this.alignment, "nearest", scrollOffset);
                    // Reaching the scroll call means padding is settled, so the flag is cleared
                    // and later passes only re-adjust on a visibility change.
                    this.paddingApplied = false;
                } else if (mode == SoftInputState.AdjustMode.IMMERSIVE || mode == SoftInputState.AdjustMode.NOTHING) {
                    ViewGroup scrollView = (ViewGroup)((LynxUI)parent).mView;
                    View content = scrollView.getChildAt(0);
                    i keyboard = this.keyboardWindow;
                    View rootView = keyboard.a();
                    Rect visibleFrame = new Rect();
                    rootView.getWindowVisibleDisplayFrame(visibleFrame);
                    int[] location = new int[]{-1, -1};
                    FooterViewHolder editTextView = this.inputEditText;
                    editTextView.getLocationOnScreen(location);
                    Rect screenRect = new Rect(location[0], location[1], location[0] + editTextView.getWidth(), location[1] + editTextView.getHeight());
                    boolean visible = this.isCoveredByKeyboard(screenRect, rootView);
                    if (visible) {
                        this.paddingApplied = false;
                        return;
                    }

                    int margin;
                    if (TextUtils.equals((CharSequence)this.alignment, (CharSequence)"center")) {
                        margin = (this.anchorY - screenRect.height()) / 2;
                    } else {
                        margin = this.bottomOffset;
                    }

                    // Negative overflow is how far the field plus margin reaches below the visible
                    // frame, e.g. frame bottom 1300, field bottom 1370 and margin 50 give -120.
                    int overflow = visibleFrame.bottom - screenRect.bottom - margin;
                    if (this.adjustPadding) {
                        if (content.getPaddingBottom() == 0 && overflow < 0 && -overflow != content.getPaddingBottom()) {
                            if (scrollView instanceof ScrollView) {
                                ((ScrollView)scrollView).setFillViewport(true);
                            }

                            content.setPadding(0, 0, 0, -overflow);
                            this.paddingApplied = true;
                            editTextView = this.inputEditText;
                            editTextView.requestLayout();
                            keyboard = this.keyboardWindow;
                            keyboard.a().requestLayout();
                            return;
                        }

                        // Grows existing padding only when the content left to scroll below the
                        // current position is shorter than the shortfall; otherwise scrolling
                        // alone is enough.
                        if (content.getPaddingBottom() != 0 && overflow < 0 && content.getBottom() - scrollView.getScrollY() - scrollView.getBottom() < -overflow) {
                            if (scrollView instanceof ScrollView) {
                                ((ScrollView)scrollView).setFillViewport(true);
                            }

                            content.setPadding(0, 0, 0, content.getPaddingBottom() - overflow);
                            this.paddingApplied = true;
                            editTextView = this.inputEditText;
                            editTextView.requestLayout();
                            keyboard = this.keyboardWindow;
                            keyboard.a().requestLayout();
                            return;
                        }
                    } else {
                        ((ViewGroup)((LynxUI)parent).mView).getChildAt(0).setPadding(0, 0, 0, 0);
                    }

                    if (TextUtils.equals((CharSequence)this.alignment, (CharSequence)"center")) {
                        // Target scroll position is the current scrollY moved down by the
                        // shortfall, e.g. overflow -120 and scrollY 300 give 420; other alignments
                        // besides "end" scroll to 0.
                        scrollOffset = -overflow + scrollView.getScrollY();
                    } else {
                        scrollOffset = 0;
                        if (TextUtils.equals((CharSequence)this.alignment, (CharSequence)"end")) {
                            scrollOffset = -overflow + scrollView.getScrollY();
                        }
                    }

                    // Only a scroll view of type a_2 is scrolled here; for any other view
                    // paddingApplied keeps its value.
                    if (scrollView instanceof com.lynx.tasm.behavior.ui.scroll.a_2) {
                        ((com.lynx.tasm.behavior.ui.scroll.a_2)scrollView).a(0, scrollOffset, true);
                        this.paddingApplied = false;
                    }
                }

                return;
            }
        }

    }

    /**
     * Besides gating shouldAdjust, calls show() on keyboardWindow when enabling and c() when
     * disabling, if it exists.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            i window = this.keyboardWindow;
            if (window != null) {
                window.show();
            }
        } else {
            i window = this.keyboardWindow;
            if (window != null) {
                window.c();
            }
        }

    }

    public InputKeyboardAdjuster(LynxBaseInputView inputView) {
        this.visibleRect = new Rect();
        this.alignment = "end";
        this.adjustPadding = true;
        this.keyboardHeight = -1;
        this.anchorY = -1;
        this.enabled = true;
        this.inputView = inputView;
        this.context = this.inputView.mContext;
        // Everything below runs only for an Activity context; otherwise keyboardWindow,
        // inputEditText and the listener stay null, and shouldAdjust is always false.
        if (this.context.a() instanceof Activity) {
            Context activityContext = this.context.a();
            this.keyboardWindow = new i(activityContext);
            this.inputEditText = this.inputView.e();
            // The listener is created only if the adjust mode is not NONE at construction time; a
            // mode change later does not add one.
            if (this.getAdjustMode() != SoftInputState.AdjustMode.NONE) {
                this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public final void onGlobalLayout() {
                        if (InputKeyboardAdjuster.this.shouldAdjust()) {
                            i window = InputKeyboardAdjuster.this.keyboardWindow;
                            window.a().getWindowVisibleDisplayFrame(InputKeyboardAdjuster.this.visibleRect);
                            int visibleHeight = InputKeyboardAdjuster.this.visibleRect.bottom - InputKeyboardAdjuster.this.visibleRect.top;
                            if (InputKeyboardAdjuster.this.baseHeight == 0) {
                                InputKeyboardAdjuster outer = InputKeyboardAdjuster.this;
                                i rootWindow = outer.keyboardWindow;
                                outer.baseHeight = rootWindow.a().getHeight();
                            }

                            // With root 2000 and visible 1400 the ratio is 0.7, below 0.8, so the
                            // keyboard counts as shown and keyboardHeight becomes 600. Visible 700
                            // gives 0.35, below 0.4, so the pass only requests another layout.
                            int rootHeight = InputKeyboardAdjuster.this.baseHeight;
                            // The keyboard counts as shown when the visible area drops below 80% of the root
                            boolean keyboardVisible;
                            if ((double)visibleHeight / (double)rootHeight < 0.8D) {
                                keyboardVisible = true;
                            } else {
                                keyboardVisible = false;
                            }

                            // Below 40% the frame is treated as transient; wait for another layout
                            if ((double)visibleHeight / (double)rootHeight < 0.4D) {
                                i rootWindow = InputKeyboardAdjuster.this.keyboardWindow;
                                rootWindow.a().requestLayout();
                                // Returning here leaves keyboardShown unchanged, so the next
                                // normal-looking pass is still compared with the last accepted
                                // state.
                                return;
                            }

                            // Work happens on a visibility change, or while a padding or centering
                            // step is still pending; otherwise only keyboardShown is refreshed.
                            if (keyboardVisible != InputKeyboardAdjuster.this.keyboardShown || InputKeyboardAdjuster.this.paddingApplied || InputKeyboardAdjuster.this.pendingLayout) {
                                if (keyboardVisible) {
                                    InputKeyboardAdjuster outer = InputKeyboardAdjuster.this;
                                    outer.keyboardHeight = rootHeight - visibleHeight;
                                    FooterViewHolder editText = outer.inputEditText;
                                    if (editText != null && editText.isFocused()) {
                                        outer = InputKeyboardAdjuster.this;
                                        // anchorY is recorded before adjustForKeyboard runs,
                                        // because the centering margin and isCoveredByKeyboard
                                        // depend on it.
                                        outer.anchorY = outer.toScrollCoordinate(visibleHeight);
                                        InputKeyboardAdjuster.this.adjustForKeyboard();
                                    }
                                } else if (InputKeyboardAdjuster.this.adjustPadding) {
                                    // When the keyboard hides, padding added by earlier passes is
                                    // removed, but only if adjustPadding is on.
                                    InputKeyboardAdjuster.this.resetScrollPadding();
                                }
                            }

                            InputKeyboardAdjuster.this.keyboardShown = keyboardVisible;
                        }
                    }
                };
                i window = this.keyboardWindow;
                window.a(this.layoutListener);
                i keyboard = this.keyboardWindow;
                keyboard.b();
            }
        }

    }

    @Metadata
    public static final class SoftInputState {
        @Metadata
        public static enum AdjustMode {
            NONE,
            IMMERSIVE,
            NORMAL,
            NOTHING;
        }
    }
}
