/*
 * Builds the paths for reversed video and audio files inside a "concat" subdirectory of the work
 * directory, and records every path it hands out so clearTempFiles can delete those files later.
 * The remaining public fields describe the reverse job's inputs, segments and time range; this
 * class only stores them.
 */
package com.ss.android.vesdk.runtime;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class ReverseMediaWorkspace {
    public boolean reverseVideo;
    public String[] mediaPaths;
    public ArrayList<String> tempFiles;
    public boolean reverseAudio;
    public String[] videoPaths;
    public String[] audioPaths;
    public String[] reverseVideoPaths;
    public String[] reverseAudioPaths;
    public int segmentCount;
    public int startTime;
    public int endTime;
    public String workDir;

    /**
     * Deletes each recorded path that still exists and ignores failed deletes. The list itself is
     * not emptied, so a later call checks the same paths again.
     */
    public void clearTempFiles() {
        if (this.tempFiles != null) {
            if (this.tempFiles.size() > 0) {
                Iterator localIterator = this.tempFiles.iterator();
                while (localIterator.hasNext()) {
                    String str = (String) localIterator.next();
                    File file = new File(str);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        }
    }

    public ReverseMediaWorkspace(String workDir) {
        this.workDir = workDir;
        this.tempFiles = new ArrayList();
    }

    /**
     * For fileName "clip" and work dir "/w" this gives "/w/concat/clip_reverse.mp4". If the concat
     * directory can't be created, ensureSubDir returns an empty string and the path becomes
     * "/clip_reverse.mp4".
     */
    public String createReverseVideoPath(String fileName) {
        StringBuilder sb = new StringBuilder();
        sb.append(WorkspaceDirs.ensureSubDir(workDir, "concat"));
        sb.append(File.separator);
        sb.append(fileName);
        sb.append("_reverse.mp4");

        String path = sb.toString();
        tempFiles.add(path);
        return path;
    }

    /**
     * Same scheme as the video path, but with a "_reverse.wav" suffix.
     */
    public String createReverseAudioPath(String fileName) {
        StringBuilder sb = new StringBuilder();
        sb.append(WorkspaceDirs.ensureSubDir(this.workDir, "concat"));
        sb.append(File.separator);
        sb.append(fileName);
        sb.append("_reverse.wav");

        String path = sb.toString();
        this.tempFiles.add(path);
        return path;
    }

}
