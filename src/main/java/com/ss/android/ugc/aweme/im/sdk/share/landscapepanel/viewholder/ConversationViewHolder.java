/*
 * Binds a group conversation row in the share panel: avatar, title, member count, an optional
 * extra view, and, for member list types 11 and 21, a status tag chosen by conversation type.
 * Selection state and the list type come from a GroupMemberViewModel, looked up lazily from the
 * holder's LifecycleOwner and keyed by its class name. bind expects each contact to be an
 * IMConversation. It hands the contact to bindConversation, which uses multi-select mode to decide
 * whether the action button is shown and selected.
 */
package com.ss.android.ugc.aweme.im.sdk.share.landscapepanel.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.group.invite.GroupMemberViewModel;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.aweme.im.sdk.relations.holder.AnimatedRelationViewHolder;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.image.ImageModuleProvider;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMConversation;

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
public final class ConversationViewHolder extends AnimatedRelationViewHolder<IMContact> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tag container toggled in bind; it uses the same view id as ContactViewHolder's status tag.
     */
    public final View countContainer;
    /**
     * Stored and handed to ViewModelInitializer, so the view model is scoped to this owner.
     */
    public final LifecycleOwner lifecycleOwner;
    public final DmtTextView memberCountText;
    /**
     * When true, bind makes an extra view in the row visible.
     */
    public final boolean showSelectedIcon;
    public final ImageView statusIcon;
    public final DmtTextView statusText;
    /**
     * Resolves the GroupMemberViewModel on first use and reuses it, including a null result for an
     * owner that is neither a Fragment nor a FragmentActivity.
     */
    public final Lazy viewModelLazy;

    @Metadata
    public static final class ViewModelInitializer extends Lambda implements Function0 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final KClass kClass;
        public final LifecycleOwner lifecycleOwner;
        public final KClass modelClass;

        @Override
        public final ViewModel invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28148);
            if (proxy.isSupported) {
                return (ViewModel) proxy.result;
            }
            // Used only when the owner's store lacks the key; it logs and builds the model through
            // its no-argument constructor.
            ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public <T extends ViewModel> T create(Class<T> cls) {
                    try {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cls}, this, changeQuickRedirect, false, 28147);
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

    /**
     * Sets the member count and the action button for one conversation; bind calls it after the
     * title and avatar are set.
     */
    private final void bindConversation(IMConversation iMConversation) {
        if (PatchProxy.proxy(new Object[]{iMConversation}, this, changeQuickRedirect, false, 28151).isSupported) {
            return;
        }
        String string = AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_group_member_count_suffix, Integer.valueOf(iMConversation.getConversationMemberCount()));
        // The leading space separates the count from the title text before it.
        this.memberCountText.setText(" " + string);
        MemberListPresenter viewModel = getGroupViewModel();
        // With no view model the row behaves as single-select, and a null selection list counts as
        // empty.
        boolean isMultiSelect = viewModel != null ? viewModel.isMultiSelect() : false;
        MemberListPresenter viewModel2 = getGroupViewModel();
        List selectMemberList;
        if (viewModel2 == null || (selectMemberList = viewModel2.getSelectMemberList()) == null) {
            selectMemberList = CollectionsKt.emptyList();
        }
        if (isMultiSelect) {
            showAction();
            this.actionButton.setSelected(selectMemberList.contains(iMConversation));
        } else {
            // Outside multi-select the button is hidden and forced unselected, so a recycled row
            // does not keep an earlier check.
            hideAction();
            this.actionButton.setSelected(false);
        }
        updateContentDescription();
    }

    public ConversationViewHolder(LifecycleOwner lifecycleOwner, ViewGroup viewGroup, boolean showSelectedIcon) {
        // Inflated without attaching to the parent; the parent only supplies the context and
        // layout params.
        super(LayoutInflater.from(viewGroup.getContext()).inflate(2131493327, viewGroup, false));
        this.lifecycleOwner = lifecycleOwner;
        this.showSelectedIcon = showSelectedIcon;
        KClass kClass = Reflection.getOrCreateKotlinClass(GroupMemberViewModel.class);
        // Uses GroupMemberViewModel rather than the RelationMemberListViewModel that contact rows
        // use. Since the key is the class name, the two holder types read different selection
        // lists even under one owner.
        this.viewModelLazy = LazyKt.lazy(new ViewModelInitializer(kClass, this.lifecycleOwner, kClass));
        View view = this.itemView;
        this.memberCountText = (DmtTextView) view.findViewById(2131296786);
        this.countContainer = view.findViewById(R.id.im_member_action_view);
        this.statusText = (DmtTextView) view.findViewById(R.id.bullet_title_bar_title);
        this.statusIcon = (ImageView) view.findViewById(R.id.im_member_arrow_icon);
    }

    @Override
    public void bind(IMContact iMContact, IMContact previousContact, int position) {
        if (PatchProxy.proxy(new Object[]{iMContact, previousContact, new Integer(position)}, this, changeQuickRedirect, false, 28150).isSupported) {
            return;
        }
        View itemContainer = this.itemContainer;
        if (itemContainer != null) {
            itemContainer.setBackground(this.itemView.getContext().getResources().getDrawable(R.drawable.share_item_bg));
        }
        GroupManager.Companion.getInstance().bindAvatar(this.avatarView, iMContact);
        ImFrescoHelper.loadImageFromModel(this.avatarView, iMContact.getDisplayAvatar());
        this.titleText.setText(iMContact.getDisplayName());
        AccessibilityUtils.setContentDescription(this.avatarView, this.titleText.getText().toString());
        // Conversation rows always hide the subtitle.
        this.subtitleText.setVisibility(View.GONE);
        // The cast requires every item bound here to be an IMConversation.
        IMConversation iMConversation = (IMConversation) iMContact;
        bindConversation(iMConversation);
        if (this.showSelectedIcon) {
            this.itemView.findViewById(2131298430).setVisibility(View.VISIBLE);
        }
        // Status tags are only shown for member list types 11 and 21
        MemberListPresenter viewModel = getGroupViewModel();
        // For any other list type, bind returns here before touching countContainer, statusIcon or
        // statusText.
        if (viewModel == null || viewModel.memberListType != 11) {
            MemberListPresenter viewModel2 = getGroupViewModel();
            if (viewModel2 == null || viewModel2.memberListType != 21) {
                return;
            }
        }
        // Types 8 and 10 each show the tag with their own string and hide statusIcon; every other
        // type hides the whole container.
        if (iMConversation.getType() == 8) {
            this.countContainer.setVisibility(View.VISIBLE);
            this.statusIcon.setVisibility(View.GONE);
            this.statusText.setText(ImageModuleProvider.getAppContext().getString(2131756662));
        } else if (iMConversation.getType() == 10) {
            this.countContainer.setVisibility(View.VISIBLE);
            this.statusIcon.setVisibility(View.GONE);
            this.statusText.setText(ImageModuleProvider.getAppContext().getString(2131756663));
        } else {
            this.countContainer.setVisibility(View.GONE);
        }
    }

    private final GroupMemberViewModel getGroupViewModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28149);
        // Forces viewModelLazy on the first call; later calls reuse that value, null included.
        return (GroupMemberViewModel) (proxy.isSupported ? proxy.result : this.viewModelLazy.getValue());
    }
}
