/*
 * Puts a so patch folder ahead of the shipped native library folders by changing the app class
 * loader's internals through reflection. install reads the loader's pathList, reorders its app
 * library folders, rebuilds the search elements from app plus system folders, and writes them
 * back. findField and findMethod do every lookup by walking the class hierarchy. Any error along
 * the way is logged and install returns false instead of throwing.
 */
package com.bytedance.hotfix.runtime.so;

import android.os.Build;

import com.bytedance.hotfix.runtime.PatchLog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Puts the folder of a so patch first among the app class loader's native library folders, so
 * that System.loadLibrary finds the patched libraries before the shipped ones. Works from Android
 * 6.0 on; install returns whether the folder was put in place.
 */
public class SoFileInstaller {
    private static final String TAG = "SoInstaller";

    @SuppressWarnings("unchecked")
    public boolean install(File soDir) {
        // Android 6.0 (API 23) is the lowest level whose field and method layout this reflection
        // expects.
        if (soDir == null || !soDir.isDirectory() || Build.VERSION.SDK_INT < 23) {
            return false;
        }
        try {
            ClassLoader loader = SoFileInstaller.class.getClassLoader();
            // The loader's own class may not declare pathList, so findField searches up through
            // its superclasses.
            Object pathList = findField(loader.getClass(), "pathList").get(loader);
            Class<?> pathListClass = pathList.getClass();

            List<File> appDirs = (List<File>) findField(pathListClass, "nativeLibraryDirectories").get(pathList);
            // Removing the folder first keeps it listed once, so calling install again only moves
            // it back to the front.
            appDirs.remove(soDir);
            appDirs.add(0, soDir);

            // The rebuilt elements have to cover the system folders as well, or libraries stored
            // only there would stop being found.
            List<File> allDirs = new ArrayList<>(appDirs);
            allDirs.addAll((List<File>) findField(pathListClass, "systemNativeLibraryDirectories").get(pathList));

            Object elements;
            // From API 26 on, makePathElements takes just the list; API 23 to 25 need the
            // three-argument form.
            if (Build.VERSION.SDK_INT >= 26) {
                Method make = findMethod(pathListClass, "makePathElements", List.class);
                elements = make.invoke(null, allDirs);
            } else {
                Method make = findMethod(pathListClass, "makePathElements", List.class, File.class, List.class);
                // Passes a null File for the second parameter and a new list to collect suppressed
                // IOExceptions.
                elements = make.invoke(null, allDirs, null, new ArrayList<IOException>());
            }
            // The loader searches these elements, not the folder list, so the reordering has no
            // effect until this is set.
            findField(pathListClass, "nativeLibraryPathElements").set(pathList, elements);
            return true;
        } catch (Throwable t) {
            PatchLog.e(TAG, "install so dir " + soDir.getAbsolutePath() + " failed", t);
            return false;
        }
    }

    /**
     * Returns the first field with this name, made accessible, between cls and the root class;
     * throws when no class declares it.
     */
    private static Field findField(Class<?> cls, String name) throws NoSuchFieldException {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name + " in " + cls);
    }

    /**
     * Same search as findField, but the parameter types must match exactly.
     */
    private static Method findMethod(Class<?> cls, String name, Class<?>... params) throws NoSuchMethodException {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, params);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchMethodException(name + " in " + cls);
    }
}
