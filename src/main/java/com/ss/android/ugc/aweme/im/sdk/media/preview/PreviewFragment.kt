/*
 * Shows media items in a horizontally paged, snapping list for preview, with a toggle to select
 * the current item, a raw-quality switch, a send button and a back button. Data comes from a
 * MediaPreviewViewModel obtained through its FACTORY for the host activity. A page-load
 * subscription fills the adapter. LiveData observers of selectedMediaList and of the current item
 * in mediaList refresh the send label and the selection badge. Toggling selection sets
 * selectionPending and hands a SelectedCountUpdater to the view model, whose callback clears the
 * flag. Until then, updateSelectionIndicator shows no number.
 */
package com.ss.android.ugc.aweme.im.sdk.media.preview

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.fragment.BaseFragment
import com.ss.android.ugc.aweme.im.sdk.fresco.PageLoadCallbacksKt.createPageLoadCallback
import com.ss.android.ugc.aweme.im.sdk.media.choose.helper.SelectionViewHelper
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2
import com.ss.android.ugc.aweme.im.sdk.media.preview.a.PreviewAdapter
import com.ss.android.ugc.aweme.im.sdk.media.preview.viewmodel.MediaPreviewViewModel
import com.ss.android.ugc.aweme.im.sdk.media.extensions.ViewUtils
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils
import com.ss.android.ugc.aweme.im.sdk.utils.TouchFeedbackUtils

class PreviewFragment : BaseFragment() {

    /**
     * Static wrappers around private members; lambdas and SelectedCountUpdater reach the fragment
     * through these, and only showSelectionHintOf is public.
     */
    companion object {

        /**
         * Combines the class names of the fragment and its activity with the inherited toString,
         * printing null when no activity is attached.
         */
        @JvmStatic private fun describeFragment(fragment: PreviewFragment): String {
            return "fragment(${fragment.javaClass.name}), " +
                "activity(${fragment.activity?.javaClass?.name ?: "null"}), " +
                "toString(${fragment.superToString()})"
        }

        @JvmStatic private fun setActivityVisibleOf(fragment: PreviewFragment, visible: Boolean) {
            fragment.setActivityVisible(visible)
        }

        @JvmStatic
        private fun viewModelOf(fragment: PreviewFragment): MediaPreviewViewModel {
            return fragment.viewModel
        }

        @JvmStatic private fun adapterOf(fragment: PreviewFragment): PreviewAdapter {
            return fragment.adapter
        }

        @JvmStatic
        fun showSelectionHintOf(
            fragment: PreviewFragment,
            isSelected: Boolean,
            view: View,
            label: String,
        ) {
            fragment.showSelectionHint(isSelected, view, label)
        }

        @JvmStatic
        private fun onSelectedMediaChanged(fragment: PreviewFragment) {
            fragment.updateSendButton()
        }

        @JvmStatic private fun onCurrentMediaChanged(fragment: PreviewFragment) {
            fragment.updateSelectionIndicator()
        }

        @JvmStatic private fun onToggleClick(fragment: PreviewFragment) {
            fragment.toggleCurrentSelection()
        }
    }

    /**
     * Created on first use from the view model, so reading adapter also resolves viewModel.
     */
    private val adapterLazy = lazy {
        PreviewAdapter(viewModelOf(this@PreviewFragment))
    }

    /**
     * Needs an attached activity, because the !! throws if viewModel is first read while activity
     * is null.
     */
    private val viewModelLazy = lazy {
        MediaPreviewViewModel.FACTORY.get(activity!!)
    }

    // Set while a selection toggle is waiting for its result callback
    var selectionPending = false

    private val adapter: PreviewAdapter by adapterLazy
    private val viewModel: MediaPreviewViewModel by viewModelLazy

