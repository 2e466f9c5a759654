/*
 * Static shared values: one session name string and two media type codes.
 */
package com.ss.android.ugc.aweme.im.saas.host_interface;

public class Constant {

  public static String USER_SESSION = "im_saas_user_session";

  public static int TYPE_PHOTOS = 1;
  public static int TYPE_VIDEO = 0;
}
