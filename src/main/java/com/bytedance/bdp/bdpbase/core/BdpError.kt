/*
 * Holds an error code, optional message and throwable; toString prints the stack frames, or
 * nothing when throwable is null.
 */
package com.bytedance.bdp.bdpbase.core

data class BdpError(var code: Int, var msg: String?, var throwable: Throwable?) {
    override fun toString(): String {
        return "code:" + code + ",msg:" + msg + ",throwable:" + (this.throwable?.let { java.util.Arrays.toString(it.stackTrace) } ?: "")
    }
}
