/*
 * Backs a list of share targets for a published video. setContacts decides which rows are shown,
 * and createItemHolder and bindItem render each row. Each row is either a contact (view type 1) or
 * the trailing PlaceholderContact (view type 2), which gets a MoreContactViewHolder; every holder
 * receives this adapter. selectContact logs the choice, sends the share message to all of
 * selectedContacts and invokes onFinish. openChooseContact passes the current selection to the
 * contact picker and also invokes onFinish. ShareEventLogger builds the analytics parameters
 * shared by every share event.
 */
package com.ss.android.ugc.aweme.im.sdk.share.publish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.IMServiceLocator;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.core.ContactIdUtils;
import com.ss.android.ugc.aweme.im.sdk.share.helper.ShareMessageSender;
import com.ss.android.ugc.aweme.im.service.qos.AbSwitches;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ContactChooseParams;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ShareContactAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ShareEventLogger LOGGER;
    public final Context context;
    /**
     * The rows actually shown. It can be a subList view of the list given to setContacts, or that
     * same list object.
     */
    public List<? extends IMContact> displayedContacts;
    /**
     * Invoked after every share and after the picker is opened. The top-avatar dialog passes a
     * callback that closes it as a user close.
     */
    public final Function0<Unit> onFinish;
    public final SharePackage sharePackage;
    /**
     * Contacts picked since the last setContacts. selectContact appends without removing repeats.
     */
    public List<IMContact> selectedContacts;

    static {
        LOGGER = new ShareEventLogger(null);
    }

    public final void openChooseContact() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28383).isSupported) {
            return;
        }
        // The LinkedHashSet keeps the selection order and drops repeated contacts. The source
        // "publish_share" and mode 3 are passed through as given.
        IMServiceLocator.getService().enterChooseContact(context, ContactChooseParams.newBuilder(1).setSource("publish_share").setMode(3).setSelectedContacts(new LinkedHashSet<IMContact>(selectedContacts)).setSharePackage(sharePackage).params);
        onFinish.invoke();
    }

    private final void shareToSelected() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28389).isSupported) {
            return;
        }
        // Logs two events per selected contact, so 2 contacts give four events. One send call then
        // covers the whole list.
        for (IMContact contact : selectedContacts) {
            LOGGER.logShareEvent("share_video_to_chat", contact, sharePackage);
            LOGGER.logShareEvent("share_video_success", contact, sharePackage);
        }
        ShareMessageSender.send(selectedContacts, (String) null, sharePackage, (BaseContent) null, (String) null);
        onFinish.invoke();
    }

    public void bindItem(IMContactViewHolder holder, int i) {
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(i)}, this, changeQuickRedirect, false, 28384).isSupported) {
            return;
        }
        // Tells the holder whether it is the last row. With 4 rows, only position 3 gets true.
        holder.bind(displayedContacts.get(i), getItemCount() - 1 == i);
    }

    public final void selectContact(IMContact contact) {
        if (PatchProxy.proxy(new Object[]{contact}, this, changeQuickRedirect, false, 28386).isSupported) {
            return;
        }
        // "share_video" is logged only the first time a contact is selected. The contact is
        // appended regardless, and every selection immediately sends to the whole selected list.
        if (!selectedContacts.contains(contact)) {
            LOGGER.logShareEvent("share_video", contact, sharePackage);
        }
        selectedContacts.add(contact);
        shareToSelected();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((IMContactViewHolder) holder, i);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28385);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return displayedContacts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return createItemHolder(parent, i);
    }

    @Override
    public int getItemViewType(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 28382);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The view type comes from the entry itself: 2 for the placeholder and 1 for everything
        // else. createItemHolder switches on these values.
        return displayedContacts.get(i) instanceof PlaceholderContact ? 2 : 1;
    }

    public final void setContacts(List<IMContact> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 28388).isSupported) {
            return;
        }
        if (AbSwitches.INSTANCE.isLevelThree()) {
            // With 8 contacts, only the first 5 are shown, as a view backed by the given list, and
            // no placeholder is added.
            this.displayedContacts = list.size() > 5 ? list.subList(0, 5) : list;
        } else {
            // Trailing entry that opens the full contact picker.
            list.add(new PlaceholderContact());
            // The placeholder is added to the given list itself, so the caller's list gains the
            // entry too. For example, 3 contacts become 4 rows, and the last row has type 2.
            this.displayedContacts = list;
        }
        // Any selection is reset whenever the contacts are replaced.
        this.selectedContacts.clear();
        notifyDataSetChanged();
    }

    public IMContactViewHolder createItemHolder(ViewGroup parent, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(i)}, this, changeQuickRedirect, false, 28387);
        if (result.isSupported) {
            return (IMContactViewHolder) result.result;
        }
        // Type 2 gets its own layout and holder. Both row kinds share the same background.
        if (i == 2) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(2131493598, parent, false);
            inflate.setBackgroundResource(2131232345);
            return new MoreContactViewHolder(this.context, inflate, this);
        }
        View inflate2 = LayoutInflater.from(parent.getContext()).inflate(2131493597, parent, false);
        inflate2.setBackgroundResource(2131232345);
        return new IMContactViewHolder(this.context, inflate2, this);
    }

    public ShareContactAdapter(Context context, SharePackage sharePackage, Function0<Unit> function0) {
        this.context = context;
        this.sharePackage = sharePackage;
        this.onFinish = function0;
        // Both lists start empty, so getItemCount is 0 until setContacts is called.
        this.displayedContacts = CollectionsKt.emptyList();
        this.selectedContacts = CollectionsKt.toMutableList((Collection) CollectionsKt.emptyList());
    }

    @Metadata
    public static final class ShareEventLogger {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ShareEventLogger() {
        }

        public ShareEventLogger(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reads enter_from and enter_method from the share package's extras. to_user_id is added
         * only when a user id can be resolved for the contact.
         */
        public final void logShareEvent(String event, IMContact contact, SharePackage sharePackage) {
            if (PatchProxy.proxy(new Object[]{event, contact, sharePackage}, this, changeQuickRedirect, false, 28380).isSupported) {
                return;
            }
            ChatTypeResolver chatTypeResolver = ChatTypeResolver.INSTANCE;
            EventParamsBuilder builder = EventParamsBuilder.newBuilder().appendParam("enter_from", sharePackage.extras.getString("enter_from")).appendParam("platform", "chat_publish").appendParam("enter_method", sharePackage.extras.getString("enter_method"));
            String toUserId = ContactIdUtils.getUserId(contact);
            if (toUserId != null) {
                builder.appendParam("to_user_id", toUserId);
            }
            // chat_cnt is always 1, because events are logged once per contact.
            EventReporter.record(event, builder.appendParam("conversation_id", ContactIdUtils.getConversationId(contact)).appendParam("chat_type", chatTypeResolver.invoke(contact)).appendParam("chat_cnt", 1).params);
        }

        @Metadata
        public static final class ChatTypeResolver extends Lambda<String> implements Function1<IMContact, String> {
            public static ChangeQuickRedirect changeQuickRedirect;
            public static final ChatTypeResolver INSTANCE;

            static {
                INSTANCE = new ChatTypeResolver();
            }

            public ChatTypeResolver() {
                super(1);
            }

            @Override
            public final String invoke(IMContact iMContact) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{iMContact}, this, changeQuickRedirect, false, 28379);
                if (result.isSupported) {
                    return (String) result.result;
                }
                if (iMContact instanceof IMUser) {
                    return "private";
                }
                if (iMContact instanceof IMConversation) {
                    int conversationType = ((IMConversation) iMContact).getConversationType();
                    if (conversationType == 1) {
                        return "private";
                    }
                    if (conversationType == 2) {
                        return "group";
                    }
                }
                return "";
            }
        }
    }
}
