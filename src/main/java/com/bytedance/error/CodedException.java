/*
 * Checked exception that pairs a public numeric code with its message.
 */
package com.bytedance.error;

public class CodedException extends Exception {

    public int code;

    public CodedException(int code, String info) {
        super(info);
        this.code = code;
    }

}
