/*
 * Turns popup JSON into a PopupConfig with Gson; empty text or any parse error yields a new
 * default PopupConfig.
 */
package com.bytedance.ug.sdk.luckydog.base.settings;

import android.text.TextUtils;

import com.bytedance.ug.sdk.luckydog.base.window.popup.PopupConfig;
import com.google.gson.Gson;

public class PopupModelParser {
  public PopupConfig parsePopupModel(String json) {
    if (TextUtils.isEmpty(json))
      return new PopupConfig(); 
    try {
      return (new Gson()).fromJson(json, PopupConfig.class);
    } catch (Throwable throwable) {
      return new PopupConfig();
    } 
  }
}
