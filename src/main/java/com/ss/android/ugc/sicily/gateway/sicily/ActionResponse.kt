/*
 * Parcelable and Serializable model of an action with a name and two UrlStruct images, mapped from
 * JSON by the SerializedName keys. Each override first calls PatchProxy.proxy and, when that
 * reports isSupported, returns its result instead of running the body. writeToParcel and
 * ActionResponseCreator.readActionResponse share one field order, so a change to either must be
 * mirrored in the other.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ActionResponse(@SerializedName("name") var name: String? = null,
                          @SerializedName("image_uri") var imageUri: UrlStruct? = null,
                          @SerializedName("light_image_uri") var lightImageUri: UrlStruct? = null) : Parcelable, Serializable {
  override fun equals(other: Any?): Boolean {
    val applyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 50417)
    if (applyResult.isSupported) {
      return applyResult.result as Boolean
    }
    // Fields are compared with ==, so two null fields count as equal and the UrlStruct values are
    // compared through their own equals.
    if (this === other) return true
    if (other !is ActionResponse) return false
    
    return this.name == other.name &&
        this.imageUri == other.imageUri &&
        this.lightImageUri == other.lightImageUri
  }
  
  override fun hashCode(): Int {
    val applyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 50416)
    if (applyResult.isSupported) {
      return applyResult.result as Int
    }
    // Null fields add 0, so an instance with every field null hashes to 0; with only name = "a"
    // the result is 97 * 31 * 31 = 93217.
    var result = this.name?.hashCode() ?: 0
    result = result * 31 + (this.imageUri?.hashCode() ?: 0)
    result = result * 31 + (this.lightImageUri?.hashCode() ?: 0)
    return result
  }
  
  override fun toString(): String {
    val applyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 50419)
    if (applyResult.isSupported) {
      return applyResult.result as String
    }
    return "ActionResponse(name=" + name + ", imageUri=" + imageUri + ", lightImageUri=" + lightImageUri + ")"
  }
  
  override fun describeContents(): Int {
    return 0
  }
  
  override fun writeToParcel(parcel: Parcel, i: Int) {
    val applyResult = PatchProxy.proxy(arrayOf<Any?>(parcel, i), this, changeQuickRedirect, false, 50420)
    if (applyResult.isSupported) {
      return
    }
    parcel.writeString(name)
    // Each image is written as a presence flag: 1 followed by the struct's own parcel data, or a
    // lone 0 when it is null, so the reader knows whether to call UrlStruct.CREATOR.
    parcel.apply { imageUri?.let { struct -> writeInt(1); struct.writeToParcel(this, 0) } ?: writeInt(0) }
    parcel.apply { lightImageUri?.let { struct -> writeInt(1); struct.writeToParcel(this, 0) } ?: writeInt(0) }
  }
  
  class ActionResponseCreator : Parcelable.Creator<ActionResponse> {
    override fun createFromParcel(parcel: Parcel): ActionResponse {
      return readActionResponse(parcel)
    }
    
    override fun newArray(size: Int): Array<ActionResponse?> {
      return newActionResponseArray(size)
    }
    
    companion object {
      /**
       * The creator has its own changeQuickRedirect, separate from the one in ActionResponse's
       * companion.
       */
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    
    fun readActionResponse(`in`: Parcel): ActionResponse {
      val applyResult = PatchProxy.proxy(arrayOf<Any?>(`in`), this, changeQuickRedirect, false, 50415)
      if (applyResult.isSupported) {
        return applyResult.result as ActionResponse
      }
      // Reads back in write order: name first, then for each image a flag where any non-zero value
      // means a struct follows.
      return ActionResponse(
          name = `in`.readString(),
          imageUri = if (`in`.readInt() != 0) UrlStruct.CREATOR.createFromParcel(`in`) else null,
          lightImageUri = if (`in`.readInt() != 0) UrlStruct.CREATOR.createFromParcel(`in`) else null
      )
    }
    
    fun newActionResponseArray(size: Int): Array<ActionResponse?> {
      return arrayOfNulls(size)
    }
  }
  
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * CREATOR is the static field that Android's Parcelable machinery looks up to rebuild
     * instances from a Parcel.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ActionResponse> = ActionResponseCreator()
  }
}
