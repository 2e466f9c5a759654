package com.ss.android.ugc.sicily.account.impl.util;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Set;

import kotlin.Metadata;

/**
 * Applies a partial user update to the current user. Keys are the JSON names of UserStruct fields,
 * as the profile editor and the follow operator send them.
 */
@Metadata
public final class UserUpdateHelper {
    public static final UserUpdateHelper instance = new UserUpdateHelper();

    /**
     * A new avatar_uri also changes every avatar image of the user, so those keys are added.
     */
    public final Set<String> computeChangedKeys(Set<String> keys) {
        if (keys.contains("avatar_uri")) {
            keys.add("avatar_thumb");
            keys.add("avatar_medium");
            keys.add("avatar_larger");
            keys.add("avatar_168x168");
            keys.add("avatar_300x300");
        }
        return keys;
    }

    /**
     * Copies the fields named in keys from newUser into currentUser. Nothing happens when either
     * user is null or both are the same object.
     */
    public final void applyUpdate(UserStruct newUser, UserStruct currentUser, Set<String> keys) {
        if (newUser == null || currentUser == null || newUser == currentUser) {
            return;
        }
        for (Field field : UserStruct.class.getDeclaredFields()) {
            SerializedName name = field.getAnnotation(SerializedName.class);
            if (name == null || Modifier.isStatic(field.getModifiers()) || !keys.contains(name.value())) {
                continue;
            }
            try {
                field.set(currentUser, field.get(newUser));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
