/*
 * Holds one immutable int result code fixed at construction.
 */
package com.bytedance.ies.im.core.api.reboot;

import kotlin.Metadata;

@Metadata
public final class ResultCode {
   public final int code;

   public ResultCode(int code) {
      this.code = code;
   }
}
