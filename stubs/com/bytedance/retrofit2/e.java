// Stand-in for the maker's retrofit2 fork (served over TTNet).
// A converter between a body and an object: b(value) converts.
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface e<F, T> {
    T b(F value) throws IOException;

    /**
     * Makes converters for the types it handles and gives null for the others.
     */
    abstract class a_2 {
        /**
         * Response body to object.
         */
        public e<TypedInput, ?> a(Type type, Annotation[] annotations, p retrofit) {
            return null;
        }

        /**
         * Object to request body, for @Body parameters.
         */
        public e<?, TypedOutput> a(Type type, Annotation[] parameterAnnotations,
                                    Annotation[] methodAnnotations, p retrofit) {
            return null;
        }
    }
}
