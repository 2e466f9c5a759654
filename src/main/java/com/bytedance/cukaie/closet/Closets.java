/*
 * Builds a closet object for a type in three steps. It gets a ClosetFactory for the type, opens a
 * store through the ClosetStoreProvider under the factory's closet name, and has the factory wrap
 * that store. The factory is either a class in the type's package whose name ClosetNames derives,
 * or a ReflectiveClosetFactory as the fallback. Factories are cached per type in a static map
 * shared by every Closets instance.
 */
package com.bytedance.cukaie.closet;

import android.content.Context;

import com.bytedance.cukaie.closet.codegen.ClosetNames;
import com.bytedance.cukaie.closet.internal.ClosetFactory;
import com.bytedance.cukaie.closet.internal.DefaultStoreProvider;
import com.bytedance.cukaie.closet.internal.ReflectiveClosetFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

@Metadata
public final class Closets {
    public static final Companion Companion = new Companion(null);
    /**
     * Guarded by synchronizing on the map itself.
     */
    public static final Map<Class<?>, ClosetFactory> cache = new LinkedHashMap<>();
    public final ClosetStoreProvider storeProvider;

    public Closets(ClosetStoreProvider storeProvider) {
        this.storeProvider = storeProvider;
    }

    private final ClosetFactory getOrCreateFactory(Class<?> type) {
        ClosetFactory factory;
        // The lookup and the insert lock separately, so the reflective work runs outside the lock.
        // Two threads can therefore build a factory for the same type.
        synchronized (Closets.cache) {
            factory = Closets.cache.get(type);
        }
        if (factory == null) {
            Constructor<? extends ClosetFactory> constructor = findFactoryConstructor(type);
            ClosetFactory created;
            if (constructor != null) {
                try {
                    // lets the NoSuchMethodException handler below compile
                    if (false) {
                        throw (NoSuchMethodException) null;
                    }
                    created = constructor.newInstance();
                } catch (NoSuchMethodException e) {
                    throw new ClosetException(e);
                } catch (InstantiationException e) {
                    throw new ClosetException(e);
                } catch (IllegalAccessException e) {
                    throw new ClosetException(e);
                } catch (InvocationTargetException e) {
                    throw new ClosetException(e);
                }
            } else {
                created = new ReflectiveClosetFactory(type);
            }
            Ref.ObjectRef<ClosetFactory> result = new Ref.ObjectRef<>();
            synchronized (Closets.cache) {
                // If another thread stored a factory in the meantime, that one is kept and the
                // newly built one is dropped, so every caller gets the same cached factory.
                ClosetFactory existing = Closets.cache.get(type);
                if (existing == null) {
                    Closets.cache.put(type, created);
                } else {
                    created = existing;
                }
                result.element = created;
            }
            factory = result.element;
        }
        return factory;
    }

    private final Constructor<? extends ClosetFactory> findFactoryConstructor(Class<?> type) {
        try {
            String canonicalName = type.getCanonicalName();
            // A type with no canonical name, such as an anonymous or local class, gets no
            // constructor and falls back to the reflective factory.
            if (canonicalName != null) {
                Package pkg = type.getPackage();
                String packageName;
                if (pkg == null || (packageName = pkg.getName()) == null) {
                    packageName = "";
                }
                // Strips the package prefix and its dot; for example, a.b.Outer.Inner becomes
                // Outer.Inner before ClosetNames turns it into the factory's simple name.
                if (packageName.length() != 0) {
                    canonicalName = canonicalName.substring(packageName.length() + 1);
                }
                String factoryName = ClosetNames.nameClosetFactory(canonicalName);
                // The factory class is loaded and initialized through the type's own class loader;
                // if it is missing, null is returned, which selects ReflectiveClosetFactory.
                Class<?> factoryClass = Class.forName(packageName.length() != 0 ? packageName + "." + factoryName : factoryName, true,
                        type.getClassLoader());
                Constructor declaredConstructor = factoryClass.getDeclaredConstructor();
                if (!declaredConstructor.isAccessible()) {
                    declaredConstructor.setAccessible(true);
                }
                return declaredConstructor;
            }
            return null;
        } catch (ClassNotFoundException e) {
            return null;
        } catch (NoSuchMethodException e) {
            // A factory class that exists but has no no-argument constructor is an error, not a
            // fallback.
            throw new RuntimeException(e);
        }
    }

    public final <T> T create(Context context, Class<T> type) {
        return createClosetFor(context, type);
    }

    private final <T> T createClosetFor(Context context, Class<T> type) {
        ClosetFactory factory = getOrCreateFactory(type);
        // The factory's closetName selects the store that the provider opens, and the opened store
        // is passed straight to createCloset.
        return (T) factory.createCloset(storeProvider.open(context, factory.closetName()));
    }

    public Closets(ClosetStoreProvider storeProvider, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask substitutes DefaultStoreProvider for the given provider; the no-argument
        // constructor passes mask 1.
        this((mask & 1) != 0 ? new DefaultStoreProvider() : storeProvider);
    }

    public Closets() {
        this(null, 1, null);
    }

    @Metadata
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
