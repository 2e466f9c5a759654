/*
 * Shows a list of group members to pick from inside a bottom-sheet dialog, while the fragment's
 * own view is only an empty frame. onCreateView keeps the inflated layout in rootView, and
 * onViewCreated moves it into the dialog. Arguments set the selection mode, the preselected
 * contacts and the limit. loadContent hands these to a shared GroupMemberViewModel and subscribes
 * to its refresh and load-more pages, which fill the adapter. Closing the dialog finishes the host
 * activity. onDestroyView closes the dialog without finishing the activity.
 */
package com.ss.android.ugc.aweme.im.sdk.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.widget.DmtDefaultView
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.common.loadmore.LoadMoreAdapter as LoadMoreRecyclerViewAdapter
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbTestGate
import com.ss.android.ugc.aweme.im.sdk.group.invite.GroupMemberViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.LoadMoreAdapter
import com.ss.android.ugc.aweme.im.sdk.relations.c.BaseMemberListFragment
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar
import com.ss.android.ugc.aweme.im.service.model.IMContact

/**
 * Acts as the load-more listener for its own adapter, so paging requests come back through
 * onLoadMore to the view model.
 */
class GroupMemberSelectFragment : BaseMemberListFragment<GroupMemberViewModel>(), LoadMoreRecyclerViewAdapter.LoadMoreListener {

    /**
     * The layout inflated by the base class; it is shown in the dialog, not in the fragment's own
     * view, and the lookups below need it to be non-null.
     */
    private var rootView: ViewGroup? = null
    private var sheetDialog: BottomSheetDialog? = null
    /**
     * -1 means no mode was passed, and loadContent then leaves the presenter's mode untouched.
     */
    private var selectMode = -1
    var selectedContacts : LinkedHashSet<IMContact>? = null
    /**
     * Copied into the view model in obtainViewModel; it stays 10 unless readArguments set it
     * before createPresenter ran.
     */
    private var numberLimit = 10
    var enterMethod: String = ""

    /**
     * Built once, on first getAdapter(); the activity must already be attached and be a
     * FragmentActivity, or the cast throws.
     */
    private val presenterLazy = lazy {
        relationActionFactory.createRelationAction(
            activity as FragmentActivity,
            this,
            memberListType,
            arguments
        )
    }


    /**
     * Both paths set up in initList, the listener and the callback lambda, end here.
     */
    override fun onLoadMore() {
        (getPresenter() as GroupMemberViewModel).loadMore()
    }

    override fun onDestroy() {
        super.onDestroy()
        PreloadGroupListManager.INSTANCE.removeListener(getPresenter() as PreloadListener)
    }

    override fun getStatusView(): DmtStatusView? = rootView?.findViewById(R.id.status_view)

    override fun createEmptyView() = DmtDefaultView(context).apply {
            setStatus(com.bytedance.ies.dmt.ui.widget.EmptyStatus.Builder(context).setTitle(R.string.im_loading_hint).status)
        }

    override fun getTitle(): String = AppContextManager.getApplicationContext().resources.getString(R.string.im_select_members_title)

    override fun initList() {
        super.initList()
        getAdapter().setLoadMoreListener(this@GroupMemberSelectFragment)
        getAdapter().loadMoreCallback = { onLoadMore() }
    }

    /**
     * Throws if rootView is missing or lacks the recycler view, so it must not be called before
     * onCreateView.
     */
    override fun getRecyclerView(): RecyclerView = rootView?.findViewById(R.id.recycler_view) ?: throw NullPointerException()

    override fun useSheetLayout(): Boolean = true

    override fun getBackgroundRes(hasTitle: Boolean): Int {
        return R.drawable.bg_bottom_sheet_with_radius
    }

    override fun isLoadMoreEnabled() = false 

    override fun getLayoutId() = R.layout.im_fragment_bottom_sheet_recycler_layout

    /**
     * Shows the footer and forces a full rebind; the refresh callbacks in loadContent call this
     * and may hide the footer again right after.
     */
    override fun resetState() {
        super.resetState()
        getAdapter().setShowFooter(true)
        getAdapter().notifyDataSetChanged()

    }

    override fun readArguments() {
        super.readArguments()
        arguments?.let {
            selectMode = it.getInt("key_select_mode", -1)
            // The safe cast gives null for any other type, but the element type is not checked at
            // runtime.
            selectedContacts = it.getSerializable("key_selected_contact") as? LinkedHashSet<IMContact>
            numberLimit = it.getInt("key_number_limit", 10)
            enterMethod = it.getString("key_enter_method", "")
        } ?: run {
            // With no arguments, the activity is finished and the rest of the setup is skipped.
            activity?.finish()
            return
        }
    }

