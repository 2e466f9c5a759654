// Stand-in for the Lynx adapter (the Lynx engine is not served): marks a method of a custom element as
// the setter of the page property named name.
package com.bytedance.ies.lynx.lynx_adapter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LynxPropWrapper {
    String name();
}
