/*
 * Holds one feedback entry (a reason code, optional text, an audit code and an optional classify
 * string) that Gson maps from snake_case JSON keys and that can pass between Android components as
 * a Parcel or through Java serialization. Each overridden member first calls PatchProxy.proxy with
 * this class's changeQuickRedirect. When the returned result reports isSupported, the member
 * returns that result instead of running its own body. Writing and reading a parcel must keep the
 * same field order, which writeToParcel here and readFromParcel in the nested creator both follow.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FeedbackStruct(
  @SerializedName("reason_type")
  var reasonType: Int = 0,
  @SerializedName("text")
  var text: String? = "",
  @SerializedName("audit_type")
  var auditType : Int = 0,
  @SerializedName("classify")
  var classify: String? = null
) : Serializable, Parcelable {
  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 50897)
    if (patchResult.isSupported) {
      return patchResult.result as Boolean
    }
    if (this === other) return true
    if (other !is FeedbackStruct) return false

    if (reasonType != other.reasonType) return false
    if (text != other.text) return false
    if (auditType != other.auditType) return false
    if (classify != other.classify) return false

    return true
  }

  /**
   * Nullable strings hash as 0 through Kotlin's Any?.hashCode. For reasonType 1, text null,
   * auditType 2 and classify null, the steps give 1, 31, 963 and then 29853.
   */
  override fun hashCode(): Int {
    val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 50895)
    if (patchResult.isSupported) {
      return patchResult.result as Int
    }
    var result = reasonType.hashCode()
    result = 31 * result + text.hashCode()
    result = 31 * result + auditType.hashCode()
    result = 31 * result + classify.hashCode()
    return result
  }

  override fun toString(): String {
    val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 50898)
    if (patchResult.isSupported) {
      return patchResult.result as String
    }
    return "FeedbackStruct(reasonType=$reasonType, text=$text, auditType=$auditType, classify=$classify)"
  }

  /**
   * The order is int, string, int, string, and readFromParcel reads in that same order, so adding
   * or moving a field means changing both together.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (PatchProxy.proxy(arrayOf(dest, flags), this, changeQuickRedirect, false, 50899).isSupported) {
      return
    }
    dest.run {
      writeInt(reasonType)
      writeString(text)
      writeInt(auditType)
      writeString(classify)
    }
  }

  class FeedbackStructCreator : Parcelable.Creator<FeedbackStruct> {

    override fun newArray(size: Int): Array<FeedbackStruct?> {
      return arrayOfNulls(size)
    }

    /**
     * This delegates to readFromParcel, so the patch check runs there rather than here.
     */
    override fun createFromParcel(source: Parcel): FeedbackStruct? {
      return readFromParcel(source)
    }

    fun readFromParcel(source: Parcel): FeedbackStruct? {
      val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf(source), this, changeQuickRedirect, false, 50894)
      if (patchResult.isSupported) {
        return patchResult.result as FeedbackStruct?
      }

      return FeedbackStruct(source.readInt(), source.readString(), source.readInt(), source.readString())
    }
    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
      }
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    @JvmField
    val CREATOR = FeedbackStructCreator()
  }
}
