/*
 * Renders one boxed conversation as a row with the user name, the avatar, the session title plus
 * last-message time, and a selection icon. Selection is kept not in the row but in a
 * SessionSelectionViewModel that is resolved lazily from the row's activity, so every row of that
 * activity reads and writes the same selected list. A click on the row or on the icon toggles the
 * bound session in that list, and bindConversation sets the icon from whether the list contains
 * the session.
 */
package com.ss.android.ugc.aweme.im.sdk.module.box;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.BaseSession;
import com.ss.android.ugc.aweme.im.sdk.utils.ImDateUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BoxViewHolder extends RecyclerView.ViewHolder 
       implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in the constructor, but the view model is looked up only on first use, in onClick or
     * bindConversation.
     */
    public final Lazy viewModel$delegate;
    /**
     * The session last bound through the BaseSession branch of bindConversation; onClick adds or
     * removes exactly this object.
     */
    public SessionRequest conversation;
    public LinearLayout container;
    public DmtTextView titleView;
    public DmtTextView subtitleView;
    public AvatarImageView avatarView;
    public ImageView selectIcon;
    
    private final MoveSession2MsgBoxActivity.SessionSelectionViewModel getViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22026);
        if (result.isSupported) {
            return (MoveSession2MsgBoxActivity.SessionSelectionViewModel) result.result;
        }

        return (MoveSession2MsgBoxActivity.SessionSelectionViewModel) viewModel$delegate.getValue();
    }
    
    public static final class BoxViewHolderCompanion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public BoxViewHolderCompanion() {
        }
        
        public BoxViewHolderCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final BoxViewHolder create(ViewGroup viewGroup) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 22024);
            if (result.isSupported) {
                return (BoxViewHolder) result.result;
            }

            // attachToRoot is false because the RecyclerView attaches the inflated row itself; the
            // parent is still passed so that the layout's root parameters apply.
            return new BoxViewHolder(
                LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null).inflate(R.layout.im_item_coversation_in_box, viewGroup, false)
            );
        }
    }

    public static final BoxViewHolderCompanion Companion = new BoxViewHolderCompanion((DefaultConstructorMarker) null);

    public BoxViewHolder(View view) {
        super(view);
        Lazy lazy = LazyKt.lazy(new BoxViewModelLoader(view));
        viewModel$delegate = lazy;

        bindViews(view);
    }

    private final void bindViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22029).isSupported) {
            return;
        }

        container = (LinearLayout) view.findViewById(R.id.ll_content);
        titleView = (DmtTextView) view.findViewById(R.id.tv_conv_group_name);
        subtitleView = (DmtTextView) view.findViewById(R.id.tv_conv_last_msg);
        avatarView = (AvatarImageView) view.findViewById(R.id.sdv_avatar);
        selectIcon = (ImageView) view.findViewById(R.id.iv_selected_conversation);

        // Both the icon and the whole content area send clicks to onClick, so tapping anywhere on
        // the row toggles the selection.
        if (selectIcon != null) {
            selectIcon.setOnClickListener(this);
        }
        if (container != null) {
            container.setOnClickListener(this);
        }
    }

    @Override public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22027).isSupported) {
            return;
        }

        // Clicks before any conversation is bound do nothing.
        if (view != null) {
            SessionRequest conversation = this.conversation;
            if (conversation != null) {
                ImageView imageView = this.selectIcon;
                // The icon's current selected state decides the direction: selected means remove,
                // otherwise add; a missing icon counts as unselected, so clicks then only add.
                boolean isSelected = imageView != null ? imageView.isSelected() : false;
                if (isSelected) {
                    // deselect
                    List<SessionRequest> selectedSessions = getViewModel().getSelectedSessions().getValue();
                    if (selectedSessions != null) {
                        selectedSessions.remove(conversation);
                    }
                } else {
                    // select
                    List<SessionRequest> selectedSessions = getViewModel().getSelectedSessions().getValue();
                    if (selectedSessions != null) {
                        selectedSessions.add(conversation);
                    }
                }
                // The add or remove changes the list without going through setValue; writing the
                // same list back through setValue is the step that publishes the change.
                getViewModel().getSelectedSessions().setValue(getViewModel().getSelectedSessions().getValue());
            }
        }
    }

    public final void bindConversation(SessionRequest sessionRequest) {
        if (PatchProxy.proxy(new Object[]{sessionRequest}, this, changeQuickRedirect, false, 22028).isSupported) {
            return;
        }

        boolean selected = false;
        // Only null or a BaseSession fills the text and avatar; for any other SessionRequest type
        // the row keeps whatever an earlier bind set, including the stored conversation, and only
        // the icon state below is refreshed.
        if (sessionRequest == null || sessionRequest instanceof BaseSession) {
            conversation = sessionRequest;
            // A null request leaves baseSession null, so the title and avatar are bound with null
            // and the time falls back to 0.
            BaseSession baseSession = (BaseSession)sessionRequest;
            IMUser user = baseSession != null ? baseSession.getUser() : null;

            DmtTextView titleView = this.titleView;
            if (titleView != null) {
                titleView.setText(user != null ? user.getUserName() : null);
            }

            ImFrescoHelper.bindAvatar(avatarView, user != null ? user.getAvatarThumb() : null);
            ConversationManager conversationManager = ConversationManager.Companion.getInstance();

            Conversation conversation = conversationManager.getConversationByConvId(baseSession != null ? baseSession.getSessionId() : null);
            // Prefers the live conversation's last message from ConversationManager, looked up by
            // session ID; when that conversation or its last message is missing, the session's own
            // timestamp is formatted instead.
            String lastMsgTime = (conversation != null ? conversation.getLastMessage() : null) != null
                ? ImDateUtils.formatSessionTimeCompact(AppContextManager.INSTANCE.getApplicationContext(), MessageUtils.getMessageTime(conversation.getLastMessage()))
                : ImDateUtils.formatSessionTimeCompact(AppContextManager.INSTANCE.getApplicationContext(), baseSession != null ? baseSession.timestamp : 0L);

            DmtTextView subtitleView = this.subtitleView;
            if (subtitleView != null) {
                subtitleView.setText((baseSession != null ? baseSession.getTitle() : null) + " · " + lastMsgTime);
            }
        }

        // bind checkbox state
        List<SessionRequest> list = getViewModel().getSelectedSessions().getValue();
        // The icon is selected only when the selection list exists and contains this request; a
        // null list yields false.
        Boolean contains = list != null ? CollectionsKt.contains((Iterable)list, (Object)sessionRequest) : null;

        ImageView imageView = this.selectIcon;
        if (imageView != null) {
            if (contains != null) {
                selected = contains.booleanValue();
            }
            imageView.setSelected(selected);
        }
    }
}
