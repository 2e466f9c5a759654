/*
 * Abstract RecyclerView adapter that draws a contact list of IMContact rows with avatar, name,
 * subtitle, badge and a checkbox, with a multi-select mode, keyword-highlighted search results and
 * load-more on scroll. setContacts or setSearchResults fill the shared contacts list and set
 * listMode and searchKeyword. ContactViewHolder.bindAt then reads contacts, selectMode,
 * selectedContacts and searchKeyword to draw each row. onAttachedToRecyclerView must run before
 * selection animations or scrolling, since both use layoutManager. Most methods first call
 * PatchProxy.proxy and return its result when isSupported is set, instead of running their own
 * body.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.b.async.executor.AsyncExecutor;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.AvatarImageView;
import com.ss.android.ugc.aweme.im.sdk.BaseViewHolder;
import com.ss.android.ugc.aweme.im.sdk.core.ImUserSearcher;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.relations.index.Highlighter;
import com.ss.android.ugc.aweme.im.sdk.relations.index.RelationSearchUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.VerifyBadgeUtils;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 联系人列表的公共基类
 */
public abstract class RelationListAdapter extends RecyclerView.Adapter {

    /**
     * Called with the row's itemView and the adapter position read at click time, not at bind
     * time.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Start margins for the checkbox: each is passed through p.a to give selectedOffset and
     * normalOffset, and the negative one is used outside select mode.
     */
    private static final int SELECTED_MARGIN_DP = 16;
    private static final int NORMAL_MARGIN_DP = -18;

    /**
     * Change this only through setSelectMode, so that leaving the mode clears selectedContacts and
     * the visible rows animate.
     */
    public boolean selectMode;
    public ItemClickListener itemClickListener;
    /**
     * Read only by getEmptyCount: when it is non-null, position 0 counts as the empty slot in
     * isEmptyItemPosition.
     */
    public View emptyView; // 空状态View

    public RecyclerView.OnScrollListener scrollListener;//滚动监听, 自动加载
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * Posted to AsyncExecutor when the list settles on its last item in default mode; leaving it
     * null turns load-more off.
     */
    public Runnable loadMoreRunnable;

