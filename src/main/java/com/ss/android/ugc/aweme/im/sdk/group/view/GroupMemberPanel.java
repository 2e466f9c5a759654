/*
 * Shows a slide-up list of group members next to a text input, fed by a GroupMemberSearch view
 * model scoped to the hosting activity. bindView points that view model at this conversation and
 * observes three LiveData streams: the full member list, search results and the chosen member.
 * onSearchTextChanged turns the keyword GroupMemberManager extracts at the caret into a search or
 * a refresh. Each non-empty result resizes the panel, shows it and submits the list to the
 * adapter, while a null or empty one dismisses it. Choosing a member dismisses the panel, reports
 * it through OnMemberSelectedListener and clears the selection, with isPanelVisible and
 * isAnimating shared by show, dismiss and the animator callbacks.
 */
package com.ss.android.ugc.aweme.im.sdk.group.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.anim.BezierInterpolator;
import com.ss.android.ugc.aweme.im.sdk.arch.adapter.BaseListAdapter;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatGroupState;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;
import com.ss.android.ugc.aweme.im.sdk.group.adapter.GroupMemberAdapter2;
import com.ss.android.ugc.aweme.im.sdk.group.invite.GroupMemberSearch;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupMemberManager;
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter;
import com.ss.android.ugc.exview.ExPanel;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 群成员面板
 */
public final class GroupMemberPanel extends ExPanel {
    /**
     * Passed to the PatchProxy.proxy check that opens most methods here; when that check reports
     * isSupported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * True from show until dismiss; both check it, so repeated calls start no second slide.
     */
    public boolean isPanelVisible;
    /**
     * True from onAnimationStart until the slide ends or is cancelled; onSearchTextChanged drops
     * non-null keywords while it is set.
     */
    public boolean isAnimating;
    public GroupMemberSearch memberViewModel;
    public OnMemberSelectedListener memberSelectedListener;
    /**
     * Set when an empty keyword triggers a refresh; the next non-empty member list scrolls to the
     * top once and clears it.
     */
    public boolean scrollToTopPending;
    public ObjectAnimator slideAnimator;
    /**
     * Pixel height computed by updatePanelHeight; also the translationY distance both slide
     * animations travel.
     */
    public int panelHeight;
    public RecyclerView recyclerView;
    public GroupMemberAdapter2 adapter;
    /**
     * Owner for all three LiveData observers, and the fallback FragmentActivity in bindView when
     * the view's context is not one.
     */
    public final LifecycleOwner lifecycleOwner;
    /**
     * Supplies the conversation id written into the view model's groupId.
     */
    public final ChatGroupState conversation;

