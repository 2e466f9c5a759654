/*
 * Gathers extensions for views, text, layout params, RecyclerView positions, LiveData, Rx
 * scheduling and dp-to-pixel conversion. Context-based ViewModel lookups unwrap ContextWrapper
 * layers until they reach a FragmentActivity and scope the ViewModel to it. The IfChanged variants
 * write only on a real change, and isFullyVisible reuses one scratch Rect, so it belongs on the UI
 * thread.
 */
@file:JvmName("ViewUtilsKt")

package com.ss.android.ugc.sicily.common.utils

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import io.reactivex.Observable
import com.ss.android.ugc.sicily.app.AppInfo2

/**
 * Scratch rectangle filled and read within one isFullyVisible call; reusing it avoids an
 * allocation on every check.
 */
private val tempRect = Rect()

fun View.setVisibleOrGone(isVisible: Boolean) {
    this.visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * A null or negative count of seconds hides the view; zero still shows a formatted duration.
 */
fun TextView.setDurationText(@StringRes duration: Int, seconds: Long?) {
    if (seconds != null && seconds >= 0) {
        this.visibility = View.VISIBLE
        this.text = this.context.resources.getString(duration, DurationUtils.Companion().formatDuration(seconds.toInt()))
    } else {
        this.visibility = View.GONE
    }
}

/**
 * Scoped to the activity found by unwrapping the context, so views in one activity share the
 * instance; throws if no FragmentActivity is reached.
 */
fun <T : ViewModel> obtainViewModel(clazz: Class<T>, context: Context): T =
        ViewModelProviders.of(findFragmentActivity(context)).get(clazz)

fun <T : ViewModel> obtainViewModel(clazz: Class<T>, context: Context, factory: ViewModelProvider.Factory): T =
        ViewModelProvider(findFragmentActivity(context), factory).get(clazz)


/**
 * Follows baseContext links through ContextWrapper layers; a null context, or a chain that ends
 * without a FragmentActivity, returns null.
 */
fun findFragmentActivityOrNull(context: Context?): FragmentActivity? {
    var currentContext = context
    while (true) {
        when (currentContext) {
            is FragmentActivity -> return currentContext
            is ContextWrapper -> currentContext = currentContext.baseContext
            else -> return null
        }
    }
}

fun findFragmentActivity(context: Context?): FragmentActivity {
    var currentContext = context
    while (true) {
        when (currentContext) {
            is FragmentActivity -> return currentContext
            is ContextWrapper -> currentContext = currentContext.baseContext
            else -> throw IllegalStateException("The Context is not an FragmentActivity")
        }
    }
}

fun <T : ViewModel> obtainViewModel(clazz: Class<T>, fragment: Fragment): T =
        ViewModelProviders.of(fragment).get(clazz)

fun <T : ViewModel> obtainViewModel(clazz: Class<T>, fragment: Fragment, factory: ViewModelProvider.Factory) =
        ViewModelProvider(fragment, factory).get(clazz)

fun <T : ViewModel> obtainViewModel(clazz: Class<T>, activity: FragmentActivity): T =
        ViewModelProviders.of(activity).get(clazz)

fun View.setLayoutWidth(width: Int) {
    // A view with no params yet gets WRAP_CONTENT ones; assigning them back requests a new layout.
    val layoutParams = this.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    layoutParams.width = width
    this.layoutParams = layoutParams
}

fun View.setLayoutHeight(height: Int) {
    val layoutParams = this.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    layoutParams.height = height
    this.layoutParams = layoutParams
}

/**
 * Only LinearLayout and FrameLayout params carry a gravity; any other type, or none, leaves the
 * view unchanged and shows a toast in debug builds.
 */
fun View.setGravity(gravity: Int) {
    val layoutParams = this.layoutParams
    when (layoutParams) {
        is LinearLayout.LayoutParams -> {
            layoutParams.gravity = gravity
        }

        is FrameLayout.LayoutParams -> {
            layoutParams.gravity = gravity
        }

        else -> {
            if (DebugUtils.isDebug()) {
                ToastUtils.show(this.context, "layoutParams is invalid")
            }
            return
        }
    }
    this.layoutParams = layoutParams
}

fun View.setSquareSize(side: Int) {
    val layoutParams: ViewGroup.LayoutParams = this.layoutParams
            ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
    layoutParams.height = side
    layoutParams.width = side
    this.layoutParams = layoutParams
}

/**
 * Compares with equals, so observers are not notified again for an equal value; like setValue, it
 * must run on the main thread.
 */
fun <T> MutableLiveData<T>.setValueIfChanged(value: T) {
    if (value != this.value) {
        this.value = value
    }
}

fun <T> LiveData<T>.getValueOrDefault(default: T): T {
    return this.value ?: default
}

fun <T> Observable<T>.subscribeOnIo(): Observable<T> {
    return this.subscribeOn(io.reactivex.schedulers.Schedulers.io())
}

fun <T> Observable<T>.observeOnMainThread(): Observable<T> {
    return this.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
}

val Context.screenHeight: Int
    get() = this.resources.displayMetrics.heightPixels

fun Context.getString5(resId: Int) = this.resources.getString(resId)

/**
 * Adding 0.5 rounds to the nearest pixel: 5 dp at density 2.75 is 13.75, plus 0.5 gives 14.25,
 * which truncates to 14.
 */
fun Context.dpToPx(dp: Int) = (dp * this.resources.displayMetrics.density + 0.5f).toInt()

fun dpToPx(dp: Int): Int = (dp * AppInfo2.instance.getContext().resources.displayMetrics.density + 0.5f).toInt()

fun dpToPx(dp: Float): Int = (dp * AppInfo2.instance.getContext().resources.displayMetrics.density + 0.5f).toInt()

/**
 * Keeps the 0.5 offset but does not truncate, so 3 dp at density 2.75 gives 8.75 rather than 8.25.
 */
fun dpToPxFloat(dp: Float): Float = dp * AppInfo2.instance.getContext().resources.displayMetrics.density + 0.5f

// Channels are given in red, green, blue, alpha order.
fun argb(red: Float, green: Float, blue: Float, alpha: Float) = ((alpha * 255.0f + 0.5f).toInt() shl 24) or ((red * 255.0f + 0.5f).toInt() shl 16) or ((green * 255.0f + 0.5f).toInt() shl 8) or (blue * 255.0f + 0.5f).toInt()

/**
 * Uses the group for layout params but does not attach the view; the caller adds it.
 */
fun ViewGroup.inflate3(@LayoutRes resource: Int): View = LayoutInflater.from(this.context).inflate(resource, this, false)

/**
 * Returns the last item whose view is fully visible: it starts from the manager's last visible
 * position and steps back until isFullyVisible holds. If item 7 is cut off and item 6 is whole, it
 * returns 6.
 */
fun RecyclerView.getLastVisiblePosition(): Int? {
    val layoutManager = this.layoutManager

    var pos = when (layoutManager) {
        is LinearLayoutManager -> {
            layoutManager.findLastVisibleItemPosition()
        }
        is StaggeredGridLayoutManager -> {

            val positions = IntArray(layoutManager.spanCount)
            val lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(positions)
            // Each span reports its own last visible item; the highest across spans is the
            // starting point.
            lastVisibleItemPositions.max()
        }
        else -> {
            // TODO 获取倒数的一个
            this.getChildViewHolder(this.getChildAt(childCount - 1))?.adapterPosition
        }
    } ?: return null

    while (pos >= 0) {
        // A position with no bound view holder ends the search with null.
        val fullView = this.findViewHolderForAdapterPosition(pos)?.itemView
                ?: return null // 兜不住了，最后一个 item 取不到，一般不会发生

        if (fullView.isFullyVisible) {
            break
        }
        --pos
    }

    // Reaches -1 when no candidate is fully visible, and an empty list that reports -1 skips the
    // loop.
    return pos
}

/**
 * Checks only the vertical edges: a 200 px tall view whose visible rect spans 0 to 150 is not
 * fully visible, and horizontal clipping is ignored.
 */
val View.isFullyVisible: Boolean
    get() {
        val isVisible = this.getLocalVisibleRect(tempRect)
        return isVisible && tempRect.top <= 0 && tempRect.bottom >= this.height
    }

/**
 * Only linear and staggered managers honour the offset; any other manager just scrolls the
 * position into view.
 */
fun RecyclerView.scrollToPositionWithOffset2(position: Int, offset: Int) {
    val layoutManager = this.layoutManager
    when (layoutManager) {
        is LinearLayoutManager -> {
            layoutManager.scrollToPositionWithOffset(position, offset)
        }

        is StaggeredGridLayoutManager -> {
            layoutManager.scrollToPositionWithOffset(position, offset)
        }

        else -> {
            this.scrollToPosition(position)
        }
    }
}

/**
 * Throws ClassCastException when the params are not MarginLayoutParams; assigning them back after
 * the block makes the changes take effect in layout.
 */
fun View.updateMarginLayoutParams(block: ViewGroup.MarginLayoutParams.() -> Unit) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    block.invoke(params)
    layoutParams = params
}

