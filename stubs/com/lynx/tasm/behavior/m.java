// Stand-in for the Lynx engine (the Lynx renderer is not served): marks a setter of a UI element as the
// setter of the page property named a; e, f and g give its default as an int, a boolean, a float.
package com.lynx.tasm.behavior;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface m {
    String a();

    int e() default 0;

    boolean f() default false;
}
