// Replacement for the Trustlook cloud scan SDK (its server can't be had here): the service region a client is set to.
package com.trustlook.sdk.data

enum class Region {
    INTL
}
