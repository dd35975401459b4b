// Stand-in for the Facebook SDK's app event (its SDK needs an app id and sign-in service, not available here):
// an event and its name.
package com.facebook.appevents

class AppEvent(val name: String)
