/*
 * Builds and sends a block request for a user. postBlockRequest checks the params, then hands
 * sendBlockRequest to TaskExecutor with the caller's handler and delay. sendBlockRequest unpacks
 * the params into blockUser, which calls UserServiceClient.block and converts the returned
 * BlockResponse2 through toBlockStruct. Every method first offers its arguments to
 * PatchProxy.proxy and returns that result instead when isSupported is set.
 */
package com.ss.android.ugc.aweme.profile.block;

import android.os.Handler;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.TaskExecutor;
import com.ss.android.ugc.aweme.profile.model.BlockStruct;
import com.ss.android.ugc.aweme.userservice.UserServiceClient;
import com.ss.android.ugc.aweme.userservice.model.BlockRequestModel;
import com.ss.android.ugc.aweme.userservice.model.BlockResponse2;

public class BlockRequest {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Carries one request from the dialog helpers to postBlockRequest; the constructor never sets
   * idType, so it stays "openUid" unless the public field is reassigned.
   */
  public static class BlockRequestParams {
    /**
     * Delay handed to TaskExecutor; -1, the default, makes postBlockRequest drop the request.
     */
    public int delayMillis = -1;

    public String idType = "openUid";

    public String uid;

    public String secUid;

    public int type;

    public int source;

    public BlockRequestParams(String uid, String secUid, int type, int source, int delayMillis) {
      this.uid = uid;
      this.secUid = secUid;
      this.type = type;
      this.source = source;
      this.delayMillis = delayMillis;
    }
  }

  /**
   * Copies status code and message, extra, prompts, message, error code and block status one field
   * at a time into a new BlockStruct; msg must be non-null.
   */
  public static BlockStruct toBlockStruct(BlockResponse2 msg) {
    PatchProxyResult patchProxyResult = null;
    Object[] objs = new Object[] {
      msg
    };
    patchProxyResult = PatchProxy.proxy(objs, null, changeQuickRedirect, true, 36218);
    if (patchProxyResult.isSupported) {
      return (BlockStruct) patchProxyResult.result;
    }
    BlockStruct from = new BlockStruct();
    from.status_code = msg.status_code;
    from.status_msg = msg.status_msg;
    from.extra = msg.extra;
    from.prompts = msg.prompts;
    from.message = msg.message;
    from.error_code = msg.error_code;
    from.blockStatus = msg.blockStatus;
    return from;
  }

  /**
   * Returns the BlockStruct from blockUser typed as Object; any exception from blockUser
   * propagates, which for posted requests means into the task submitted to TaskExecutor.
   */
  public static Object sendBlockRequest(BlockRequestParams msg) throws Exception {
    PatchProxyResult patchProxyResult = null;
    Object[] objs = new Object[] {
      msg
    };
    patchProxyResult = PatchProxy.proxy(objs, null, changeQuickRedirect, true, 36215);
    if (patchProxyResult.isSupported) {
      return patchProxyResult.result;
    }
    return blockUser(msg.idType, msg.uid, msg.secUid, msg.source, msg.type);
  }

  /**
   * Returns without sending when msg is null or its delay is -1; otherwise the call runs later, so
   * the caller never sees the result or any exception.
   */
  public static void postBlockRequest(Handler handler, BlockRequestParams msg) {
    PatchProxyResult patchProxyResult = null;
    Object[] objs = new Object[] {
      handler,
      msg
    };
    patchProxyResult = PatchProxy.proxy(objs, null, changeQuickRedirect, true, 36219);
    if (patchProxyResult.isSupported) {
      return;
    }
    if (msg == null) {
      return;
    }
    // -1 leaves the request unsent
    if (msg.delayMillis == -1) {
      return;
    }
    TaskExecutor.getInstance().submit(handler, () -> sendBlockRequest(msg), msg.delayMillis);
  }

  public static BlockStruct blockUser(String idType, String uid, String secUid, int source, int type) throws Exception {
    PatchProxyResult patchProxyResult = null;
    Object[] objs = new Object[] {
      idType,
      uid,
      secUid,
      Integer.valueOf(source),
      Integer.valueOf(type)
    };
    patchProxyResult = PatchProxy.proxy(objs, null, changeQuickRedirect, true, 36217);
    if (patchProxyResult.isSupported) {
      return (BlockStruct) patchProxyResult.result;
    }
    // Both ids are required: a null uid or secUid throws before any network call, while an empty
    // string passes this check.
    if (uid == null || secUid == null) {
      throw new Exception("\u53c2\u6570\u9519\u8bef");
    }
    // The model takes idType, uid, secUid, source and type in that order, plus an empty string as
    // its last argument.
    return toBlockStruct(UserServiceClient.block(new BlockRequestModel(idType, uid, secUid, source, type, "")));
  }
}
