/*
 * Holds search screen state that the UI observes through LiveData. submitQuery trims its input and
 * ignores blank values. A query equal to the last one sends the activity back. A new query is
 * stored and RESULT is posted to eventData.
 */
package com.ss.android.ugc.sicily.search.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.sicily.base.DisposableViewModel
import com.ss.android.ugc.sicily.search.model.SearchStage
import com.ss.android.ugc.sicily.search.model.SearchTabType

class SearchViewModel : DisposableViewModel() {


  @JvmField val enabledState = MutableLiveData<Boolean>()
  @JvmField val eventData = MutableLiveData<SearchStage>()
  @JvmField val secondaryEventData = MutableLiveData<SearchStage>()
  @JvmField var lastQuery = ""
  @JvmField var source: String? = ""
  @JvmField var pageIndex = 0
  var currentTab : SearchTabType = SearchTabType.AllTab.instance


  internal fun setLastQuery(query: String) {
    this.lastQuery = query
  }

  fun submitQuery(
    activity: Activity,
    value: String?,
    source: String?
  ) {
    // source is recorded before the comparison, so it changes even when the action ends up going
    // back.
    val query = value?.trim()
    if (query.isNullOrBlank()) return
    this.source = source
    if (this.lastQuery == query) {
      // 如果点击的是相同的关键字，则表示当前点击行为是搜索返回
      activity.onBackPressed()
    } else {
      this.lastQuery = query
      // LiveData setValue must be called on the main thread.
      this.eventData.setValue(SearchStage.RESULT)
    }
  }
}
