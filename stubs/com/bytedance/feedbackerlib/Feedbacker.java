// Stand-in for the maker's in-app feedback SDK (feedbackerlib): the common-info contract through
// which the host tells a feedback report who sends it and from which app build.
package com.bytedance.feedbackerlib;

public final class Feedbacker {
    private Feedbacker() {
    }

    /** Called when the user opens feedback. */
    public interface OnFeedbackClickListener {
    }

    /** Called when the media of a report fail to upload. */
    public interface OnMediasUploadFailedListener {
    }

    /** Read when a report is put together; each getter is asked at that moment. */
    public interface IFeedbackCommonInfo {
        String getAppId();

        int getAid();

        String getChannel();

        String getUpdateVersionCode();

        String getDid();

        String getUserId();

        OnFeedbackClickListener getOnFeedbackClickListener();

        OnMediasUploadFailedListener getOnMediasUploadFailedListener();

        String getALogFilesDir();
    }
}
