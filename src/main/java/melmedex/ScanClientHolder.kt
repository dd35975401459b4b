/*
 * Holds one nullable CloudScanClient, which stays null until something assigns it.
 */
package melmedex

import com.trustlook.sdk.cloudscan.CloudScanClient

/** Holds the cloud scan client that [ScanConfig] builds. */
class ScanClientHolder {
    var client: CloudScanClient? = null
}
