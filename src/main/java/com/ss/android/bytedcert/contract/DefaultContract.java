package com.ss.android.bytedcert.contract;

/**
 * The host's contract with the verification SDK when it supplies no own network, monitor or
 * model hooks.
 */
public class DefaultContract {
}
