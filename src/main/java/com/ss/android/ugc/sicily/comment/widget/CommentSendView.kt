/*
 * A send button that works with an external input field, an optional counter label and an anchor
 * view beside it. A text watcher keeps the latest input in text. Non-empty input shrinks the
 * anchor to targetWidth and then fades this view in; empty input fades this view out and then
 * restores the anchor's original width. A click checks the input against the 100-character limit
 * and hands it to the listener. setAnchorView must run before any animation can happen, because it
 * records anchorWidth and, once both views have been laid out, computes targetWidth.
 */
package com.ss.android.ugc.sicily.comment.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.ViewCompat

import com.ss.android.ugc.sicily.comment.R
import com.ss.android.ugc.sicily.common.ui.text.MentionEditText
import com.ss.android.ugc.sicily.common.utils.ToastUtils
import com.ss.android.ugc.sicily.common.utils.setGone
import com.ss.android.ugc.sicily.common.utils.show
import com.ss.android.ugc.sicily.gateway.sicily.TextExtraStruct

class CommentSendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    companion object {}

    init {
        LayoutInflater.from(context).inflate(R.layout.comment_send_view, this, true)

        // text is only filled by the watcher, so until setEditText is called a click finds it null
        // and does nothing. The mention extras are read only when the editor is a MentionEditText;
        // otherwise null is passed on.
        setOnClickListener {
            val commentText = text
            val editor = editText
            val sendTextAndExtra =
                (if (editor is MentionEditText) editor.getTextExtraStructList() else null)
            if (commentText.isNullOrBlank()) return@setOnClickListener
            // Example: 101 characters shows the length prompt and sends nothing, while exactly 100
            // are sent.
            if (commentText.length > 100) {
                ToastUtils.show(context, R.string.prompt_comment_length)
                return@setOnClickListener
            }
            sendListener?.onSend(commentText, sendTextAndExtra)
        }
    }

    /**
     * 触发发送评论
     */
    private var sendListener: OnSendListener? = null

    /**
     * 输入框
     */
    private var editText: EditText? = null

    /**
     * 文本计数器
     */
    private var counterView: TextView? = null

    /**
     * 锚点 View
     */
    private var anchorView: View? = null

    /**
     * 锚点原始宽度
     */
    private var anchorWidth = 0

    /**
     * 显示发送按钮时锚点收缩到的宽度
     */
    private var targetWidth = 0

    /**
     * Both sets are kept so that each animation can cancel the opposite one and avoid restarting
     * itself while it runs.
     */
    private var showAnimator: AnimatorSet? = null
    private var hideAnimator: AnimatorSet? = null

    /**
     * The Editable last passed to the watcher, not a snapshot; it is read both by the click
     * handler and by the counter.
     */
    private var text: CharSequence? = null

    /**
     * One shared instance lets setEditText remove exactly the watcher it added earlier.
     */
    private val textWatcherLazy: Lazy<InputWatcher> = lazy(LazyThreadSafetyMode.NONE) { InputWatcher() }

    /**
     * The counter shows only when the limit is exceeded and then displays the negative remainder.
     * Example: 103 characters show -3, and 100 or fewer hide the counter.
     */
    private fun updateCounter() {
        val counter = counterView ?: return
        val remainCount = 100 - (text?.length ?: 0)
        if (remainCount >= 0) {
            counter.setGone()
        } else {
            counter.show()
            counter.text = remainCount.toString()
        }
    }

    /**
     * Margins count only when the layout params carry them; otherwise they are 0. If text is
     * already present, the new target is applied straight away through animateShow.
     */
    private fun updateTargetWidth() {
        val startMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0
        val endMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0
        targetWidth = anchorWidth - width - startMargin - endMargin
        val currentText = text
        if (!currentText.isNullOrEmpty()) animateShow()
    }

    /**
     * Each frame truncates the animated float to an int width and reassigns the layout params,
     * which requests a new layout of the anchor.
     */
    private class WidthUpdateListener(private val target: View) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animator: ValueAnimator) {
            val layoutParams = target.layoutParams
            layoutParams.width = (animator.animatedValue as Float).toInt()
            target.layoutParams = layoutParams
        }
    }

    private inner class InputWatcher : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            text = editable
            // The show or hide runs first, and the counter is refreshed after it on every change.
            if (text.isNullOrEmpty()) {
                animateHide()
            } else {
                animateShow()
            }
            updateCounter()
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    /**
     * Runs nothing without an anchor. A running hide is cancelled, and a show is then forced even
     * if the anchor already has the target width, because its alpha may be partway down. A show
     * that is already running is left alone rather than restarted.
     */
    private fun animateShow() {
        val targetView = anchorView ?: return
        val currentWidth = targetView.width
        var needRestore = false
        hideAnimator?.let {
            if (it.isRunning) {
                it.cancel()
                needRestore = true
            }
        }
        if (currentWidth != targetWidth || needRestore) {
            if (showAnimator?.isRunning == true) return
            val widthAnimator = createWidthAnimator(targetView, currentWidth.toFloat(), targetWidth.toFloat())
            // Starting from the current alpha lets an interrupted fade continue without a jump.
            val alpAnimator = ObjectAnimator.ofFloat(this@CommentSendView, "alpha", alpha, 1F).apply { duration = 200 }
            val animatorSet = AnimatorSet()
            // The alpha animation starts only once both the 200 ms width animation and a 50 ms
            // delay have ended, so the anchor shrinks first and this view fades in afterwards.
            animatorSet.play(alpAnimator).after(widthAnimator).after(50)
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationStart(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) {
                    // Clicks are accepted again only after a show finishes.
                    isEnabled = true
                }
            })
            animatorSet.start()
            showAnimator = animatorSet
        }
    }

    /**
     * Mirrors animateShow: it cancels a running show, then fades this view to 0 before widening
     * the anchor back to anchorWidth.
     */
    private fun animateHide() {
        val targetView = anchorView ?: return
        val currentWidth = targetView.width
        var needRestore = false
        showAnimator?.let {
            if (it.isRunning) {
                it.cancel()
                needRestore = true
            }
        }
        if (currentWidth != anchorWidth || needRestore) {
            if (hideAnimator?.isRunning == true) return
            val widthAnimator = createWidthAnimator(targetView, currentWidth.toFloat(), anchorWidth.toFloat())
            val alpAnimator = ObjectAnimator.ofFloat(this@CommentSendView, "alpha", alpha, 0F).apply { duration = 200 }
            val animatorSet = AnimatorSet()
            animatorSet.play(widthAnimator).after(alpAnimator).after(50)
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) = Unit
                override fun onAnimationStart(animation: Animator) {
                    // Disabling at the start means clicks made during the fade-out are ignored.
                    isEnabled = false
                }
            })
            animatorSet.start()
            hideAnimator = animatorSet
        }
    }

    fun setOperator(listener: OnSendListener) {
        sendListener = listener
    }

    /**
     * When the anchor is already laid out, its width is read now; otherwise it is read at its next
     * layout. Computing targetWidth also needs this view's own width, so if that is still unknown,
     * the update waits for this view's layout as well. Each listener removes itself, so it fires
     * only once.
     */
    fun setAnchorView(anchor: View) {
        anchorView = anchor
        if (ViewCompat.isLaidOut(anchor) && !anchor.isLayoutRequested) {
            anchorWidth = anchor.width
            val finalListener = object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    updateTargetWidth()
                }
            }
            if (width > 0) {
                updateTargetWidth()
            } else {
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    updateTargetWidth()
                } else {
                    addOnLayoutChangeListener(finalListener)
                }
            }
        } else {
            val layoutListener = object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    // Inside this listener, width and isLayoutRequested refer to this send view,
                    // not the anchor.
                    anchorWidth = v.width
                    if (width > 0) {
                        updateTargetWidth()
                    } else {
                        if (ViewCompat.isLaidOut(this@CommentSendView) && !isLayoutRequested) {
                            updateTargetWidth()
                        } else {
                            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                override fun onLayoutChange(
                                    v: View,
                                    left: Int,
                                    top: Int,
                                    right: Int,
                                    bottom: Int,
                                    oldLeft: Int,
                                    oldTop: Int,
                                    oldRight: Int,
                                    oldBottom: Int
                                ) {
                                    v.removeOnLayoutChangeListener(this)
                                    updateTargetWidth()
                                }
                            })
                        }
                    }
                }
            }
            anchor.addOnLayoutChangeListener(layoutListener)
        }
        // The view starts disabled and stays so until a show animation ends.
        isEnabled = false
    }

    fun setEditText(edit: EditText) {
        // Detaches the watcher from any previous editor so that only the current editor drives
        // text.
        editText?.removeTextChangedListener(getTextWatcher())
        editText = edit
        edit.addTextChangedListener(getTextWatcher())
    }

    fun setCounterView(counter: TextView) {
        counterView = counter
    }

    /**
     * Animates the target's width in pixels over 200 ms, the same length as the alpha fades.
     */
    private fun createWidthAnimator(target: View, from: Float, to: Float): Animator {
        return ValueAnimator.ofFloat(from, to).apply {
            duration = 200
            addUpdateListener(WidthUpdateListener(target))
        }
    }

    private fun getTextWatcher(): InputWatcher {
        return textWatcherLazy.value
    }

    /**
     * extra is null unless the input field is a MentionEditText; text is never blank and never
     * longer than 100 characters.
     */
    interface OnSendListener {
        fun onSend(text: CharSequence, extra: List<TextExtraStruct>?)
    }
}