    override fun loadContent() {
        super.loadContent()
        // Paired with the removal in onDestroy; getPresenter() must implement PreloadListener or
        // both casts throw.
        PreloadGroupListManager.INSTANCE.addListener(getPresenter() as PreloadListener)
        if (selectMode != -1) {
            getPresenter().setCurrentSelectMode(selectMode)
        }
        selectedContacts?.let {
            (getPresenter() as GroupMemberViewModel).setSelectedMembers(it.toList())
        }
        // For a refresh, a non-empty page replaces the list and the footer stays only if hasMore
        // is true. An empty or null page, or an error, calls resetState. After an empty page the
        // footer is then hidden. After an error it stays visible.
        getPresenter().listSubscribe(this, com.ss.android.ugc.aweme.im.sdk.fresco.PageLoadCallbacksKt.createPageLoadCallback({
            startRefresh()
        }, { list, hasMore ->
            "refresh onSuccess: ${list?.size}, $hasMore"
            stopRefresh()
            val presenter = getAdapter()
            if (list != null && list.isNotEmpty()) {
                presenter.submitList(list)
                presenter.setShowFooter(true)
                if (hasMore) presenter.setShowFooter(true)
                else presenter.setShowFooter(false)
            } else {
                resetState()
                presenter.setShowFooter(false)
            }
        }, {
            stopRefresh()
            resetState()
        }), com.ss.android.ugc.aweme.im.sdk.fresco.PageLoadCallbacksKt.createPageLoadCallback({
            getAdapter().setShowFooter(true)
        }, { list, hasMore ->
            "loadMore: ${list?.size}, $hasMore"
            val presenter = getAdapter()
            if (list != null && list.isNotEmpty()) {
               // Appends rather than replaces; 20 shown plus a page of 10 submits 30 items. An
               // empty page leaves the list as it is, but the footer still follows hasMore.
               presenter.submitList(presenter.getCurrentItems() + list)
            }
            if (hasMore) presenter.setShowFooter(true)
            else presenter.setShowFooter(false)
        }, {
            getAdapter().setShowFooter(false)
        }))
        (getPresenter() as GroupMemberViewModel).trackEnter("half_screen")
    }

    override fun createPresenter(viewLifecycleOwner: LifecycleOwner): MemberListPresenter<IMContact> {
        return obtainViewModel(viewLifecycleOwner)
    }

    fun obtainViewModel(owner: LifecycleOwner): GroupMemberViewModel {
        // Both branches use the class name as the key, so an activity owner shares one instance
        // with every fragment in that activity. A fragment owner gets its own instance.
        return when (owner) {
            is Fragment -> ViewModelProviders.of(owner, getViewModelFactory())
                .get(GroupMemberViewModel::class.java.name, GroupMemberViewModel::class.java)
            is FragmentActivity -> ViewModelProviders.of(owner, getViewModelFactory())
                .get(GroupMemberViewModel::class.java.name, GroupMemberViewModel::class.java)
            else -> throw IllegalAccessException("owner must be either FragmentActivity or Fragment")
        }.apply {
            memberListType = this@GroupMemberSelectFragment.memberListType
            numberLimit = this@GroupMemberSelectFragment.numberLimit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = context ?: throw NullPointerException()
        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogStyle)
        sheetDialog = dialog
        if (ImAbTestGate.instance.isEnabled()) {
            dialog.window?.setWindowAnimations(R.style.BottomSheetDialogAnimationStyle)
        }
        // Throws if onCreateView produced no ViewGroup.
        dialog.setContentView(rootView as ViewGroup)
        // The sheet takes three quarters of the screen height
        val rootHeight = com.bytedance.common.utility.p.b(context) * 3/4
        rootView?.findViewById<View>(R.id.root_layout)?.let {
            it.layoutParams?.height = rootHeight
        }
        // After setContentView, rootView's parent is the dialog's sheet container that carries the
        // BottomSheetBehavior, so this line must follow it. Using the same height for the peek
        // opens the sheet at full size.
        BottomSheetBehavior.from(rootView?.parent as View).setPeekHeight(rootHeight)
        dialog.show()
        // Closing the sheet by swipe, back or the title bar's left button also ends the activity.
        dialog.setOnDismissListener {
            activity?.finish()
        }
        rootView?.findViewById<ImTextTitleBar>(R.id.title_bar)?.setOnTitlebarClickListener(
            DialogTitleBarListener(dialog)
        )

        // Runs last, after rootView is already inside the shown dialog.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        rootView = view as? ViewGroup
        // The real content is shown in the bottom sheet dialog; the fragment only hosts an empty frame
        return context?.let { FrameLayout(it) }
    }

    override fun toString(): String {
        // Yields, for example, "fragment(<class name>), activity(null), toString(<base string>)"
        // when the fragment is detached.
        return describeFragment()
    }

    /**
     * Only the left button acts. It dismisses the dialog, which finishes the activity through the
     * dismiss listener.
     */
    class DialogTitleBarListener(val dialog: BottomSheetDialog) : ImTextTitleBar.TitleBarClickListener {
        override fun onRightClick() {
        }

        override fun onTitleClick() {
        }

        override fun onLeftClick() {
            dialog.dismiss()
        }

        override fun onMenuClick() {
        }

        override fun onSearchClick() {
        }

    }

    override fun onDestroyView() {
        // The listener is removed first so that this dismiss does not also finish the activity.
        sheetDialog?.setOnDismissListener(null)
        sheetDialog?.dismiss()
        sheetDialog = null
        super.onDestroyView()
    }

    fun describeFragment(): String {
        val superString = superToString()
        return buildString {
            append("fragment(")
            append(this@GroupMemberSelectFragment.javaClass.name)
            append("), ")
            append("activity(")
            append(activity?.javaClass?.name ?: "null")
            append("), toString(")
            append(superString)
            append(')')
        }
    }

    fun superToString(): String {
        // Gives the base class's string, so describeFragment does not call back into this class's
        // toString.
        return super.toString()
    }

    override fun getAdapter(): LoadMoreAdapter<IMContact> {
        // Creates the adapter on first use, through presenterLazy.
        return presenterLazy.value
    }

    companion object
}
