/*
 * Shows the bound user's display id in a text view and copies it to the clipboard when tapped.
 * onUserBound must run before onLoadStateChanged, because it assigns the lateinit userIdView that
 * the later call writes to. Each load-state change rewrites the label, hides it when the id is
 * empty and sets a debounced click listener that holds the id read at that moment. Each method
 * first lets PatchProxy take over the call when it reports isSupported.
 */
package com.ss.android.ugc.core.profile.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.ugc.sicily.R
import com.ss.android.ugc.sicily.common.model.UserStructUtilsKt.getDisplayId
import com.ss.android.ugc.sicily.common.utils.ToastUtils
import com.ss.android.ugc.sicily.common.utils.ViewClickKt.setDebouncedClickListener

class UserIdPresenter :
        ProfileBaseFragment() {

        companion object {
                @JvmField
                var patchRedirect: ChangeQuickRedirect? = null

                @JvmStatic
                fun getHostContext(presenter: UserIdPresenter): Context {
                    val result = PatchProxy.proxy(arrayOf(presenter as Any) as Array<out Any>
                                  , null,
                                 patchRedirect, true, 43147) as
                        PatchProxyResult
                    if (result.isSupported)
                return result.result as Context
                    return presenter.hostContext
            }

        }


    /**
     * Assigned only in onUserBound; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userIdView: TextView

    override fun onUserBound() {
        if ((PatchProxy.proxy(arrayOf<Any>()
                      ,
                     this as Any, patchRedirect, false, 43146) as
            PatchProxyResult).isSupported)
        return
    else {
            super.onUserBound()
        // The cast throws if the found view is null or is not a TextView.
        userIdView = findView(R.id.user_id_desc) as TextView
        }
    }

    override fun onLoadStateChanged(refreshType: RefreshType) {
        if ((PatchProxy.proxy(arrayOf(refreshType) as Array<out Any>
                      ,
                      this as Any, patchRedirect, false, 43148) as
                    PatchProxyResult).isSupported)
            return
        else {
            super.onLoadStateChanged(refreshType)
            // Read once here and captured by the listener below, so a tap copies the id shown at
            // the most recent state change.
            val displayId = getDisplayId(user)
            userIdView.text = String.format(
            hostContext.getString(R.string.profile_user_display_id_prefix),
            displayId
        )
        userIdView.visibility = if (TextUtils.isEmpty(displayId)) {
        View.GONE
    } else {
            View.VISIBLE
        }
            // 300L is the debounce interval handed to the helper for this listener.
            setDebouncedClickListener(userIdView, 300L, object :
                    View.OnClickListener {

                // The listener's own redirect field; inside this object it shadows the companion's
                // field, and onClick and copyToClipboard pass it to PatchProxy.
                var patchRedirect: ChangeQuickRedirect? = null

                override fun onClick(v: View) {
                    if ((PatchProxy.proxy(arrayOf(v) as Array<out Any>
                                  ,
                                  this as Any, patchRedirect, false, 43144)
                            as PatchProxyResult).isSupported)
                        return
                    else {
                        val clipboardManager =
                                getHostContext(this@UserIdPresenter).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip has no label, only the plain-text display id.
                clipboardManager.copyToClipboard(ClipData.newPlainText(null, displayId))
                // The toast appears even when the hook skips the clipboard write, because
                // copyToClipboard reports nothing back.
                ToastUtils.show(getHostContext(this@UserIdPresenter), R.string.profile_copied_to_clipboard)

                    }
                }

                        private fun ClipboardManager.copyToClipboard
                        (clipData: ClipData) {
                            if ((PatchProxy.proxy(arrayOf(this as Any, clipData) as
                                            Array<out Any>,
                                            null, patchRedirect, true,
                                            43145) as PatchProxyResult).isSupported)
                                return
                            else {
                            // The privacy hook may veto the clipboard write
                            com.bytedance.helios.sdk.ApiNames.enter(101807)
                            // When the first value of beforeCall is true, both setPrimaryClip and
                            // afterCall are skipped.
                            if (com.bytedance.helios.sdk.ApiNames.beforeCall(this, arrayOf<Any>(clipData), 101807,
                                            "void", false, null).first as Boolean) {
                                return
                            }
                            setPrimaryClip(clipData)
                            // afterCall reports the finished call under the same id given to enter
                            // and beforeCall, together with a signature string that names this
                            // call site.
                            com.bytedance.helios.sdk.ApiNames.afterCall(null, this, arrayOf<Any>(clipData), 101807,
                                    "com_ss_android_ugc_core_profile_presenter_UserIdPresenter\$bindData\$1_android_content_ClipboardManager_setPrimaryClip(Landroid/content/ClipboardManager;Landroid/content/ClipData;)V")
                            }
                        }

               }
               )
                 }
            }
}
