/*
 * Carries a settings response whose fields Gson maps from JSON keys, and moves it across Android
 * Parcels. writeToParcel writes the four fields in a fixed order, and readFromParcel reads them
 * back in that same order, so any change to one side must be mirrored on the other. Both methods
 * first call PatchProxy, and when the result reports isSupported the normal body is skipped. The
 * class and its creator each keep their own changeQuickRedirect field for those calls.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * The defaults ("" and empty collections) apply only to direct construction; readFromParcel passes
 * every value it reads, so null fields stay null.
 */
public data class SrvSettingsGetSettingsFromAgwRsp(
            @SerializedName("data")
            var data: String? = "",
            @SerializedName("ab_version")
            var abVersion: List<Long>? = ArrayList(),
            @SerializedName("ab_params")
            var abParams: String? = "",
            @SerializedName("versions")
            var versions: Map<String, Long>? = LinkedHashMap()
    ): Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int): Unit {
        // When the proxy reports support, nothing at all is written, and a reader would then see a
        // parcel without these fields.
        if (PatchProxy.proxy(arrayOf<Any?>(dest, flags), this, changeQuickRedirect, false, 52864).isSupported) {
            return
        }
        // writeString accepts null itself, so the two string fields need no presence marker,
        // unlike the list and the map.
        dest.writeString(data)
        do {
            val localabVersion = abVersion
            // A 1/0 marker keeps null apart from empty: [3, 7] writes 1, 2, 3L, 7L, an empty list
            // writes 1, 0, and null writes only 0.
            if (localabVersion != null) {
                dest.writeInt(1)
                run {
                    dest.writeInt(localabVersion.size)

                    for (_item in localabVersion) {
                        dest.writeLong(_item)
                    }

                }
            } else {
                dest.writeInt(0)
            }
        } while (false)

        dest.writeString(abParams)
        do {
            val localversions = versions
            if (localversions != null) {
                dest.writeInt(1)
                run {
                    dest.writeInt(localversions.size)

                    // Entries are written in the map's own iteration order, each as a key string
                    // followed by a long.
                    for (E in localversions) {
                        dest.writeString(E.key)
                        dest.writeLong(E.value)
                    }

                }
            } else {
                dest.writeInt(0)
            }
        } while (false)

    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<SrvSettingsGetSettingsFromAgwRsp> = SrvSettingsRspCreator()

        public class SrvSettingsRspCreator : Parcelable.Creator<SrvSettingsGetSettingsFromAgwRsp> {
            public override fun createFromParcel(parcel: Parcel): SrvSettingsGetSettingsFromAgwRsp {
                return readFromParcel(parcel)
            }

            public override fun newArray(size: Int): kotlin.Array<SrvSettingsGetSettingsFromAgwRsp?> {
                return createArray(size)
            }

            public fun readFromParcel(parcel: Parcel): SrvSettingsGetSettingsFromAgwRsp {
                // If the proxy handles the call, its result is cast to this type and returned, and
                // the parcel is not read here.
                val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 52857)
                if (result.isSupported) {
                    return result.result as SrvSettingsGetSettingsFromAgwRsp
                }
                val local_data = parcel.readString()
                var local_abVersion: ArrayList<Long>? = null
                do {
                    // The marker read here pairs with the writeInt(1) or writeInt(0) in
                    // writeToParcel; a 0 leaves the list null.
                    if (parcel.readInt() != 0) {
                        val size_abVersion = parcel.readInt()
                        val tmp_abVersion = ArrayList<Long>(size_abVersion)

                        for (i in 0 until size_abVersion) {
                            tmp_abVersion.add(parcel.readLong())
                        }

                        local_abVersion = tmp_abVersion
                    }
                } while (false)

                val local_abParams = parcel.readString()
                var local_versions: LinkedHashMap<String, Long>? = null
                do {
                    if (parcel.readInt() != 0) {
                        val size_versions = parcel.readInt()
                        // The size read from the parcel is used as the initial capacity, and the
                        // map is then cast to non-null String keys.
                        val tmp_versions = LinkedHashMap<String?, Long>(size_versions)

                        for (i in 0 until size_versions) {
                            val k = parcel.readString()
                            val v = parcel.readLong()
                            tmp_versions.put(k, v)
                        }

                        local_versions = tmp_versions as LinkedHashMap<String, Long>
                    }
                } while (false)

                // Absent collections come through as null here rather than as the constructor's
                // empty defaults.
                return SrvSettingsGetSettingsFromAgwRsp(
                    data = local_data,
                    abVersion = local_abVersion,
                    abParams = local_abParams,
                    versions = local_versions
                )
            }

            public fun createArray(size: Int): kotlin.Array<SrvSettingsGetSettingsFromAgwRsp?> {
                return arrayOfNulls(size)
            }

            public companion object {
                @JvmField
                public var changeQuickRedirect: ChangeQuickRedirect? = null
            }
        }

        /**
         * PatchProxy calls in writeToParcel pass this field, while readFromParcel uses the
         * creator's own copy.
         */
        @JvmField
        public var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
