// Stands for the IM SaaS SDK's service model: told the user's answer to the sync-to-X alert.
package imsaas.com.ss.android.ugc.aweme.im.service.model;

public interface SyncXChatCallback {
}
