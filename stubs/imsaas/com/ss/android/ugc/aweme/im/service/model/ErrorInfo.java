// Stands for the IM SaaS SDK's service model: the details the server gives with a fans-group
// create or join answer (its extra JSON): an error code and message, and for a join the members
// that could or could not be reached.
package imsaas.com.ss.android.ugc.aweme.im.service.model;

import java.io.Serializable;
import java.util.List;

public final class ErrorInfo implements Serializable {
    public Integer code;
    public String message;
    public List<JoinMember> members;

    @Override
    public String toString() {
        return "ErrorInfo(code=" + code + ", message=" + message + ", members=" + members + ")";
    }

    public static final class JoinMember implements Serializable {
        public String id;
        public String title;
        /**
         * 1 when the member was reached.
         */
        public Integer status;

        @Override
        public String toString() {
            return "JoinMember(id=" + id + ", title=" + title + ", status=" + status + ")";
        }
    }
}
