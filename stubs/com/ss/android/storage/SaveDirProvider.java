// Stand-in for the maker's storage SDK: the folder where pictures the user saves are written
// (the app's own pictures folder on shared storage, else its internal files folder).
package com.ss.android.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class SaveDirProvider {
    private final Context context;

    public SaveDirProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The folder's path; it is made when missing. */
    public String getSaveDir() {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
