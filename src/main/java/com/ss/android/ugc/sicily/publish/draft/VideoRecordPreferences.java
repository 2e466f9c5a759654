/*
 * Declares a setter and a getter for one string path. Both are annotated with the key
 * uploadRecoverPath, inside an interface annotated with VideoRecord.
 */
package com.ss.android.ugc.sicily.publish.draft;

@com.bytedance.cukaie.closet.a.a_2(a = "VideoRecord")
public abstract interface VideoRecordPreferences {
    @com.bytedance.cukaie.closet.a.c_2(a = "uploadRecoverPath")
    public abstract void setUploadRecoverPath(java.lang.String path);
    
    @com.bytedance.cukaie.closet.a.d_2(a = "uploadRecoverPath")
    public abstract java.lang.String getUploadRecoverPath();
}
