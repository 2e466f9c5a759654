// Stands for the IM SaaS SDK's service model: an IM error as the service layer hands it on, with
// the SDK error's code, request status and its message, and the content check's code and message.
package imsaas.com.ss.android.ugc.aweme.im.service.model;

public class ImErrorResponse {
    public int code;
    public int status;
    public String statusMessage;
    public int checkCode;
    public String checkMessage;
}
