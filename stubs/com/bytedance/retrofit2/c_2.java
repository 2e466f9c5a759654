// Stand-in for the maker's retrofit2 fork (served over TTNet).
// A call adapter: turns a Call into the return type of a service method. a() is the body type
// the converter reads, a(call) the adapted value.
package com.bytedance.retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

public interface c_2<T> {
    Type a();

    <R> T a(Call<R> call);

    /**
     * Makes adapters for the return types it handles and gives null for the others.
     */
    abstract class a_2 {
        public abstract c_2<?> a(Type returnType, Annotation[] annotations, p retrofit);

        /**
         * The upper bound of the type argument at index, so that Foo<? extends Bar> gives Bar.
         */
        protected static Type a(int index, ParameterizedType type) {
            Type argument = type.getActualTypeArguments()[index];
            if (argument instanceof WildcardType) {
                return ((WildcardType) argument).getUpperBounds()[0];
            }
            return argument;
        }

        protected static Class<?> a(Type type) {
            return rawType(type);
        }

        static Class<?> rawType(Type type) {
            if (type instanceof Class<?>) {
                return (Class<?>) type;
            }
            if (type instanceof ParameterizedType) {
                return (Class<?>) ((ParameterizedType) type).getRawType();
            }
            if (type instanceof GenericArrayType) {
                Type component = ((GenericArrayType) type).getGenericComponentType();
                return java.lang.reflect.Array.newInstance(rawType(component), 0).getClass();
            }
            if (type instanceof TypeVariable) {
                return Object.class;
            }
            if (type instanceof WildcardType) {
                return rawType(((WildcardType) type).getUpperBounds()[0]);
            }
            throw new IllegalArgumentException("Unexpected type " + type);
        }
    }
}
