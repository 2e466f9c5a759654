/*
 * Provides a search header that pairs a search field with a horizontal list of contacts, and
 * forwards typing, key presses, touches and list taps to a MemberListPresenter. Text changes pick
 * the presenter's mode: empty text sets mode 0 and refreshes, other text sets mode 1 and searches.
 * The presenter sends results back through showSearchResults, which toggles between the list and
 * the empty image and refills the adapter. Keyboard hiding moves both ways: the view hides the
 * keyboard when the presenter's hideSearchSoftKeyboard emits true, and it tells the presenter
 * whenever it hides the keyboard itself. Each method first asks PatchProxy whether to handle the
 * call and returns early when the answer is supported.
 */
package com.ss.android.ugc.aweme.im.sdk.relations

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils2
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.common.d.KeyboardUtils2
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.SearchHeadAdapter
import com.ss.android.ugc.aweme.im.sdk.relations.c.MemberListPresenter
import com.ss.android.ugc.aweme.im.sdk.share.landscapepanel.FixedSizeLinearLayoutManager
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils
import com.ss.android.ugc.aweme.im.service.model.IMContact

/**
 * The context must be both a LifecycleOwner (for the adapter and the observer) and an Activity
 * (for hiding the keyboard), or the casts below throw.
 */
class SearchHeadListView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attributeSet, defStyleAttr) {
    private val rootView: View
    private val recyclerView: RecyclerView
    private val emptyImageView: ImageView
    private val searchEditText: EditText
    private val clearButton: ImageView
    private val adapter: SearchHeadAdapter
    /**
     * Set once in init from the screen width and passed to the layout manager; it is not updated
     * on rotation.
     */
    private val maxWidth: Int

    companion object {
        @JvmField var redirector: ChangeQuickRedirect? = null
    }


