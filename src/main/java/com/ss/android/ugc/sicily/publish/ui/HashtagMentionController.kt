/*
 * Drives hashtag suggestions while the user types into a HashTagMentionEditText, and inserts the
 * chosen hashtag. A TextWatcher records the whole text in txtTemp and sets isHashtagMode in
 * onTextChanged; afterTextChanged then cuts the word after the nearest '#' and either searches
 * HashtagRepo with it or, when it is empty, loads the recommended list. Results that come back are
 * shown in the nested ChallengeResultPanel only if that shared state still matches the text.
 * Picking a suggestion replaces the typed token with a span label and leaves hashtag mode. Every
 * show or hide of the panel is published through resultVisibility.
 */
package com.ss.android.ugc.sicily.publish.ui

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import com.bytedance.common.utility.collection.CollectionUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ies.dmt.ui.widget.DmtDefaultView
import com.bytedance.ies.dmt.ui.widget.EmptyStatus
import com.ss.android.ugc.aweme.shortvideo.AVChallenge
import com.ss.android.ugc.aweme.im.sdk.media.extensions.ViewUtils
import com.ss.android.ugc.sicily.R
import com.ss.android.ugc.sicily.common.ui.base.MultipleStatusView
import com.ss.android.ugc.sicily.publish.adapter.ChallengeAdapter
import com.ss.android.ugc.sicily.publish.model.SuggestResponse
import com.ss.android.ugc.sicily.publish.model.PrivacyHistoryInfo
import com.ss.android.ugc.sicily.publish.data.HashtagRepo
import com.ss.android.ugc.sicily.publish.data.SearchChallengeInfo
import com.ss.android.ugc.sicily.publish.utils.HashtagSpanFactory
import com.ss.android.ugc.sicily.publish.utils.TextValidator
import com.ss.android.ugc.sicily.publish.utils.RxUtilsKt.errorHandler
import com.ss.android.ugc.sicily.publish.view.HashTagMentionEditText

import kotlin.math.max
import kotlin.math.min

/**
 * 这个类负责了话题在编辑状态下的选择部分.
 */
