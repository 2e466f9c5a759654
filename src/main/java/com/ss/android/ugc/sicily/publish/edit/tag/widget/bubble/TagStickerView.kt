/*
 * Shows one tag bubble, built from an InteractStickerStruct, as a movable sticker. The init block
 * inflates the layout, picks up the help box and content container, and builds an edit panel whose
 * callbacks come from StickerCallback. setInteractStruct must run before position,
 * interactStickerStruct, tagAnchorPoint or any callback is used, because it sets the lateinit
 * stickerStruct and tagView. Flipping the orientation toggles the bubble and keeps the container
 * inside the optional border line. It then reports the struct to the TagStickerController and
 * flags the model for a checkpoint save.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.widget.bubble

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.sicily.publish.R
import com.ss.android.ugc.sicily.publish.data.CreationModel
import com.ss.android.ugc.sicily.publish.edit.tag.sticker.TagStickerController
import com.ss.android.ugc.sicily.publish.edit.view.BaseEditPanel
import com.ss.android.ugc.sicily.publish.edit.view.BorderLine
import com.ss.android.ugc.sicily.publish.edit.view.EditTrimMenuPanel
import com.ss.android.ugc.sicily.publish.edit.view.StickerBaseView
import com.ss.android.ugc.sicily.publish.edit.view.StickerEditCallback
import com.ss.android.ugc.sicily.publish.edit.view.StickerHelpBoxView
import com.ss.android.ugc.sicily.publish.preview.InteractItem
import com.ss.android.ugc.sicily.publish.preview.PreviewPositionKt.getScaledWidth
import com.ss.android.ugc.sicily.publish.preview.PreviewPositionKt.getTrackPosition
import com.ss.android.ugc.sicily.publish.preview.PreviewPositionKt.toInteractTag

class TagStickerView constructor(context: Context,
                                 attrs: AttributeSet? = null,
                                 defStyleAttr: Int = -1,
                                 val tagStickerController: TagStickerController,
                                 private val model: CreationModel) : StickerBaseView(context, attrs, defStyleAttr) {
    private lateinit var tagView: TagBubbleView

    private lateinit var stickerStruct: InteractStickerStruct

    private var borderLine: BorderLine? = null

    val mModel
        get() = model

    override fun hasTrackSupport(): Boolean = true

    init {
        // Inflating with this view as root attaches the layout's children here, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.bubble_view, this)
                ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.sicily.publish.edit.tag.widget.tagView.TagStickerView")
        helpBoxView = this.findViewById<StickerHelpBoxView>(R.id.ivHelpBox)
        container = this.findViewById<FrameLayout>(R.id.contentContainer)
        // The panel's StickerCallback reads tagView and stickerStruct, so its actions are only
        // valid after setInteractStruct.
        editPanel = createPanel()
        setLockMode(true)
        setBlockMode(true)
        initLayout()
    }

    override fun createPanel(): BaseEditPanel =
            StickerCallback().run { EditTrimMenuPanel(this@TagStickerView, this) }

    val position: Int? get() {
        return stickerStruct.imageIndex
    }

    val interactStickerStruct get() = stickerStruct

    /**
     * The anchor is the bubble offset negated: offsetX 20 and offsetY -8 give (-20, 8).
     */
    val tagAnchorPoint: PointF get() {
        val x = -tagView.offsetX.toFloat()
        val y = -tagView.offsetY.toFloat()
        return PointF(x, y)
    }

    fun addTagViewToLayout() {
        // The track position array is read as x at index 0 and y at index 1.
        getTrackPosition(stickerStruct).also { arr ->
            context.let { ctx ->
                InteractItem().run {
                    this.x = arr[0]
                    this.y = arr[1]
                    this.setText(stickerStruct.tagInteraction.title
                            ?: "")
                    this.tag = stickerStruct.tagInteraction.type
                    this.layer = stickerStruct.imageIndex
                    // Orientation 0 makes the item invisible; any other value makes it visible.
                    this.visible = stickerStruct.tagInteraction.orientation != 0
                    // Uses this view's current height and width, so both are 0 if this runs before
                    // layout.
                    this.trackIndex = getScaledWidth(ctx, this@TagStickerView.height, this@TagStickerView.width)
                    TagBubbleView(ctx, this)
                }
            }.also { it ->
                tagView = it
                // The bubble is wrapped to its content and centered in the container.
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                        .apply { this.gravity = Gravity.CENTER }
                        .also {
                            (container as ViewGroup).addView(tagView, it)
                        }
            }
        }
    }

    fun setBorderLine(borderLine: BorderLine?) {
        this.borderLine = borderLine
    }

    /**
     * Each call adds another bubble to the container, and tagView then refers to the newest one.
     */
    fun setInteractStruct(interactStruct: InteractStickerStruct) {
        stickerStruct = interactStruct
        addTagViewToLayout()
        mModel.needSaveCheckPoint = true
    }

    /**
     * Shifts the container by the change in bubble offset, then pulls it back inside borderRect.
     * With left 0, right 1000 and width 300, x 800 becomes 699, and x -10 becomes 1. Nothing
     * happens when there is no border line or rect.
     */
    private fun clampTagX(offset: Int) {
        borderLine?.takeIf { it.borderRect != null }?.run {
            var x = container.x + tagView.offsetX - offset

            if (x <= this.borderRect.left && container.width + x < this.borderRect.right) {
                x = this.borderRect.left + 1
            } else if (container.width + x >= this.borderRect.right) {
                x = this.borderRect.right - container.width - 1
            }
            container.x = x
            tagStickerController.updateStickerStruct(this@TagStickerView, stickerStruct)
        }
    }

    /**
     * Posting defers the work until after layout, so the measured sizes are real. With x 500 and
     * width 200, container.x becomes 400.
     */
    fun centerTagAt(x: Float, y: Float, onDone: () -> Unit) {
        container.post(object : Runnable {

            override fun run() {
                container.measuredWidth.also { w ->
                    container.measuredHeight.also { h ->
                        container.x = x - w / 2
                        container.y = y - h / 2
                        refreshBounds()
                        onDone()
                    }
                }
            }
        })
    }

    inner class StickerCallback : StickerEditCallback {

        /**
         * Forwards a touch-up to the gesture listener, if one is set.
         */
        override fun onSecondaryAction() {
            gestureListener?.onTouchUp()
            mModel.needSaveCheckPoint = true
        }

        override fun notifyChanged() {
            // The offset is captured before toggle() so that clampTagX can shift by the difference
            // between the old and new offsets.
            tagView.offsetX.also { offset ->
                stickerStruct.tagInteraction.orientation = if (stickerStruct.tagInteraction.orientation == 0) 1 else 0
                tagView.toggle()
                clampTagX(offset)
                refreshBounds()
                invalidate()

                tagStickerController.updateStickerStruct(this@TagStickerView, stickerStruct)
                mModel.needSaveCheckPoint = true
            }
        }

        override fun onPrimaryAction() {
            TODO("Not yet implemented")
        }
    }
}