    /**
     * Shared by the select and deselect AnimatorSets. Rebinding every row when an animation ends
     * lets updateSelectState set the final checkbox margins and selection marks, including on rows
     * that were off screen.
     */
    public Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 26473).isSupported) {
                return;
            }
            RelationListAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    /**
     * Values for listMode; only LIST_MODE_DEFAULT lets the scroll listener load more.
     */
    protected static final int LIST_MODE_DEFAULT = 0;
    protected static final int LIST_MODE_SEARCH = 1;

    public boolean animating = false;
    public int listMode;

    /**
     * Null after setContacts and set by setSearchResults; a non-empty value makes rows highlight
     * matches instead of showing plain names.
     */
    public String searchKeyword;

    // 列表联系人数据
    public List<IMContact> contacts = new ArrayList<>();
    // 选中的联系人
    public LinkedHashSet<IMContact> selectedContacts = new LinkedHashSet<>();

    /**
     * Subclasses supply a contact's second line. An empty result hides subtitleView; a non-empty
     * one is shown as is, unless a search keyword is set, in which case bindSearchSubtitle builds
     * the line instead.
     */
    public abstract String getSubtitle(IMContact contact);

    /**
     * 获取选中的联系人
     */
    public IMContact[] getSelectedContacts() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26493);
        if (result.isSupported) {
            return (IMContact[]) result.result;
        }
        // The array keeps LinkedHashSet order, which is the order contacts were first selected:
        // selecting B and then A gives [B, A].
        return selectedContacts.toArray(new IMContact[]{});
    }

    /**
     * 选中的联系人数量
     */
    public int getSelectedCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26488);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return selectedContacts.size();
    }

    public int getEmptyCount() {
        // Counts one slot for the empty view when it is set and none otherwise.
        return emptyView != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26504);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Null or empty contacts give 0. setContacts never leaves the list empty because it adds a
        // placeholder, but setSearchResults with no hits does.
        return (contacts == null || contacts.isEmpty()) ? 0 : contacts.size();
    }

    public boolean isEmptyItemPosition(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 26489);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // With emptyView set only position 0 qualifies; without it no position does.
        return position < getEmptyCount();
    }

    /**
     * 选中动画
     */
    private void playSelectAnimations() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26507).isSupported) {
            return;
        }
        // One AnimatorSet holds one checkbox-margin animator per attached child. The first is
        // passed to play() and the rest to with(), so all of them run together for 300 ms.
        AnimatorSet animatorSet = new AnimatorSet();

        AnimatorSet.Builder builder = null;
        // Only children the layout manager currently holds are animated; other rows get their
        // margin from updateSelectState when they are bound.
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View view = layoutManager.getChildAt(i);
            if (view != null) {
                // Relies on the ContactViewHolder constructor storing the holder as the view's
                // plain tag, so every attached child must be a row created by
                // createItemViewHolder.
                ContactViewHolder holder = (ContactViewHolder) view.getTag();
                if (builder == null) {
                    builder = animatorSet.play(ContactViewHolder.selectAnimator(holder));
                } else {
                    builder.with(ContactViewHolder.selectAnimator(holder));
                }
            }
        }
        animatorSet.setDuration(300);
        animatorSet.addListener(animatorListener);
        animatorSet.start();
    }

    /**
     * 取消选中动画
     */
    private void playDeselectAnimations() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26496).isSupported) {
            return;
        }
        // Same as playSelectAnimations, but each animator moves the margin from selectedOffset
        // back to normalOffset.
        AnimatorSet animatorSet = new AnimatorSet();
        AnimatorSet.Builder builder = null;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View view = layoutManager.getChildAt(i);
            if (view != null) {
                ContactViewHolder holder = (ContactViewHolder) view.getTag();
                if (builder == null) {
                    builder = animatorSet.play(ContactViewHolder.deselectAnimator(holder));
                } else {
                    builder.with(ContactViewHolder.deselectAnimator(holder));
                }
            }
        }
        animatorSet.setDuration(300);
        animatorSet.addListener(animatorListener);
        animatorSet.start();
    }


    /**
     * 刷新数据
     */
    public void refreshItem(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 26505).isSupported) {
            return;
        }
        // Rebinds only this position, which is enough after toggleContactSelected changes one
        // row's checkbox.
        notifyItemChanged(position);
    }

    /**
     * 绑定RecyclerView，并且绑定滚动加载
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[]{recyclerView}, this, patchRedirect, false, 26499).isSupported) {
            return;
        }
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // The layout manager must be a LinearLayoutManager, because the scroll listener calls
        // findLastCompletelyVisibleItemPosition on it.
        layoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
        // The listener is built only once, so onDetachedFromRecyclerView removes the same instance
        // that was added here, and reattaching reuses it.
        ensureScrollListener();
        this.recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[]{recyclerView}, this, patchRedirect, false, 26500).isSupported) {
            return;
        }
        super.onDetachedFromRecyclerView(recyclerView);
        // The scroll listener is unregistered and the RecyclerView reference is dropped. The
        // layoutManager field remains.
        recyclerView.removeOnScrollListener(scrollListener);
        this.recyclerView = null;
    }

    private void ensureScrollListener() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26503).isSupported) {
            return;
        }
        if (scrollListener == null) {
            scrollListener = new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onScrollStateChanged(RecyclerView view, int newState) {
                    if (PatchProxy.proxy(new Object[]{view, new Integer(newState)}, this, patchRedirect, false, 26472).isSupported) {
                        return;
                    }
                    super.onScrollStateChanged(view, newState);
                    // Example: with 20 contacts, load-more fires when the scroll state changes
                    // while item 19 is fully visible and the list is in default mode. Search
                    // results never trigger it.
                    int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (listMode == LIST_MODE_DEFAULT && lastPosition == getItemCount() - 1 && loadMoreRunnable != null) {
                        AsyncExecutor.post(loadMoreRunnable);
                    }
                }
            };
        }
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 26502);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The type -1 placeholder maps to view type -1 and every other contact maps to 0;
        // createItemViewHolder picks its layout from this value.
        return contacts.get(position).getType() != -1 ? 0 : -1;
    }

    /**
     * 选择联系人，如果已经选中的，取消选择。如果没有选中的，添加选择。
     * @return 返回当前是否已经选择
     */
    public boolean toggleContactSelected(IMContact imContact) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imContact}, this, patchRedirect, false, 26509);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Adds the contact when absent and removes it when present, so the return value is the new
        // state: true means it is now selected.
        if (selectedContacts.contains(imContact)) {
            selectedContacts.remove(imContact);
            return false;
        } else {
            selectedContacts.add(imContact);
            return true;
        }
    }


    public boolean isContactSelected(IMContact contact) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{contact}, this, patchRedirect, false, 26492);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return selectedContacts.contains(contact);
    }

    public void setSelectMode(boolean selectMode) {
        if (PatchProxy.proxy(new Object[]{new Byte(selectMode ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 26490).isSupported) {
            return;
        }
        // Setting the same mode again does nothing, which avoids replaying the animation and
        // clearing the selection.
        if (this.selectMode == selectMode) {
            return;
        }
        this.selectMode = selectMode;
        // Selections are dropped before the deselect animation starts, so the rebind at the end of
        // the animation shows every checkbox unselected.
        if (!this.selectMode) {
            selectedContacts.clear();
        }
        if (this.selectMode){
            playSelectAnimations();
        } else {
            playDeselectAnimations();
        }
    }


    /**
     * 根据搜索结果，构造新的数据
     */
    public void setSearchResults(List<IMContact> imUsers, CharSequence keyword) {
        if (PatchProxy.proxy(new Object[]{imUsers, keyword}, this, patchRedirect, false, 26497).isSupported) {
            return;
        }
        // Search mode adds no type -1 placeholder and turns off load-more. keyword must be
        // non-null, because toString() is called on it.
        listMode = LIST_MODE_SEARCH;
        searchKeyword = keyword.toString();
        contacts.clear();
        contacts.addAll(imUsers);
        notifyDataSetChanged();
    }

    /**
     * 将结果set进 contacts 数据
     */
    public void setContacts(List<IMContact> contacts) {
        if (PatchProxy.proxy(new Object[]{contacts}, this, patchRedirect, false, 26498).isSupported) {
            return;
        }
        // Clearing the keyword here makes the rows drop any highlighting the next time they are
        // bound.
        searchKeyword = null;
        this.contacts.clear();
        listMode = LIST_MODE_DEFAULT;

        this.contacts.addAll(contacts);
        // Three cases. An empty input gets one type -1 placeholder. A single placeholder is kept
        // as it is. Otherwise a leading placeholder is dropped, e.g. [placeholder, A, B]
        // becomes [A, B]. Only position 0 is checked.
        if (this.contacts.isEmpty()) {
            IMContact emptyContact = new IMUser();
            emptyContact.setType(-1);
            this.contacts.add(emptyContact);
        } else if (this.contacts.size() != 1 || this.contacts.get(0).getType() != -1) {
            if (this.contacts.get(0).getType() == -1) {
                this.contacts.remove(0);
            }
        } else {
            // The list already holds exactly one placeholder, so it is kept as is and the adapter
            // is only refreshed.
            notifyDataSetChanged();
            return;
        }
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder comes from createItemViewHolder, so the cast always matches.
        bindViewHolder((ContactViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ContactViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 26508);
        if (result.isSupported) {
            return (ContactViewHolder) result.result;
        }
        // View type 0 gets the selectable row layout and the placeholder type -1 gets
        // im_item_relations; both are wrapped in ContactViewHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType == 0 ? R.layout.im_item_select_relations : R.layout.im_item_relations, parent, false);
        return new ContactViewHolder(view);
    }

    public void bindViewHolder(ContactViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 26491).isSupported) {
            return;
        }
        // Reads contacts by position, so position must be below getItemCount.
        holder.bindAt(contacts.get(position), position);
    }

    public class ContactViewHolder extends BaseViewHolder<IMContact> {
        public static ChangeQuickRedirect patchRedirect;
        public View extraView;
        public AvatarImageView avatarView;
        public ImageView checkBox;
        public TextView nameView;
        public TextView subtitleView;
        public ImageView followStatusView;  //粉丝关注状态，互相关注
        public TextView typeLabel;
        public ImageView badgeView;
        public int selectedOffset;
        public int normalOffset;

        public ContactViewHolder(View itemView) {
            super(itemView);
            // This plain tag is how the selection animations find the holder from a child view.
            // The keyed setTag calls in bindAt use separate slots and do not overwrite it.
            itemView.setTag(this);
            // selectedOffset is the rounded value of p.a for SELECTED_MARGIN_DP. normalOffset
            // truncates the value for NORMAL_MARGIN_DP and subtracts one.
            this.selectedOffset = Math.round(com.bytedance.common.utility.p.a(AppContextManager.INSTANCE.getApplicationContext(), SELECTED_MARGIN_DP));
            this.normalOffset = (int) com.bytedance.common.utility.p.a(AppContextManager.INSTANCE.getApplicationContext(), NORMAL_MARGIN_DP) - 1;

        }

        @Override
        public void onBind() {
            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26480).isSupported) {
                return;
            }
            super.onBind();
            // The item background is set again on every bind, so recycled views always get a fresh
            // background drawable.
            itemView.setBackground(com.bytedance.ies.dmt.ui.common.BackgroundHelper.getItemBackground(itemView.getContext()));
        }

        @Override
        public void onInit() {
            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26477).isSupported) {
                return;
            }
            super.onInit();
            // View lookups happen once per holder; a layout without one of these ids leaves that
            // field null.
            extraView = itemView.findViewById(R.id.view_top_list_distance);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            checkBox = itemView.findViewById(R.id.iv_checkbox);
            nameView = itemView.findViewById(R.id.tv_name_pre);
            subtitleView = itemView.findViewById(R.id.tv_subtitle);
            followStatusView = itemView.findViewById(R.id.iv_followed);
            typeLabel = itemView.findViewById(R.id.tv_is_top);
            badgeView = itemView.findViewById(R.id.iv_badge);
        }

        @Override
        public void bindAt(IMContact contact, int position) {
            if (PatchProxy.proxy(new Object[]{contact, new Integer(position)}, this, patchRedirect, false, 26483).isSupported) {
                return;
            }
            // A placeholder row stops right after super.bind: it gets no checkbox state, labels,
            // avatar, tags or click listener.
            super.bind(contact);
            if (contact.getType() == -1) {
                // empty item 不展示选择框
                return;
            }
            // The checkbox state and margin are set first, from selectMode and selectedContacts,
            // and then the labels, avatar, name and click handling.
            updateSelectState(contact);
            bindTypeAndAvatar(contact, position);
            bindClickListener();

            // Keyed tags record the contact and a marker on both the avatar and the row. They live
            // apart from the plain holder tag.
            avatarView.setTag(50331648, 50331649);
            avatarView.setTag(83886080, contact);

            itemView.setTag(50331648, 50331648);
            itemView.setTag(83886080, contact);
        }

        private void bindTypeAndAvatar(IMContact contact, int position) {
            if (PatchProxy.proxy(new Object[]{contact, new Integer(position)}, this, patchRedirect, false, 26479).isSupported) {
                return;
            }
            // Type 2 shows the conversation label. Type 3 shows the top_list label, plus a spacer
            // on every row except position 0. Any other type hides both.
            if (contact.getType() == 2) {
                typeLabel.setText(R.string.conversation);
                typeLabel.setVisibility(View.VISIBLE);
                extraView.setVisibility(View.GONE);
            } else if (contact.getType() == 3) {
                extraView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                typeLabel.setText(R.string.top_list);
                typeLabel.setVisibility(View.VISIBLE);
            } else {
                typeLabel.setVisibility(View.GONE);
                extraView.setVisibility(View.GONE);
            }

            UrlModel model = contact.getDisplayAvatar();
            // A missing model, a null URL list or an empty URL list all fall back to the bundled
            // default avatar.
            if (model == null || model.getUrlList() == null || model.getUrlList().size() == 0) {
                // 没有头像地址时使用默认头像
                ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(avatarView).res(R.drawable.im_default_avatar).config);
            } else {
                ImFrescoHelper.loadImageFromModel(avatarView, model);
            }

            //初始化显示的名字
            bindUserInfo(contact);
        }

        @Override
        public void bindItemView() {}

        private void bindClickListener() {
            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26482).isSupported) {
                return;
            }
            // The listener is attached only when itemClickListener is non-null at bind time.
            if (itemClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 26474).isSupported) {
                            return;
                        }
                        // getAdapterPosition is read at click time, so the position stays correct
                        // if items shift after the row was bound.
                        itemClickListener.onItemClick(itemView, getAdapterPosition());
                    }
                });
            }
        }

        /**
         * 选中动画
         */
        private Animator createSelectAnimator() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26486);
            if (result.isSupported) {
                return (Animator) result.result;
            }
            // The animator moves the checkbox start margin from normalOffset to selectedOffset;
            // the AnimatorSet sets the duration.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(normalOffset, selectedOffset);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 26475).isSupported) {
                        return;
                    }
                    // Guards rows whose layout has no checkbox view.
                    if (checkBox == null) {
                        return;
                    }
                    int margin = (Integer) animation.getAnimatedValue();
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) checkBox.getLayoutParams();
                    // Only the left margin changes on each frame, and setLayoutParams is called so
                    // the new margin takes effect during the animation.
                    layoutParams.setMargins(margin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
                    checkBox.setLayoutParams(layoutParams);
                }
            });
            return valueAnimator;
        }

        /**
         * 取消选中动画
         */
        private Animator createDeselectAnimator() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26484);
            if (result.isSupported) {
                return (Animator) result.result;
            }
            // The deselect animator runs the same margin update in reverse, from selectedOffset to
            // normalOffset.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(selectedOffset, normalOffset);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 26476).isSupported) {
                        return;
                    }
                    if (checkBox == null) {
                        return;
                    }
                    int margin = (Integer) animation.getAnimatedValue();
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) checkBox.getLayoutParams();
                    layoutParams.setMargins(margin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
                    checkBox.setLayoutParams(layoutParams);
                }
            });
            return valueAnimator;
        }

        /**
         * Static entry point used by the adapter's AnimatorSet builders; it delegates to the
         * holder's own animator.
         */
        public static Animator selectAnimator(ContactViewHolder holder) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{holder}, null, patchRedirect, true, 26487);
            if (result.isSupported) {
                return (Animator) result.result;
            }
            return holder.createSelectAnimator();
        }

        public static Animator deselectAnimator(ContactViewHolder holder) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{holder}, null, patchRedirect, true, 26481);
            if (result.isSupported) {
                return (Animator) result.result;
            }
            return holder.createDeselectAnimator();
        }

        private void updateSelectState(IMContact contact) {
            if (PatchProxy.proxy(new Object[]{contact}, this, patchRedirect, false, 26478).isSupported) {
                return;
            }
            // Assumes the checkbox sits in a parent whose layout params are MarginLayoutParams.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) checkBox.getLayoutParams();

            if (selectMode) {
                if (selectedContacts.contains(contact)) {
                    checkBox.setSelected(true);
                } else {
                    checkBox.setSelected(false);
                }
                // Layout params are rewritten only when the start margin differs, which avoids a
                // layout request on every bind. Both the left margin and the start margin are set
                // to the same offset.
                if (layoutParams.getMarginStart() != selectedOffset) {
                    layoutParams.setMargins(selectedOffset, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
                    layoutParams.setMarginStart(selectedOffset);
                    checkBox.setLayoutParams(layoutParams);
                }
            } else {
                checkBox.setSelected(false);
                if (layoutParams.getMarginStart() != normalOffset) {
                    layoutParams.setMargins(normalOffset, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
                    layoutParams.setMarginStart(normalOffset);
                    checkBox.setLayoutParams(layoutParams);
                }
            }
        }

        private void bindUserInfo(IMContact contact) {
            if (PatchProxy.proxy(new Object[]{contact}, this, patchRedirect, false, 26485).isSupported) {
                return;
            }
            // toIMUser may return null; in that case the row falls back to the contact's display
            // name and hides the subtitle and follow icon.
            IMUser user = ImUserSearcher.toIMUser(contact, "AbsRelationListAdapter-initItemViews" + getClass().getName());
            VerifyBadgeUtils.setUserVerifyIcon(badgeView, user);
            if (user != null) {
                bindSearchName(nameView, user, searchKeyword);
                // A non-empty subtitle together with a keyword routes to bindSearchSubtitle. An
                // empty subtitle hides the view. Otherwise the plain subtitle is shown.
                if (!TextUtils.isEmpty(getSubtitle(contact)) && !TextUtils.isEmpty(searchKeyword)) {
                    bindSearchSubtitle(subtitleView, user, searchKeyword);
                } else if (TextUtils.isEmpty(getSubtitle(contact))) {
                    subtitleView.setVisibility(View.GONE);
                } else {
                    subtitleView.setVisibility(View.VISIBLE);
                    subtitleView.setText(getSubtitle(contact));
                }
                // The follow icon is hidden for the current user and shown only when
                // getFollowStatus returns 2.
                if (ImUserUtils.isCurrentUser(user.getSecUid())) {
                    followStatusView.setVisibility(View.GONE);
                } else if (user.getFollowStatus() == 2) {
                    followStatusView.setVisibility(View.VISIBLE);
                } else {
                    followStatusView.setVisibility(View.GONE);
                }
            } else {
                subtitleView.setVisibility(View.GONE);
                followStatusView.setVisibility(View.GONE);
                if (TextUtils.isEmpty(searchKeyword)) {
                    nameView.setText(contact.getDisplayName());
                } else {
                    // Highlighting uses pattern 0, the same as the name branch of bindSearchName.
                    setHighlightedText(nameView, contact.getDisplayName(), searchKeyword, 0);
                }
            }
        }
    }

    /**
     * 给联系人对象绑定 在 联系人Name TextView里面， 会根据 SearchType 的类型进行相应变化
     * @param textView  昵称textView
     * @param user  user对象
     * @param searchKey 查询key
     */
    public void bindSearchName(TextView textView, IMUser user, String searchKey) {
        if (PatchProxy.proxy(new Object[]{textView, user, searchKey}, this, patchRedirect, false, 26501).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(searchKey)) {//没有输入关键字
            textView.setText(user.getDisplayName());
        } else {//高亮匹配昵称
            // For remark (type 5) and nickname (type 3) hits, the keyword is replaced by what
            // matchText returns for that name and its pinyin and initial forms. Other search
            // types highlight the raw keyword.
            if (user.getSearchType() == 5) {
                String displayName = user.getRemarkName();
                searchKey = RelationSearchUtils.matchText(displayName, user.getRemarkPinyin(), user.getRemarkInitial(), searchKey);
            } else if (user.getSearchType() == 3) {
                searchKey = RelationSearchUtils.matchText(user.getNickName(), user.getNickNamePinyin(), user.getNickNameInitial(), searchKey);
            }
            // The whole display name is shown, with highlight pattern 0 marking the resolved
            // keyword.
            setHighlightedText(textView, user.getDisplayName(), searchKey, 0);
        }
    }

    /**
     * 将联系人的subtitle显示在第二个TextView，如signature，@抖音号（如果有）
     * @param subTitleView 联系人Subtitle TextView
     * @param user  user对象
     * @param searchKey 查询key
     */
    public void bindSearchSubtitle(final TextView subTitleView, IMUser user, String searchKey) {
        if (PatchProxy.proxy(new Object[]{subTitleView, user, searchKey}, this, patchRedirect, false, 26495).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(searchKey)) {//没有输入关键字, searchKey为空
            // Without a keyword, the subtitle is either hidden or shows "@" plus the display id.
            if (TextUtils.isEmpty(user.getDisplayId())) {
                //没有抖音号
                subTitleView.setVisibility(View.GONE);
            } else {
                //有抖音号,则显示@抖音号
                subTitleView.setText("@" + user.getDisplayId());
                subTitleView.setVisibility(View.VISIBLE);
            }
        } else {//存在关键字
            // With a keyword, the subtitle depends on getSearchType: 5 shows the signature, 3
            // shows the signature or a labelled original nickname, 1 shows a labelled display id,
            // 2 shows a labelled contact name, and any other type hides it.
            if (user.getSearchType() == 5) {
                //命中备注时，第二个textview显示签名
                if (TextUtils.isEmpty(user.getSignature())) {
                    subTitleView.setVisibility(View.GONE);
                } else {
                    subTitleView.setText(user.getSignature());
                    subTitleView.setVisibility(View.VISIBLE);
                }
            } else if (user.getSearchType() == 3) {
                //通过汉字、拼音等命中昵称，而昵称已经放在第一个textview
                if (TextUtils.isEmpty(user.getRemarkName())) {
                    if (TextUtils.isEmpty(user.getSignature())) {
                        subTitleView.setVisibility(View.GONE);
                    } else {
                        subTitleView.setText(user.getSignature());
                        subTitleView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Context context = AppContextManager.INSTANCE.getApplicationContext();
                    String originalNickNameText = context.getResources().getString(R.string.im_original_nick_name_with_label,
                            user.getNickName());
                    // When a remark exists, the name line shows that remark, so the nickname match
                    // is highlighted in the subtitle instead, inside its label text, with pattern
                    // 3.
                    String remarkNameText = RelationSearchUtils.matchText(user.getNickName(), user.getNickNamePinyin(), user.getNickNameInitial(), searchKey);
                    setHighlightedText(
                            subTitleView, originalNickNameText, remarkNameText,
                            3);
                    subTitleView.setVisibility(View.VISIBLE);
                }
            } else if (user.getSearchType() == 1) {
                String displayId = user.getDisplayId();
                // The display id is matched against itself, its lowercased pinyin and its
                // initials. The result is highlighted with pattern 4 inside the id label followed
                // by the id.
                String highlightedText = RelationSearchUtils.matchText(displayId, RelationSearchUtils.getPinyin(displayId).toLowerCase(), RelationSearchUtils.getInitial(displayId), searchKey);
                final Context context = AppContextManager.INSTANCE.getApplicationContext();
                setHighlightedText(subTitleView, context.getResources().getString(R.string.im_douyin_id) + displayId, highlightedText, 4);
                subTitleView.setVisibility(View.VISIBLE);
            } else if (user.getSearchType() == 2) {
                Context context = AppContextManager.INSTANCE.getApplicationContext();
                String searchResult = context.getResources().getString(R.string.im_contact_name_with_label,
                        user.getContactName());
                // The contact name is matched in its plain, pinyin and initial forms and
                // highlighted with pattern 6 inside the labelled contact-name string.
                String contactNameText = RelationSearchUtils.matchText(user.getContactName(), user.getContactNamePinyin(), user.getContactNameInitial(), searchKey);
                setHighlightedText(
                        subTitleView, searchResult, contactNameText, 6);
                subTitleView.setVisibility(View.VISIBLE);
            } else {
                subTitleView.setVisibility(View.GONE);
            }
        }
    }

    public void setHighlightedText(final TextView textView, String originText, String highlightedText, int pattern) {
        if (PatchProxy.proxy(new Object[]{textView, originText, highlightedText, new Integer(pattern)}, this, patchRedirect, false, 26494).isSupported) {
            return;
        }
        // Highlighter.highlight gets the relation_hilight_blue color, the full text, the text to
        // mark and the pattern, and the returned CharSequence replaces the view's text.
        CharSequence spannableStringBuilder = Highlighter.highlight(
                androidx.core.content.ContextCompat.getColor(textView.getContext(), R.color.relation_hilight_blue), originText,
                highlightedText, pattern);
        textView.setText(spannableStringBuilder);
    }
}
