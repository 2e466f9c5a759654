// Stands for the IM SaaS SDK's notice-state context: what set off a notice count update.
package imsaas.com.ss.android.ugc.state;

public interface NoticeState {
    int triggerType();
}
