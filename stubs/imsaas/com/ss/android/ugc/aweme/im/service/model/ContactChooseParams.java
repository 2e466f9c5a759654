// Stands for the IM SaaS SDK's service model: what the contact picker is opened with.
package imsaas.com.ss.android.ugc.aweme.im.service.model;

public class ContactChooseParams {
}
