// Stands for the IM SaaS SDK's service model: the user a chat dialog (such as a comment reply) is
// opened for.
package imsaas.com.ss.android.ugc.aweme.im.service.model;

public class ChatUser {
}
