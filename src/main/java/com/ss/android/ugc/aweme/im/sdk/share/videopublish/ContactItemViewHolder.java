/*
 * Displays one selectable contact row in the video-publish share list, with a name, an avatar, an
 * online indicator and a selection icon. The nested factory inflates the row and builds the
 * holder. bind stores the contact and recomputes its online state. It then fills the name and
 * avatar through bindUser or bindConversation, depending on the contact's type, and sets the
 * selection icon for the row's adapter position. A tap asks the shared view model whether the
 * toggled selection is allowed and applies it only on approval, while a callback registered in the
 * constructor lets the view model trigger later status refreshes.
 */
package com.ss.android.ugc.aweme.im.sdk.share.videopublish;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.ActiveStatusManager;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.model.ConvActiveStatus;
import com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel.SharePanelViewModel;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ContactItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Shared factory; the adapter uses it for every view type except the placeholder type.
     */
    public static final ContactItemViewHolderFactory Factory = new ContactItemViewHolderFactory(null);
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last computed status: the online flag, a status text, and whether it came from a
     * conversation (true) or a user (false). Null when nothing is known for the bound contact.
     */
    public Triple<Boolean, String, Boolean> activeStatus;
    public final AvatarImageView avatarView;
    /**
     * Set true or false by the adapter's attach and detach hooks as the row enters or leaves the
     * window.
     */
    public boolean attached;
    public IMContact contact;
    public final DmtTextView nameView;
    /**
     * Mirrors whether the indicator was made VISIBLE by the last refresh.
     */
    public boolean online;
    public final ImageView onlineIndicator;
    /**
     * The click handler flips this value. For any position other than 0, updateSelectIcon
     * overwrites it from the view model's selected list.
     */
    public boolean selected;
    public final ImageView selectIcon;
    public final SharePanelViewModel viewModel;

    @Metadata
    public static final class ContactItemViewHolderFactory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ContactItemViewHolderFactory() {
        }

        public ContactItemViewHolderFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Inflates without attaching (attachToRoot false) because RecyclerView adds the view
         * itself. The same view model is passed to every row.
         */
        public final ContactItemViewHolder create(ViewGroup viewGroup, SharePanelViewModel sharePanelViewModel) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, sharePanelViewModel}, this, changeQuickRedirect, false, 28556);
            if (proxy.isSupported) {
                return (ContactItemViewHolder) proxy.result;
            }
            return new ContactItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131493631, viewGroup, false), sharePanelViewModel);
        }
    }

    public final void attach() {
        this.attached = true;
    }

    public final void bind(IMContact iMContact, int i) {
        // When the patch proxy reports the call as supported, the body is skipped; the other
        // methods use the same guard.
        if (PatchProxy.proxy(new Object[]{iMContact, Integer.valueOf(i)}, this, changeQuickRedirect, false, 28562).isSupported) {
            return;
        }
        this.contact = iMContact;
        // Cleared before the refresh, so a recycled row cannot keep the previous contact's status
        // when the new contact yields none (a conversation with no status leaves the field
        // untouched).
        this.activeStatus = null;
        refreshActiveStatus();
        // Rounding is applied before any image load starts.
        GroupManager.Companion.getSharedInstance().applyAvatarRounding(this.avatarView, iMContact);
        // A contact that is neither a user nor a conversation keeps the previous row's name and
        // avatar, but its selection icon is still updated.
        if (iMContact instanceof IMUser) {
            bindUser((IMUser) iMContact);
        } else if (iMContact instanceof IMConversation) {
            bindConversation((IMConversation) iMContact);
        }
        // Position 0 gets a fixed icon; every other position reads its state from the view model.
        updateSelectIcon(i);
    }

    public final void detach() {
        this.attached = false;
    }

    public ContactItemViewHolder(View view, SharePanelViewModel sharePanelViewModel) {
        super(view);
        this.viewModel = sharePanelViewModel;
        this.avatarView = (AvatarImageView) view.findViewById(2131297365);
        this.nameView = (DmtTextView) view.findViewById(2131297371);
        this.onlineIndicator = (ImageView) view.findViewById(2131297363);
        this.selectIcon = (ImageView) view.findViewById(2131297372);
        // Computes the toggled state and applies it only when a contact is bound and the view
        // model accepts it. On refusal, selected keeps its old value and the icon does not change.
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 28552).isSupported) {
                    return;
                }
                boolean newSelected = !ContactItemViewHolder.this.selected;
                IMContact boundContact = ContactItemViewHolder.this.contact;
                if (boundContact != null && ContactItemViewHolder.this.viewModel.canSelectContact(boundContact, newSelected)) {
                    ContactItemViewHolder.applySelection(ContactItemViewHolder.this, newSelected);
                }
            }
        });
        // Each holder registers its own callback. The callback is an inner class, so it holds a
        // reference to this holder.
        this.viewModel.addCallback(new ActiveStatusAction());
    }

    /**
     * Loads the user's avatar model directly; unlike bindConversation, no fallback drawable is set
     * here.
     */
    private final void bindUser(IMUser iMUser) {
        if (PatchProxy.proxy(new Object[]{iMUser}, this, changeQuickRedirect, false, 28563).isSupported) {
            return;
        }
        this.nameView.setText(iMUser.getDisplayName());
        ImFrescoHelper.loadImageFromModel(this.avatarView, iMUser.getDisplayAvatar());
    }

    private final void bindConversation(IMConversation iMConversation) {
        if (PatchProxy.proxy(new Object[]{iMConversation}, this, changeQuickRedirect, false, 28561).isSupported) {
            return;
        }
        this.nameView.setText(iMConversation.getDisplayName());
        UrlModel displayAvatar = iMConversation.getDisplayAvatar();
        // Falls back to a fixed drawable when the conversation has no avatar model, or its URL
        // list is null or empty. For example, an empty URL list shows the default image instead of
        // calling loadImageFromModel.
        if (displayAvatar == null || displayAvatar.getUrlList() == null || displayAvatar.getUrlList().isEmpty() || displayAvatar == null) {
            AvatarImageView avatarImageView = this.avatarView;
            ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(avatarImageView).res(2131232214).config);
            return;
        }
        ImFrescoHelper.loadImageFromModel(this.avatarView, displayAvatar);
    }

    // Once the view model is ready, refreshes the online status on the UI thread.
    @Metadata
    final class ActiveStatusAction extends Lambda implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ActiveStatusAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
        }

        /**
         * Posting to the row's view defers the refresh to the view's message queue on the main
         * thread. This lets the view model invoke the callback from another thread.
         */
        public final void invoke_2() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28555).isSupported) {
                return;
            }
            View view = ContactItemViewHolder.this.itemView;
            UpdateActiveStatusReference reference = new UpdateActiveStatusReference(ContactItemViewHolder.this);
            view.post(new FunctionRunnable(reference));
        }
    }

    /**
     * Static bridge that lets UpdateActiveStatusReference reach the private refreshActiveStatus.
     */
    public static final void updateActiveStatus(ContactItemViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, null, changeQuickRedirect, true, 28564).isSupported) {
            return;
        }
        holder.refreshActiveStatus();
    }

    /**
     * Users are looked up by last active time keyed on secUid, and conversations by conversation
     * id. Each branch sets online and the indicator visibility together.
     */
    private final void refreshActiveStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28560).isSupported) {
            return;
        }
        if (this.contact instanceof IMUser) {
            SharePanelViewModel sharePanelViewModel = this.viewModel;
            IMContact iMContact = this.contact;
            if (iMContact != null) {
                Long lastActiveTime = sharePanelViewModel.getLastActiveTime(iMContact.getSecUid());
                // A missing or non-positive time counts as unknown. For example, 0 hides the
                // indicator and clears activeStatus.
                if (lastActiveTime == null || lastActiveTime.longValue() <= 0) {
                    this.activeStatus = null;
                    this.online = false;
                    this.onlineIndicator.setVisibility(View.GONE);
                    return;
                }
                // The pair's first value decides visibility, and its second is kept as the status
                // text.
                Pair<Boolean, String> onlineStatus = ActiveStatusManager.getActiveStatus(lastActiveTime.longValue());
                if (onlineStatus.getFirst().booleanValue()) {
                    this.online = true;
                    this.onlineIndicator.setVisibility(View.VISIBLE);
                    // Requests a layout pass so the newly visible indicator gets measured and
                    // placed.
                    this.onlineIndicator.requestLayout();
                } else {
                    this.online = false;
                    this.onlineIndicator.setVisibility(View.GONE);
                }
                // False in the third slot marks a status derived from a user.
                this.activeStatus = new Triple<>(onlineStatus.getFirst(), onlineStatus.getSecond(), false);
                return;
            }
            throw new TypeCastException("null cannot be cast to non-null type");
        } else if (this.contact instanceof IMConversation) {
            SharePanelViewModel sharePanelViewModel2 = this.viewModel;
            IMContact iMContact2 = this.contact;
            if (iMContact2 != null) {
                ConvActiveStatus activeStatus2 = sharePanelViewModel2.getActiveStatus(((IMConversation) iMContact2).getConversationId());
                // Stays false unless the indicator ends up visible.
                Boolean bool = false;
                if (activeStatus2 == null || !activeStatus2.getOnline()) {
                    this.onlineIndicator.setVisibility(View.GONE);
                    this.online = false;
                } else {
                    this.onlineIndicator.setVisibility(View.VISIBLE);
                    this.online = true;
                    this.onlineIndicator.requestLayout();
                }
                // With no status from the view model, activeStatus keeps its previous value, which
                // is null right after bind.
                if (activeStatus2 != null) {
                    String toastContent = activeStatus2.getToastContent();
                    // The online flag is read back from the visibility set just above. True in the
                    // third slot marks a conversation status.
                    if (this.onlineIndicator.getVisibility() == View.VISIBLE) {
                        bool = true;
                    }
                    this.activeStatus = new Triple<>(bool, toastContent, true);
                }
            } else {
                throw new TypeCastException("null cannot be cast to non-null type");
            }
        }
    }

    private final void updateSelection(boolean selected) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28558).isSupported) {
            return;
        }
        this.selected = selected;
        // For any position except 0, updateSelectIcon recomputes selected from the view model, so
        // the value just stored lasts only if the view model's selected list agrees.
        updateSelectIcon(getPosition());
    }

    /**
     * Static bridge called by the row's click listener.
     */
    public static final void applySelection(ContactItemViewHolder holder, boolean selected) {
        if (PatchProxy.proxy(new Object[]{holder, Byte.valueOf(selected ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 28559).isSupported) {
            return;
        }
        holder.updateSelection(selected);
    }

    private final void updateSelectIcon(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 28565).isSupported) {
            return;
        }
        // The first contact is always selected.
        if (i == 0) {
            IMContact iMContact = this.contact;
            if (iMContact != null) {
                // Offers the first contact to the view model as selected every time this row is
                // bound or redrawn.
                this.viewModel.canSelectContact(iMContact, true);
            }
            this.selectIcon.setImageResource(2131232114);
            return;
        }
        // Membership test uses equality via contains. A contact in the view model's selected list
        // gets one icon, and any other contact gets the other.
        this.selected = CollectionsKt.contains((Iterable) this.viewModel.getSelectedContacts(), (Object) this.contact);
        this.selectIcon.setImageResource(this.selected ? 2131232154 : 2131232116);
    }
}
