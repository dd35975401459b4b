package locker

/** The app lock's password screen setting: the length of its animations, in milliseconds. */
class LockerPasswordStore(@JvmField val animatorDuration: Long)