    /**
     * Inflates the stub every time, but slides the panel in only when it is not already marked
     * visible.
     */
    public final void show() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20467).isSupported) {
            return;
        }
        inflate();
        if (!isPanelVisible) {
            isPanelVisible = true;
            animatePanel(true);
        }
    }

    /**
     * Handles the full member list: a non-empty list sizes, shows and fills the panel; null or
     * empty dismisses it with animation.
     */
    private final void onMemberListChanged(List<? extends IMContact> members) {
        if (PatchProxy.proxy(new Object[]{members}, this, quickRedirect, false, 20464).isSupported) {
            return;
        }
        if (members != null && !members.isEmpty()) {
            updatePanelHeight(members.size());
            show();
            BaseListAdapter listAdapter = adapter;
            if (listAdapter != null) {
                listAdapter.submitList(members);
            }
            // Honors a refresh started by an empty keyword: after the new list is submitted, jumps
            // to the first row once and clears the flag.
            if (scrollToTopPending) {
                RecyclerView recyclerView = this.recyclerView;
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
                scrollToTopPending = false;
            }
        } else {
            dismiss(true);
        }
    }

    /**
     * Same flow as onMemberListChanged for search results, except these always scroll to the first
     * row, and do so before the list is submitted.
     */
    private final void onSearchListChanged(List<? extends IMContact> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 20469).isSupported) {
            return;
        }
        if (list != null && !list.isEmpty()) {
            updatePanelHeight(list.size());
            show();
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
            BaseListAdapter listAdapter = adapter;
            if (listAdapter != null) {
                listAdapter.submitList(list);
            }
        } else {
            dismiss(true);
        }
    }

    /**
     * Stops the slide when the panel leaves the window; listeners are removed first, so the cancel
     * runs none of the callbacks.
     */
    @Override
    public void onViewDetachedFromWindow(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 20471).isSupported) {
            return;
        }
        super.onViewDetachedFromWindow(view);
        ObjectAnimator animator = this.slideAnimator;
        if (animator != null) {
            animator.removeAllListeners();
        }
        ObjectAnimator animator1 = this.slideAnimator;
        if (animator1 != null) {
            animator1.cancel();
        }
    }

    /**
     * Sizes the content view for memberCount rows and keeps the pixel height in panelHeight for
     * the slide animations.
     */
    private final void updatePanelHeight(int memberCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(memberCount)}, this, quickRedirect, false, 20465).isSupported) {
            return;
        }
        View view = getContentView();
        Context context = null;
        ViewGroup.LayoutParams layoutParams;
        if (view != null) {
            layoutParams = view.getLayoutParams();
        } else {
            layoutParams = null;
        }
        // 超过 3 个成员时使用固定高度
        float height;
        // Worked numbers: 2 members give 2*58+24 = 140dp and 3 give 198dp; more than 3, or a count
        // of 0 or less, use 216dp, which dip2Px turns into the pixel height.
        if (memberCount > 0) {
            if (memberCount > 3) {
                View contentView = getContentView();
                height = UIUtils2.dip2Px(contentView != null ? contentView.getContext() : context, 216.0F);
            } else {
                View contentView = getContentView();
                height = UIUtils2.dip2Px(contentView != null ? contentView.getContext() : context, memberCount * 58.0F + 24.0F);
            }
        } else {
            View contentView = getContentView();
            height = UIUtils2.dip2Px(contentView != null ? contentView.getContext() : context, 216.0F);
        }
        // Truncated to int; the same value goes into the layout params and is reused by
        // animatePanel.
        panelHeight = (int) height;
        if (layoutParams != null) {
            layoutParams.height = panelHeight;
        }
        // setLayoutParams is called again even though only the height field changed, so the view
        // lays out with the new height.
        View contentView = getContentView();
        if (contentView != null) {
            contentView.setLayoutParams(layoutParams);
        }
    }

    /**
     * true slides in from panelHeight to 0. false slides out from 0 to panelHeight. Each call
     * stops the previous animator, without its callbacks, then builds a new one with a 350ms
     * duration.
     */
    private final void animatePanel(boolean first) {
        if (PatchProxy.proxy(new Object[]{new Byte(first ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 20470).isSupported) {
            return;
        }
        // Removing listeners before cancel matters: cancel fires onAnimationCancel and
        // onAnimationEnd on the old animator, so a slide-out interrupted by show would otherwise
        // set the panel GONE while it slides in.
        ObjectAnimator animator = this.slideAnimator;
        if (animator != null) {
            animator.removeAllListeners();
        }
        ObjectAnimator animator1 = this.slideAnimator;
        if (animator1 != null) {
            animator1.cancel();
        }
        // Only translationY is animated; if panelHeight is still 0, both directions move the panel
        // by nothing.
        this.slideAnimator = first ? ObjectAnimator.ofFloat(getContentView(), View.TRANSLATION_Y, new float[]{panelHeight, 0.0F})
                : ObjectAnimator.ofFloat(getContentView(), View.TRANSLATION_Y, new float[]{0.0F, panelHeight});
        ObjectAnimator animator2 = this.slideAnimator;
        if (animator2 != null) {
            animator2.setInterpolator(new BezierInterpolator());
        }
        ObjectAnimator animator3 = this.slideAnimator;
        if (animator3 != null) {
            animator3.setDuration(350L);
        }
        ObjectAnimator animator4 = this.slideAnimator;
        if (animator4 != null) {
            animator4.addListener(new Animator.AnimatorListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onAnimationCancel(Animator animator) {
                    if (PatchProxy.proxy(new Object[]{animator}, this, quickRedirect, false, 20458).isSupported) {
                        return;
                    }
                    // A cancel only clears the flag and leaves visibility as it was.
                    GroupMemberPanel.this.isAnimating = false;
                }

                @Override
                public void onAnimationStart(Animator animator) {
                    if (PatchProxy.proxy(new Object[]{animator}, this, quickRedirect, false, 20459).isSupported) {
                        return;
                    }
                    // Made visible for both directions, since a panel hidden by dismiss(false) or
                    // an earlier slide-out is GONE.
                    GroupMemberPanel.this.setVisibility(View.VISIBLE);
                    GroupMemberPanel.this.isAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (PatchProxy.proxy(new Object[]{animator}, this, quickRedirect, false, 20460).isSupported) {
                        return;
                    }
                    // Only a slide-out hides the panel, once it sits at the panelHeight offset.
                    if (!first) {
                        GroupMemberPanel.this.setVisibility(View.GONE);
                    }
                    GroupMemberPanel.this.isAnimating = false;
                }

                @Override
                public void onAnimationRepeat(Animator animator) {}
            });
        }
        ObjectAnimator animator5 = this.slideAnimator;
        if (animator5 != null) {
            animator5.start();
        }
    }

    /**
     * Reacts to a chosen member: dismisses, reports the first entry, then posts null to
     * mSelectedMember; that null comes back here and fails the size check.
     */
    private final void onSelectedMemberChanged(List<? extends IMContact> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 20463).isSupported) {
            return;
        }
        if (list != null && list.size() > 0) {
            dismiss(true);
            // Only the first entry is used, and it must be a FansGroupMember for this cast.
            FansGroupMember member = (FansGroupMember) list.get(0);
            OnMemberSelectedListener listener = memberSelectedListener;
            if (listener != null) {
                listener.clickEvent(member);
            }
            MemberListPresenter presenter = memberViewModel;
            if (presenter != null) {
                MutableLiveData mSelectedMember = presenter.mSelectedMember;
                if (mSelectedMember != null) {
                    // postValue delivers on the main thread later, so the cleared value arrives
                    // after this call returns.
                    mSelectedMember.postValue((Object) null);
                }
            }
        }
    }

    /**
     * Finds the RecyclerView, gets the activity-scoped view model, points it at this conversation,
     * wires its LiveData to the panel and attaches a vertical list with the adapter.
     */
    @Override
    public void bindView(View view2) {
        if (PatchProxy.proxy(new Object[]{view2}, this, quickRedirect, false, 20466).isSupported) {
            return;
        }
        this.recyclerView = (RecyclerView) view2.findViewById(R.id.content_recycler);
        FragmentActivity activity;
        // If the view's context is not a FragmentActivity, lifecycleOwner is cast instead and must
        // be one, or this throws ClassCastException.
        if (view2.getContext() instanceof FragmentActivity) {
            Context context = view2.getContext();
            activity = (FragmentActivity) context;
        } else {
            LifecycleOwner owner = lifecycleOwner;
            activity = (FragmentActivity) owner;
        }
        GroupMemberSearch viewModel = ViewModelProviders.of(activity).get(GroupMemberSearch.class);
        viewModel.memberListType = 13;
        viewModel.groupId = conversation.getConversationId();
        viewModel.setCurrentSearchMode(1);
        viewModel.memberListType = 13;
        viewModel.groupId = conversation.getConversationId();
        viewModel.setCurrentSearchMode(1);
        // Each observer is tied to lifecycleOwner and forwards its list through a static access$
        // bridge to the matching private handler.
        viewModel.mMemberList.observe(lifecycleOwner, new Observer() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onChanged(Object value) {
                onListChanged((List) value);
            }

            public final void onListChanged(List<? extends IMContact> list) {
                if (PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 20455).isSupported) {
                    return;
                }
                GroupMemberPanel.access$onMemberListChanged(GroupMemberPanel.this, list);
            }
        });
        viewModel.mSelectedMember.observe(lifecycleOwner, new Observer() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onChanged(Object value) {
                onListChanged((List) value);
            }

            public final void onListChanged(List<? extends IMContact> list) {
                if (PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 20456).isSupported) {
                    return;
                }
                GroupMemberPanel.access$onSelectedMemberChanged(GroupMemberPanel.this, list);
            }
        });
        viewModel.mSearchList.observe(lifecycleOwner, new Observer() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onChanged(Object value) {
                onListChanged((List) value);
            }

            public final void onListChanged(List<? extends IMContact> list) {
                if (PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 20457).isSupported) {
                    return;
                }
                GroupMemberPanel.access$onSearchListChanged(GroupMemberPanel.this, list);
            }
        });
        memberViewModel = viewModel;
        GroupMemberSearch search = memberViewModel;
        // The adapter is built on the same view model instance the three observers watch.
        adapter = new GroupMemberAdapter2(search, activity);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            Context context = view2.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        RecyclerView recyclerView1 = this.recyclerView;
        if (recyclerView1 != null) {
            recyclerView1.setAdapter(adapter);
        }
    }

    /**
     * Inflates the stub before using memberViewModel, which bindView sets, then asks
     * GroupMemberManager for the keyword at the caret.
     */
    public final void onSearchTextChanged(EditText view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 20473).isSupported) {
            return;
        }
        inflate();
        String keyword = GroupMemberManager.instance.extractMentionKeyword(view.getSelectionStart(), view.getText(), true);
        // A null keyword dismisses even during an animation; an empty keyword refreshes the full
        // list, and any other text is searched.
        if (keyword == null) {
            dismiss(true);
        } else {
            // While a slide runs, keyword changes are dropped and start no search or refresh.
            if (isAnimating) {
                return;
            }
            if (!TextUtils.isEmpty(keyword)) {
                MemberListPresenter presenter = memberViewModel;
                if (presenter != null) {
                    presenter.search(keyword);
                }
            } else {
                // Set before refresh so that the full list shown next starts at the top.
                scrollToTopPending = true;
                MemberListPresenter presenter = memberViewModel;
                if (presenter != null) {
                    presenter.refresh();
                }
            }
        }
    }

    /**
     * Acts only on a visible panel: animate true slides it out, false sets it GONE at once; a
     * hidden panel is left alone.
     */
    public final void dismiss(boolean animate) {
        if (PatchProxy.proxy(new Object[]{new Byte(animate ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 20468).isSupported) {
            return;
        }
        if (isPanelVisible) {
            isPanelVisible = false;
            if (animate) {
                animatePanel(false);
            } else {
                // No animator runs here, so isAnimating is not touched.
                setVisibility(View.GONE);
            }
        }
    }

    /**
     * Static bridges through which the anonymous observers reach the private handlers; each has
     * its own PatchProxy check.
     */
    public static final void access$onMemberListChanged(GroupMemberPanel panel, List list) {
        if (PatchProxy.proxy(new Object[]{panel, list}, null, quickRedirect, true, 20472).isSupported) {
            return;
        }
        panel.onMemberListChanged(list);
    }

    public static final void access$onSelectedMemberChanged(GroupMemberPanel panel, List list) {
        if (PatchProxy.proxy(new Object[]{panel, list}, null, quickRedirect, true, 20474).isSupported) {
            return;
        }
        panel.onSelectedMemberChanged(list);
    }

    public static final void access$onSearchListChanged(GroupMemberPanel panel, List list) {
        if (PatchProxy.proxy(new Object[]{panel, list}, null, quickRedirect, true, 20461).isSupported) {
            return;
        }
        panel.onSearchListChanged(list);
    }

    /**
     * Passes the ViewStub to ExPanel and keeps lifecycleOwner and conversation for bindView.
     */
    public GroupMemberPanel(LifecycleOwner lifecycleOwner, ViewStub layout, ChatGroupState conversation) {
        super(layout);
        this.lifecycleOwner = lifecycleOwner;
        this.conversation = conversation;
    }

    /**
     * Receives the chosen member after the panel has already started dismissing.
     */
    public interface OnMemberSelectedListener {
        void clickEvent(FansGroupMember member);
    }

    /**
     * Has no members; the constructor taking DefaultConstructorMarker only calls the no-argument
     * one.
     */
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
