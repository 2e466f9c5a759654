/*
 * Wraps a value with a CRC32 checksum and Base64 so a reader can detect damage. encodeValue builds
 * "value|crc", where crc is the decimal CRC32 of the value's default-charset bytes. decodeValue
 * reverses this and returns the value only when the checksum matches, otherwise null.
 */
package com.bytedance.ug.sdk.luckydog.dataunion.api;

import android.util.Base64;

import java.util.zip.CRC32;

public class UnionValueCodec {

    public static byte[] encodeValue(String value) {
        CRC32 crc32 = new CRC32();
        crc32.update(value.getBytes());
        String content = value + "|" + crc32.getValue();
        return Base64.encode(content.getBytes(), Base64.DEFAULT);
    }

    public static String decodeValue(byte[] valueBytes) {
        try {
            String content = new String(Base64.decode(valueBytes, Base64.DEFAULT));
            // Splitting at the last '|' keeps values that themselves contain '|'; with no '|' the
            // index is -1, substring throws, and the catch returns null.
            int lastSplit = content.lastIndexOf("|");
            String sToken = content.substring(0, lastSplit);
            String sCheckCode = content.substring(lastSplit + 1);
            CRC32 crc32 = new CRC32();
            crc32.update(sToken.getBytes());
            if (sCheckCode.equals(Long.toString(crc32.getValue()))) {
                return sToken;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
