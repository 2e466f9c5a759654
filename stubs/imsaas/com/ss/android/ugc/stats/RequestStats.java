// Stands for the request statistics holder of the IM SaaS shell, handed along with a misc fetch so
// the host can time it. No member of it is read on this side.
package imsaas.com.ss.android.ugc.stats;

public class RequestStats {
}
