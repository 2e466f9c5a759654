package com.bytedance.im.core.model;

import com.bytedance.im.core.proto.OPERATION_TYPE;

/**
 * One change to the properties of a message: add or remove the item under key, told apart from
 * other items of the same key by idempotentId.
 */
public class OperationPayload {
    public Message2 message;
    public OPERATION_TYPE operation;
    public String key;
    public String value;
    public String idempotentId;
}
