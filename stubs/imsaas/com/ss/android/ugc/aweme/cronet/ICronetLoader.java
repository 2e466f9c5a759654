// Stands for the IM SaaS SDK's type of the host's Cronet library loader.
package imsaas.com.ss.android.ugc.aweme.cronet;

public interface ICronetLoader {
}