fun View.setGone() {
    this.visibility = View.GONE
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.setInvisible() {
    this.visibility = View.INVISIBLE
}

/**
 * Null or empty text hides the view; otherwise the text fills the format's argument.
 */
fun TextView.setTextOrHide(@StringRes stringRes: Int, text: String?) {
    if (TextUtils.isEmpty(text)) {
        this.visibility = View.GONE
    } else {
        this.visibility = View.VISIBLE
        this.text = this.context.resources.getString(stringRes, text)
    }
}

/**
 * Compares content with TextUtils.equals and reports whether the text was replaced, so callers can
 * skip follow-up work.
 */
fun TextView.setTextIfChanged(text: CharSequence?): Boolean {
    if (!TextUtils.equals(this.text, text)) {
        this.text = text
        return true
    }
    return false
}

fun TextView.setHintIfChanged(text: CharSequence?) {
    if (!TextUtils.equals(this.hint, text)) {
        this.hint = text
    }
}

fun View.setVisible() {
    this.visibility = View.VISIBLE
}

/**
 * False makes the view invisible, keeping its space; setVisibleOrGone gives the space up.
 */
fun View.setVisible(isVisible: Boolean) {
    this.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

fun TextView.setCountText(@StringRes format: Int, count: Long?) {
    // A null count hides the view instead of formatting it; 12345 shows as "1.2w".
    if (count != null) {
        this.visibility = View.VISIBLE
        this.text = this.context.resources.getString(format, CountFormatter.formatCount(count))
    } else {
        this.visibility = View.GONE
    }
}

fun TextView.setFormattedText(@StringRes format: Int, arg: String?) {
    this.text = this.context.resources.getString(format, arg)
}

fun ViewGroup.inflate2(@LayoutRes resource: Int): View = inflate3(resource)

fun Context.dp2px(dp: Int): Int = dpToPx(dp)

/**
 * Delegates to argb, so alpha still lands in the top byte: rgba(1f, 0f, 0f, 1f) yields 0xFFFF0000.
 */
fun rgba(red: Float, green: Float, blue: Float, alpha: Float) = argb(red, green, blue, alpha)

/**
 * Runs upstream work on the IO scheduler and delivers results on the Android main thread.
 */
fun <T> Observable<T>.applySchedulers(): Observable<T> = subscribeOnIo().observeOnMainThread()
