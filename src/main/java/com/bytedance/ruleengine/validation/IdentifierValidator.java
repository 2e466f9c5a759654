package com.bytedance.ruleengine.validation;

import kotlin.Metadata;
import kotlin.text.Regex;

/**
 * Checks whether a property name is a valid identifier.
 */
@Metadata
public final class IdentifierValidator {

    public static final IdentifierValidator INSTANCE = new IdentifierValidator();

    /**
     * The whole string must match, so empty input or a leading digit returns false.
     */
    public final boolean isValidIdentifier(String str) {
        return new Regex("([A-Za-z_]+[A-Za-z_0-9]*)").matches(str);
    }
}
