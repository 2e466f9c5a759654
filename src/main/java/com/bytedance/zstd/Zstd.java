/*
 * Reads zstd's size_t return values held in a signed long. isError tells an error from a size,
 * getErrorCode recovers the error code, and getErrorName maps that code to its message text.
 */
package com.bytedance.zstd;

/**
 * zstd return codes: a size_t result above -ZSTD_error_maxCode is an error whose code is its
 * negation.
 */
public class Zstd {
    private static final long ERROR_MAX_CODE = 120;

    /**
     * The compare is unsigned, so ordinary sizes never count as errors. For example, -20 lies
     * above -120 and is an error, while 4096 and -120 itself are not.
     */
    public static boolean isError(long code) {
        return Long.compareUnsigned(code, -ERROR_MAX_CODE) > 0;
    }

    public static long getErrorCode(long code) {
        // For example, -20 gives 20. Any non-error value, sizes included, gives 0.
        return isError(code) ? -code : 0;
    }

    public static String getErrorName(long code) {
        // The code fits in an int because error codes run from 1 to 119. A code with no case falls
        // to the default text, and a non-error gives "No error detected".
        switch ((int) getErrorCode(code)) {
            case 0: return "No error detected";
            case 1: return "Error (generic)";
            case 10: return "Unknown frame descriptor";
            case 12: return "Version not supported";
            case 14: return "Unsupported frame parameter";
            case 16: return "Frame requires too much memory for decoding";
            case 20: return "Corrupted block detected";
            case 22: return "Restored data doesn't match checksum";
            case 30: return "Dictionary is corrupted";
            case 32: return "Dictionary mismatch";
            case 34: return "Cannot create Dictionary from provided samples";
            case 40: return "Unsupported parameter";
            case 42: return "Parameter is out of bound";
            case 44: return "tableLog requires too much memory : unsupported";
            case 46: return "Unsupported max Symbol Value : too large";
            case 48: return "Specified maxSymbolValue is too small";
            case 60: return "Operation not authorized at current processing stage";
            case 62: return "Context should be init first";
            case 64: return "Allocation error : not enough memory";
            case 66: return "workSpace buffer is not large enough";
            case 70: return "Destination buffer is too small";
            case 72: return "Src size is incorrect";
            case 74: return "Operation on NULL destination buffer";
            default: return "Unspecified error code";
        }
    }
}
