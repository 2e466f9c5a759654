// Stands for the IM SaaS SDK's request context: what set off a request.
package imsaas.com.ss.android.ugc.common;

public interface RequestContext {
    int triggerType();
}
