/*
 * A Serializable holder of three Integer settings that Gson maps from the JSON keys remove_cell,
 * new_style and shift_channel. Two field names differ from their keys, and the is-prefixed getters
 * return Integer rather than boolean.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@kotlin.Metadata
public final class ImDialogStyleConfig implements Serializable {

  @SerializedName("remove_cell")
  public Integer removeCell;

  /**
   * The JSON key new_style fills newPswDialog, and the key shift_channel fills
   * twoLineOfSkeletonDialog.
   */
  @SerializedName("new_style")
  public Integer newPswDialog;

  @SerializedName("shift_channel")
  public Integer twoLineOfSkeletonDialog;


  public final Integer getRemoveCell() {
    return removeCell;
  }

  public final void setRemoveCell(Integer num) {
    removeCell = num;
  }

  public final Integer isNewPswDialog() {
    return newPswDialog;
  }

  public final void setNewPswDialog(Integer num) {
    newPswDialog = num;
  }

  public final Integer isTwoLineOfSkeletonDialog() {
    return twoLineOfSkeletonDialog;
  }

  public final void setTwoLineOfSkeletonDialog(Integer num) {
    twoLineOfSkeletonDialog = num;
  }


  /**
   * Gson uses this no-argument constructor, so any key missing from the JSON keeps the value 0. An
   * explicit JSON null still sets the field to null, so each getter can return null.
   */
  public ImDialogStyleConfig() {
    Integer num = 0;
    this.removeCell = num;
    this.newPswDialog = num;
    this.twoLineOfSkeletonDialog = num;
  }

}
