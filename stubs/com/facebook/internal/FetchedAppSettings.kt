// Stand-in for the Facebook SDK's fetched app settings (its SDK needs an app id and sign-in service, not available
// here): the one setting the app reads.
package com.facebook.internal

class FetchedAppSettings(val restrictiveDataSetting: String?)
