/*
 * Shows a message's joker emojis in a horizontal list and sends the emoji at a position when its
 * item is tapped. initViews wires the adapter, its click callback and a scroll listener. bind
 * resets the position tracking, shows the list and submits the emojis. The scroll listener keeps
 * the furthest last-visible position reached, and getSourceId reports the emojis up to that
 * position.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.im.sdk.arch.adapter.DifferHost;
import com.ss.android.ugc.aweme.im.sdk.chat.EmojiAdapter;
import com.ss.android.ugc.aweme.im.sdk.chat.model.EmojiMessageContent;

import java.util.Collection;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class JokerEmojiViewHolder extends BaseEmojiViewHolder {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Returned by getSourceTag to identify the joker style.
     */
    public final String tag = "joker";

    /**
     * -1 means no position recorded yet, and getSourceId returns "" until the scroll listener
     * records one. bind resets it for each new message.
     */
    public int lastVisiblePosition = -1;
    public RecyclerView jokerList;
    public EmojiAdapter jokerAdapter;

    public JokerEmojiViewHolder(EmojiMessageViewHolder2 holder) {
        super(holder);
    }

    @Override
    public String getSourceTag() {
        return this.tag;
    }

    /**
     * Shows or hides the list itself; EmojiMessageViewHolder2 passes false when switching to the
     * preview holder.
     */
    @Override
    public void setPending(boolean pending) {
        if (PatchProxy.proxy(new Object[]{new Byte(pending ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 15480).isSupported) {
            return;
        }
        this.jokerList.setVisibility(pending ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads the joker list from the bound content, not the regular emoji list.
     */
    @Override
    public List<EmojiModel> getEmojiList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15479);
        if (result.isSupported) {
            return (List) result.result;
        }
        return getHelloMessage().getJokerEmojis();
    }

    /**
     * Lists every emoji from index 0 through lastVisiblePosition, joined by commas. Each entry
     * uses the emoji's non-empty joker id, or its numeric id when the joker id is empty.
     */
    @Override
    public String getSourceId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15478);
        if (result.isSupported) {
            return (String) result.result;
        }
        Collection<EmojiModel> emojis = getEmojiList();
        if (emojis == null || emojis.isEmpty()) {
            return "";
        }
        if (this.lastVisiblePosition < 0) {
            return "";
        }
        // Example: with five emojis and lastVisiblePosition at 2, subList(0, 3) gives the first
        // three. With lastVisiblePosition at 4 or more, the whole list is used, so the range never
        // runs past the list.
        List<EmojiModel> subList = this.lastVisiblePosition + 1 >= getEmojiList().size() ? getEmojiList() : getEmojiList().subList(0, this.lastVisiblePosition + 1);
        int size = subList.size();
        String str = "";
        for (int i = 0; i < size; i++) {
            EmojiModel emojiModel = subList.get(i);
            CharSequence jokerId = emojiModel.getJokerId();
            // Example: joker ids "a", empty and "c" with numeric ids 1, 2 and 3 give "a,2,c".
            str = str + (jokerId != null && jokerId.length() != 0 ? (Object) emojiModel.getJokerId() : (Object) Long.valueOf(emojiModel.getId()));
            if (i != subList.size() - 1) {
                str = str + ",";
            }
        }
        return str;
    }

    @Override
    public void bind(Message2 helloMessage, Message2 message, EmojiMessageContent helloContent, int position) {
        if (PatchProxy.proxy(new Object[]{helloMessage, message, helloContent, new Integer(position)}, this, patchRedirect, false, 15481).isSupported) {
            return;
        }
        super.bind(helloMessage, message, helloContent, position);
        this.lastVisiblePosition = -1;
        setPending(true);
        // Submits the list to the adapter, leaving the second parameter at its default
        this.jokerAdapter.submitList(getEmojiList(), null);
    }

    /**
     * Must run before bind, which uses jokerList and jokerAdapter; the layout manager is
     * horizontal and not reversed.
     */
    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15477).isSupported) {
            return;
        }
        super.initViews();
        this.jokerList = (RecyclerView) findView(2131298494);
        this.jokerAdapter = new EmojiAdapter();
        // Item taps arrive through PositionChangeCallback, which sends the emoji at the tapped
        // position.
        this.jokerAdapter.itemClickListener = new PositionChangeCallback();
        this.jokerList.setAdapter(this.jokerAdapter);
        this.jokerList.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
        this.jokerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, patchRedirect, false, 15476).isSupported) {
                    return;
                }
                // The cast relies on the LinearLayoutManager set above.
                int findLastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // Only larger positions are stored, so scrolling back does not shrink the range
                // that getSourceId reports.
                if (findLastVisibleItemPosition > JokerEmojiViewHolder.this.lastVisiblePosition) {
                    JokerEmojiViewHolder.this.lastVisiblePosition = findLastVisibleItemPosition;
                }
            }
        });
    }

    /**
     * Adapts sendEmojiAt to the adapter's two-argument item click listener.
     */
    @Metadata
    public final class PositionChangeCallback extends Lambda implements Function2 {
        public static ChangeQuickRedirect patchRedirect;

        PositionChangeCallback() {
            super(2);
        }

        @Override
        public Object invoke(Object view, Object position) {
            // The generic entry point casts the view, unboxes the position from its Number and
            // returns Unit as the Kotlin function type requires.
            invoke((View) view, ((Number) position).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(View view, int position) {
            if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, patchRedirect, false, 15475).isSupported) {
                return;
            }
            JokerEmojiViewHolder.this.sendEmojiAt(position);
        }
    }
}
