// Stands for the IM SaaS SDK's settings bridge: the marker by which a module hands the SDK its
// settings readers.
package imsaas.com.ss.android.ugc.aweme.bridge;

public interface SettingsBridge {
}
