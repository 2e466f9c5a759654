// Stands for the IM SaaS SDK's relocated inner push notification model: the texts, icon and link
// of a banner the host asks IM to show.
package imsaas.com.ss.android.ugc.aweme.im.service.model;

public class InnerPushNotificationModel {
    public String title;
    public String content;
    public String iconUrl;
    public String openUrl;
    public String logExtra;
}
