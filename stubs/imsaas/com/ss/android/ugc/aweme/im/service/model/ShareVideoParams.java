// Stands for the IM SaaS SDK's service model: the video a share command sends.
package imsaas.com.ss.android.ugc.aweme.im.service.model;

public class ShareVideoParams {
}
