package com.ss.android.token;

/**
 * One token handed to TokenManager.updateTokens or refreshTokens; value is the token itself.
 */
public class TokenInfo {
    public String value;
}
