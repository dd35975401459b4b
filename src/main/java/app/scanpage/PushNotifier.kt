package app.scanpage

import androidx.fragment.app.FragmentActivity

/** The page of a feature this flavor has no screen for, as [TrashPage]: never offered. */
class PushNotifier(activity: FragmentActivity) : TrashPage(activity)
