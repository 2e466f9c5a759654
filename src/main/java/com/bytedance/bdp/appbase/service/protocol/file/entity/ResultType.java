/*
 * Lists outcome codes for file operations: SUCCESS, specific failure causes such as missing files
 * or denied permissions, and a generic FAIL.
 */
package com.bytedance.bdp.appbase.service.protocol.file.entity;

import kotlin.Metadata;

@Metadata
public enum ResultType {
    SUCCESS,
    PARAM_ERROR,
    READ_PERMISSION_DENIED,
    WRITE_PERMISSION_DENIED,
    NO_SUCH_FILE,
    PARENT_FILE_NOT_EXIST,
    OVER_SIZE,
    DIR_NOT_EMPTY,
    ALREADY_EXIST,
    NOT_FILE,
    NOT_DIRECTORY,
    FAIL
}
