/*
 * Acts as an upload body that streams its file in 4096-byte chunks and reports integer percentage
 * progress to an optional UploadListener after each chunk. writeTo opens and closes the file
 * itself, and the caller owns the output stream.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.mime.TypedFile;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.UploadListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UploadTypedFile extends TypedFile {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The count accumulates across writeTo calls, and nothing here resets it.
     */
    public long bytesWritten;
    public UploadListener listener;
    public File file;

    /**
     * Creates a new instance with the specified MIME type and file.
     */
    public UploadTypedFile(String mimeType, File file, UploadListener listener) {
        super(mimeType, file);
        this.listener = listener;
        this.file = file;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        if (PatchProxy.proxy(new Object[]{out}, this, changeQuickRedirect, false, 29221).isSupported) {
            return;
        }
        final byte[] buffer = new byte[4096];
        // The size is read once before streaming. An empty file gives 0, but read returns -1
        // immediately, so the division is never reached.
        long totalSize = file.length();
        InputStream in = new FileInputStream(file);
        try {
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
                bytesWritten += read;

                if (listener != null) {
                    // For a 10000-byte file, the chunks report 4096*100/10000 = 40, then 81, then
                    // 100. Multiplying before dividing keeps the integer result from truncating to
                    // 0.
                    listener.onProgress((int) (bytesWritten * 100 / totalSize));
                }
            }
        } finally {
            // Closing in finally releases the file even when a write throws, and the exception
            // still propagates.
            in.close();
        }
    }
}
