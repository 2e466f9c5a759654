package com.bytedance.cukaie.closet.codegen;

/**
 * Names of the classes generated for closets.
 */
public final class ClosetNames {
    private ClosetNames() {
    }

    /**
     * The factory of a closet type, named from its name within its package: Outer.Inner gives
     * Outer_Inner_ClosetFactory.
     */
    public static String nameClosetFactory(String simpleName) {
        return simpleName.replace('.', '_') + "_ClosetFactory";
    }
}
