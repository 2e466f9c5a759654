package com.ss.android.ugc.aweme.im.sdk.arch

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.im.sdk.fresco.BaseListModel
import com.ss.android.ugc.aweme.im.sdk.fresco.PageLoadCallback

/**
 * A page callback from lambdas: success gets each page (the whole list to show and whether more
 * may follow), failure the error of a failed load.
 */
fun <T> createPageLoadCallback(
    success: ((MutableList<T>?, Boolean) -> Unit)? = null,
    failure: ((Throwable) -> Unit)? = null
): PageLoadCallback<T> = object : PageLoadCallback<T> {
  override fun onError(th: Throwable?) {
    if (th != null) {
      failure?.invoke(th)
    }
  }

  override fun onFinish() {
  }

  override fun onPage(list: List<T>?, z: Boolean) {
    success?.invoke(list as? MutableList<T> ?: list?.toMutableList(), z)
  }
}

/**
 * Subscribes the owner to the model's refresh and, when given, its load-more and load-of-newer
 * states.
 */
fun <T> BaseListModel<T>.listSubscribe(
    owner: LifecycleOwner,
    refresh: PageLoadCallback<T>,
    loadMore: PageLoadCallback<T>? = null,
    loadLatest: PageLoadCallback<T>? = null
) {
  refreshStatus.observe(owner, refresh)
  loadMore?.let { loadMoreStatus.observe(owner, it) }
  loadLatest?.let { loadLatestStatus.observe(owner, it) }
}
