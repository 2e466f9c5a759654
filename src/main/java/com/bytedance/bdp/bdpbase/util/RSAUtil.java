package com.bytedance.bdp.bdpbase.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.bdp.appbase.base.settings.BdpInternalSettingsUtil;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with the open platform's public key, which the mini-app settings carry (Base64
 * X.509 under "platform_public_key").
 */
public final class RSAUtil {
    private RSAUtil() {
    }

    /** The encrypted bytes, or null when the settings give no key or encryption fails. */
    public static byte[] encryptContent(Context context, String content) {
        String key = BdpInternalSettingsUtil.getInstance().getSettings(context).optString("platform_public_key");
        if (TextUtils.isEmpty(key) || content == null) {
            return null;
        }
        try {
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return cipher.doFinal(content.getBytes(Charset.forName("UTF-8")));
        } catch (Exception e) {
            return null;
        }
    }
}
