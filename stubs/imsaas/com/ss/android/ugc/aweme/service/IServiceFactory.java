// Stands for the IM SaaS SDK's service factory type, which the host implements.
package imsaas.com.ss.android.ugc.aweme.service;

public interface IServiceFactory {
}
