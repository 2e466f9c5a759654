package com.ss.android.ugc.aweme.im.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils2;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatListener;
import com.ss.android.ugc.image.ImageModuleProvider;

public class ChatRecyclerView extends RecyclerView {

    public LinearLayoutManager linearLayoutManager;
    public int scrollOffset = 0;

    public ChatRecyclerView(Context context) {
        this(context,null);
    }

    public ChatRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ChatRecyclerView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public ChatListener getMessageAdapter() {
        return (ChatListener)getAdapter();
    }


    /**
     * A y of Integer.MAX_VALUE is logged and dropped instead of scrolled. The adapter must
     * implement ChatListener for the log call.
     */
    @Override
    public void scrollBy(int x, int y) {
        if (y == Integer.MAX_VALUE) {
            getMessageAdapter().logError("ChatRecyclerView scrollBy y==Integer.MAX_VALUE");
            return;
        }
        super.scrollBy(x, y);
    }

    @Override
    public void scrollTo(int x, int y) {
        if (y == Integer.MAX_VALUE) {
            getMessageAdapter().logError("ChatRecyclerView scrollTo y==Integer.MAX_VALUE");
            return;
        }
        super.scrollTo(x, y);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The first LinearLayoutManager seen is cached, so a layout manager swapped in later is
        // not picked up.
        if(linearLayoutManager == null){
            final RecyclerView.LayoutManager layoutManager = getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                linearLayoutManager = (LinearLayoutManager) layoutManager;
            }
        }
        // This correction runs only while the list stacks from the end.
        if(linearLayoutManager != null && linearLayoutManager.getStackFromEnd()){

            int firsVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
            // A negative position means no item is visible.
            if (firsVisiblePosition <0) {
                return;
            }
            View view = linearLayoutManager.findViewByPosition(firsVisiblePosition);
            if (view != null) {
                // This holds the first visible item's top margin.
                int bottomMargin = ((RecyclerView.LayoutParams)view.getLayoutParams()).topMargin;
                int top = view.getTop();
                String debugInfo = "onLayoutCompleted: top:"
                        + top + " bottomMargin:" + bottomMargin + " screenHeight:" + UIUtils2.getScreenHeight(ImageModuleProvider.getAppContext());
                // Example: top 120 and margin 16 give an offset of -104. Every child moves up 104
                // px so the first item sits at its margin. Turning off stack-from-end then keeps
                // later layouts filling from the top.
                if(top > bottomMargin){
                    // The first item sits lower than its margin: move the items up and stop stacking from the end
                    scrollOffset = bottomMargin - top;
                    linearLayoutManager.offsetChildrenVertical(scrollOffset);
                    linearLayoutManager.setStackFromEnd(false);
                }
            }
        }
    }
}
