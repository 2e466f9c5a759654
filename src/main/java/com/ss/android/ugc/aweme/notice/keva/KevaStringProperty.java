/*
 * Delegated string property backed by one Keva key. Each read and write resolves the repo again
 * through KevaRepoFactory, so a per-user property follows whichever user is logged in at the
 * moment of access. Reads fall back to the provider's value, or "" when there is none, and writing
 * an empty string deletes the key instead of storing it.
 */
package com.ss.android.ugc.aweme.notice.keva;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;
import kotlin.Metadata;

@Metadata
public final class KevaStringProperty {
    public final String key;
    public final String repoName;
    public final boolean perUser;
    public final Function0<String> defaultProvider;

    /**
     * Not cached, so an account switch between two accesses lands in the new user's repo.
     */
    private final Keva getKeva() {
        return KevaRepoFactory.instance.getRepo(this.repoName, this.perUser);
    }

    public final String getValue(Object thisRef, KProperty<?> property) {
        Function0<String> provider = this.defaultProvider;
        String defaultValue;
        // A provider that returns null is treated like no provider at all.
        if(provider == null || (defaultValue = provider.invoke()) == null) {
            defaultValue = "";
        }
        return this.getKeva().getString(this.key, defaultValue);
    }

    public final void setValue(Object thisRef, KProperty<?> property, String value) {
        Keva keva;
        boolean empty;
        if((((CharSequence)value).length() == 0)) {
            empty = true;
        }
        else {
            empty = false;
        }

        keva = this.getKeva();
        // Erasing keeps empty values out of storage, and a later read yields the default again.
        if(empty) {
            keva.erase(this.key);
        }
        else {
            keva.storeString(this.key, value);
        }
    }

    public KevaStringProperty(String key, String repoName, boolean perUser, Function0<String> defaultProvider) {
        super();
        this.key = key;
        this.repoName = repoName;
        this.perUser = perUser;
        this.defaultProvider = defaultProvider;
    }

    // Default-argument constructor: bits 2, 4 and 8 of mask select the defaults of repoName, perUser and defaultProvider
    public KevaStringProperty(String key, String repoName, boolean perUser, Function0 defaultProvider, int mask, DefaultConstructorMarker marker) {
        // With mask 10 (bits 2 and 8), repoName becomes "" and defaultProvider null, while perUser
        // keeps the passed value.
        this(key, (mask & 2) != 0 ? "" : repoName, (mask & 4) != 0 ? false : perUser, (mask & 8) != 0 ? null : defaultProvider);
    }
}
