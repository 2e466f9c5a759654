/*
 * Pairs URL and response configuration arrays into one value, with equals and hashCode that follow
 * what the arrays hold.
 */
package com.ss.android.ugc.aweme.net.model

data class UnexpectedNetworkMonitorConfig(
        val urls : Array<UnexpectedConfig>,
        val responses : Array<UnexpectedConfig>
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UnexpectedNetworkMonitorConfig

        if (!responses.contentEquals(other.responses)) return false
        if (!urls.contentEquals(other.urls)) return false

        return true
    }

    override fun hashCode(): Int {
        // Multiplying the response hash by 31 before adding the URL hash makes swapped arrays hash
        // differently, and it matches equals because both read the same contents.
        return responses.contentHashCode() * 31 + urls.contentHashCode()
    }
}
