/*
 * Checked exception carrying an error code, message and URL for the music API; both
 * argument-taking constructors also pass the message to Exception.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.a;

public class MusicApiException extends Exception {
    public int errorCode;
    public String errorMsg;
    public String errorUrl;

    /**
     * Leaves errorCode at 0 and both strings null.
     */
    public MusicApiException() {
    }

    public MusicApiException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public MusicApiException(int errorCode, String errorMsg, String errorUrl) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.errorUrl = errorUrl;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public String getErrorUrl() {
        return this.errorUrl;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Changes only this field, so getMessage keeps the value given to the constructor.
     */
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setErrorUrl(String errorUrl) {
        this.errorUrl = errorUrl;
    }
}
