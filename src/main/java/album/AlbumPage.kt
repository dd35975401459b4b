package album

import androidx.fragment.app.FragmentActivity
import app.scanpage.TrashPage

/** The page of a feature this flavor has no screen for, as [TrashPage]: never offered. */
class AlbumPage(activity: FragmentActivity) : TrashPage(activity)
