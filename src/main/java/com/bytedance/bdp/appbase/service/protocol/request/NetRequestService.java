/*
 * Abstract network service for a sandbox app context that declares download, upload and socket
 * operations for subclasses to implement. Download and upload tasks are later addressed by an int
 * requestTaskId plus an operateType string. Socket sends and closes take an int socketTaskId, the
 * same kind of id that RequestResult from addSocketRequest carries.
 */
package com.bytedance.bdp.appbase.service.protocol.request;

import com.bytedance.bdp.appbase.base.ContextService;
import com.bytedance.bdp.appbase.base.SandboxAppContext;
import com.bytedance.bdp.appbase.service.protocol.request.entity.DownloadRequest;
import com.bytedance.bdp.appbase.service.protocol.request.entity.SocketRequest;
import com.bytedance.bdp.appbase.service.protocol.request.entity.UploadRequest;

import kotlin.Metadata;

@Metadata
public abstract class NetRequestService extends ContextService<SandboxAppContext> {

  public NetRequestService(SandboxAppContext context) {
    super(context);
  }

  public abstract void addDownloadRequest(DownloadRequest.RequestTask requestTask,
      DownloadRequest.Callback callback);

  public abstract SocketRequest.RequestResult addSocketRequest(SocketRequest.RequestTask requestTask,
      SocketRequest.Callback callback);

  public abstract void addUploadRequest(UploadRequest.RequestTask requestTask,
      UploadRequest.Callback callback);

  public abstract void closeSocket(int socketTaskId, SocketRequest.OperateTask.Close requestTask,
      SocketRequest.OperateTask.Callback callback);

  public abstract void operateDownloadRequest(int requestTaskId, String operateType);

  public abstract void operateUploadRequest(int requestTaskId, String operateType);

  public abstract void sendSocketData(int socketTaskId, SocketRequest.OperateTask.Send requestTask,
      SocketRequest.OperateTask.Callback callback);
}
