/*
 * Implements a JS bridge method named changeAvatar, with private access, that opens the system
 * image picker from a web page. handle stores the callback, takes the tracker's bottom activity,
 * requests permission to read external storage and then reports success. The permission outcome
 * either attaches an AvatarPickerFragment and launches its picker, or reports failure through the
 * same stored callback. Success is sent as a JSON object with code 1 and an avatarUrl, and failure
 * as code 0 with a message.
 */
package com.ss.android.ugc.core.profile.avatar

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.bullet.service.base.bridge.JsBridge
import com.ss.android.ugc.sicily.app.ActivityTracker
import com.ss.android.ugc.sicily.bullet.api.IJSBridge
import com.ss.android.ugc.sicily.permission.PermissionRequester
import com.ss.android.ugc.sicily.platform.permission.callback.PermissionNotifier
import org.json.JSONObject

class ChangeAvatarBridge : IJSBridge {

    private var mAvatarPresenter: AvatarPresenter? = null

    override fun getName(): String {
        return "changeAvatar"
    }

    override fun getNeedCallback(): Boolean {
        return true
    }

    override fun getAccess(): JsBridge.AccessType {
        return JsBridge.AccessType.PRIVATE
    }

    /**
     * Overwritten by every handle call, so a later call redirects any pending success or failure
     * response to the newer caller.
     */
    private var callback: JsBridge.Callback2? = null

    private fun onSuccess(avatarUrl: String) {
        //{code: 1, data: {avatarUrl: 'url'}}
        val data = JSONObject()
        data.put("avatarUrl", avatarUrl)

        val msg = JSONObject()
        msg.put("code", 1)
        msg.put("data", data)

        callback?.respondJson(msg)
    }

    private fun onFail(msg: String) {
        // Failure uses respond with code 0 and the plain message instead of a JSON body.
        callback?.respond(0, msg)
    }

    override fun handle(
        params: JSONObject,
        callback: JsBridge.Callback2
    ) {
        this.callback = callback

        try {
            // A missing bottom activity is turned into an exception so that the catch below
            // reports it through onFail, and an activity that is not a FragmentActivity makes the
            // cast throw and takes the same path.
            val activity = ActivityTracker.getInstance().bottomActivity
                ?: throw NullPointerException("null cannot be cast to non-null type androidx.fragment.app.FragmentActivity")
            requestPermission(activity as FragmentActivity)
            // Runs right after the permission request is issued rather than after an image is
            // picked, and passes an empty avatar URL.
            onSuccess("")
        } catch (e: Exception) {
            // A null exception message is sent as an empty string.
            onFail(e.message ?: "")
            e.printStackTrace()
        }
        return
    }

    private fun requestPermission(activity: FragmentActivity) {
        PermissionRequester.createHelper(activity).request(
            object : PermissionNotifier {
                // Called when the permission is granted, and goes straight to the picker.
                override fun checkPermissions(vararg params: String) {
                    openSystemAlbum(activity)
                }

                override fun denyPermissions(vararg params: String) {
                    onFail("onPermissionDenied")
                }
            },
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    private fun getSafeType(types: List<String>): String {
        return if (types.isEmpty()) {
            "image/*"
        } else {
            types.first() + "/*"
        }
    }

    private fun openSystemAlbum(activity: FragmentActivity) {
        val fragment = getFragment(activity)
        fragment.launchImagePicker()
    }

    private fun getFragment(activity: FragmentActivity): AvatarPickerFragment {
        val fragmentManager = activity.supportFragmentManager
        // Reuses the headless fragment under a fixed tag so that repeated bridge calls share one
        // picker host.
        var fragment = fragmentManager.findFragmentByTag("OpenSysFragment")
        // If the tag is held by a fragment of another type, a new picker fragment is added under
        // the same tag.
        if (fragment == null || fragment !is AvatarPickerFragment) {
            fragment = AvatarPickerFragment()
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state. executePendingTransactions runs it at once, so onCreate has registered
            // the launcher before launchImagePicker is called.
            fragmentManager.beginTransaction()
                .add(fragment, "OpenSysFragment")
                .commitAllowingStateLoss()
            fragmentManager.executePendingTransactions()
        }
        return fragment
    }

    override fun release() {
    }
}