class HashtagMentionController private constructor(
    initialText: String,
    private val editorController: HashTagEditorController,
    view: View,
) {
    // region static
    companion object {
        /**
         * Read by every PatchProxy.proxy call in this file, including those in the nested panel,
         * the listener and the error consumer; when a call reports isSupported, that method
         * returns early or returns the proxy's result instead of running its own body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * The constructor is private, so code outside this class can only build an instance
         * through this factory; the proxy may hand back an instance in its place.
         */
        fun create(
            text: String,
            editorController: HashTagEditorController,
            view: View,
        ): HashtagMentionController {
            if (changeQuickRedirect != null) {
                val proxyResult = PatchProxy.proxy(
                    arrayOf(text, editorController, view),
                    this,
                    changeQuickRedirect,
                    false,
                    64484
                )
                if (proxyResult.isSupported) {
                    return proxyResult.result as HashtagMentionController
                }
            }
            return HashtagMentionController(text, editorController, view)
        }
    }
    // endregion

    // region member
    private val editText: HashTagMentionEditText = editorController.editText

    /**
     * Copy of the whole edit text, taken in onTextChanged and read later by afterTextChanged, the
     * panel's body click and handleHashtagList, which can run after the async repo calls finish.
     */
    private var txtTemp = ""

    /**
     * True while the text up to the end of the current token passes TextValidator.checkHashtag; it
     * is cleared once a suggestion is picked, and handleSearchResult checks it so that responses
     * arriving after the mode has ended only hide the panel.
     */
    private var isHashtagMode = false

    /**
     * Throws at construction if the view has no R.id.container. A tapped challenge replaces the
     * typed token, and a tap on the empty view searches again.
     */
    private val resultPanel =
        ChallengeResultPanel(
            view.findViewById<FrameLayout>(R.id.container)!!,
            { challenge ->
                addHashtagToBodyText(challenge)
            },
            {
                // The query is everything after the last '#' in the whole text: for "a #b c"
                // lastIndexOf gives 2 and the query is "b c"; with no '#' it starts at 0 and takes
                // the whole text.
                searchHashtags(
                    txtTemp.substring(txtTemp.lastIndexOf('#') + 1, txtTemp.length)
                )
            }
        )

    /**
     * The system service is fetched only on the first showKeyboard call.
     */
    private val inputMethodManagerLazy =
        lazy {
            if (changeQuickRedirect != null) {
                val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 64497)
                if (proxyResult.isSupported) {
                    return@lazy proxyResult.result as InputMethodManager
                }
            }
            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
    // endregion

    // region Observable
    val resultVisibility: Observable<Boolean> = resultPanel.observable.startWith(false)
    // endregion

    fun setWatching(watching: Boolean) {
        // Each true call adds another TextWatcher; false only hides the panel, and watchers added
        // earlier stay attached.
        if (PatchProxy.proxy(arrayOf(watching), this, changeQuickRedirect, false, 64510).isSupported) {
            return
        }
        if (watching) {
            startWatching()
        } else {
            hideResults()
        }
    }

    // ----------------------------------------------------------------------
    //                                 work methods
    // ----------------------------------------------------------------------
    fun hideResults() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 64514).isSupported) {
            return
        }
        resultPanel.hide()
    }

    /**
     * Returns the index where the token at `from` ends: the first space or line break at or after
     * `from`. For "hi #cat dog" and from 4 this gives 7. With neither found, it gives the length
     * without trailing whitespace, but never less than `from`.
     */
    fun findTokenEnd(text: String, from: Int): Int {
        if (changeQuickRedirect != null) {
            val proxyResult = PatchProxy.proxy(arrayOf(text, from), this, changeQuickRedirect, false, 64512)
            if (proxyResult.isSupported) {
                return proxyResult.result as Int
            }
        }
        val idxSpace = text.indexOf(" ", from)
        val idxReturn = text.indexOf("\n", from)

        return if (idxSpace == -1 && idxReturn == -1) {
            max(from, text.trimEnd().length)
        } else if (idxSpace != -1 && idxReturn == -1) {
            idxSpace
        } else if (idxSpace == -1 && idxReturn != -1) {
            idxReturn
        } else {
            // Both were found, so the nearer one is taken: for "#a b\nc" from 0 the space is at 2
            // and the line break at 4, giving 2.
            min(idxSpace, idxReturn)
        }
    }

    private fun searchHashtags(query: String) {
        if (PatchProxy.proxy(arrayOf(query), this, changeQuickRedirect, false, 64511).isSupported) {
            return
        }
        // A bare '#' gives an empty query, which shows the recommended list in place of a search;
        // search results go to handleSearchResult.
        if (TextUtils.isEmpty(query)) {
            loadHashtags()
        } else {
            HashtagRepo.search(query)
                .subscribe(
                    ::handleSearchResult,
                    errorHandler("search hashtag error", "zyzy")
                )
        }
    }

    /**
     * Appends the label at the end of the text whatever the cursor position, while the span is
     * built from the text before the cursor; it neither hides the panel nor changes isHashtagMode.
     */
    fun appendHashtag(challenge: AVChallenge) {
        if (PatchProxy.proxy(arrayOf(challenge), this, changeQuickRedirect, false, 64503).isSupported) {
            return
        }
        val currentIndex = editText.selectionStart

        val text = editText.text.toString()
        val cutOff = text.substring(0, currentIndex)

        val span = HashtagSpanFactory.INSTANCE.createHashtagSpan(cutOff, challenge.challengeName)
        editText.text?.append(span.label)
        editText.setHashtagChanged(true)

        // the hashtag text without surrounding whitespace
        val hashtag: String = span.label.trim().toString()

        // The trimmed label is recorded in externalAddedHashTagList only when checkHashtag rejects
        // it.
        if (!TextValidator.checkHashtag(hashtag)) {
            editText.externalAddedHashTagList.add(hashtag)
        }
    }

    /**
     * Hides the panel and leaves hashtag mode first, so even when the guard below fails, nothing
     * is inserted and the suggestions are still gone.
     */
    private fun addHashtagToBodyText(challenge: AVChallenge) {
        if (PatchProxy.proxy(arrayOf(challenge), this, changeQuickRedirect, false, 64507).isSupported) {
            return
        }
        // remove the suggestion panel
        resultPanel.hide()

        isHashtagMode = false

        val currentIndex = editText.selectionStart

        val text = editText.text.toString()
        val cutOff = text.substring(0, currentIndex)

        if (TextValidator.checkHashtag(cutOff) || cutOff.endsWith("#")) {
            val span = HashtagSpanFactory.INSTANCE.createHashtagSpan(cutOff, challenge.challengeName)
            // Worked case: with "hi #ca|t more" the cursor is at 6 and cutOff is "hi #ca"; '#' is
            // at 3 and the token ends at the space at 7, so [3,7) "#cat" becomes the label.
            val endIdx = findTokenEnd(editText.text.toString(), currentIndex)
            // replace the typed "#..." token with the chosen hashtag
            editText.text?.replace(
                cutOff.lastIndexOf("#"),
                endIdx,
                span.label
            )
            editText.setHashtagChanged(true)
            // Focus is requested first so the input method accepts showSoftInput for this view,
            // and the user can keep typing after the insertion.
            showKeyboard(editText)

            // the hashtag text without surrounding whitespace
            val hashtag: String = span.label.trim().toString()

            if (!TextValidator.checkHashtag(hashtag)) {
                editText.externalAddedHashTagList.add(hashtag)
            }
        }
    }

    private fun showKeyboard(view: HashTagMentionEditText) {
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 64502).isSupported) {
            return
        }
        view.requestFocus()
        inputMethodManager.showSoftInput(view, 0)
    }

    /**
     * Either returns the proxy's result or the lazy value, whose first read calls
     * getSystemService.
     */
    private val inputMethodManager: InputMethodManager get() {
        if (changeQuickRedirect != null) {
            val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 64517)
            if (proxyResult.isSupported) {
                return proxyResult.result as InputMethodManager
            }
        }
        return inputMethodManagerLazy.value as InputMethodManager
    }

    private fun startWatching() {
       if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 64516).isSupported) {
            return
        }
        addTextWatcher()
    }

    private fun addTextWatcher() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 64505).isSupported) {
            return
        }
        // For each edit the TextWatcher calls onTextChanged before afterTextChanged, so txtTemp
        // and isHashtagMode are already up to date when afterTextChanged reads them.
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
               if (PatchProxy.proxy(arrayOf(s), this, changeQuickRedirect, false, 64496).isSupported) {
                    return
                }
                // current selection
                val curIdx = editText.selectionEnd
                // find next space or line break in text
                val endIdx = findTokenEnd(s.toString(), curIdx)

                // Query runs from after the last '#' at or before the cursor to the token end: for
                // "hi #ca" with the cursor at 6, '#' is at 3 and the end is 6, giving "ca"; for
                // "hi #" the query is empty.
                if (isHashtagMode) {
                    searchHashtags(
                        txtTemp.substring(txtTemp.lastIndexOf('#', editText.selectionEnd) + 1, endIdx)
                    )
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (PatchProxy.proxy(arrayOf(s, start, count, after), this, changeQuickRedirect, false, 64494).isSupported) {
                    return
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (PatchProxy.proxy(arrayOf(s, start, before, count), this, changeQuickRedirect, false, 64495).isSupported) {
                    return
                }
                // The snapshot is taken from the field itself rather than from s, and later
                // callbacks read it.
                txtTemp = editText.text?.toString().orEmpty()
                val endIdx = findTokenEnd(txtTemp, editText.selectionEnd)
                // hashtag suggestions only while the text is shorter than 980 characters
                isHashtagMode = txtTemp.length < 980 && TextValidator.checkHashtag(txtTemp.substring(0, endIdx))
                // Leaving the mode, for example by typing a space after the tag, hides the panel
                // at once, before any pending response arrives.
                if (!isHashtagMode) {
                    resultPanel.hide()
                }
            }
        })
    }

    /**
     * Errors go to IgnoreErrorConsumer, so a failed load leaves the panel as it was.
     */
    private fun loadHashtags() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 64515).isSupported) {
            return
        }
        HashtagRepo.getRecommandHashtagListAsync()
            .subscribe(
                Consumer<PrivacyHistoryInfo> { handleHashtagList(it) },
                IgnoreErrorConsumer
            )
    }

    private fun handleHashtagList(hashtagPrivacyHistoryInfo: PrivacyHistoryInfo) {
        if (PatchProxy.proxy(arrayOf(hashtagPrivacyHistoryInfo), this, changeQuickRedirect, false, 64513).isSupported) {
            return
        }
        // The list is shown only if the text still ends with '#' when the async result arrives; a
        // null interveneList gives an empty list, which hides the panel.
        if (txtTemp.endsWith("#")) {
            val responses = mutableListOf<SearchChallengeInfo>().apply {
                hashtagPrivacyHistoryInfo.interveneList?.let {
                    addAll(it.map { intervene -> SearchChallengeInfo.create(intervene.challengeInfo, false) } )
                }
            }
            showResults(responses)
        }
    }

    private fun handleSearchResult(searchResponse: SuggestResponse) {
        if (PatchProxy.proxy(arrayOf(searchResponse), this, changeQuickRedirect, false, 64518).isSupported) {
            return
        }
        // Suggestions are kept only if the controller is still in hashtag mode, the list is
        // non-empty and the keyword is not disabled; any other response hides the panel.
        val datas = when {
            isHashtagMode && !CollectionUtils.isEmpty(
                searchResponse.sugList
            ) && !searchResponse.keywordDisabled -> searchResponse.sugList

            else -> emptyList()
        }

        if (datas.isEmpty()) {
            resultPanel.hide()
        } else {
            resultPanel.showResults(datas.map { SearchChallengeInfo.create(it, false) })
        }
    }

    private fun showResults(responses: List<SearchChallengeInfo>) {
        if (PatchProxy.proxy(arrayOf(responses), this, changeQuickRedirect, false, 64504).isSupported) {
            return
        }
        if (responses.isEmpty()) {
            resultPanel.hide()
            return
        }
        resultPanel.showResults(responses)
    }

    /**
     * Owns the container's visibility and publishes each show or hide on a subject. Property
     * initializers and init run in textual order, so adapter must stay above init; subject is
     * declared below init but is used only after construction.
     */
    private class ChallengeResultPanel(
        private val container: ViewGroup,
        private val onChallengeClick: (AVChallenge) -> Unit,
        private val onBodyClick: (View) -> Unit,
    ) {

        private var adapter: ChallengeAdapter =
            ChallengeAdapter { _, challenge ->
                onChallengeClick(challenge)
            }

        init {
            val context = container.context

            // Throws if the container lacks R.id.search_result_list; the list scrolls
            // horizontally.
            container.findViewById<RecyclerView>(R.id.search_result_list)!!.run {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = this@ChallengeResultPanel.adapter
            }

            val defaultView = DmtDefaultView(context)
            defaultView.setStatus(
                EmptyStatus.Builder(context).setDescription(R.string.hashtag_mention_empty).status
            )
            // Tapping the empty-state view calls onBodyClick, which reruns the search.
            defaultView.setOnClickListener(onBodyClick)
            container.findViewById<MultipleStatusView>(R.id.status_view)!!
                .setBuilder(
                    MultipleStatusView.StatusConfig.create(context)
                        .setText("  ", PublishTexts.getDefaultText(context))
                        .setEmptyView(defaultView)

                )
        }

        /**
         * A PublishSubject replays nothing, so a late subscriber to resultVisibility gets the
         * startWith(false) value and then only later changes.
         */
        private val subject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

        val observable: Observable<Boolean> = subject

        fun hide() {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 64486).isSupported) {
                return
            }
            // False is emitted even when the panel is already hidden, so subscribers can see
            // repeated values.
            subject.onNext(false)
            ViewUtils.hide(container)
        }

        fun show() {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 64489).isSupported) {
                return
            }
            subject.onNext(true)
            ViewUtils.show(container)
        }

        fun showResults(responses: List<SearchChallengeInfo>) {
            if (PatchProxy.proxy(arrayOf(responses), this, changeQuickRedirect, false, 64488).isSupported) {
                return
            }
            show()
            // The status view is hidden and the list shown before the items are handed to the
            // adapter.
            ViewUtils.hide(container.findViewById<MultipleStatusView>(R.id.status_view)!!)
            ViewUtils.show(container.findViewById<RecyclerView>(R.id.search_result_list)!!)

            adapter.setItemsAsync(responses)
        }
    }

    /**
     * Consumes errors without acting on them, so a failed recommended-list load neither changes
     * the panel nor reaches RxJava's unhandled-error path.
     */
    private object IgnoreErrorConsumer: Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            if (PatchProxy.proxy(arrayOf(t), this, changeQuickRedirect, false, 64491).isSupported) {
                return
            }
        }
    }
}
