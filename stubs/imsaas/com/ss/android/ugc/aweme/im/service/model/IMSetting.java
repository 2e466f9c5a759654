// Stands for the IM SaaS SDK's IM settings model: the values the host fetches and the chat screens read.
package imsaas.com.ss.android.ugc.aweme.im.service.model;

/**
 * The IM settings the host hands to the chat screens (through its IMService2 proxy's
 * getIMSetting): one shared instance, filled from the settings the app fetches.
 */
public class IMSetting {
    private static final IMSetting INSTANCE = new IMSetting();

    /** Most contacts that can be picked at once in a share panel. */
    public int mode = 10;

    /** 1: a chat text is drawn with its emoji pictures and links. */
    public int richTextType = 1;

    public int textSpanMode;

    public int replyType;

    public int authSuccess;

    public ImExtraSetting extraSetting;

    public static IMSetting getInstance() {
        return INSTANCE;
    }
}
