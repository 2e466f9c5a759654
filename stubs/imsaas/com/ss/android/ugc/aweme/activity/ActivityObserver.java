// Stands for the IM SaaS SDK's activity observer: the mark of an object that follows one host
// activity. The SDK declares no callbacks on it that the app uses.
package imsaas.com.ss.android.ugc.aweme.activity;

public interface ActivityObserver {
}
