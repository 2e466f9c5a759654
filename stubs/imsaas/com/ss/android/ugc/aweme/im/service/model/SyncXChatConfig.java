// Stands for the IM SaaS SDK's service model: how the sync-to-X alert before a chat is shown.
package imsaas.com.ss.android.ugc.aweme.im.service.model;

public class SyncXChatConfig {
}
