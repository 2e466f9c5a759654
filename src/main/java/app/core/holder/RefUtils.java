/*
 * Static accessors for ObjectRef.value; a null ref throws NullPointerException.
 */
package app.core.holder;

public final class RefUtils {
    public static final <T> T getValue(ObjectRef<T> objectRef) {
        return objectRef.value;
    }

    public static final <T> void setValue(ObjectRef<T> objectRef, T t) {
        objectRef.value = t;
    }
}
