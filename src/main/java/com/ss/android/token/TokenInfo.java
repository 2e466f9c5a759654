package com.ss.android.token;

/**
 * One token handed to TokenManager.updateTokens or refreshTokens; value is the token itself.
 */
public class TokenInfo {
    public String name;
    public String value;

    public TokenInfo() {
    }

    public TokenInfo(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
