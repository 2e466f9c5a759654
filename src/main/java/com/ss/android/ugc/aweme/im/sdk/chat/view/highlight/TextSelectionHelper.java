/*
 * Lets the user select part of a TextView's text with two draggable handles and reports the chosen
 * range to a listener. Building through Builder runs setup, which creates both handles and
 * registers a view-tree scroll listener; any scroll resets the selection. Each handle is a
 * SelectionHandle view inside its own PopupWindow. startSelection selects the whole text and shows
 * the handles. Dragging a handle converts the touch to an offset with TextOffsetHelper.findOffset
 * and writes the new range into the shared stateCache through applyRange. Lifting the finger sends
 * a SelectionInfo to the listener. Most methods first consult PatchProxy and return its result
 * instead when it reports the call as supported.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.view.highlight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spannable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.utils.DpUtils;

public class TextSelectionHelper {
    public static ChangeQuickRedirect quickRedirect;
    public Context context;
    /**
     * True from selectRange until the next reset; resetIfIdle does nothing while it is false.
     */
    public boolean isActive;
    /**
     * Receives a SelectionInfo when a handle is released. When it is null, notifyListener does
     * nothing.
     */
    public OnTextSelectedListener listener;
    /**
     * Created as the end handle. After the handles cross, the two fields swap roles, so use
     * getHandle to find the current start or end handle.
     */
    public SelectionHandle nextHandle;
    public ViewTreeObserver.OnScrollChangedListener scrollChangedListener;
    /**
     * Set by startSelection only when the text is Spannable. While it is null, applyRange caches
     * no selectedText and sets no highlight color, and notifyListener reads the TextView's text
     * instead.
     */
    public Spannable spannable;
    public SelectionHandle startHandle;
    /**
     * Offsets shared by both handles and the helper. Both are -1 after reset, and applyRange keeps
     * selectionStart no greater than selectionEnd.
     */
    public SelectionRange stateCache = new SelectionRange();
    /**
     * textStart and textEnd are the whole-text bounds set by startSelection: 0 and the text
     * length. Any range narrower than these is reported as partial.
     */
    public int textEnd;
    public TextView textView;
    public int textStart;
    /**
     * The Builder that created this helper. Each handle reads its size and color from it during
     * construction, so later changes to the Builder do not affect existing handles.
     */
    public Builder viewModel;

    /**
     * A handle is a View used as the content of its own unclipped PopupWindow. It is drawn as a
     * circle with one square corner that points at its text offset. isStartHandle decides which
     * offset the handle follows and which corner is square, and it flips when the two handles
     * cross.
     */
    public class SelectionHandle extends View {
        public static ChangeQuickRedirect quickRedirect;
        public boolean isStartHandle;
        /**
         * originEnd and originStart hold the range captured on ACTION_DOWN. dragTo keeps the
         * opposite end fixed at these values and reassigns them when the handles cross.
         */
        public int originEnd;
        public int originStart;
        public Paint paint;
        /**
         * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; resetIfIdle skips resetting
         * while either handle is held.
         */
        public boolean pressed;
        public PopupWindow popup;
        /**
         * Raw screen position of ACTION_DOWN, used as the origin for the touch slop test.
         */
        public int rawDownX;
        public int rawDownY;
        /**
         * Touch position inside the handle view at ACTION_DOWN, added to later raw positions to
         * compute the drag target.
         */
        public int touchX;
        public int touchY;
        /**
         * Reused buffer for the TextView's window location, refreshed with getLocationInWindow
         * before each placement.
         */
        public int[] windowLocation;
        public int handleWidth;
        public int handleHeight;
        /**
         * A 10 dp transparent margin on every side of the drawn shape; it enlarges the popup and
         * therefore its touch area.
         */
        public int padding;
        /**
         * Half of the Builder's handleSize. A handleSize of 40 gives radius 20, a 40 by 40 shape,
         * and a popup 40 plus twice the padding in each direction. It is read during field
         * initialization, so handleSize must be set before build.
         */
        public int radius = ((int) (TextSelectionHelper.this.viewModel.handleSize / 2.0f));

        public SelectionHandle(boolean isStart) {
            super(TextSelectionHelper.this.context);
            this.handleWidth = this.radius * 2;
            this.handleHeight = this.radius * 2;
            this.padding = DpUtils.dp2px(10.0d);
            this.windowLocation = new int[2];
            this.isStartHandle = isStart;
            Paint paint2 = new Paint(1);
            this.paint = paint2;
            paint2.setColor(TextSelectionHelper.this.viewModel.handleColor);
            PopupWindow popupWindow = new PopupWindow(this);
            this.popup = popupWindow;
            // With clipping off, the popup may extend past the screen edges instead of being
            // pushed back inside them.
            popupWindow.setClippingEnabled(false);
            this.popup.setWidth(this.handleWidth + (this.padding * 2));
            this.popup.setHeight(this.handleHeight + (this.padding * 2));
            invalidate();
        }

        /**
         * Swaps the handle's role and redraws it so the square corner moves to the other side.
         */
        private void flipSide() {
            if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15037).isSupported) {
                this.isStartHandle = !this.isStartHandle;
                invalidate();
            }
        }

        /**
         * Places the popup when it is first shown. The handle's offset gives the x position and
         * the vertical center of its line. Padding is subtracted so that the drawn shape's top
         * edge, rather than the popup's, lands on that center. Does nothing before layout.
         */
        public void updatePosition() {
            int offset;
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15040).isSupported) {
                return;
            }
            Layout layout = TextSelectionHelper.this.textView.getLayout();
            if (layout != null) {
                if (this.isStartHandle) {
                    offset = TextSelectionHelper.this.stateCache.selectionStart;
                } else {
                    offset = TextSelectionHelper.this.stateCache.selectionEnd;
                }
                int lineForOffset = layout.getLineForOffset(offset);
                int primaryHorizontal = (int) layout.getPrimaryHorizontal(offset);
                int lineCenterY = (layout.getLineTop(lineForOffset) + layout.getLineBottom(lineForOffset)) / 2;
                showAt(primaryHorizontal, lineCenterY - this.padding);
            }
        }

        /**
         * Moves an already showing popup to follow the current range. It computes the same
         * position as updatePosition with showAt, but applies it through update, where -1 for
         * width and height keeps the current size.
         */
        private void updatePopup() {
            int popupY;
            int popupX;
            int yOffset;
            if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15039).isSupported) {
                TextSelectionHelper.this.textView.getLocationInWindow(this.windowLocation);
                CharSequence text = TextSelectionHelper.this.textView.getText();
                Layout layout = TextSelectionHelper.this.textView.getLayout();
                if (layout != null) {
                    if (this.isStartHandle) {
                        int start = TextSelectionHelper.this.stateCache.selectionStart;
                        // Start handles are shifted left by handleWidth so their square top-right
                        // corner sits on the offset.
                        popupX = (((int) layout.getPrimaryHorizontal(start)) - this.handleWidth) + getExtraX();
                        int lineForOffset = layout.getLineForOffset(start);
                        popupY = ((layout.getLineTop(lineForOffset) + layout.getLineBottom(lineForOffset)) / 2) + getExtraY();
                        yOffset = this.padding;
                    } else {
                        int end = TextSelectionHelper.this.stateCache.selectionEnd;
                        // Trailing line breaks are left out of the selection
                        while (end > 0 && '\n' == text.charAt(end - 1)) {
                            end--;
                        }
                        // The trimmed end never falls below selectionStart and is written back
                        // into stateCache, so this call also narrows the selection. With text
                        // "ab\n\n" and end 4, the loop stops at 2.
                        int trimmedEnd = Math.max(end > 0 ? end : 0, TextSelectionHelper.this.stateCache.selectionStart);
                        TextSelectionHelper.this.stateCache.selectionEnd = trimmedEnd;
                        popupX = ((int) layout.getPrimaryHorizontal(trimmedEnd)) + getExtraX();
                        int lineForOffset2 = layout.getLineForOffset(trimmedEnd);
                        popupY = ((layout.getLineTop(lineForOffset2) + layout.getLineBottom(lineForOffset2)) / 2) + getExtraY();
                        yOffset = this.padding;
                    }
                    this.popup.update(popupX, popupY - yOffset, -1, -1);
                }
            }
        }

        public void dismissPopup() {
            if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15038).isSupported) {
                this.popup.dismiss();
            }
        }

        /**
         * Converts a layout x to a window x: the TextView's window left plus its left padding,
         * minus the handle padding, so the drawn shape rather than the transparent margin lines
         * up.
         */
        public int getExtraX() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15041);
            return proxy.isSupported ? ((Integer) proxy.result).intValue() : (this.windowLocation[0] - this.padding) + TextSelectionHelper.this.textView.getPaddingLeft();
        }

        /**
         * Converts a layout y to a window y using the TextView's window top and top padding.
         * Callers subtract the handle padding themselves.
         */
        public int getExtraY() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15035);
            return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.windowLocation[1] + TextSelectionHelper.this.textView.getPaddingTop();
        }

        @Override
        public void onDraw(Canvas canvas) {
            // Draws a circle of radius r centered in the padded box, then fills one quadrant as a
            // square so one corner is sharp: top-right for a start handle, top-left for an end
            // handle. With radius 20 and padding 10, the start square spans x 30 to 50 and y 10 to
            // 30.
            if (!PatchProxy.proxy(new Object[]{canvas}, this, quickRedirect, false, 15036).isSupported) {
                int r = this.radius;
                int p = this.padding;
                canvas.drawCircle((float) (r + p), (float) (r + p), (float) r, this.paint);
                if (this.isStartHandle) {
                    int r2 = this.radius;
                    int p2 = this.padding;
                    canvas.drawRect((float) (r2 + p2), (float) p2, (float) ((r2 * 2) + p2), (float) (r2 + p2), this.paint);
                    return;
                }
                int p3 = this.padding;
                int r3 = this.radius;
                canvas.drawRect((float) p3, (float) p3, (float) (p3 + r3), (float) (r3 + p3), this.paint);
            }
        }

        /**
         * Compares the current raw position with the ACTION_DOWN position on each axis against the
         * platform's scaled touch slop, so small jitters do not move the selection.
         */
        private Boolean isBeyondTouchSlop(MotionEvent motionEvent) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, quickRedirect, false, 15031);
            if (proxy.isSupported) {
                return (Boolean) proxy.result;
            }
            int scaledTouchSlop = ViewConfiguration.get(TextSelectionHelper.this.textView.getContext()).getScaledTouchSlop();
            return Boolean.valueOf(Math.abs(motionEvent.getRawX() - ((float) this.rawDownX)) > ((float) scaledTouchSlop) || Math.abs(motionEvent.getRawY() - ((float) this.rawDownY)) > ((float) scaledTouchSlop));
        }

        @Override
        public boolean performClick() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15030);
            return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : super.performClick();
        }

        @Override
        public boolean onTouchEvent(MotionEvent motionEvent) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, quickRedirect, false, 15032);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            int action = motionEvent.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // Snapshots the range and both touch positions so the whole drag is measured
                // against the state at finger-down.
                this.originStart = TextSelectionHelper.this.stateCache.selectionStart;
                this.originEnd = TextSelectionHelper.this.stateCache.selectionEnd;
                this.touchX = (int) motionEvent.getX();
                this.touchY = (int) motionEvent.getY();
                this.rawDownX = (int) motionEvent.getRawX();
                this.rawDownY = (int) motionEvent.getRawY();
                this.pressed = true;
            } else if (action == MotionEvent.ACTION_UP) {
                // Release ends the drag and reports the final range; ACTION_CANCEL below does the
                // same without performClick.
                performClick();
                this.pressed = false;
                TextSelectionHelper.this.notifyListener(false);
            } else if (action == MotionEvent.ACTION_MOVE) {
                // Moves are ignored until the finger leaves the touch slop around the down point.
                if (isBeyondTouchSlop(motionEvent).booleanValue()) {
                    dragTo(this.touchX + ((int) motionEvent.getRawX()) + (-this.handleWidth), this.touchY + ((int) motionEvent.getRawY()) + (-this.handleHeight));
                }
            } else if (action == MotionEvent.ACTION_CANCEL) {
                this.pressed = false;
                TextSelectionHelper.this.notifyListener(false);
            }
            // Consumes every event so the handle keeps receiving the rest of the gesture.
            return true;
        }

        /**
         * Turns a raw drag position into a new offset for this handle and updates the shared
         * range. The position is made relative to the TextView's window location and shifted up by
         * the height of the touched line. It is then passed to findOffset with the handle's
         * current offset, so the line and line-end stickiness apply. An unchanged offset means no
         * work.
         */
        public void dragTo(int rawX, int rawY) {
            int currentOffset;
            if (!PatchProxy.proxy(new Object[]{Integer.valueOf(rawX), Integer.valueOf(rawY)}, this, quickRedirect, false, 15033).isSupported) {
                TextSelectionHelper.this.textView.getLocationInWindow(this.windowLocation);
                if (this.isStartHandle) {
                    currentOffset = TextSelectionHelper.this.stateCache.selectionStart;
                } else {
                    currentOffset = TextSelectionHelper.this.stateCache.selectionEnd;
                }
                int x = rawX - this.windowLocation[0];
                int y = rawY - this.windowLocation[1];
                Layout layout = TextSelectionHelper.this.textView.getLayout();
                int lineForVertical = layout.getLineForVertical(y);
                int adjustedY = y - (layout.getLineBottom(lineForVertical) - layout.getLineTop(lineForVertical));
                int newOffset = TextOffsetHelper.findOffset(TextSelectionHelper.this.textView, x, adjustedY, currentOffset);
                if (newOffset != currentOffset) {
                    // Clears the cached text first; applyRange refills it when a Spannable is
                    // present.
                    TextSelectionHelper.clearFor(TextSelectionHelper.this);
                    if (this.isStartHandle) {
                        // The start handle has been dragged past the fixed end. Both handles flip
                        // roles, the old end becomes the new fixed start, and the range becomes
                        // originEnd to newOffset. With origin 3 to 8 and newOffset 10, the range
                        // becomes 8 to 10, and this handle now tracks the end.
                        if (newOffset > this.originEnd) {
                            SelectionHandle otherHandle = TextSelectionHelper.getHandleFor(TextSelectionHelper.this, false);
                            flipSide();
                            otherHandle.flipSide();
                            this.originStart = this.originEnd;
                            TextSelectionHelper.applyRangeFor(TextSelectionHelper.this, this.originEnd, newOffset);
                            // The other handle keeps its offset but now draws its square on the
                            // other side. Start handles are shifted by handleWidth, so its popup
                            // has to be repositioned.
                            otherHandle.updatePopup();
                        } else {
                            // Passing -1 leaves selectionEnd unchanged; applyRange still orders
                            // the pair.
                            TextSelectionHelper.applyRangeFor(TextSelectionHelper.this, newOffset, -1);
                        }
                    } else if (newOffset < this.originStart) {
                        SelectionHandle otherHandle2 = TextSelectionHelper.getHandleFor(TextSelectionHelper.this, true);
                        otherHandle2.flipSide();
                        flipSide();
                        this.originEnd = this.originStart;
                        TextSelectionHelper.applyRangeFor(TextSelectionHelper.this, newOffset, this.originStart);
                        otherHandle2.updatePopup();
                    } else {
                        TextSelectionHelper.applyRangeFor(TextSelectionHelper.this, this.originStart, newOffset);
                    }
                    // Repositions this handle after every accepted change. For an end handle, this
                    // also trims trailing line breaks from the range.
                    updatePopup();
                }
            }
        }

        public void showAt(int x, int y) {
            if (!PatchProxy.proxy(new Object[]{Integer.valueOf(x), Integer.valueOf(y)}, this, quickRedirect, false, 15034).isSupported) {
                TextSelectionHelper.this.textView.getLocationInWindow(this.windowLocation);
                int shift = this.isStartHandle ? this.handleWidth : 0;
                // Anchored to the TextView with window coordinates; start handles are shifted left
                // by their width so the square corner meets the offset.
                this.popup.showAtLocation(TextSelectionHelper.this.textView, 0, (x - shift) + getExtraX(), y + getExtraY());
            }
        }
    }

    /**
     * Private, so instances come only from Builder.build, and setup runs immediately.
     */
    private TextSelectionHelper(Builder builder) {
        this.viewModel = builder;
        setup();
    }

    private void setup() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15047).isSupported) {
            // The order matters: the handles need the context set by initTextView, and the scroll
            // listener needs the TextView.
            initTextView();
            createHandles();
            registerScrollListener();
        }
    }

    private void initTextView() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15042).isSupported) {
            this.textView = this.viewModel.textView;
            this.context = this.textView.getContext();
        }
    }

    private void createHandles() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15061).isSupported) {
            this.startHandle = new SelectionHandle(true);
            this.nextHandle = new SelectionHandle(false);
        }
    }

    /**
     * Requires the range in stateCache to be set already, so selectRange calls it after
     * applyRange.
     */
    private void showHandles() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15057).isSupported) {
            this.startHandle.updatePosition();
            this.nextHandle.updatePosition();
        }
    }

    private void hideHandles() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15043).isSupported) {
            this.startHandle.dismissPopup();
            this.nextHandle.dismissPopup();
        }
    }

    private void clearSelectedText() {
        this.stateCache.selectedText = null;
    }

    private void onScrollChanged() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15060).isSupported) {
            reset();
        }
    }

    private void registerScrollListener() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15051).isSupported) {
            // Any scroll in the TextView's view tree drops the selection, because the handle
            // popups sit at window positions computed earlier and would no longer match the text.
            this.scrollChangedListener = () -> onScrollChanged();
            this.textView.getViewTreeObserver().addOnScrollChangedListener(this.scrollChangedListener);
        }
    }

    /**
     * Layout-relative x of selectionStart, not converted to window coordinates; returns -1 without
     * a layout.
     */
    private int getStartX() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15058);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int start = this.stateCache.selectionStart;
        Layout layout = this.textView.getLayout();
        if (layout != null) {
            return (int) layout.getPrimaryHorizontal(start);
        }
        return -1;
    }

    /**
     * Window y of the top of selectionStart's line; getEndY gives the bottom of selectionEnd's
     * line. Both return -1 without a layout.
     */
    private int getStartY() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15059);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int[] location = new int[2];
        this.textView.getLocationInWindow(location);
        Layout layout = this.textView.getLayout();
        if (layout != null) {
            return layout.getLineTop(layout.getLineForOffset(this.stateCache.selectionStart)) + location[1];
        }
        return -1;
    }

    private int getEndY() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15056);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int[] location = new int[2];
        this.textView.getLocationInWindow(location);
        Layout layout = this.textView.getLayout();
        if (layout != null) {
            return layout.getLineBottom(layout.getLineForOffset(this.stateCache.selectionEnd)) + location[1];
        }
        return -1;
    }

    public void resetIfIdle() {
        // Resets only while a selection is active and neither handle is held, so a reset request
        // that arrives mid-drag is ignored.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15053).isSupported && !this.startHandle.pressed && !this.nextHandle.pressed && this.isActive) {
            reset();
        }
    }

    /**
     * Returns to the idle state: both offsets become -1, the cached text is cleared, both handle
     * popups are dismissed, and the TextView redraws. selectRange calls it before every new
     * selection, and it also runs on scroll.
     */
    public void reset() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15054).isSupported) {
            this.isActive = false;
            clearSelectedText();
            hideHandles();
            SelectionRange selectionRange = this.stateCache;
            selectionRange.selectionStart = -1;
            selectionRange.selectionEnd = -1;
            this.textView.invalidate();
        }
    }

    /**
     * Collects the TextView and the handle settings. handleSize and handleColor must be set before
     * build, because each handle reads them while it is being constructed. highlightColor is
     * applied on every applyRange that has a Spannable.
     */
    public static class Builder {
        public static ChangeQuickRedirect quickRedirect;
        public int handleColor;
        public float handleSize;
        public int highlightColor;
        public TextView textView;

        public Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder setHandleSize(float size) {
            this.handleSize = size;
            return this;
        }

        public Builder setHighlightColor(int color) {
            this.highlightColor = color;
            return this;
        }

        public Builder setHandleColor(int color) {
            this.handleColor = color;
            return this;
        }

        public TextSelectionHelper build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15029);
            return proxy.isSupported ? (TextSelectionHelper) proxy.result : new TextSelectionHelper(this);
        }
    }

    /**
     * Snapshot sent to the listener: the selected characters, the window y of the top of the first
     * and the bottom of the last selected line, the layout x of the start, and whether the range
     * is narrower than the whole text.
     */
    public static class SelectionInfo {
        public boolean isPartial;
        public int startX;
        public int startY;
        public CharSequence text;
        public int endY;

        public SelectionInfo(CharSequence text, int startY, int endY, int startX, boolean isPartial) {
            this.text = text;
            this.startY = startY;
            this.endY = endY;
            this.startX = startX;
            this.isPartial = isPartial;
        }
    }

    public static class SelectionRange {
        public int selectionEnd;
        public String selectedText;
        public int selectionStart;
    }

    public interface OnTextSelectedListener {
        void onTextSelected(SelectionInfo selectionInfo);
    }

    /**
     * Selects the whole text, for example 0 to 12 for a 12-character text, and shows both handles.
     * notifyListener is called silently, so the listener hears nothing until a handle is released.
     */
    public void startSelection() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15055).isSupported) {
            this.textStart = 0;
            this.textEnd = this.textView.getText().length();
            if (this.textView.getText() instanceof Spannable) {
                this.spannable = (Spannable) this.textView.getText();
            }
            selectRange(this.textStart, this.textEnd);
            notifyListener(true);
        }
    }

    public void notifyListener(boolean silent) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(silent ? (byte) 1 : 0)}, this, quickRedirect, false, 15046).isSupported && this.listener != null) {
            // Reads from the Spannable when one was captured, otherwise from the TextView's
            // current text.
            CharSequence source = this.spannable != null ? this.spannable : this.textView.getText();
            // With textStart 0, textEnd 12 and range 0 to 12, isPartial is false; moving either
            // end inward makes it true.
            SelectionInfo selectionInfo = new SelectionInfo(source.subSequence(this.stateCache.selectionStart, this.stateCache.selectionEnd), getStartY(), getEndY(), getStartX(), this.textStart < this.stateCache.selectionStart || this.stateCache.selectionEnd < this.textEnd);
            // The info is built even when silent, but it is delivered only when silent is false.
            if (!silent) {
                this.listener.onTextSelected(selectionInfo);
            }
        }
    }

    private void selectRange(int start, int end) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(start), Integer.valueOf(end)}, this, quickRedirect, false, 15045).isSupported) {
            // reset clears any previous range first, then isActive is set, the range is applied,
            // and the handles are shown at the new offsets.
            reset();
            this.isActive = true;
            applyRange(start, end);
            showHandles();
        }
    }

    private void applyRange(int start, int end) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(start), Integer.valueOf(end)}, this, quickRedirect, false, 15052).isSupported) {
            // A value of -1 keeps the current offset, so callers can move one end only.
            if (start != -1) {
                this.stateCache.selectionStart = start;
            }
            if (end != -1) {
                this.stateCache.selectionEnd = end;
            }
            // The swap keeps start no greater than end: with the current end at 2, applyRange(5,
            // -1) sets start to 5 and then swaps to give 2 to 5.
            if (this.stateCache.selectionStart > this.stateCache.selectionEnd) {
                int oldStart = this.stateCache.selectionStart;
                this.stateCache.selectionStart = this.stateCache.selectionEnd;
                this.stateCache.selectionEnd = oldStart;
            }
            // Without a Spannable, no selectedText is cached and no highlight color is set.
            if (this.spannable != null) {
                SelectionRange selectionRange = this.stateCache;
                selectionRange.selectedText = this.spannable.subSequence(selectionRange.selectionStart, this.stateCache.selectionEnd).toString();
                this.textView.setHighlightColor(this.viewModel.highlightColor);
                this.textView.invalidate();
            }
        }
    }

    /**
     * Static accessors through which SelectionHandle reaches the outer helper's private members.
     */
    public static void clearFor(TextSelectionHelper textSelectionHelper) {
        if (!PatchProxy.proxy(new Object[]{textSelectionHelper}, null, quickRedirect, true, 15048).isSupported) {
            textSelectionHelper.clearSelectedText();
        }
    }

    public static SelectionHandle getHandleFor(TextSelectionHelper textSelectionHelper, boolean isStart) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{textSelectionHelper, Byte.valueOf(isStart ? (byte) 1 : 0)}, null, quickRedirect, true, 15044);
        return proxy.isSupported ? (SelectionHandle) proxy.result : textSelectionHelper.getHandle(isStart);
    }

    private SelectionHandle getHandle(boolean isStart) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Byte.valueOf(isStart ? (byte) 1 : 0)}, this, quickRedirect, false, 15049);
        // Picks by current role, not by field. After a flip, the startHandle field holds the end
        // handle, so comparing isStartHandle returns whichever handle now plays the requested
        // role.
        return proxy.isSupported ? (SelectionHandle) proxy.result : this.startHandle.isStartHandle == isStart ? this.startHandle : this.nextHandle;
    }

    public static void applyRangeFor(TextSelectionHelper textSelectionHelper, int start, int end) {
        if (!PatchProxy.proxy(new Object[]{textSelectionHelper, Integer.valueOf(start), Integer.valueOf(end)}, null, quickRedirect, true, 15050).isSupported) {
            textSelectionHelper.applyRange(start, end);
        }
    }
}
