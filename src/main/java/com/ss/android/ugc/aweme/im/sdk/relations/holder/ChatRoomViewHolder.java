/*
 * Binds a chat-room row in the online-status list. Factory inflates the row and builds the holder,
 * whose constructor styles the label. updateUserStatus shows that label again and passes freshly
 * fetched status, plus the entry cached in the shared statusCache under the item's secUid, to
 * applyOnlineStatus. The click listener joins the item's chat room through the host's XRTC proxy
 * and then marks the bound position as highlighted. Each method first offers its call to
 * PatchProxy and returns the patched result instead when isSupported is true.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImExperimentCounter;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.OnlineStatusAdapter;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.BaseRelation;
import com.ss.android.ugc.aweme.im.sdk.utils.ImConstants;
import com.ss.android.ugc.aweme.im.sdk.xrtc.EntranceType;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ChatRoomViewHolder extends OnlineUserViewHolder {
    /**
     * One shared factory instance; the marker overload only forwards to the no-argument
     * constructor.
     */
    public static final Factory factory = new Factory(null);

    @Metadata
    public static final class Factory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Factory() {}

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final ChatRoomViewHolder create(ViewGroup viewGroup) {

            PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 27623);
            if (result.isSupported){
                return (ChatRoomViewHolder)result.result;
            }
            // attachToRoot is false, so the parent's list adds the row itself; the other holders'
            // factories in these files inflate the same layout id.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131493484, viewGroup, false);
            return new ChatRoomViewHolder(view);
        }


    }

    @Override
    public View.OnClickListener createClickListener() {
        PatchProxyResult result =  PatchProxy.proxy(new Object[0], this, redirect, false, 27626);
        if (result.isSupported){
            return (View.OnClickListener)result.result;
        }
        return new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 27625).isSupported) {
                    return;
                }
                // The room id stays 0 unless a bound item supplies one, and a join is only
                // attempted with the item's own id.
                long j = 0;
                if (currentItem != null) {
                    BaseRelation baseRelation = currentItem;
                    // The join is skipped when the item's chatRoomId is 0 or when
                    // ImExperimentCounter.instance.isEnabled() returns true.
                    if ((baseRelation == null || baseRelation.chatRoomId != 0) && !ImExperimentCounter.instance.isEnabled()) {
                        BaseRelation baseRelation2 = currentItem;
                        if (baseRelation2 != null) {
                            j = baseRelation2.chatRoomId;
                        }
                        @Metadata
                        final class RoomJoinCallback extends Lambda implements Function1 {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            RoomJoinCallback() {
                                super(1);
                            }

                            @Override
                            public Object invoke(Object value) {
                                // Generic Function1 entry point: unboxes the Number to an int,
                                // runs the typed overload and returns Unit.
                                invoke(((Number)value).intValue());
                                return Unit.INSTANCE;
                            }

                            public final void invoke(int i) {
                                if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 27624).isSupported){
                                    return;
                                }
                                // these join error codes make the holder refresh its state
                                if (i == 16003 || i == 16006) {
                                    ChatRoomViewHolder.this.postRefreshEvent(false);
                                }
                            }
                        }

                        // The callback receives an int result code, and only the two codes checked
                        // in it trigger a non-forced refresh.
                        ImSdkCore.getInstance().getHostProxy().getXrtcProxy().joinChatRoom(j, ImConstants.JOIN_SOURCE,
                                EntranceType.HOMEPAGE_MESSAGE.getValue(), null, new RoomJoinCallback());
                    }
                }
                // Runs on every click that reaches this point, whether or not a join was started.
                OnlineStatusAdapter.COMPANION.setHighlightedPosition(ChatRoomViewHolder.this.boundPosition);
            }
        };
    }

    public final AppCompatTextView textView;
    public static ChangeQuickRedirect redirect;

    /**
     * Fixed type tag; the argument is ignored.
     */
    @Override
    public String getRecommendType(Boolean isRecommend) {
        return "chat_room";
    }

    @Override
    public void updateUserStatus(Integer num) {
        if (PatchProxy.proxy(new Object[]{num}, this, redirect, false, 27627).isSupported){
            return;
        }
        // Visibility and text are set again on each bind because recycled rows may have been
        // changed since the constructor ran.
        this.textView.setVisibility(View.VISIBLE);
        this.textView.setText(2131757129);
        BaseRelation baseRelation = this.currentItem;
        if (baseRelation == null) {
            // A bound item is a precondition; without one this throws a NullPointerException
            // before any status work.
            Intrinsics.throwNpe();
        }
        Pair<Boolean, String> onlineStatus = fetchOnlineStatus(baseRelation);
        HashMap<String, Pair<Boolean, String>> statusMap = OnlineUserViewHolder.statusCache;
        Pair<Boolean, String> cachedStatus;
        if (statusMap != null) {
            BaseRelation item = this.currentItem;
            String secUid;
            // A missing item or secUid falls back to the empty-string key for the cache lookup.
            if (item == null || (secUid = item.secUid) == null) {
                secUid = "";
            }
            cachedStatus = statusMap.get(secUid);
        } else {
            cachedStatus = null;
        }
        // The cached entry is null when the cache itself is null or holds no entry for the key.
        applyOnlineStatus(onlineStatus, cachedStatus, num);
    }

    public ChatRoomViewHolder(View view) {
        super(view);
        this.textView = (AppCompatTextView) view.findViewById(2131299055);
        this.textView.setText(2131757129);
        AppCompatTextView appCompatTextView = this.textView;
        Context context = view.getContext();
        appCompatTextView.setTextColor(ContextCompat.getColor(context, R.color.button_text));
        this.textView.setBackgroundResource(2131231672);
    }
}
