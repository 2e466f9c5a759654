package com.ss.android.ugc.aweme.im.service.service;

/**
 * The IM module's familiar-people helpers that the notice code uses.
 */
public interface FamiliarService {
    /**
     * Whether the char takes two width units when a name is cut to length.
     */
    boolean isWideChar(char ch);
}
