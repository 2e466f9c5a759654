/*
 * Builds a tag-sticker editing panel: a tabbed ViewPager whose pages come from a TagListBuilder, a
 * text input overlay for typing a custom tag, and a bottom sheet around an info sticker area. A
 * selection arrives from a page through addPoiTag, addUserTag or addTag, or as a typed name
 * through the commit button. Either way it becomes a TagInteractionStickerStruct handed to
 * onTagSelected, after which the controller is asked to show its panel. The selected tab index,
 * kept in currentPosition, decides which kind of struct a page selection produces. The panel
 * registers itself as a lifecycle observer with the controller so that its Rx subscriptions are
 * disposed on ON_DESTROY.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.widget.panel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bytedance.di.Host
import com.google.android.material.tabs.TabLayout
import com.ss.android.ugc.aweme.playback.PlaybackListenerAdapter
import com.ss.android.ugc.sicily.gateway.sicily.PoiStruct
import com.ss.android.ugc.sicily.gateway.sicily.TagInteractionType
import com.ss.android.ugc.sicily.publish.edit.tag.TagAddTracker
import com.ss.android.ugc.sicily.publish.edit.tag.TagPanelListener
import com.ss.android.ugc.sicily.publish.edit.tag.TotalTagLimit
import com.ss.android.ugc.sicily.publish.edit.tag.api.TagDisplay
import com.ss.android.ugc.sicily.publish.edit.tag.api.TagItem
import com.ss.android.ugc.sicily.publish.edit.tag.data.SuggestedUser
import com.ss.android.ugc.sicily.publish.edit.tag.sticker.TagStickerController
import com.ss.android.ugc.sicily.publish.edit.tag.widget.list.TagListBuilder
import com.ss.android.ugc.sicily.publish.edit.tag.widget.list.TagTabRegistry
import com.ss.android.ugc.sicily.publish.edit.tag.widget.search.TagWidgetView
import com.ss.android.ugc.sicily.publish.utils.CustomToast
import com.ss.android.ugc.tools.infosticker.view.internal.BottomSheetController
import com.ss.android.ugc.tools.infosticker.view.internal.main.BottomSheetControllerImpl
import com.ss.android.ugc.tools.utils.RxErrorHandler
import com.ss.android.ugc.tools.view.base.ViewAnimator
import com.ss.android.ugc.tools.view.style.StyleEditText
import com.ss.android.ugc.tools.view.style.StyleLinearLayout
import com.ss.android.ugc.sicily.gateway.sicily.CustomTagInteractionStickerStruct
import com.ss.android.ugc.sicily.gateway.sicily.PoiTagInteractionStickerStruct
import com.ss.android.ugc.sicily.gateway.sicily.ProductTagInteractionStickerStruct
import com.ss.android.ugc.sicily.gateway.sicily.TagInteractionStickerStruct
import com.ss.android.ugc.sicily.gateway.sicily.UserTagInteractionStickerStruct
import io.reactivex.disposables.CompositeDisposable

/**
 * A FrameLayout that inflates the tag panel layout into itself and acts as the click listener for
 * all of its controls; tagController receives keyboard, editor and panel requests, and
 * onTagSelected receives every built tag struct.
 */
