// Stands for the storage preference of the IM SaaS SDK's storage helper, of which the app has no
// source.
package imsaas.com.bytedance.storage;

/**
 * Which storage a cache folder should be taken from first.
 */
public enum StoragePreference {
    PREFER_PRIVATE,
    PREFER_SD_CARD
}
