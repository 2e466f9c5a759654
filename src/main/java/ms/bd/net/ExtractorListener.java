package ms.bd.net;

import android.content.Context;

import java.io.File;

/**
 * Copies a native library out of the app's APKs into a file the loader can open.
 */
public interface ExtractorListener {
    void extractLibrary(Context context, String[] abis, String libName, File dstFile, ExtractionLogger logger);
}