class TagStickerPanel(
    context: Context,
    private val tagController : TagStickerController,
    val diContainer : Host,
    private val onTagSelected: (TagInteractionStickerStruct) -> Unit
) : FrameLayout(context), View.OnClickListener,
    LifecycleObserver {

    /**
     * Set once by bindInfoSticker; onPanelShown collapses it and onPanelHidden expands it.
     */
    private var infoStickerView: BottomSheetController? = null
    private var pagerAdapter: TagPagerAdapter? = null
    private val disposables = CompositeDisposable()

    private val configHelperLazy = lazy { TagTabRegistry() }
    /**
     * The TagListBuilder owns the page views; it is first created when init calls addTagViews,
     * before any pager code asks it for a view.
     */
    private val tagViewPagerHelperLazy = lazy { TagViewPagerHelperFactory(context).invoke() }
    private val tagViewPagerHelper
        get() = tagViewPagerHelperLazy.value
    private val configHelper
        get() = configHelperLazy.value

    /**
     * Set by showTagPage from its tagType argument and starts as DEFAULT_TAG.
     */
    var currentTagType = DEFAULT_TAG
    /**
     * Updated in onPageSelected and used by addTagFromSource to index configHelper.items, so it
     * must stay within that list's bounds.
     */
    var currentPosition = 0

    /**
     * Only toggled by onPanelShown and onPanelHidden.
     */
    var isActive = false
    private var rootView: View? = null
    private var stateView: ViewAnimator? = null

    // lazily created cache for views looked up by id
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * rootView is still null here because its initializer runs before this block, so the setup
     * always runs once per instance.
     */
    init {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.layout_tag_panel, this, true)
            // The order matters: page views must exist before setupTabs builds the adapter, and
            // the pager must be bound before bindInfoSticker wraps it in the bottom sheet.
            rootView?.let { root ->
                tagViewPagerHelper.addTagViews(
                    this,
                    configHelper
                )
                bindClickListeners()
                setupTabs()
                addTextWatcher()
                bindInfoSticker()
                tagController.addLifecycleObserver(this)
                stateView = ViewAnimator(root)
            }
        }
    }

    private inner class TagViewPagerHelperFactory(private val panelContext: Context) : Function0<TagListBuilder> {
        override fun invoke(): TagListBuilder = TagListBuilder.create(panelContext, tagController)
    }

    /**
     * Jumps without animation to the page at TAG_USER_POSITION, then opens the text input over it.
     */
    fun openTagEditor(bitmapInfo: String, tagType: String) {
        setCurrentPage(TAG_USER_POSITION)
        showTagPage(bitmapInfo, tagType)
    }

    /**
     * add custom tag from tag input
     */
    private fun addCustomTag(title: String, checkLimit: Boolean) {
        // The count is only advanced below the total limit, but the struct below is built and
        // delivered whatever the count.
        checkTagLimit(title, checkLimit)

        val struct = TagInteractionStickerStruct().apply {
            customTag = CustomTagInteractionStickerStruct(title)
            this.title = title
            orientation = 0
            // A custom tag carries the typed text both as its CustomTagInteractionStickerStruct
            // and as its title.
            type = TagInteractionType.TAG_INTERACTION_CUSTOM
        }
        onTagSelected.invoke(struct)
        tagController.showPanel()
    }

    fun addPoiTag(poi: PoiStruct) {
        addTagFromSource(poi = poi)
    }

    fun addUserTag(suggestedUser: SuggestedUser) {
        addTagFromSource(suggestedUser = suggestedUser)
    }

    /**
     * A custom tag goes straight to addCustomTag with byDraft passed on as checkLimit; any other
     * call goes through addTagFromSource, which picks the tag kind from the current tab.
     */
    fun addTag(view: View? = null, isCustomTag: Boolean = false, name: String = "", byDraft: Boolean) {
        if (isCustomTag) {
            addCustomTag(name, byDraft)
        } else {
            addTagFromSource(view = view)
        }
    }

    /**
     * The tag is counted only while the controller holds fewer than TotalTagLimit.getMaxCountTotal()
     * tag views. addCustomTag builds and delivers the tag either way.
     */
    private fun checkTagLimit(name: String, byDraft: Boolean) {
        if (tagController.countTagViews() < TotalTagLimit.getMaxCountTotal()) {
            tagController.onTagAdded()
            TagAddTracker.onTagAdded()
        }
    }

    /**
     * Grows the input container from zero to full scale over 300 ms while the pager is hidden
     * behind it.
     */
    fun showTagPage(bitmapInfo: String, tagType: String = DEFAULT_TAG) {
        animateScale(0f, 1f)
        showSearchInput(bitmapInfo)

        currentTagType = tagType
    }

    private fun setCurrentPage(position: Int) {
        pager.setCurrentItem(position, false)
    }

    private fun showSearchInput(bitmapInfo: String) {
        // INVISIBLE keeps the pager's layout space while the input is shown; showViewPager
        // reverses this by removing the input with GONE.
        pager.visibility = View.INVISIBLE
        searchInput.visibility = View.VISIBLE
        tagController.showEditor(edtTagName, bitmapInfo)
    }

    /**
     * Clicks on the content layout and the pager itself fall to the else branch, so tapping
     * outside a control only hides the keyboard.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.switch_btn -> {
                tagController.showPanel()
            }
            R.id.cancel -> {
                animateOutPager()
            }
            R.id.commit -> {
                submitTag()
            }
            R.id.clear_btn -> {
                clearInput()
            }
            R.id.search_input -> {
                showViewPager()
            }
            else -> {
                tagController.hideKeyboard()
            }
        }
    }

    private fun animateOutPager() {
        // The input is reset and the pager restored only after the shrink has ended, so the text
        // does not vanish while the container is still visible.
        animateScale(1f, 0f).addListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                showViewPager()
                clearInput()
                tagController.hideKeyboard()
            }
        })
    }

    /**
     * Scales the input container on both axes together for 300 ms and returns the started set so
     * callers can attach end listeners.
     */
    private fun animateScale(from: Float, to: Float): AnimatorSet {
        val animatorSet = AnimatorSet()
        val animatorX = ObjectAnimator.ofFloat(animatedContainer, "scaleX", *floatArrayOf(from, to))
        val animatorY = ObjectAnimator.ofFloat(animatedContainer, "scaleY", *floatArrayOf(from, to))
        animatorSet.duration = 300
        animatorSet.playTogether(animatorX, animatorY)
        animatorSet.start()
        return animatorSet
    }

    private fun showViewPager() {
        pager.visibility = View.VISIBLE
        searchInput.visibility = View.GONE
        tagController.hideKeyboard()
    }

    private fun clearInput() {
        edtTagName.setText("")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Guarded so a repeated ON_DESTROY does not dispose twice.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    private fun bindClickListeners() {
        switchBtn.setOnClickListener(this)
        tagContentLayout.setOnClickListener(this)
        commit.setOnClickListener(this)
        pager.setOnClickListener(this)
        cancel.setOnClickListener(this)
        clearBtn.setOnClickListener(this)
        searchInput.setOnClickListener(this)
    }

    private fun setupTabs() {
        pagerAdapter = TagPagerAdapter()
        pager.adapter = pagerAdapter
        tabs.setupWithViewPager(pager)
        // setupWithViewPager creates one tab per adapter page; this loop writes each title again
        // from the same registry list.
        for (i in 0 until configHelper.items.size) {
            val tab = tabs.getTabAt(i)
            tab?.text = configHelper.items[i].title
        }
        // The adapter doubles as the page change listener so every swipe refreshes the newly
        // selected page and updates currentPosition.
        pager.addOnPageChangeListener(pagerAdapter!!)
        // Called by hand so the first page gets its refresh and currentPosition is set before any
        // swipe.
        pagerAdapter?.onPageSelected(0)
    }

    private fun addTextWatcher() {
        edtTagName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Limits input to 15 code points, counting a surrogate pair as one; longer text is
                // trimmed from the part before the cursor so the part after it survives.
                if (Character.codePointCount(s, 0, s.length) > 15) {
                    CustomToast.makeTextFromRes(context, R.string.error_add_tag_out_of_15_length).show()
                    val start = Selection.getSelectionEnd(s)
                    val str = s.toString()
                    // The text is split at the cursor: head is what was typed up to it and end is
                    // what follows.
                    val head = if (start == 0) "" else str.substring(0, start)
                    val end = if (start == str.length) "" else str.substring(start)
                    val len = Character.codePointCount(end, 0, end.length)
                    // For a 17-character plain text with the cursor after the tenth, end has 7
                    // code points, so remainLen is 8 and the result is the first 8 characters of
                    // head followed by the 7 of end.
                    val remainLen = 15 - len
                    StringBuilder().apply {
                        var i = 0
                        while (i < remainLen) {
                            // this.length is the builder's length in chars, which is exactly the
                            // char offset in head of the next code point to copy, because each
                            // appended code point takes as many chars as it did in head.
                            append(Character.toChars(Character.codePointAt(head, this.length)))
                            i++
                        }
                        append(end)
                        // setText fires this watcher again; the shortened text no longer exceeds
                        // the limit, so that second pass only updates the clear button.
                        edtTagName.setText(toString())
                        // The cursor goes back to just before the kept tail, i.e. after the last
                        // surviving character of head; in the example above that is offset 8.
                        val pos = Math.min(edtTagName.text.length - end.length, edtTagName.text.length)
                        Selection.setSelection(edtTagName.text, pos)
                    }
                }
                if (TextUtils.isEmpty(s)) {
                    hideClearButton()
                } else {
                    showClearButton()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
    }

    /**
     * Pages are the views held by tagViewPagerHelper, and each view is also its own page key, so
     * isViewFromObject compares identity and a destroyed page reuses the same view when
     * instantiated again.
     */
    inner class TagPagerAdapter() : PagerAdapter(),
        ViewPager.OnPageChangeListener {

        /**
         * The page count and titles come from the same registry list the tabs use, keeping tab and
         * page indexes aligned.
         */
        override fun getCount() = configHelper.items.size

        override fun getPageTitle(position: Int): CharSequence? = configHelper.items[position].title

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val tagView = tagViewPagerHelper.getTagView(position)
            container.addView(tagView)
            return tagView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View?)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Any scroll movement, even a partial drag, hides the keyboard.
            tagController.hideKeyboard()
        }

        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageSelected(position: Int) {
            val view = tagViewPagerHelper.getTagView(position)
            // A page that is itself a page change listener is reset to its own first sub-page
            // whenever its tab is selected.
            if (view is ViewPager.OnPageChangeListener) {
                view.onPageSelected(0)
            }
            refreshPage(position)
            // every tag page carries its type as a String tag
            tagViewPagerHelper.getTagView(position).getTag(R.id.tag_page_type) as String
            currentPosition = position
        }

        /**
         * Only pages implementing TagPanelListener are refreshed, and only when they report that
         * they need it.
         */
        private fun refreshPage(position: Int) {
            val tagView = tagViewPagerHelper.getTagView(position)
            if (tagView is TagPanelListener) {
                if (tagView.shouldRefresh()) {
                    tagView.onChanged()
                }
            }
        }
    }

    private fun bindInfoSticker() {
        val layout = infoStickerViewStub
        // The bottom sheet wraps the info sticker area and the pager, and starts collapsed.
        val bottomSheet = BottomSheetControllerImpl(layout, pager, true)
        infoStickerView = bottomSheet
        bottomSheet.setExpanded(false)
        // The state subscription is held in disposables so onDestroy can end it; stream errors go
        // to RxErrorHandler.DEFAULT.
        disposables.add(
            bottomSheet.getStateStream().subscribe(
                { sheetState -> onInfoStickerAction(sheetState) },
                RxErrorHandler.DEFAULT
        ))
    }

    /**
     * Submits the typed name: an empty or all-space name shows a toast and leaves the input open,
     * otherwise the name is added both to the current page and as a custom tag.
     */
    private fun submitTag() {
        val name = edtTagName.text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            CustomToast.makeLongText(context, context.getString(R.string.error_tag_can_not_be_empty)).show()
            return
        }
        // add new tag
        val view = tagViewPagerHelper.getTagView(pager.currentItem)
        if (view is TagWidgetView) {
            // When the current page is a TagWidgetView, it also receives the name as a
            // SuggestedUser, with the name filling two of its fields.
            view.addTag(SuggestedUser(null, 0, name, name, "", "", 0, null))
        }

        // Goes through addCustomTag with checkLimit false, so the tag count is still checked there
        // before the struct is delivered.
        addTag(null, true, name, false)
        animateOutPager()
        tagController.showPanel()
    }

    private fun showClearButton() {
        clearBtn.visibility = View.VISIBLE
    }

    private fun hideClearButton() {
        clearBtn.visibility = View.GONE
    }

    private fun onInfoStickerAction(sheetState: BottomSheetController.SheetState) {
        // Only a CLOSE state is forwarded, and only when the container provides a TagDisplay
        // service.
        if (sheetState == BottomSheetController.SheetState.CLOSE) {
            diContainer.getService(TagDisplay::class.java)?.onPanelClosed()
        }
    }

    /**
     * The kind of struct follows the type of the currently selected tab, not which argument was
     * passed: type 1 builds a user tag, 2 a POI tag and 3 a product tag from whichever source is
     * given, with null fields for a missing one. Any other type builds nothing, yet the panel is
     * still shown.
     */
    private fun addTagFromSource(view: View? = null, poi: PoiStruct? = null, tagItem: TagItem? = null, suggestedUser: SuggestedUser? = null) {
        when (configHelper.items[currentPosition].type) {
            1 -> {
                "create userItem: $suggestedUser, uid: ${suggestedUser?.userId}"

                val struct = TagInteractionStickerStruct().apply {
                    userTag = UserTagInteractionStickerStruct(suggestedUser?.userId, suggestedUser?.secUid)
                    title = suggestedUser?.nickname
                    type = TagInteractionType.TAG_INTERACTION_USER
                    // Only user tags take their orientation from the source, defaulting to 0 when
                    // it has none.
                    orientation =  suggestedUser?.orientation ?: 0
                }
                onTagSelected(struct)
            }

            2 -> {
                val struct = TagInteractionStickerStruct().apply {
                    poiTag = PoiTagInteractionStickerStruct(poi?.poiId)
                    title = poi?.poiName
                    type = TagInteractionType.TAG_INTERACTION_POI
                    orientation =  0
                }
                onTagSelected(struct)
            }

            3 -> {
                "create productItem: $tagItem, schema: ${tagItem?.schema}"

                val struct = TagInteractionStickerStruct().apply {
                    productTag = ProductTagInteractionStickerStruct(tagItem?.tagId, tagItem?.schema)
                    title = tagItem?.title
                    type = TagInteractionType.TAG_INTERACTION_PRODUCT
                    orientation = 0
                }
                onTagSelected(struct)
            }
        }
        tagController.showPanel()
    }

    /**
     * Showing the panel hides the keyboard, animates the state view in and collapses the bottom
     * sheet; onPanelHidden does the opposite steps.
     */
    fun onPanelShown() {
        isActive = true
        notifyDismiss()
        stateView?.show(PlaybackListenerAdapter())
        infoStickerView?.setExpanded(false)
    }

    fun onPanelHidden() {
        isActive = false
        stateView?.hide(PlaybackListenerAdapter())
        infoStickerView?.setExpanded(true)
    }

    private fun notifyDismiss() {
        tagController.hideKeyboard()
    }

    /**
     * Each view getter goes through findCachedViewById; the casts, and the !! on switchBtn, throw
     * if the id is missing from the inflated layout.
     */
    private val pager: ViewPager
        get() = findCachedViewById(R.id.pager_tag) as ViewPager
    private val tabs: TabLayout
        get() = findCachedViewById(R.id.tab_layout) as TabLayout
    private val edtTagName: StyleEditText
        get() = findCachedViewById(R.id.edt_tag_name) as StyleEditText
    private val switchBtn: View
        get() = findCachedViewById(R.id.switch_btn)!!
    private val tagContentLayout: StyleLinearLayout
        get() = findCachedViewById(R.id.tag_content_layout) as StyleLinearLayout
    private val commit: TextView
        get() = findCachedViewById(R.id.commit) as TextView
    private val cancel: TextView
        get() = findCachedViewById(R.id.cancel) as TextView
    private val clearBtn: ImageButton
        get() = findCachedViewById(R.id.clear_btn) as ImageButton
    private val searchInput: FrameLayout
        get() = findCachedViewById(R.id.search_input) as FrameLayout
    private val infoStickerViewStub: FrameLayout
        get() = findCachedViewById(R.id.info_sticker_view_stub) as FrameLayout
    private val animatedContainer: View?
        get() = findCachedViewById(R.id.tag_input_container)

    /**
     * The cache map is created on first use; a lookup that finds nothing stores null, which does
     * not count as a hit, so missing ids are searched again on every call.
     */
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}

/**
 * Page index used by openTagEditor.
 */
private const val TAG_USER_POSITION = 4
/**
 * Default for currentTagType and for showTagPage's tagType.
 */
private const val DEFAULT_TAG = "custom"
