/*
 * A RecyclerView adapter that lists share targets, one row per contact. Each row's share button
 * calls shareTo, which reports three events, sends the share package to that contact alone and
 * then runs onShared. setContacts replaces the whole list and redraws every row.
 */
package com.ss.android.ugc.aweme.im.sdk.share.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.core.ContactIdUtils;
import com.ss.android.ugc.aweme.im.sdk.share.helper.ShareMessageSender;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ContactAdapter extends RecyclerView.Adapter {

    public final Context context;

    public final SharePackage sharePackage;

    /**
     * Run after every shareTo call.
     */
    public final Function0<Unit> onShared;

    /**
     * Starts empty, so the item count is 0 until setContacts is called.
     */
    public List<? extends IMContact> contacts;

    public ContactAdapter(Context context,
                          SharePackage sharePackage,
                          Function0<Unit> onShared) {
        this.context = context;
        this.sharePackage = sharePackage;
        this.onShared = onShared;
        this.contacts = CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createContactViewHolder(parent, viewType);
    }

    public ContactViewHolder createContactViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
            .inflate(2131493445, parent, false);
        return new ContactViewHolder(context, itemView, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindContactViewHolder((ContactViewHolder) holder, position);
    }

    public void bindContactViewHolder(ContactViewHolder holder, int position) {
        // The flag is true only for the final row; with 3 contacts, position 2 gets true and its
        // divider is hidden.
        holder.bind(contacts.get(position), getItemCount() - 1 == position);
    }

    /**
     * Keeps the given list itself rather than a copy and redraws everything; no per-item change is
     * reported.
     */
    public final void setContacts(List<IMContact> newContacts) {
        contacts = newContacts;
        notifyDataSetChanged();
    }

    /**
     * 分享视频到指定联系人
     */
    public final void shareTo(IMContact contact) {
        // All three events carry the same parameters.
        Companion.reportShareEvent("share_video", contact, sharePackage);
        Companion.reportShareEvent("share_video_to_chat", contact, sharePackage);
        Companion.reportShareEvent("share_video_success", contact, sharePackage);
        List<IMContact> targets = Collections.singletonList(contact);
        // The send result is not checked; text, content and request id are passed as null, and
        // onShared runs either way.
        ShareMessageSender.send(targets, null, sharePackage, null, null);

        onShared.invoke();
    }

    public static final ShareEventReporter Companion = new ShareEventReporter();

    public static final class ShareEventReporter {
        public ShareEventReporter() {
        }

        /**
         * Reads enter_from and enter_method from the package extras. to_user_id is added only when
         * non-null, while conversation_id is always put. chat_cnt is 1 because each share goes to
         * a single contact.
         */
        public final void reportShareEvent(String eventName, IMContact contact,
                                           SharePackage sharePackage) {
            EventParamsBuilder builder = EventParamsBuilder.create()
                .put("enter_from", sharePackage.extras.getString("enter_from"))
                .put("platform", "chat_publish")
                .put("enter_method", sharePackage.extras.getString("enter_method"));
            String toUserId = ContactIdUtils.getUserId(contact);
            if (toUserId != null) {
                builder.put("to_user_id", toUserId);
            }
            String conversationId = ContactIdUtils.getConversationId(contact);
            builder.put("conversation_id", conversationId).
                put("chat_type", ChatTypeMapper.INSTANCE.invoke(contact))
                .put("chat_cnt", 1);
            EventReporter.report(eventName, builder.params);
        }
    }
}
