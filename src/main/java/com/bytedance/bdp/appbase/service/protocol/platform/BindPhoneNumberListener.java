package com.bytedance.bdp.appbase.service.protocol.platform;

/**
 * Gets the phone number bound to the host user: on success the number, its encrypted form and the
 * iv; on failure a message.
 */
public interface BindPhoneNumberListener {
    void onBindResult(boolean success, String phoneNumber, String encryptedData, boolean fromCache, String extra);
}
