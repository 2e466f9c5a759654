/*
 * Drives the list of contact rows shown when sharing a screenshot image. setItems installs the
 * contacts plus a trailing EmptyContact that gets its own view type. Rows call toggleSelection,
 * which in multi-select mode flips the contact's membership in selectedContacts and reports the
 * new count, and in singleSelect mode shares immediately. shareToSelectedContacts and
 * openContactChooser both end by invoking onFinish. The Companion logs analytics events carrying
 * enter_from, recipient ids and the chat type.
 */
package com.ss.android.ugc.aweme.im.sdk.share.screenshot;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.im.IMServiceLocator;
import com.ss.android.ugc.aweme.im.IMServiceLocator;
import com.ss.android.ugc.aweme.im.service.share.ImageSharePackage;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ContactChooseParams;
import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ScreenshotContactAdapter extends RecyclerView.Adapter<ContactViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion companion = new Companion(null);
    /**
     * Invoked after sharing or after opening the full chooser. It is called without a null check,
     * so callers must supply it.
     */
    public final Function0<Unit> onFinish;
    /**
     * Receives the selection size after each multi-select toggle. It may be null, in which case no
     * count is reported.
     */
    public final Function1<Integer, Unit> onSelectionChanged;
    public final ImageSharePackage sharePackage;
    public final View rootView;
    // When set, tapping a contact shares right away instead of toggling its selection.
    public boolean singleSelect;
    /**
     * Starts empty; setItems replaces it with the caller's list, which then ends in an
     * EmptyContact.
     */
    public List<? extends IMContact> items = CollectionsKt.emptyList();
    /**
     * Mutable and order-preserving. Holders read it in bind, openContactChooser copies it in
     * order, and setItems clears it.
     */
    public List<IMContact> selectedContacts = CollectionsKt.toMutableList((Collection) CollectionsKt.emptyList());

    public ScreenshotContactAdapter(View view, ImageSharePackage imageSharePackage, Function0<Unit> onFinish, Function1<? super Integer, Unit> onSelectionChanged) {
        this.rootView = view;
        this.sharePackage = imageSharePackage;
        this.onFinish = onFinish;
        this.onSelectionChanged = (Function1<Integer, Unit>) onSelectionChanged;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 28438);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // The trailing EmptyContact entry uses its own layout and holder.
        return this.items.get(position) instanceof EmptyContact ? 2 : 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28441);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        return this.items.size();
    }

    public final void setItems(List<IMContact> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 28444).isSupported) {
            return;
        }
        // This appends to the caller's own list, so that list must support add and the caller sees
        // the extra entry. For example, three contacts give an item count of four, with the
        // EmptyContact at position 3.
        list.add(new EmptyContact());
        this.items = list;
        // Selections made against the previous list are dropped before the full rebind.
        this.selectedContacts.clear();
        notifyDataSetChanged();
    }

    public void bindItemView(ContactViewHolder contactViewHolder, final int position) {
        if (PatchProxy.proxy(new Object[]{contactViewHolder, new Integer(position)}, this, changeQuickRedirect, false, 28442).isSupported) {
            return;
        }
        // bind is called on whichever holder type was created for this position, including the
        // trailing entry.
        contactViewHolder.bind(this.items.get(position));
    }

    public ContactViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        ContactViewHolder contactViewHolder;
        boolean useSelectBackground = true;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, 28443);
        if (proxy.isSupported) {
            return (ContactViewHolder) proxy.result;
        }
        // singleSelect is read when a holder is created, so changing it later does not restyle
        // holders already on screen. In both branches the background resource is applied only in
        // singleSelect mode.
        if (viewType == 2) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(2131493187, viewGroup, false);
            if (!this.singleSelect) {
                useSelectBackground = false;
            }
            if (useSelectBackground) {
                view.setBackgroundResource(2131232345);
            }
            // ContactItemHolder is assigned to a ContactViewHolder variable, so the adapter keeps
            // a single holder type parameter.
            contactViewHolder = new ContactItemHolder(view, this);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(2131493189, viewGroup, false);
            if (this.singleSelect) {
                view.setBackgroundResource(2131232345);
            }
            contactViewHolder = new ContactViewHolder(view, this);
        }
        return contactViewHolder;
    }

    public final void toggleSelection(ContactViewHolder contactViewHolder, IMContact contact) {
        if (PatchProxy.proxy(new Object[]{contactViewHolder, contact}, this, changeQuickRedirect, false, 28436).isSupported) {
            return;
        }
        // The "new" event fires only for a contact not yet selected, so deselecting a row logs
        // nothing.
        if (!this.selectedContacts.contains(contact)) {
            companion.logShareEvent("share_screenshot_new", contact, this.sharePackage);
        }
        // In singleSelect mode the tapped contact joins the selection and is shared at once.
        // Neither the row's look nor the count listener is updated.
        if (this.singleSelect) {
            this.selectedContacts.add(contact);
            shareToSelectedContacts();
            return;
        }
        // Example: with {A} selected, tapping A leaves {} and reports 0, while tapping B instead
        // leaves {A, B} and reports 2.
        if (this.selectedContacts.contains(contact)) {
            this.selectedContacts.remove(contact);
            contactViewHolder.setSelected(false);
        } else {
            this.selectedContacts.add(contact);
            contactViewHolder.setSelected(true);
        }
        Function1<Integer, Unit> selectionListener = this.onSelectionChanged;
        if (selectionListener != null) {
            selectionListener.invoke(Integer.valueOf(this.selectedContacts.size()));
        }
    }

    public final void shareToSelectedContacts() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28445).isSupported) {
            return;
        }
        // A success event is logged for each selected contact before the share call. With an empty
        // selection no event is logged, but shareImage is still called.
        for (IMContact contact : this.selectedContacts) {
            companion.logShareEvent("share_screenshot_success", contact, this.sharePackage);
        }
        IMServiceLocator.getInstance().getShareService().shareImage(this.sharePackage, this.selectedContacts);
        // onFinish runs only after the share request has been handed to the share service.
        this.onFinish.invoke();
    }

    public final void openContactChooser() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28439).isSupported) {
            return;
        }
        // The chooser opens with source share_screenshot_more, a maximum of 3 contacts, the same
        // share package, and the current selection copied into an insertion-ordered set.
        IMServiceLocator.getService().enterChooseContact(this.rootView.getContext(), ContactChooseParams.newBuilder(1).setSource("share_screenshot_more").setMaxCount(3).setSelectedContacts(new LinkedHashSet<IMContact>(this.selectedContacts)).setSharePackage(this.sharePackage).params);
        EventReporter.report("screenshot_click_more", EventParamsBuilder.create().put("enter_from", this.sharePackage.getEnterFrom()).params);
        // onFinish is invoked right after the chooser is launched and the click is reported, so
        // this adapter's flow ends here.
        this.onFinish.invoke();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ContactViewHolder contactViewHolder, int position) {
        // Delegates to bindItemView, which holds the binding logic behind its own patch-proxy
        // check.
        bindItemView(contactViewHolder, position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void logShareEvent(String eventName, IMContact contact, ImageSharePackage imageSharePackage) {
            if (PatchProxy.proxy(new Object[]{eventName, contact, imageSharePackage}, this, changeQuickRedirect, false, 28435).isSupported) {
                return;
            }
            // Every event carries enter_from from the share package; to_user_id is added only when
            // the locator returns a non-null id.
            EventParamsBuilder paramsBuilder = EventParamsBuilder.create().put("enter_from", imageSharePackage.getEnterFrom());
            String toUserId = IMServiceLocator.getInstance().getIMContactUserId(contact);
            if (toUserId != null) {
                paramsBuilder.put("to_user_id", toUserId);
            }
            // conversation_id is put without a null check. chat_type comes from ChatTypeResolver,
            // for example "group" for a conversation of type 2.
            EventReporter.report(eventName, paramsBuilder.put("conversation_id", IMServiceLocator.getInstance().getIMContactConversationId(contact)).put("chat_type", ChatTypeResolver.INSTANCE.invoke(contact)).params);
        }

        public Companion() {
        }
    }
}
