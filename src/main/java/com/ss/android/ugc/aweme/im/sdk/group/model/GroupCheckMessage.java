package com.ss.android.ugc.aweme.im.sdk.group.model;

import java.io.Serializable;

/**
 * The result of the group check a chat room was opened with, carried from the launch parameters
 * into the group chat's state. Nothing reads its fields yet.
 */
public class GroupCheckMessage implements Serializable {
}
