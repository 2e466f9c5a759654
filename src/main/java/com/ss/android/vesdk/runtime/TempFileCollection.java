/*
 * Base class that holds a work directory plus lists of temp and output file paths; subclasses
 * supply getWorkDir. release empties both lists and then sets them to null without deleting any
 * files, so code that uses the lists after release must check for null.
 */
package com.ss.android.vesdk.runtime;

import java.util.ArrayList;
import java.util.List;

public abstract class TempFileCollection {
    public List<String> outputFiles;
    public String workDir;
    public List<String> tempFiles;

    public void release() {
        if (this.tempFiles != null) {
            this.tempFiles.clear();
            this.tempFiles = null;
        }
        if (this.outputFiles != null) {
            this.outputFiles.clear();
            this.outputFiles = null;
        }
    }

    public TempFileCollection(String workDir) {
        this.workDir = workDir;
        this.tempFiles = new ArrayList();
        this.outputFiles = new ArrayList();
    }

    public abstract String getWorkDir();
}
