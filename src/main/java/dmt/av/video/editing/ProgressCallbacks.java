/*
 * Groups a listener that receives progress as a single int.
 */
package dmt.av.video.editing;

public interface ProgressCallbacks {

    interface ProgressListener {
        public void onProgress(int progress);
    }
}
