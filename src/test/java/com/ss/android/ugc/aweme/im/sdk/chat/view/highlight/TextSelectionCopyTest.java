/*
 * Exercises CopyPopup and TextSelectionHelper on a plain spannable TextView laid out at a fixed
 * width, so text offsets map to real pixel positions. One test shows the popup through a minimal
 * MessageActionHost and reads the clipboard. The other starts a helper and collects each
 * SelectionInfo its listener reports. It moves the handles with drag, which turns a character
 * offset into window coordinates.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.view.highlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatListener;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.chat.longclick.MessageActionHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;

/**
 * The long-press text selection of a chat bubble and its copy: the copy popup over a partly
 * selected bubble copies the selected text and closes; the selection starts on the whole text,
 * dragging the end handle back narrows it to a part (told on release), and dragging the start
 * handle past the end swaps the handles, so the old end becomes the start.
 */
@RunWith(RobolectricTestRunner.class)
public class TextSelectionCopyTest {
    /**
     * Set afresh by showBubble before each test.
     */
    private Activity activity;
    private TextView text;

    @Before
    public void showBubble() {
        ShadowChoreographer.setPaused(true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        text = new TextView(activity);
        // "hello world" spans offsets 0 to 11. Offset 5 falls just after "hello", and offset 8
        // just after "hello wo".
        text.setText("hello world", TextView.BufferType.SPANNABLE);
        activity.setContentView(text);
        // The text is measured exactly 1000 pixels wide with an unspecified height (spec 0), then
        // laid out at that size. This way getLayout() returns a layout before drag reads from it.
        text.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        text.layout(0, 0, 1000, text.getMeasuredHeight());
    }

    /**
     * Moves a handle to a character offset as one gesture: DOWN, a move to the point under that
     * offset, then UP.
     */
    private void drag(TextSelectionHelper.SelectionHandle handle, int offset) {
        int[] location = new int[2];
        text.getLocationInWindow(location);
        Layout layout = text.getLayout();
        // The DOWN and UP events carry 0,0. The position comes only from dragTo.
        handle.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        handle.dragTo(location[0] + (int) layout.getPrimaryHorizontal(offset), location[1] + layout.getLineBottom(0) - 1);
        handle.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void copyPopupCopiesTheSelectedText() {
        // A host with fixed answers: no callback, index 0, an empty ChatParams, and always
        // selectable. Its other methods do nothing.
        MessageActionHost host = new MessageActionHost() {
            public void dismiss() {
            }

            public ChatListener.Callback getCallback() {
                return null;
            }

            public int getMessageIndex(Message2 message) {
                return 0;
            }

            public ChatParams getSessionInfo() {
                return new ChatParams();
            }

            public int[] getSelectedPositions() {
                return new int[2];
            }

            public boolean isSelectable() {
                return true;
            }

            public void removeMessage(Message2 message) {
            }
        };
        new CopyPopup(host).showCopyPopup(text, false, "hello");
        // The application's shadow records the latest popup window shown, so the popup is found
        // without keeping a reference to it.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());

        // One click on this view inside the popup's content must both copy and dismiss the popup.
        popup.getContentView().findViewById(2131296782).performClick();
        assertFalse(popup.isShowing());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Native graphics mode gives measured text widths, so distinct offsets land on distinct x
     * positions that drag can aim at.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void draggingTheHandlesSelectsAPartAndSwapsThemWhenTheyCross() {
        TextSelectionHelper helper = new TextSelectionHelper.Builder(text).setHandleSize(20).build();
        List<TextSelectionHelper.SelectionInfo> selections = new ArrayList<>();
        // The listener is replaced by a list append, so selections.get(n) is the n-th reported
        // selection.
        helper.listener = selections::add;
        helper.startSelection();
        assertEquals("hello world", helper.stateCache.selectedText);

        // The end handle (false) moves from 11 to 5, narrowing 0–11 to 0–5: "hello", marked
        // partial.
        drag(TextSelectionHelper.getHandleFor(helper, false), 5);
        assertEquals("hello", selections.get(0).text.toString());
        assertTrue(selections.get(0).isPartial);

        TextSelectionHelper.SelectionHandle start = TextSelectionHelper.getHandleFor(helper, true);
        // The start handle, at 0, is dragged to 8, which is past the end at 5. The handles swap,
        // giving the range 5–8, " wo".
        drag(start, 8);
        // The flag flips on the handle object itself, so the same reference now acts as the end
        // handle.
        assertFalse(start.isStartHandle);
        assertEquals(" wo", selections.get(1).text.toString());
    }
}
