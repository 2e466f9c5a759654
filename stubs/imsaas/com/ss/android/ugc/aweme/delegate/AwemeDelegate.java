// Stands for the host-delegate marker of the IM SaaS SDK: a class implementing it is the host's
// hook into the SDK. No member of it is called.
package imsaas.com.ss.android.ugc.aweme.delegate;

public interface AwemeDelegate {
}