    /**
     * Applied to the activity window on each ACTION_DOWN in the search field, so a new value takes
     * effect at the next touch.
     */
    var softInputMode: Int
    var listViewModel: MemberListPresenter<*>? = null
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, redirector, false, 26351).isSupported) {
                return
            }
            field = value
            field?.run {
                // A new observer is added on each assignment, tied to the context's lifecycle;
                // only a true value hides the keyboard.
                hideSearchSoftKeyboard?.observe(context as LifecycleOwner, object : Observer<Boolean> {
                    override fun onChanged(t: Boolean?) {
                        if (PatchProxy.proxy(arrayOf(t), this, redirector, false, 26350).isSupported) {
                            return
                        }
                        t.let { if (it == true) this@SearchHeadListView.hideSoftKeyboard() }
                    }
                })
            }
        }

    init {
        rootView = View.inflate(context, R.layout.ug_recyclerview, this)
        recyclerView = rootView.findViewById<RecyclerView>(R.id.search_head_list)!!
        emptyImageView = rootView.findViewById<ImageView>(R.id.empty)!!
        searchEditText = rootView.findViewById<EditText>(R.id.search)!!
        clearButton = rootView.findViewById<ImageView>(R.id.clear)!!

        // A tap on a contact selects it in the presenter and then closes the keyboard.
        adapter = SearchHeadAdapter(context as LifecycleOwner, { imContact ->
            listViewModel?.run { setSelectedMember(imContact) }
            hideSoftKeyboard()
        })

        // For example, a 1080 px screen at density 3 gives 1080 − 285 = 795 px.
        maxWidth = UIUtils2.getScreenWidth(context) - UIUtils2.dpToPx(context, 95.0f).toInt()

        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING

        recyclerView.run {
            // The third argument reverses the layout, so position 0 sits at the far end of the
            // row.
            layoutManager = FixedSizeLinearLayoutManager(context, HORIZONTAL, true).also {
                it.maxWidth = maxWidth;
            }

            adapter = this@SearchHeadListView.adapter

            setHorizontalScrollBarEnabled(true);
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        }
        searchEditText.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                val result = PatchProxy.proxy(arrayOf(v, keyCode, event), this, redirector, false, 26342)
                if (result.isSupported) {
                    return result.result as Boolean
                }

                when (keyCode) {
                    // ENTER is consumed for both down and up events, so no newline or other action
                    // reaches the field.
                    KeyEvent.KEYCODE_ENTER -> {
                        hideSoftKeyboard()
                        return true
                    }
                    KeyEvent.KEYCODE_DEL -> {
                        // On key up, if the presenter has no keyword, the presenter drops a
                        // selected member and the event is consumed; otherwise false lets the
                        // field delete a character as usual.
                        if (event.action == KeyEvent.ACTION_UP) {
                            val keyword = listViewModel?.keyword
                            if (keyword == null || keyword.isEmpty()) {
                                listViewModel?.deleteSelectMember()
                                return true
                            }
                        }
                    }
                }
                return false
            }
        })

        searchEditText.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent): Boolean {
                val result = PatchProxy.proxy(arrayOf(view, event), this, redirector, false, 26343)
                if (result.isSupported) {
                    return result.result as Boolean
                }

                // Runs for every touch event, before the window and action checks.
                listViewModel?.hideKeyboard(true)
                val activity = context as? Activity
                if (activity != null) {
                    val window = activity.window
                    // Only ACTION_DOWN in an Activity with a window applies the input mode and
                    // reports focus to the presenter.
                    if (window == null || event.action != MotionEvent.ACTION_DOWN) {
                        return false
                    }
                    window?.let {
                        it.setSoftInputMode(softInputMode)
                        listViewModel?.onSearchViewGetFocus()
                    }
                }
                // Returning false lets the EditText still take focus and place the cursor.
                return false
            }
        })

        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                if (PatchProxy.proxy(arrayOf(text, start, count, after), this, redirector, false, 26344).isSupported) {
                    return
                }
            }

            override fun afterTextChanged(editable: Editable?) {
                if (PatchProxy.proxy(arrayOf(editable), this, redirector, false, 26346).isSupported) {
                    return
                }

                val keyword = editable?.toString()
                // Mode 0 goes with refresh and mode 1 goes with search, so the presenter's mode
                // always matches the last text.
                if (keyword.isNullOrEmpty()) {
                    listViewModel?.run { currentSearchMode = 0 }
                    listViewModel?.refresh()
                } else {
                    listViewModel?.run { currentSearchMode = 1 }
                    listViewModel?.search(keyword)
                }
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (PatchProxy.proxy(arrayOf(text, start, before, count), this, redirector, false, 26345).isSupported) {
                    return
                }

                // The clear button's visibility changes only when the text switches between empty
                // and non-empty, not on every keystroke.
                if (!TextUtils.isEmpty(text) && clearButton.visibility == View.GONE) {
                    clearButton.visibility = View.VISIBLE
                } else if (TextUtils.isEmpty(text) && clearButton.visibility == View.VISIBLE) {
                    clearButton.visibility = View.GONE
                }
            }
        })

        clearButton.let {
            // Sets the clear button's content description through AccessibilityUtils.
            AccessibilityUtils.setContentDescription(it, "删除")
        }

        clearButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.proxy(arrayOf(v), this, redirector, false, 26347).isSupported) {
                    return
                }

                clearSearchText()
            }
        })
    }

    fun clearSearchText() {
        if (PatchProxy.proxy(arrayOf(), this, redirector, false, 26355).isSupported) {
            return
        }

        // Setting empty text fires afterTextChanged, which sets mode 0 and calls refresh.
        searchEditText.setText("")
    }

    fun hideSoftKeyboard() {
        if (PatchProxy.proxy(arrayOf(), this, redirector, false, 26356).isSupported) {
            return
        }

        // Clearing focus first keeps the field from asking for the keyboard again; the presenter
        // is told last.
        searchEditText.clearFocus()
        KeyboardUtils2.hideKeyboard(context as Activity, searchEditText)
        listViewModel?.hideKeyboard()
    }

    fun showSearchResults(imContacts: List<IMContact>?) {
        if (PatchProxy.proxy(arrayOf(imContacts), this, redirector, false, 26353).isSupported) {
            return
        }

        // Null or empty results show the empty image, hide the list and close the keyboard;
        // setData below still gets the null or empty list.
        if (imContacts == null || imContacts.isEmpty()) {
            emptyImageView.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
            hideSoftKeyboard()
        } else {
            emptyImageView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            // If the presenter is searching and more results arrive than the adapter holds, the
            // text is cleared. For example, 5 results against 2 shown items clears the field,
            // which triggers a refresh.
            if (listViewModel?.isSearch == true && imContacts.size > adapter.itemCount) {
                clearSearchText()
            }
        }
        // After the data is set, the callback scrolls to position 0, which sits at the far end of
        // the reversed row.
        adapter.setData(imContacts, object : Function0<Unit> {
            override fun invoke() {
                if (PatchProxy.proxy(arrayOf(), this, redirector, false, 26349).isSupported) {
                    return
                }

                recyclerView.scrollToPosition(0)
            }
        })

    }
}
