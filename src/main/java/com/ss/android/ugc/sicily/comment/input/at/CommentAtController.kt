/*
 * Drives the @-mention picker under a comment input box. A TextWatcher on the edit text reacts
 * when an '@' is typed by inflating a ViewStub layout. While the cursor follows an '@' with no
 * mention span in between, the text typed after it becomes the query. An empty query shows a
 * horizontal list of recommended users, and a non-empty one shows a paged search-result list.
 * Tapping a user deletes the typed query, then inserts a mention span or removes an already
 * selected one, keeping the view model's mention tracking in step. The three skip flags let the
 * watcher ignore edits the controller makes itself, and shouldHide must run first because it binds
 * the lateinit views.
 */
package com.ss.android.ugc.sicily.comment.input.at

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.fluent.FluentFactory
import com.bytedance.ies.fluent.FluentList
import com.bytedance.ies.fluent.item.PlainItemDelegate
import com.bytedance.ies.fluent.status.EmptyStatus
import com.ss.android.ugc.aweme.arguments.Countable
import com.ss.android.ugc.aweme.friends.bean.FriendSuggestionResponse
import com.ss.android.ugc.aweme.friends.bean.RecommendUserItem
import com.ss.android.ugc.sicily.account.api.AccountProxy2
import com.ss.android.ugc.sicily.comment.R
import com.ss.android.ugc.sicily.comment.api.model.CommentInputRequest
import com.ss.android.ugc.sicily.comment.base.CommentServiceHolder
import com.ss.android.ugc.sicily.comment.input.at.data.AtListState
import com.ss.android.ugc.sicily.comment.input.at.data.AtUserFriendListLoader
import com.ss.android.ugc.sicily.comment.input.at.data.AtUserListConverter
import com.ss.android.ugc.sicily.comment.input.at.data.AtUserLoader
import com.ss.android.ugc.sicily.comment.input.at.mention.MentionAdapter
import com.ss.android.ugc.sicily.comment.input.at.utils.CommentAtSearchLayout
import com.ss.android.ugc.sicily.comment.input.at.utils.CommentAtSearchLoadingView
import com.ss.android.ugc.sicily.comment.input.keyboard.utils.KeyboardUtils
import com.ss.android.ugc.sicily.comment.viewmodel.CommentInputManager
import com.ss.android.ugc.sicily.comment.widget.CommentMentionEditText
import com.ss.android.ugc.sicily.common.ui.manager.WrapLinearLayoutManager
import com.ss.android.ugc.sicily.common.ui.text.MentionEditText
import com.ss.android.ugc.sicily.common.ui.text.MentionInserter
import com.ss.android.ugc.sicily.common.ui.text.MentionParam
import com.ss.android.ugc.sicily.common.utils.DeviceScreenUtils
import com.ss.android.ugc.sicily.common.utils.ToastUtils
import com.ss.android.ugc.sicily.common.utils.dpToPx
import com.ss.android.ugc.sicily.common.utils.obtainViewModel
import com.ss.android.ugc.sicily.common.utils.setInvisible
import com.ss.android.ugc.sicily.common.utils.setLayoutHeight
import com.ss.android.ugc.sicily.common.utils.show
import com.ss.android.ugc.sicily.common.utils.subscribeOnIo
import com.ss.android.ugc.sicily.gateway.sicily.TextSegmentType
import kotlin.math.min

/**
 * Acts as the click listener for the MentionAdapter rows of both lists, so every user tap reaches
 * onItemClick.
 */
class CommentAtController : CommentServiceHolder(), MentionAdapter.ItemClickListener {

    /**
     * Guards the one-time ViewStub inflation; searchRecyclerView and mentionRecyclerView are only
     * assigned once this becomes true.
     */
    private var layoutInflated: Boolean = false

    // 插入 mention 期间跳过文本监听
    private var isInsertingMention = false
    // 移除已选用户期间跳过文本监听
    private var isSelectingUser = false
    // 本次文本变化删除了 mention 时跳过后续处理
    private var skipNextTextChange = false

