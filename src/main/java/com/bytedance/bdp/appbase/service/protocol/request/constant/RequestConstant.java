/*
 * Empty constant holder: RequestConstant, its nested Http, and Http's nested Method and
 * ResponseType each expose one shared INSTANCE and declare nothing else.
 */
package com.bytedance.bdp.appbase.service.protocol.request.constant;

import kotlin.Metadata;

@Metadata
public final class RequestConstant {
  public static final RequestConstant INSTANCE = new RequestConstant();

  @Metadata
  public static final class Http {
    public static final Http INSTANCE = new Http();

    @Metadata
    public static final class Method {
      public static final Method INSTANCE = new Method();
    }

    @Metadata
    public static final class ResponseType {
      public static final ResponseType INSTANCE = new ResponseType();
    }
  }
}
