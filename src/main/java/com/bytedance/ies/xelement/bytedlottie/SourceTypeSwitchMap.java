/*
 * Holds two identical lookup tables indexed by ResourceSourceType ordinal that give BUILTIN, GECKO
 * and CDN the case numbers 1, 2 and 3; every other constant's slot stays 0.
 */
package com.bytedance.ies.xelement.bytedlottie;

import com.bytedance.ies.xelement.resource.ResourceSourceType;

public final class SourceTypeSwitchMap {

    /**
     * Sized from values() at class initialization, so every constant has a slot whatever the
     * enum's order.
     */
    public static final int[] $SwitchMap$com$bytedance$ies$xelement$resource$ResourceSourceType = new int[ResourceSourceType.values().length];

    public static final int[] $SwitchMap$com$bytedance$ies$xelement$resource$ResourceSourceType$;

    static {
        $SwitchMap$com$bytedance$ies$xelement$resource$ResourceSourceType[ResourceSourceType.BUILTIN.ordinal()] = 1;
        $SwitchMap$com$bytedance$ies$xelement$resource$ResourceSourceType[ResourceSourceType.GECKO.ordinal()] = 2;
        $SwitchMap$com$bytedance$ies$xelement$resource$ResourceSourceType[ResourceSourceType.CDN.ordinal()] = 3;
        $SwitchMap$com$bytedance$ies$xelement$resource$ResourceSourceType$ = new int[ResourceSourceType.values().length];
        $SwitchMap$com$bytedance$ies$xelement$resource$ResourceSourceType$[ResourceSourceType.BUILTIN.ordinal()] = 1;
        $SwitchMap$com$bytedance$ies$xelement$resource$ResourceSourceType$[ResourceSourceType.GECKO.ordinal()] = 2;
        $SwitchMap$com$bytedance$ies$xelement$resource$ResourceSourceType$[ResourceSourceType.CDN.ordinal()] = 3;
    }
}
