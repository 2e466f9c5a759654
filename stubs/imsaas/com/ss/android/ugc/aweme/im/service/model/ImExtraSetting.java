// Stands for the IM SaaS SDK's extra IM settings block: configured message hints.
package imsaas.com.ss.android.ugc.aweme.im.service.model;

/**
 * The extra block of the IM settings: configured hints; an empty one means the built-in string.
 */
public class ImExtraSetting {
    public String redEnvelopeMsgHint;

    public String redEnvelopeNoticeMsgHint;
}
