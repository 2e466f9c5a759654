/*
 * Extends ApiException with an error code and description, plus three optional attachments: a
 * response object, a Bundle and the raw JSON. These stay null until they are set through the
 * setters after construction. The class is open, and AccountErrorResult extends it.
 */
package com.ss.android.ugc.sicily.account.impl.result;

import android.os.Bundle;

import com.ss.android.ugc.sicily.common.model.ApiException;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONObject;

@Metadata
public class AccountResult extends ApiException {
  /**
   * Typed as Object, so readers must cast it to whatever type the code that set it used.
   */
  public Object errorResponse;
  public Bundle extraBundle;
  public JSONObject rawJSONObject;

  public final Object getErrorResponse() {
    return errorResponse;
  }

  public final Bundle getExtraBundle() {
    return extraBundle;
  }

  public final JSONObject getRawJSONObject() {
    return rawJSONObject;
  }

  public final void setErrorResponse(Object errorResponse) {
    this.errorResponse = errorResponse;
  }

  public final void setExtraBundle(Bundle extraBundle) {
    this.extraBundle = extraBundle;
  }

  public final void setRawJSONObject(JSONObject rawJSONObject) {
    this.rawJSONObject = rawJSONObject;
  }

  public AccountResult(final int errorCode, final String description) {
    super(errorCode, description);
  }

  // Defaults the description to "" when bit 2 of the mask is set.
  public AccountResult(final int errorCode, final String description, final int defaultsMask, final DefaultConstructorMarker marker) {
    this(errorCode, (defaultsMask & 2) != 0 ? "" : description);
  }

}
