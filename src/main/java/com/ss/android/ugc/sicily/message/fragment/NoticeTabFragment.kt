/*
 * Drives a bar of up to three notice tabs from the selected notice response in
 * NoticeStateViewModel. shouldHide fetches the view model and observes its selected response. Each
 * update either hides the bar, or shows it, lifts the option wrapper by the bar's height and binds
 * the first three tabs. Tabs with sub tabs open NoticeTabPopup on tap, and other tabs show a tip
 * for their schema.
 */
package com.ss.android.ugc.sicily.message.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.arguments.Countable
import com.ss.android.ugc.sicily.base.SicilyBaseFragment
import com.ss.android.ugc.sicily.common.utils.ViewClickKt.setDebouncedClickListener
import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeTabStruct
import com.ss.android.ugc.sicily.gateway.sicily.SicilyNoticeApiClient
import com.ss.android.ugc.sicily.message.R
import com.ss.android.ugc.sicily.message.dialog.NoticeTabPopup
import com.ss.android.ugc.sicily.message.notice2.NoticeNavigator
import com.ss.android.ugc.sicily.message.notice4.NoticeStateViewModel

class NoticeTabFragment : SicilyBaseFragment() {

    private lateinit var viewModel: NoticeStateViewModel

    /**
     * One popup for the whole fragment, reused by every tab with sub tabs, so opening another
     * tab's list dismisses the one already shown.
     */
    @JvmField
    val popup: NoticeTabPopup = NoticeTabPopup()

    /**
     * The observer is tied to lifecycleOwner, so LiveData stops delivering updates once that owner
     * is destroyed.
     */
    override fun shouldHide(countable: Countable) {
        super.shouldHide(countable)
        viewModel = viewModelHolder.getFragmentViewModel(NoticeStateViewModel::class.java)
        viewModel.selectedLiveData.observe(
            lifecycleOwner,
            object : Observer<SicilyNoticeApiClient.NoticeResponse2?> {

                override fun onChanged(response: SicilyNoticeApiClient.NoticeResponse2?) {
                    this.updateTabs(response)
                }

                fun updateTabs(response: SicilyNoticeApiClient.NoticeResponse2?) {
                    // A null response is handled the same as an empty tab list.
                    val tabs = response?.noticeTab

                    // Hide the bar unless some tab has a schema or sub tabs.
                    if (tabs.isNullOrEmpty() ||
                        tabs.none { !it.schemaUrl.isNullOrEmpty() || !it.noticeTab.isNullOrEmpty() }
                    ) {
                        // For example, tabs that all lack both schemaUrl and sub tabs leave the
                        // bar gone, while a single tab with a schema shows the bar with every tab
                        // in it.
                        hostView.visibility = View.GONE
                    } else {
                        val hostView = hostView
                        hostView.visibility = View.VISIBLE
                        // A bar that is laid out with no pending layout already has a valid
                        // height; otherwise the height is read after the next layout.
                        if (ViewCompat.isLaidOut(hostView) && !hostView.isLayoutRequested) {
                            val optionWrapper = findView(R.id.notice_option_wrapper)
                            val params = optionWrapper.layoutParams as ViewGroup.MarginLayoutParams
                            // Lifts the option wrapper so its bottom clears the bar.
                            params.bottomMargin = hostView.height
                            optionWrapper.layoutParams = params
                        } else {
                            hostView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                override fun onLayoutChange(
                                    view: View,
                                    left: Int,
                                    top: Int,
                                    right: Int,
                                    bottom: Int,
                                    oldLeft: Int,
                                    oldTop: Int,
                                    oldRight: Int,
                                    oldBottom: Int
                                ) {
                                    // Removed first so the margin is set once, on the first layout
                                    // after this update, and not on every later layout change.
                                    view.removeOnLayoutChangeListener(this)
                                    val optionWrapper = findView(R.id.notice_option_wrapper)
                                    val params = optionWrapper.layoutParams as ViewGroup.MarginLayoutParams
                                    params.bottomMargin = hostView.height
                                    optionWrapper.layoutParams = params
                                }
                            })
                        }

                        // tabs[0] is safe because the empty case took the hide branch; tab A is
                        // bound with no update mark view.
                        val tabViewA = findFluentView<View>(R.id.tab_a)
                        val tabA = tabViewA.findViewById<TextView>(R.id.tab_name_a)!!
                        bindTab(tabs[0], tabViewA, tabA)

                        val tabViewB = findFluentView<View>(R.id.tab_b)
                        val tabB = tabViewB.findViewById<TextView>(R.id.tab_name_b)!!
                        val dot2 = findFluentView<View>(R.id.tab_updated_mark_b)
                        // getOrNull hides tab B or C when the response has fewer tabs; tabs past
                        // the third are never shown.
                        bindTab(tabs.getOrNull(1), tabViewB, tabB, dot2)

                        val tabViewC = findFluentView<View>(R.id.tab_c)
                        val tabC = findFluentView<View>(R.id.tab_name_c) as TextView
                        val dot3 = findFluentView<View>(R.id.tab_updated_mark_c)
                        bindTab(tabs.getOrNull(2), tabViewC, tabC, dot3)
                    }
                }
            })
    }

    /**
     * A missing tab hides both its view and its mark; a present tab always shows its mark when one
     * is passed.
     */
    private fun bindTab(tab: BaseNoticeTabStruct?, tabView: View, nameView: TextView, markView: View? = null) {
        if (tab == null) {
            tabView.visibility = View.GONE
            markView?.visibility = View.GONE
            return
        }

        tabView.visibility = View.VISIBLE
        markView?.visibility = View.VISIBLE
        nameView.text = tab.name

        // Sub tabs take priority over schemaUrl: such a tab gets a drop-down icon at the start of
        // its name, and a tap opens the popup.
        if (!tab.noticeTab.isNullOrEmpty()) {
            nameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.common_ic_drop_down, 0, 0, 0)

            setDebouncedClickListener(tabView, 300L) {
                // it is the tapped tab view, which the popup uses as its anchor for placement.
                popup.show(it, tab.noticeTab)
            }
        } else {
            setDebouncedClickListener(tabView, 300L) {
                // Reached for every tab without sub tabs, including one whose schemaUrl is null or
                // empty.
                NoticeNavigator.INSTANCE.showUnavailableTip(hostContext, tab.schemaUrl)
            }
        }
    }

}
