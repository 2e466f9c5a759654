/*
 * Binds one IMContact to a share-panel row: avatar, display name, a highlighted member-count
 * suffix for conversations, a status tag chosen by contact type, and the action button's selected
 * state. The selected state comes from the selection list of a RelationMemberListViewModel. The
 * holder looks it up lazily from its LifecycleOwner under the class-name key that
 * MemberListAdapter also uses. bind runs all of this on every rebind, so each branch sets or
 * clears its views explicitly, and a recycled row does not show an earlier contact's state.
 */
package com.ss.android.ugc.aweme.im.sdk.share.landscapepanel.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.ies.uikit.textview.TextDrawable;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.core.ImUserSearcher;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.sdk.relations.holder.AnimatedRelationViewHolder;
import com.ss.android.ugc.aweme.im.sdk.relations.index.ContactHelper;
import com.ss.android.ugc.aweme.im.sdk.relations.viewmodel.RelationMemberListViewModel;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

@Metadata
public final class ContactViewHolder extends AnimatedRelationViewHolder<IMContact> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Resolved once in the constructor and used as the text color of the member-count drawable.
     */
    public final int highlightColor;
    /**
     * Resolves the RelationMemberListViewModel on first use and reuses it, including a null result
     * for an owner that is neither a Fragment nor a FragmentActivity.
     */
    public final Lazy viewModelLazy;
    /**
     * Row tag shown for contact types 2, 5 and 3; its text is written to statusText.
     */
    public final View statusTagView;
    public final DmtTextView statusText;

    @Metadata
    public static final class ViewModelInitializer extends Lambda implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final KClass kClass;
        public final LifecycleOwner lifecycleOwner;
        public final KClass modelClass;

        @Override
        public final ViewModel invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28153);
            if (proxy.isSupported) {
                return (ViewModel) proxy.result;
            }
            // Consulted only when the owner's store has nothing under the key. It logs, then falls
            // back to the no-argument constructor.
            ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public <T extends ViewModel> T create(Class<T> cls) {
                    try {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cls}, this, changeQuickRedirect, false, 28152);
                        if (proxy.isSupported) {
                            return (T) proxy.result;
                        }
                        ImLog.logInfo("activityViewModel", kotlin.jvm.JvmClassMappingKt.getJavaClass(ViewModelInitializer.this.kClass).getSimpleName() + " should be created in the host before being used.");
                        return cls.newInstance();
                    } catch (Throwable throwable) {
                        throw rethrow(throwable);
                    }
                }

                // Rethrows checked exceptions from newInstance() without declaring them
                private <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
                    throw (E) thrown;
                }
            };
            LifecycleOwner owner = this.lifecycleOwner;
            ViewModelProvider provider = null;
            if (owner instanceof Fragment) {
                provider = ViewModelProviders.of((Fragment) owner, factory);
            } else if (owner instanceof FragmentActivity) {
                provider = ViewModelProviders.of((FragmentActivity) owner, factory);
            }
            if (provider != null) {
                // Keyed by class name, so the same owner always gives back the stored instance.
                return provider.get(kotlin.jvm.JvmClassMappingKt.getJavaClass(this.modelClass).getName(), kotlin.jvm.JvmClassMappingKt.getJavaClass(this.kClass));
            }
            return null;
        }

        public ViewModelInitializer(KClass kClass, LifecycleOwner lifecycleOwner, KClass modelClass) {
            super(0);
            this.kClass = kClass;
            this.lifecycleOwner = lifecycleOwner;
            this.modelClass = modelClass;
        }
    }

    private final void updateTitle(IMUser iMUser, IMUser previousUser) {
        if (PatchProxy.proxy(new Object[]{iMUser, previousUser}, this, changeQuickRedirect, false, 28156).isSupported) {
            return;
        }
        // Binds titleText for iMUser through ContactHelper, with an empty search string and false.
        ContactHelper.bindSearchText$default(ContactHelper.instance, this.titleText, iMUser, "", false, 8, null);
    }

    public ContactViewHolder(LifecycleOwner lifecycleOwner, ViewGroup viewGroup) {
        // Inflated without attaching to the parent, as RecyclerView item views must be; the parent
        // only supplies the context and layout params.
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.im_item_share_contact, viewGroup, false));
        KClass kClass = Reflection.getOrCreateKotlinClass(RelationMemberListViewModel.class);
        this.viewModelLazy = LazyKt.lazy(new ViewModelInitializer(kClass, lifecycleOwner, kClass));
        View view = this.itemView;
        // These views are looked up once here; bind only toggles their visibility or sets their
        // text.
        this.statusTagView = view.findViewById(R.id.im_member_action_view);
        this.statusText = (DmtTextView) view.findViewById(R.id.bullet_title_bar_title);
        this.highlightColor = this.itemView.getContext().getResources().getColor(R.color.im_contact_name_highlight);
    }

    @Override
    public void bind(IMContact iMContact, IMContact previousContact, int position) {
        IMUser iMUser;
        if (PatchProxy.proxy(new Object[]{iMContact, previousContact, new Integer(position)}, this, changeQuickRedirect, false, 28155).isSupported) {
            return;
        }
        // GroupManager binds the avatar first, then the image is loaded from the contact's display
        // avatar model.
        GroupManager.Companion.getInstance().bindAvatar(this.avatarView, iMContact);
        ImFrescoHelper.loadImageFromModel(this.avatarView, iMContact.getDisplayAvatar());
        View itemContainer = this.itemContainer;
        if (itemContainer != null) {
            // Reset on every bind so the background does not depend on what the recycled view
            // showed before.
            itemContainer.setBackground(this.itemView.getContext().getResources().getDrawable(R.drawable.share_item_bg));
        }
        boolean z = iMContact instanceof IMConversation;
        if (z) {
            Context context = this.itemView.getContext();
            TextDrawable textDrawable = new TextDrawable(context);
            textDrawable.setTextSize(15.0f);
            textDrawable.setTextColor(this.highlightColor);
            StringBuilder sb = new StringBuilder();
            sb.append(' ');
            // Example: a conversation with 8 members gets a drawable whose text is a space
            // followed by the suffix string formatted with 8. The space keeps the count apart from
            // the name.
            String string = AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_group_member_count_suffix, Integer.valueOf(((IMConversation) iMContact).getConversationMemberCount()));
            sb.append(string);
            textDrawable.setText(sb.toString());
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
            // its intrinsic size first; without this the suffix is not drawn.
            textDrawable.setBounds(0, 0, textDrawable.getIntrinsicWidth(), textDrawable.getIntrinsicHeight());
            this.titleText.setCompoundDrawables(null, null, textDrawable, null);
        } else {
            // Clears any suffix left over from a conversation this recycled row showed earlier.
            this.titleText.setCompoundDrawables(null, null, null, null);
        }
        this.titleText.setText(iMContact.getDisplayName());
        // Reads the text back from titleText so the avatar's spoken label matches exactly what was
        // set.
        AccessibilityUtils.setContentDescription(this.avatarView, this.titleText.getText().toString());
        MemberListPresenter obtainViewModel = getSelectionViewModel();
        List selectMemberList;
        // A missing view model or selection list counts as empty, which leaves the button
        // unselected.
        if (obtainViewModel == null || (selectMemberList = obtainViewModel.getSelectMemberList()) == null) {
            selectMemberList = CollectionsKt.emptyList();
        }
        // showAction runs unconditionally here, whereas ConversationViewHolder hides the action
        // outside multi-select.
        showAction();
        this.actionButton.setSelected(selectMemberList.contains(iMContact));
        updateContentDescription();
        // Types 2, 5 and 3 each show the tag with their own string. Every other type hides it, so
        // a recycled row drops an old tag.
        if (iMContact.getType() == 2) {
            this.statusTagView.setVisibility(View.VISIBLE);
            this.statusText.setText(R.string.im_member_status_request);
        } else if (iMContact.getType() == 5) {
            this.statusTagView.setVisibility(View.VISIBLE);
            this.statusText.setText(this.itemView.getContext().getResources().getString(R.string.im_member_status_follow));
        } else if (iMContact.getType() == 3) {
            this.statusTagView.setVisibility(View.VISIBLE);
            this.statusText.setText(this.itemView.getContext().getResources().getString(R.string.im_member_status_invite));
        } else {
            this.statusTagView.setVisibility(View.GONE);
        }
        // Both contacts are converted with the same log tag, the previous one only when present.
        // The title step is skipped when the current contact yields no IMUser.
        IMUser iMUser2 = ImUserSearcher.toIMUser(iMContact, "LandscapeRelationMember");
        if (previousContact != null) {
            iMUser = ImUserSearcher.toIMUser(previousContact, "LandscapeRelationMember");
        } else {
            iMUser = null;
        }
        if (iMUser2 != null) {
            // Runs last, after the plain display name was set above, so any text ContactHelper
            // writes replaces it.
            updateTitle(iMUser2, iMUser);
        }
    }

    private final RelationMemberListViewModel getSelectionViewModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28154);
        // Forces viewModelLazy on the first call; later calls reuse that value, null included.
        return (RelationMemberListViewModel) (proxy.isSupported ? proxy.result : this.viewModelLazy.getValue());
    }
}
