/*
 * Holds a process-wide TokenManager whose token is filled in later by TokenFetcher. The
 * constructor starts the fetch and the listener writes the result into token, so token stays null
 * until authSuccess runs. Any failure while starting the fetch is swallowed.
 */
package ms.bd.net;

import android.content.Context;

public class TokenManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    public static volatile TokenManager instance = null;
    public TokenFetcher tokenFetcher = null;
    public String token = null;

    public TokenManager(Context context) {
        try {
            TokenFetcher.TokenListener listener = new TokenFetcher.TokenListener() {
                @Override
                public void authSuccess(String random) {
                    TokenManager.setToken(TokenManager.this, random);
                }
            };
            this.tokenFetcher = new TokenFetcher(listener);
            tokenFetcher.fetch(context);
        } catch (Throwable e) {
            StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        }
    }

    public static String setToken(TokenManager manager, String token) {
        manager.token = token;
        return token;
    }

    /**
     * The context matters only on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static TokenManager getInstance(Context context) {
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    instance = new TokenManager(context);
                }
            }
        }
        return instance;
    }
}