    private lateinit var editText: CommentMentionEditText
    private lateinit var rootContainer: ViewGroup
    private lateinit var inputView: View
    private var atSearchLayout: CommentAtSearchLayout? = null
    private lateinit var searchRecyclerView: RecyclerView
    private lateinit var mentionRecyclerView: RecyclerView
    private lateinit var searchResultController: FluentList<RecommendUserItem, FriendSuggestionResponse, AtListState>
    private lateinit var mentionListController: FluentList<RecommendUserItem, FriendSuggestionResponse, AtListState>
    /**
     * Lets setupSearchResultList report true only on the call that actually builds the controller.
     */
    private var searchListInitialized = false
    private var mentionListInitialized = false
    /**
     * Uncapped height from calculateLayoutHeight; it is clamped by calculateMaxHeight whenever it
     * is applied.
     */
    private var searchLayoutHeight = 0

    //列表展示状态
    private var listState = FLAG_STATE_MENTION

    /**
     * Obtained against the host activity rather than created here, so mention counts, atListMode
     * and sidChanged live in that view model.
     */
    private val commentViewModel: CommentInputManager by lazy {
        obtainViewModel(CommentInputManager::class.java, hostActivity)
    }

    /**
     * NONE means no locking on first access, so this must only be touched from one thread.
     */
    private val searchHelper: AtUserFriendListLoader by lazy(LazyThreadSafetyMode.NONE) {
        AtUserFriendListLoader()
    }

    private val mentionAdapter: AtUserLoader by lazy(LazyThreadSafetyMode.NONE) {
        AtUserLoader(helper)
    }

    /**
     * Backed by the view model's atListMode instead of a local field, so visibility is read and
     * written through the view model.
     */
    private var isSearchVisible: Boolean
        get() = commentViewModel.atListMode
        set(value) {
            commentViewModel.atListMode = value
        }

    /**
     * Does all one-time wiring after the superclass call; running it again would add a second
     * TextWatcher and duplicate observers.
     */
    override fun shouldHide(service: Countable) {
        super.shouldHide(service)
        findViews()
        addTextChangeListener()
        observeViewModel()
    }

    private fun findViews() {
        // Each find(...)!! throws if the id is not present in the view finder.
        inputView = viewFinder.find(R.id.comment_edit_container)!!.getView<View>() as View
        editText = viewFinder.find(R.id.comment_input_edit_text)!!.getView<View>() as CommentMentionEditText
        rootContainer = viewFinder.find(R.id.comment_list_container)!!.getView<View>() as ViewGroup
    }

    /**
     * 判断当前光标是否不紧跟在某个 @User 之后，即是否符合显示 @ 列表的条件
     */
    fun isCursorOutsideMention(): Boolean {
        editText.getTextExtraStructList()
        val selection: Int = editText.selectionStart

        // 光标划选区域，显示隐藏列表
        if (selection != editText.selectionEnd) {
            return true
        }
        val spans: Array<MentionEditText.MentionSpan>? = editText.mentionText
        if (spans != null) {
            for (span in spans) {
                // The cursor sitting exactly at a span's end means it directly follows "@name";
                // e.g. a span 0..5 with the cursor at 5 gives false.
                if (span.range.end == selection) {
                    return false
                }
            }
        }
        return true
    }

