/*
 * Shows a dialog for a pending publish draft with its cover and offers to cancel the publish task
 * or retry it. The cover thumbnail is fetched when the dialog is shown, then scaled and rounded on
 * a background thread and posted to the image view. Both buttons end in dismiss, which releases
 * the publish service if the dialog was showing and reports the end of the publish under the key
 * fixed at construction. The retry path also clears the cached record for the draft's creation id
 * before it publishes again.
 */
package com.ss.android.ugc.sicily.publish.publishcore.ui

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import bolts.Task
import com.bytedance.common.utility.UIUtils2
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.ss.android.ugc.sicily.R
import com.ss.android.ugc.sicily.publish.AVExternalServiceImpl
import com.ss.android.ugc.sicily.publish.publishcore.PublishCacheManager
import com.ss.android.ugc.sicily.publish.publishcore.PublishDialogHelper
import com.ss.android.ugc.sicily.publish.publishcore.RetryPublisher
import com.ss.android.ugc.sicily.publish.utils.BitmapRounder
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft
import com.ss.android.ugc.sicily.publishapi.publishservice.ThumbnailProgressListener
import com.ss.android.ugc.sicily.publishapi.ui.PublishObserver

class PublishDialog(private val activity: FragmentActivity, private val publishData: PublishDraft) : Dialog(activity) {
    /**
     * Computed once, so onPublishEnd uses the same creation id for the whole life of the dialog.
     */
    private val publishKey: String = publishData.ensureCreationId()

    /**
     * The view fields stay null until onCreate binds them.
     */
    private var rootView: View? = null
    private var contentLayout: RelativeLayout? = null
    private var coverImage: ImageView? = null
    private var titleText: DmtTextView? = null
    private var publishButton: DmtTextView? = null
    private var cancelButton: DmtTextView? = null
    private var publishListener: PublishObserver.Listener? = null

    private fun registerListener() {
        // Dismisses only when the selected draft has the same draft id as this dialog's draft;
        // dismiss drops the listener again.
        publishListener = object : PublishObserver.DefaultListener() {
            override fun onSelected(draft: PublishDraft) {
                if (TextUtils.equals(draft.draftId, publishData.draftId)) {
                    dismiss()
                }
            }
        }
    }

    private fun publishAndDismiss() {
        // Dismissing first releases the publish service and ends the publish for this key before
        // the retry starts.
        dismiss()
        PublishCacheManager.clearRecord(publishData.ensureCreationId())
        RetryPublisher.retryPublish(publishData, activity, "")
    }

    override fun dismiss() {
        isShowing
        // Checked before super.dismiss, which clears isShowing, so the publish service is released
        // only when the dialog was actually shown.
        if (this.isShowing) {
            AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false).publishService().release()
        }
        publishListener = null
        try {
            super.dismiss()
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs after the guarded dismiss, even when that dismiss threw.
        PublishDialogHelper.onPublishEnd(publishKey)
        super.dismiss()
    }

    override fun show() {
        // A finishing activity cannot host the dialog, so nothing is loaded or shown.
        if (activity.isFinishing) {
            return
        }
        // The cover is requested before super.show, which runs onCreate and binds coverImage; if
        // the view is still null when the thumbnail arrives, the thumbnail is ignored.
        loadCover(publishData)
        registerListener()
        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.publish_manage_dialog)
        rootView = findViewById(R.id.rootView)
        // Throws if the layout has no view with this id.
        bindViews(rootView!!)
    }

    private fun loadCover(draft: PublishDraft?) {
        draft?.run {
            // The thumbnail is requested at 48dp; the displayed size is set separately below.
            ThumbnailLoader.fetchThumbnail(draft, UIUtils2.dip2Px(activity, 48f).toInt(), object : ThumbnailProgressListener {
                override fun onThumbnail(thumbnail: Bitmap) {
                    Task.callInBackground {
                        coverImage?.run {
                            // Keeps the aspect ratio at a fixed width of 120dp: a 200x100
                            // thumbnail has ratio 2, so its height becomes 60dp in pixels.
                            val ratio = thumbnail.width.toFloat() / thumbnail.height
                            val height = UIUtils2.dip2Px(activity, 120f) / ratio
                            val scaleBitmap = Bitmap.createScaledBitmap(thumbnail, UIUtils2.dip2Px(activity, 120f).toInt(), height.toInt(), true)
                            val roundBitmap = BitmapRounder.round(scaleBitmap, UIUtils2.dip2Px(activity, 2f))
                            // View changes are posted to the view's thread because this block runs
                            // in the background; the layout height is set to match the scaled
                            // bitmap.
                            post {
                                setImageBitmap(roundBitmap)
                                val layoutParam = layoutParams as RelativeLayout.LayoutParams
                                layoutParam.height = height.toInt()
                                layoutParams = layoutParam
                            }
                            thumbnail.recycle()
                            scaleBitmap.recycle()
                        }
                    }
                }

                override fun onProgress(progress: Int) {}
            })
        }
    }

    private fun bindViews(rootView: View) {
        // This is the same id as rootView, so contentLayout is the root itself cast to
        // RelativeLayout.
        contentLayout = rootView.findViewById<View>(R.id.rootView) as RelativeLayout
        coverImage = rootView.findViewById<View>(R.id.coverImage) as ImageView
        titleText = rootView.findViewById(R.id.title)
        titleText?.run {
            paint?.run {
                isFakeBoldText = true
            }
        }
        publishButton = rootView.findViewById(R.id.publishBtn)
        publishButton?.run {
            setOnClickListener {
                // This button cancels the running publish task through the publish service and
                // then closes the dialog.
                AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false).publishService().cancelTask("")
                dismiss()
            }
        }
        cancelButton = rootView.findViewById(R.id.cancelBtn)
        cancelButton?.run {
            paint?.run {
                isFakeBoldText = true
            }
        }
        // This button clears the auto-retry record of the creation id and retries the publish.
        cancelButton?.setOnClickListener {
            publishAndDismiss()
        }
    }
}
