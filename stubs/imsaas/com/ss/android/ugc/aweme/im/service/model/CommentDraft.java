// Stands for the IM SaaS SDK's service model: a comment (or a reply to one) written from an
// in-app notice, handed to the host to publish.
package imsaas.com.ss.android.ugc.aweme.im.service.model;

import java.io.Serializable;

public final class CommentDraft implements Serializable {
    /** The video commented on. */
    public String aId;
    public String text;
    /** The comment replied to. */
    public String commentId;
    public String parentCommentId;
    public Integer commentLevel;
    /** The kind of comment, as the events name it; null for a plain text comment. */
    public String type;

    @Override
    public String toString() {
        return "CommentDraft(aId=" + aId + ", commentId=" + commentId + ", parentCommentId=" + parentCommentId
                + ", commentLevel=" + commentLevel + ", type=" + type + ")";
    }
}