    private fun addTextChangeListener() {
        val textWatcher = object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                           after: Int) {
                // Only pure deletions (after == 0) are checked, and never while the controller is
                // inserting a mention itself.
                if (TextUtils.isEmpty(s) || after != 0 || isInsertingMention) {
                    return
                }
                // The result is kept so onTextChanged and afterTextChanged skip this edit; e.g.
                // deleting 3 chars at 4 checks the range 4..7.
                skipNextTextChange = removeMentionsInRange(start, start + count)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int,
                                       count: Int) {
                if (isInsertingMention || isSelectingUser || skipNextTextChange) {
                    return
                }
                // Tests the last inserted character; typing '@' at index 5 gives start 5 and count
                // 1, so s[5] is checked. Pasted text ending in '@' also triggers.
                if (!TextUtils.isEmpty(s) && count > 0 && AT == s.toString()[start + count - 1]) {
                    // Inflation must come first so the mention list exists before it is scrolled.
                    inflateSearchLayout()
                    scrollMentionListToTop()
                    commentViewModel.onAtInput()
                }
            }

            override fun afterTextChanged(s: Editable?) {
                if (isInsertingMention || isSelectingUser || skipNextTextChange) {
                    // Cleared here, at the end of the edit cycle, so the next user edit is
                    // processed normally.
                    skipNextTextChange = false
                    return
                }

                // The layout can block updates, and no query is extracted while the cursor
                // directly follows a mention.
                if (atSearchLayout?.blockSearchUpdate != true && isCursorOutsideMention()) {
                    updateMentionSearch()
                }
            }
        }
        editText.addTextChangedListener(textWatcher)
    }

    /**
     * A null query hides the picker; otherwise the layout is shown, and an empty query picks the
     * recommended list while any other text picks the search list.
     */
    private fun updateMentionSearch() {
        val query = extractMentionQuery(true)
        if (query == null) {
            hideAtSearchLayout()
            return
        }

        showAtSearchLayout()

        searchHelper.updateQuery(query)
        if (TextUtils.isEmpty(query)) {
            // Safe only after showAtSearchLayout has inflated the stub, since mentionRecyclerView
            // is lateinit.
            setupMentionList()
            showMentionList()
        } else {
            // showSearchResultsFor returns true only when it just built the list, which tells
            // showSearchList to skip setHasMore.
            showSearchList(showSearchResultsFor(query))
        }
    }

    // 屏幕高度减去键盘、评论列表容器高度及额外间距
    private fun calculateMaxHeight(): Int {
        // Both fixed offsets are raw pixels; e.g. screen 2000, keyboard 800 and container 600 give
        // 2000-800-600-50-80 = 470.
        return DeviceScreenUtils.getScreenHeight() -
                KeyboardUtils.getKeyboardHeight() - rootContainer.height - 50 - 80
    }

    private fun showMentionList() {
        if (listState == FLAG_STATE_MENTION) {
            return
        }
        listState = FLAG_STATE_MENTION
        mentionRecyclerView.show()
        searchRecyclerView.setInvisible()
        // sidChanged is set when the mention list's initial load came back empty; that case calls
        // setHasMore instead of scrolling.
        if (commentViewModel.sidChanged) {
            commentViewModel.sidChanged = false
            mentionListController.setHasMore()
        } else {
            scrollMentionListToTop()
        }
    }

    private fun showSearchList(justInitialized: Boolean) {
        listState = FLAG_STATE_SEARCH
        mentionRecyclerView.setInvisible()
        searchRecyclerView.show()
        // A freshly built controller skips setHasMore.
        if (!justInitialized) {
            searchResultController.setHasMore()
        }
    }

    private fun scrollMentionListToTop() {
        // scrollToPosition alone can leave the first item partly scrolled;
        // scrollToPositionWithOffset(0, 0) aligns its edge exactly.
        mentionRecyclerView.scrollToPosition(0)
        val layoutManager = mentionRecyclerView.layoutManager
        if (layoutManager != null && layoutManager is LinearLayoutManager) {
            layoutManager.scrollToPositionWithOffset(0, 0)
        }
    }

    private fun observeViewModel() {
        commentViewModel.observeAtListVisible(lifecycleOwner, Observer {
            if (it) {
                // The inserted '@' goes through the TextWatcher, which then inflates the layout
                // and calls onAtInput.
                editText.text?.insert(editText.selectionStart, "@")
            } else {
                hideAtSearchLayout()
            }
        })
        // When the keyboard appears, moves the cursor to the end and refreshes the search. It
        // skips this before inflation, when the input request asks for the at list itself, or when
        // the text is blank.
        commentViewModel.keyboardVisible.observe(lifecycleOwner, Observer {
            if (it) {
                if (!layoutInflated) {
                    return@Observer
                }
                // The cast throws if getInput returns another type.
                if ((commentViewModel.getInput() as CommentInputRequest).showAtList) {
                    return@Observer
                }
                val sel = editText.text
                if (sel.isNullOrBlank()) {
                    return@Observer
                }
                editText.setSelection(sel.length)
                updateMentionSearch()
            }
        })
    }

    private fun showAtSearchLayout() {
        // Idempotent through isSearchVisible, so repeated text changes do not re-apply the height.
        if (isSearchVisible) {
            return
        }
        isSearchVisible = true
        inflateSearchLayout()

        atSearchLayout?.show()

        // Uses the height stored by updateLayoutHeight, capped so the layout fits above the
        // keyboard.
        atSearchLayout?.setLayoutHeight(min(searchLayoutHeight, calculateMaxHeight()))

        atSearchLayout?.setShown(true)
    }

    private fun hideAtSearchLayout() {
        if (!isSearchVisible) {
            return
        }
        isSearchVisible = false
        atSearchLayout?.hide()
        // Leaving the mention state here lets the next showMentionList call actually switch lists.
        listState = FLAG_STATE_HIDDEN
    }

    private fun inflateSearchLayout() {
        // ViewStub.inflate removes the stub from its parent, so a second inflation must be
        // avoided.
        if (layoutInflated) {
            return
        }
        val stub = viewFinder.find(R.id.vs_mission_at_list)!!.getView<View>() as ViewStub
        val root = stub.inflate()
        atSearchLayout = root.findViewById(R.id.ll_root)
        searchRecyclerView = root.findViewById(R.id.recycler_search)!!
        mentionRecyclerView = root.findViewById(R.id.recycler_mention)!!

        // Runs after atSearchLayout is assigned, so its null check passes unless ll_root is
        // missing.
        updateLayoutHeight(KeyboardUtils.getKeyboardHeight())
        layoutInflated = true
    }

    /**
     * Builds the recommended-user list once: a horizontal layout manager, a tappable loading row,
     * MentionAdapter rows, pages of 10 and prefetch 5.
     */
    private fun setupMentionList() {
        if (mentionListInitialized) {
            return
        }
        mentionRecyclerView.layoutManager = WrapLinearLayoutManager(hostContext, RecyclerView.HORIZONTAL, false)
        mentionListController = FluentFactory.Companion().createPaged(mentionRecyclerView, mentionAdapter)
                .lifecycleOwner(lifecycleOwner)
                .addCallback(AtUserListConverter(helper))
                .configure {
                    addStaticDelegate(R.layout.mission_layout_comment_at_loading_item, createMentionBinder())
                    add(MentionAdapter(this@CommentAtController))
                }
                .adapterFactory(AtUserFriendListLoader.FriendDiffCallback())
                .setPageSize(DEFAULT_PAGE_SIZE)
                .setPrefetchDistance(PREFETCH_DISTANCE)
                .build()
        // Published to the view model.
        commentViewModel.atUserList = mentionListController
        mentionListController.addDisposable(mentionListController.observeInitialLoad()
            .subscribeOnIo()
            .subscribe({
                // An empty first page marks sidChanged, so the next showMentionList calls
                // setHasMore, and hides the picker.
                if (it is EmptyStatus) {
                    commentViewModel.sidChanged = true
                    hideAtSearchLayout()
                }
            }))
        mentionListInitialized = true
    }

    /**
     * Same as the mention list but without the converter callback and without publishing to the
     * view model; returns true only on the call that builds it.
     */
    private fun setupSearchResultList(): Boolean {
        if (searchListInitialized) {
            return false
        }
        searchRecyclerView.layoutManager = WrapLinearLayoutManager(hostContext, RecyclerView.HORIZONTAL, false)
        searchResultController = FluentFactory.Companion().createPaged(searchRecyclerView, searchHelper)
                .lifecycleOwner(lifecycleOwner)
                .configure {
                    addStaticDelegate(R.layout.mission_layout_comment_at_loading_item, createMentionBinder(true))
                    add(MentionAdapter(this@CommentAtController))
                }
                .adapterFactory(AtUserFriendListLoader.FriendDiffCallback())
                .setPageSize(DEFAULT_PAGE_SIZE)
                .setPrefetchDistance(PREFETCH_DISTANCE)
                .build()
        searchResultController.addDisposable(searchResultController.observeInitialLoad()
            .subscribeOnIo()
            .subscribe({
                if (it is EmptyStatus) {
                    hideAtSearchLayout()
                }
            }))
        searchListInitialized = true
        return true
    }

    /**
     * Tapping the loading frame retries through setLoadState on the matching controller. When a
     * cell detaches it is reset to its loading state; the cast throws if the view is not a
     * CommentAtSearchLoadingView.
     */
    private fun createMentionBinder(isSearchList: Boolean = false): (PlainItemDelegate<RecommendUserItem>.() -> Unit) {
        return {
            setCreateAction(R.id.loading_frame) { itemView, _ ->
                itemView.setOnClickListener {
                    if (isSearchList) {
                        searchResultController.setLoadState()
                    } else {
                        mentionListController.setLoadState()
                    }
                }
            }
            setDetachAction(R.id.cell_container) { itemView, _ ->
                (itemView as CommentAtSearchLoadingView).setLoading(true)
            }
        }
    }

    override fun onItemClick(item: RecommendUserItem) {
        // The layout can block taps, and items without a user are ignored.
        if (atSearchLayout?.blockItemClick == true) {
            return
        }
        val user = item.user ?: return

        // A rank-1 item hides the picker before the self-check, so tapping oneself at rank 1 still
        // closes it.
        if (item.rank == 1) {
            hideAtSearchLayout()
        }

        if (AccountProxy2.shared.isMe(user.uid)) {
            ToastUtils.show(hostContext, R.string.can_not_at_yourself)
            return
        }
        val sel = editText.text
        var cursor: Int = editText.selectionStart
        // The query is read untrimmed so the deleted length matches the typed chars; e.g. "hi @jo"
        // with the cursor at 6 deletes 4..6, leaving "hi @".
        val query = extractMentionQuery(false)
        sel?.delete(cursor - (query?.length ?: 0), cursor)
        // A selected item removes its mention unless it is rank 1, which always inserts.
        if (item.selected && item.rank != 1) {
            updateExistingMention(item)
        } else {
            insertMentionForUser(item)
        }
    }

    private fun updateExistingMention(item: RecommendUserItem) {
        editText.textExtraStructList
        val user = item.user

        // Untracks first, then sets isSelectingUser around removeMention so the watcher ignores
        // that edit.
        updateTrackedMention(user.uid, false)
        isSelectingUser = true
        // The picker closes once no tracked mentions remain.
        if (commentViewModel.getMentionCount() == 0) {
            hideAtSearchLayout()
        }
        editText.removeMention(user.uid)
        isSelectingUser = false
    }

    private fun insertMentionForUser(item: RecommendUserItem) {
        val user = item.user

        // The flag covers beforeTextChanged and onTextChanged for the inserted span text.
        isInsertingMention = true
        val ret = MentionInserter.insertMention(editText, MentionParam(TextSegmentType.UserText, user.nickname, user.uid, user.secUid, user.followStatus), true)
        isInsertingMention = false
        if (ret) {
            updateTrackedMention(user.uid, true)
        } else {
            // A false result means the span was not inserted, reported as the mention limit.
            ToastUtils.show(hostContext, R.string.mention_user_max_count)
        }
    }

    private fun updateTrackedMention(uid: String?, insert: Boolean) {
        if (insert) {
            commentViewModel.addMention(uid)
        } else {
            commentViewModel.removeMention(uid)
        }
    }

    /**
     * A mention counts as deleted only when its whole range lies inside [start, end] and it has a
     * uid. E.g. a span 3..8 with deletion 2..8 is removed, but deletion 5..8 is not, because start
     * > 3.
     */
    fun removeMentionsInRange(start: Int, end: Int): Boolean {
        var mentionDeleted = false
        val mentions = editText.mentionText
        for (i in mentions.indices) {
            if (start > mentions[i].range.start) {
                continue
            }
            if (end >= mentions[i].range.end && !TextUtils.isEmpty(mentions[i].uid)) {
                updateTrackedMention(mentions[i].uid, false)
                mentionDeleted = true
            }
        }
        // Hides the picker once the tracked mention count reaches zero.
        if (mentionDeleted && commentViewModel.getMentionCount() == 0) {
            hideAtSearchLayout()
        }
        return mentionDeleted
    }

    private fun updateLayoutHeight(keyboardHeight: Int) {
        // Nothing to size before inflation.
        if (atSearchLayout == null) {
            return
        }

        searchLayoutHeight = calculateLayoutHeight(keyboardHeight)

        atSearchLayout?.layoutParams?.height = min(searchLayoutHeight, calculateMaxHeight())
        // The layout receives the uncapped height as its initial value while its layoutParams get
        // the capped one.
        atSearchLayout?.setInitValue(searchLayoutHeight)
        atSearchLayout?.requestLayout()
    }

    private fun calculateLayoutHeight(keyboardHeight: Int): Int {
        val adjustMargin = atSearchLayout?.adjustMargin ?: 0
        // Two 48dp rows plus 8dp plus the layout's adjustMargin; with a margin of 0 this is 104dp.
        return dpToPx(48.0f * 2 + 8.0f + adjustMargin)
    }

    private fun extractMentionQuery(isTextChange: Boolean): String? {
        val editable = editText.editableText
        val selection = editText.selectionStart

        // Returns null for empty text or a cursor at 0.
        if (editable.isNullOrEmpty() || selection == 0) {
            return null
        }

        // Takes the nearest '@' before the cursor; e.g. "hey @al" with the cursor at 7 gives
        // atIndex 4.
        val atIndex = (0 until selection).lastOrNull {
            editable[it] == AT
        } ?: return null

        // Any MentionSpan that getSpans reports between the '@' and the cursor means the '@'
        // belongs to an existing mention.
        val spans = editable.getSpans(atIndex, selection, MentionEditText.MentionSpan::class.java)
        if (!spans.isNullOrEmpty()) {
            return null
        }

        val query = editable.subSequence(atIndex + 1, selection).toString()
        // A double space or a newline ends the query, so "@a  b" yields null.
        if (query.contains("  ")) {
            return null
        }

        if (query.contains('\n')) {
            return null
        }

        // Trimmed only for text-change lookups; item clicks need the raw length for deletion.
        return if (isTextChange) query.trim() else query
    }

    /**
     * Sets the query and builds the search list on first use; returns whether it was built during
     * this call.
     */
    private fun showSearchResultsFor(query: String): Boolean {
        searchHelper.updateQuery(query)
        if (!setupSearchResultList()) {
            return false
        }

        return true
    }

    companion object {
        private const val AT: Char = '@'

        private const val DEFAULT_PAGE_SIZE = 10

        private const val PREFETCH_DISTANCE = 5

        /**
         * Set by hideAtSearchLayout; the other two states record which list is visible.
         */
        private const val FLAG_STATE_HIDDEN = -1

        private const val FLAG_STATE_MENTION = 0

        private const val FLAG_STATE_SEARCH = 1
    }

}
