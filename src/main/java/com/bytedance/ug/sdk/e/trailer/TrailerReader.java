/*
 * Reads a UTF-8 string stored at the end of a file. The file ends with the string bytes, then a
 * two-byte little-endian length, then the eight-byte MAGIC marker as its very last bytes.
 * readTrailerString checks the marker first, then steps back to the length and then to the string,
 * using readShortLE and hasMagic as helpers.
 */
package com.bytedance.ug.sdk.e.trailer;

import java.io.DataInput;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * <p>
 * 读取文件末尾trailer字符串的{@link TrailerReader}
 */
public class TrailerReader {

    /**
     * Marker that must be the file's final bytes before any length or string is read.
     */
    public static final byte[] MAGIC = new byte[]{(byte) 'l', (byte) 't', (byte) 'l', (byte) 'o', (byte) 'v', (byte) 'e', (byte) 'z', (byte) 'h',};

    /**
     * 读取文件末尾的trailer字符串
     *
     * @param file 要读取的文件
     * @return trailer字符串，没有magic或长度不大于0时为空串，出错时为null
     */
    public static String readTrailerString(File file) {
        String trailerString = null;
        RandomAccessFile r = null;
        try {
            r = new RandomAccessFile(file, "r");
            long fileLength = r.length();
            byte[] magic = new byte[MAGIC.length];
            // Offset of the last MAGIC.length bytes. A file shorter than the marker gives a
            // negative offset, so seek throws and the method returns null.
            long filePointer = fileLength - magic.length;
            r.seek(filePointer);
            r.readFully(magic);

            if (hasMagic(magic)) {
                // The length field sits just before the marker. Example: in a 100-byte file the
                // marker starts at 92, so the length is read from bytes 90 and 91.
                filePointer -= 2;
                r.seek(filePointer);
                //magic之前的2个字节以小端short存储trailer的长度
                int base64Length = readShortLE(r);
                // The length is a signed short, so a stored value of 0x8000 or more reads as
                // negative and takes the empty-string branch, the same as zero.
                if (base64Length > 0) {
                    //从长度字段的位置再往前减去trailer占用的字节
                    r.seek(filePointer - base64Length);

                    // With the length at offset 90 and a value of 20, the string bytes are 70 to
                    // 89. A length larger than the offset makes the seek fail, and the result is
                    // null.
                    byte[] base64Buffer = new byte[base64Length];
                    r.readFully(base64Buffer);
                    trailerString = new String(base64Buffer, "UTF-8");
                } else {
                    trailerString = "";
                }
            } else {
                trailerString = "";
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including the ones that return null, so the file handle is
            // released.
            if (r != null) {
                try {
                    r.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return trailerString;
    }

    /**
     * Reads exactly two bytes, low byte first: bytes 0x14 0x00 give 20.
     */
    public static short readShortLE(DataInput input) throws IOException {
        byte[] buffer = new byte[2];
        input.readFully(buffer);
        return ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
    }

    /**
     * Returns false when the buffer length differs from MAGIC; otherwise it compares byte by byte
     * and stops at the first mismatch.
     */
    public static boolean hasMagic(byte[] buffer) {
        boolean hasMagic = true;
        if (buffer.length != MAGIC.length) {
            hasMagic = false;
        } else {
            for (int i = 0; i < MAGIC.length; ++i) {
                if (buffer[i] != MAGIC[i]) {
                    hasMagic = false;
                    break;
                }
            }
        }
        return hasMagic;
    }


}
