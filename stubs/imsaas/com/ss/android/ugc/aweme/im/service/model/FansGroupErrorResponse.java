// Stands for the IM SaaS SDK's service model: the answer to a fans-group create or join that did
// not go through: the HTTP status, the server's error code, the error-info code the caller sets
// from it, and the server's extra JSON.
package imsaas.com.ss.android.ugc.aweme.im.service.model;

public class FansGroupErrorResponse {
    public int statusCode;
    public long errorCode;
    public int errorInfoCode;
    public String extra;
}
