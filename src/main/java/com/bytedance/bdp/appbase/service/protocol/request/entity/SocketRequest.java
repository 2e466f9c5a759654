/*
 * Data types for socket traffic. RequestTask describes a connection to open, and RequestResult
 * names the socket that was created. OperateTask holds send and close payloads that share a
 * success/failure callback, and RequestState carries each socket event to Callback. RequestState
 * can be assembled through its Builder, which fixes the task id, event type, socket type and
 * protocol type up front and takes optional payload fields through chainable setters. No
 * constructor here validates its input, so any reference field may be null.
 */
package com.bytedance.bdp.appbase.service.protocol.request.entity;

import kotlin.Metadata;

import org.json.JSONArray;
import org.json.JSONObject;

@Metadata
public final class SocketRequest {

  @Metadata
  public interface Callback {
    /**
     * This single method receives every socket event, whatever its StateType.
     */
    void onStateChanged(RequestState requestState);
  }

  @Metadata
  public static final class RequestResult {
    public int socketTaskId;
    public String socketType;

    public String toString() {
      return "{socketTaskId: " + this.socketTaskId + ", socketType: " + this.socketType + "}";
    }

    public RequestResult(int taskId, String socketType) {
      this.socketTaskId = taskId;
      this.socketType = socketType;
    }
  }

  @Metadata
  public static final class OperateTask {

    @Metadata
    public interface Callback {
      void onOperateFail(String errMsg);

      void onOperateSuccess();
    }

    @Metadata
    public static final class Send {
      public String data;
      /**
       * Text and binary payloads sit side by side, with no rule that only one is set.
       */
      public byte[] byteData;

      public String toString() {
        // byteData goes through the array's default toString, so the output shows a type tag and
        // hash, not the bytes.
        return "{data: " + this.data + ", byteData: " + this.byteData + "}";
      }

      public Send(String data, byte[] byteData) {
        this.data = data;
        this.byteData = byteData;
      }
    }

    @Metadata
    public static final class Close {
      /**
       * The code is boxed, so it may be null, and toString then prints null.
       */
      public Integer code;
      public String reason;

      public String toString() {
        return "{code: " + this.code + ", reason: " + this.reason + "}";
      }

      public Close(Integer code, String reason) {
        this.code = code;
        this.reason = reason;
      }
    }
  }

  @Metadata
  public static final class RequestTask {
    /**
     * socketType and protocols are final, while url and header can be reassigned after
     * construction.
     */
    public final String socketType;
    public JSONObject header;
    public String url;
    public final JSONArray protocols;

    public String toString() {
      return "{ url: " + this.url + ", header: " + this.header + ", protocols: " + this.protocols + ", socketType: " + this.socketType + "}";
    }

    public RequestTask(String url, JSONObject header, JSONArray protocols, String socketType) {
      this.url = url;
      this.header = header;
      this.protocols = protocols;
      this.socketType = socketType;
    }
  }

  @Metadata
  public static enum StateType {
    ON_OPEN,
    ON_MESSAGE,
    ON_CLOSING,
    ON_CLOSED,
    ON_FAIL;

  }

  @Metadata
  public static final class RequestState {
    public final int socketTaskId;
    public final StateType stateType;
    public final String socketType;
    public final String protocolType;
    public final String headers;
    public final String text;
    public final byte[] bytes;
    public final Integer code;
    public final String reason;
    public final Throwable throwable;

    @Metadata
    public static final class Builder {
      public final int socketTaskId;
      public final StateType stateType;
      public final String socketType;
      public final String protocolType;
      public String headers;
      public String textData;
      public byte[] byteData;
      public Integer code;
      public String reason;
      public Throwable throwable;

      public final String getProtocolType() {
        return this.protocolType;
      }

      public final int getSocketTaskId() {
        return this.socketTaskId;
      }

      public final String getSocketType() {
        return this.socketType;
      }

      public final StateType getStateType() {
        return this.stateType;
      }

      /**
       * Each call creates a new RequestState from the current field values, so one builder can
       * produce several states, and all of them share the same byte array.
       */
      public final RequestState build() {
        return new RequestState(this.socketTaskId, this.stateType, this.socketType, this.protocolType, this.headers, this.textData, this.byteData, this.code, this.reason, this.throwable);
      }

      /**
       * Each setter returns this, so calls can chain, for example new Builder(id,
       * StateType.ON_CLOSED, type, proto).setCode(code).setReason(reason).build().
       */
      public final Builder setByteData(byte[] byteData) {
        this.byteData = byteData;
        return this;
      }

      public final Builder setCode(Integer code) {
        this.code = code;
        return this;
      }

      public final Builder setHeaders(String headers) {
        this.headers = headers;
        return this;
      }

      public final Builder setReason(String reason) {
        this.reason = reason;
        return this;
      }

      public final Builder setTextData(String textData) {
        this.textData = textData;
        return this;
      }

      public final Builder setThrowable(Throwable throwable) {
        this.throwable = throwable;
        return this;
      }

      public Builder(int socketTaskId, StateType stateType, String socketType, String protocolType) {
        this.socketTaskId = socketTaskId;
        this.stateType = stateType;
        this.socketType = socketType;
        this.protocolType = protocolType;
      }
    }

    /**
     * Takes the payload fields in the same order that Builder.build passes them.
     */
    public RequestState(int socketTaskId, StateType stateType, String socketType, String protocolType, String headers, String text, byte[] bytes, Integer code, String reason, Throwable throwable) {
      this.socketTaskId = socketTaskId;
      this.stateType = stateType;
      this.socketType = socketType;
      this.protocolType = protocolType;
      this.headers = headers;
      this.text = text;
      this.bytes = bytes;
      this.code = code;
      this.reason = reason;
      this.throwable = throwable;
    }
  }
}