    /**
     * Each getter looks its view up again on every access and throws when the fragment view or the
     * id is absent, so use these only while the view exists.
     */
    private val rlPreviewRoot: View get() = requireView().findViewById<View>(R.id.rlPreviewRoot)!!
    private val rlTop: View get() = requireView().findViewById<View>(R.id.rlTop)!!
    private val imgBack: View get() = requireView().findViewById<View>(R.id.imgBack)!!
    private val rvMedia: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rvMedia)!!
    /**
     * These three are public so SelectedCountUpdater can redraw the selection badge.
     */
    val llPreviewMediaToggle: View get() = requireView().findViewById<View>(R.id.llPreviewMediaToggle)!!
    val imgSelect: ImageView get() = requireView().findViewById<ImageView>(R.id.imgSelect)!!
    val imgIndicator: TextView get() = requireView().findViewById<TextView>(R.id.imgIndicator)!!
    private val llMediaPreviewSelectRaw: View get() = requireView().findViewById<View>(R.id.llMediaPreviewSelectRaw)!!
    private val pivImageQuality: TextView get() = requireView().findViewById<TextView>(R.id.pivImageQuality)!!
    private val btnSend: TextView get() = requireView().findViewById<TextView>(R.id.btnSend)!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.aweme_fragment_media_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered before views are bound; bindViews then draws the initial badge
        // itself.
        observeData()
        bindViews()
    }

    override fun onStart() {
        super.onStart()
        // Reloads media every time the fragment starts, then rebuilds the raw row's accessibility
        // text from isSendRaw and the quality label, whose text must be non-null.
        viewModel.refreshMediaData()
        showSelectionHintOf(
            this,
            viewModel.isSendRaw,
            llMediaPreviewSelectRaw,
            pivImageQuality.text?.toString()!!,
        )
    }

    private fun observeData() {
        // Each loaded page replaces the adapter's items and scrolls to the current media; pages
        // are dropped when data is null or the view is no longer valid, and hasMore is ignored.
        viewModel.listSubscribe(
            this,
            createPageLoadCallback({}, { data: List<MediaItem2>?, hasMore: Boolean ->
                    if (data != null && isViewValid()) {
                        adapterOf(this@PreviewFragment).replaceItems(data)
                        adapterOf(this@PreviewFragment).scrollToItem(
                            viewModelOf(this@PreviewFragment).mediaList.value
                        )
                    }
                }, {})
        )

        // Any change to the selection recomputes the send button label.
        viewModel.selectedMediaList.observe(
            this,
            {
                onSelectedMediaChanged(this@PreviewFragment)
            }
        )

        // A new current item redraws the selection badge and its hint.
        viewModel.mediaList.observe(
            this,
            {
                onCurrentMediaChanged(this@PreviewFragment)
            }
        )
    }

    /**
     * A null or empty selection shows the plain send text; otherwise the count is formatted in,
     * e.g. three selected items give aweme_send_with_count with 3.
     */
    private fun updateSendButton() {
        if (isViewValid()) {
            val selectCount = viewModel.selectedMediaList.value?.size ?: 0
            if (selectCount == 0) {
                btnSend.text = resources.getString(R.string.aweme_send)
            } else {
                btnSend.text = resources.getString(R.string.aweme_send_with_count, selectCount)
            }
        }
    }

    /**
     * The badge number is the 1-based position of the current item in the selection: with
     * selection [A, B, C] and current item B, the index is 2, and an item not selected gives -1.
     * While a toggle is pending, or with no current item, the badge is drawn with -1.
     */
    private fun updateSelectionIndicator() {
        val mediaNullable = viewModel.mediaList.value
        if (mediaNullable != null &&
            isViewValid() &&
            !selectionPending) {
            val media = mediaNullable!!
            val selected = viewModel.selectedMediaList.value ?: mutableListOf()
            // Because contains is checked first, indexOf cannot return -1 here.
            val index = if (selected.contains(media)) selected?.indexOf(media)!! + 1 else -1
            SelectionViewHelper.INSTANCE.bindSelectState(
                null,
                null,
                imgSelect,
                imgIndicator,
                index,
                true,
                true,
            )
            // An empty label makes the hint just the selected or unselected text.
            showSelectionHint(
                viewModel.isSelected(media),
                llPreviewMediaToggle,
                "",
            )
        } else {
            SelectionViewHelper.INSTANCE.bindSelectState(
                null,
                null,
                imgSelect,
                imgIndicator,
                -1,
                true,
                true,
            )
        }
    }

    /**
     * Requests the opposite of the item's current selected state. SelectedCountUpdater later
     * receives the resulting count, redraws the badge and clears selectionPending.
     */
    private fun toggleCurrentSelection() {
        val media = viewModel.mediaList.value
        if (media != null &&
            isViewValid()) {
            // Set before selectMedia so that any updateSelectionIndicator run during the request
            // blanks the badge instead of showing an outdated index.
            selectionPending = true
            val nextState = !viewModel.isSelected(media)
            viewModel.selectMedia(
                media,
                nextState,
                SelectedCountUpdater(nextState, this@PreviewFragment),
            )
        }
    }

    private fun bindViews() {
        // Setting a listener makes these views clickable, so taps on them are consumed here rather
        // than reaching what lies beneath.
        rlTop.setOnClickListener(BlankClickListener.instance)
        rlPreviewRoot.setOnClickListener(NoopClickListener.instance)
        llPreviewMediaToggle.setOnClickListener {
            onToggleClick(this@PreviewFragment)
        }

        pivImageQuality.isSelected = viewModel.isSendRaw
        // The hint uses the negated isSendRaw because it runs before the flip below. isSendRaw is
        // then copied from the flipped isSelected, keeping the view model and the label in step.
        llMediaPreviewSelectRaw.setOnClickListener {
            showSelectionHintOf(
                this@PreviewFragment,
                !viewModelOf(this@PreviewFragment).isSendRaw,
                llMediaPreviewSelectRaw,
                pivImageQuality.text.toString(),
            )
            pivImageQuality.isSelected = !pivImageQuality.isSelected
            viewModelOf(this@PreviewFragment).isSendRaw = pivImageQuality.isSelected
        }

        // Send passes true and back passes false to the host's setPreviewVisible; nothing happens
        // when the host is not a MediaPreviewActivity.
        ViewUtils.setClickListener(btnSend) {
            setActivityVisibleOf(this@PreviewFragment, true)
        }
        ViewUtils.setClickListener(imgBack) {
            setActivityVisibleOf(this@PreviewFragment, false)
        }
        AccessibilityUtils.setButtonContentDescription(
            imgBack,
            context?.resources?.getString(R.string.a11y_fragment_media_item_preview_back),
        )
        rvMedia.adapter = adapterOf(this@PreviewFragment)
        rvMedia.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false,
            )
        // Keeps three off-screen pages cached, and the snap helper settles each swipe on a single
        // item.
        rvMedia.setItemViewCacheSize(3)
        PagerSnapHelper().attachToRecyclerView(rvMedia)

        // Draws the badge now rather than waiting for the mediaList observer.
        updateSelectionIndicator()

        // A press on either the raw row or the send button moves focus to the raw row.
        TouchFeedbackUtils.PressFeedbackListener.create()
            .setCallback(object : TouchFeedbackUtils.PressCallback {
                override fun onPress() {
                    llMediaPreviewSelectRaw.requestFocus()
                }
            })
            .attach(llMediaPreviewSelectRaw, btnSend)
    }

    /**
     * The content description is the selected or unselected string, followed by a space and the
     * label when one is given, e.g. label "HD" yields the selected text then " HD".
     */
    private fun showSelectionHint(isSelected: Boolean, view: View, label: String) {
        val baseText =
            if (isSelected) {
                view.context.resources.getString(R.string.imsdk_photo_selected)
            } else {
                view.context.resources.getString(R.string.imsdk_photo_unselected)
            }
        if (TextUtils.isEmpty(label)) {
            AccessibilityUtils.setContentDescription(view, baseText)
        } else {
            val describContent =
                SpannableStringBuilder().apply {
                    append(baseText)
                    append(" $label")
                }
            AccessibilityUtils.setContentDescription(view, describContent.toString())
        }
    }

    private fun setActivityVisible(isVisible: Boolean) {
        (activity as? MediaPreviewActivity)?.setPreviewVisible(isVisible)
    }

    /**
     * Gives describeFragment the inherited toString, since calling toString itself would recurse
     * into the override below.
     */
    fun superToString(): String {
        return super.toString()
    }

    override fun toString(): String = describeFragment(this@PreviewFragment)
}
