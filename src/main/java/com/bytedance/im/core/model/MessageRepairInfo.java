package com.bytedance.im.core.model;

/**
 * What checking a message from the server against the stored one found: the message as stored
 * now, whether it was missing here and has been added (repaired), whether the stored copy
 * changed (needRepair), and whether it is new to the user and should be told of (shouldNotify).
 */
public class MessageRepairInfo {
    public Message2 message;
    public boolean repaired;
    public boolean needRepair;
    public boolean shouldNotify;
}
