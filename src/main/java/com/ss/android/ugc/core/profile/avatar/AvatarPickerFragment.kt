/*
 * Hosts an activity-result launcher that picks one image from external media storage and passes
 * the returned result to an AvatarPresenter. onCreate first calls the presenter's authSuccess with
 * the host context and then registers the launcher. Because of that order, launchImagePicker works
 * only after the fragment has been created. Only RESULT_OK results reach the presenter. toString
 * goes through the companion helper, which combines the class name, the host activity's class name
 * and Fragment's own description.
 */
package com.ss.android.ugc.core.profile.avatar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import java.util.HashMap

internal class AvatarPickerFragment : Fragment(){

    /**
     * Created with the fragment, so each fragment instance has its own presenter.
     */
    private val presenter = AvatarPresenter()

    /**
     * Assigned in onCreate; launching before that throws UninitializedPropertyAccessException.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    fun launchImagePicker() {
        val imageIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        // Requests a single selection, and setDataAndType then sets the data URI again together
        // with an image MIME type filter.
        imageIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        imageIntent.setDataAndType(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            "image/*"
        )

        // Wrapped in a chooser so the user can pick which app supplies the image.
        val chooser = Intent.createChooser(
            imageIntent,
            "选择图片"
        )

       resultLauncher.launch(chooser)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       // The context is cast to Activity, so this throws unless the fragment is hosted by an
       // Activity.
       presenter.authSuccess(context  as Activity, null)
        // Registration happens in onCreate, before the fragment is started, which the Activity
        // Result API requires.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), object: ActivityResultCallback<ActivityResult> {
            override fun onActivityResult(result: ActivityResult) {
                // Cancelled or failed picks are dropped without informing the presenter.
                if (result.resultCode == Activity.RESULT_OK) {
                    // There are no request codes
                    val data: Intent? = result.data
                    println(data)
                    presenter.onActivityResult(10020, result.resultCode, result.data)
                }
            }
        })
    }

    private var viewCache: HashMap<Any, Any>? = null

    fun clearViews() {
        // Does nothing while the cache is null.
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun toString(): String {
        return describeFragment(this)
    }

    // Fragment's default toString()
    fun describeDefault(): String {
        return super.toString()
    }

    companion object {
        fun describeFragment(fragment: AvatarPickerFragment): String {
            val superString = fragment.describeDefault()
            // Falls back to the text null when the fragment is not attached to an activity.
            val activityName = if (fragment.activity != null) {
                fragment.activity!!.javaClass.name
            } else {
                "null"
            }

            return "fragment(" + fragment.javaClass.name + "), activity(" + activityName + "), toString(" + superString + ")"
        }
    }
}
