// Stands for the IM SaaS SDK's preload framework: a task the host may run ahead of a screen.
package imsaas.com.ss.android.ugc.aweme.preload;

public interface PreloadTask {
}
