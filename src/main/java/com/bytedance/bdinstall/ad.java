/*
 * Network calls for registration and log sending: a(url, headers) sends no body; the others send a
 * byte body and return bytes or a string.
 */
package com.bytedance.bdinstall;

import com.bytedance.common.utility.NetworkException;

import java.io.IOException;
import java.util.Map;

/**
 * The network client device registration and the log sender use.
 */
public interface ad {
    String a(String url, Map<String, String> headers) throws NetworkException, IOException;

    byte[] b(String url, byte[] body, Map<String, String> headers) throws NetworkException;

    String a(String url, byte[] body, Map<String, String> headers) throws NetworkException;

    String a(String url, byte[] body, String contentType) throws NetworkException;
}
