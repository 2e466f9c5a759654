// Stands for the IM SaaS SDK's service type, which the host's service factory hands out.
package imsaas.com.ss.android.ugc.aweme.service;

public interface IService {
}
