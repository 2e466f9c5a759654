/*
 * Gson-mapped profile edit button settings that carry only a nested certificate-display flag, read
 * from the capitalised "Show" key. Both levels are serializable and compare by value.
 */
package com.ss.android.ugc.aweme.commerce

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProfileEditButton(
    @SerializedName("cert_show") val certShow: CertShow? = null
) : Serializable {

    data class CertShow(
        @SerializedName("Show") val show: Boolean = false
    ) : Serializable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CertShow) return false

            if (show != other.show) return false

            return true
        }

        override fun hashCode(): Int {
            // Gives 1 when show is true and 0 otherwise.
            return if (show) 1 else 0
        }

        override fun toString(): String {
            return "CertShow(" +
                    "show=$show" +
                    ")"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileEditButton) return false

        if (certShow != other.certShow) return false

        return true
    }

    override fun hashCode(): Int {
        // A null certShow hashes to 0, the same as CertShow(false). The two collide even though
        // equals tells them apart.
        return certShow?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ProfileEditButton(" +
                "certShow=$certShow" +
                ")"
    }
}
