/*
 * Captures one posted notification as a parcelable record whose identity is its package, tag and
 * id. The StatusBarNotification constructor scans the content view's actions by reflection and
 * keeps up to two text values as title and text. If those are missing, it falls back to an extras
 * value and the ticker text. It marks the item ignored when a particular action tag appears. The
 * Parcel constructor and writeToParcel share one field order, and compareTo gives
 * NotificationCache its newest-first order.
 */
package app.notification

import android.annotation.TargetApi
import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import android.service.notification.StatusBarNotification
import android.text.TextUtils

import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.lib.utils.ReflectionUtils

class NotificationItem : Parcelable, Comparable<Any?> {
    @JvmField
    val packageName: String?
    val tag: String?
    val id: Int
    @JvmField
    var title: String? = null
    @JvmField
    var text: String? = null
    @JvmField
    var postTime: Long = 0
    @JvmField
    var contentIntent: PendingIntent? = null
    /**
     * Set only by the StatusBarNotification constructor. When it is true, title, text, postTime
     * and contentIntent keep their defaults.
     */
    var ignored = false
        private set

    @TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN_MR2)
    constructor(sbn: StatusBarNotification) {
        packageName = sbn.packageName
        id = sbn.id
        tag = sbn.tag
        val notification = sbn.notification
        val views = notification.contentView
        // Holds at most two accepted strings in action order. Index 0 becomes the title and index
        // 1 becomes the text.
        val data = ArrayList<String>()
        run {
            if (views != null) {
                try {
                    // read the actions of the content view through reflection
                    val actions = ReflectionUtils.readField(views, StringDecoder.decode("", "")) as List<*>
                    for (action in actions) {
                        val tag = ReflectionUtils.readField(action, StringDecoder.decode("", ""))
                        val tagName = if (tag == null) "" else if (tag is String) tag else tag.toString()
                        // When this tag matches, the item is marked ignored, any collected strings
                        // are dropped and the scan stops.
                        if (StringDecoder.decode("", "") == tagName) {
                            ignored = true
                            data.clear()
                            break
                        }
                        if (StringDecoder.decode("", "") == tagName) {
                            var tagId: Int? = null
                            try {
                                tagId = ReflectionUtils.readField(action, StringDecoder.decode("", "")) as Int
                            } catch (e: ClassCastException) {
                                e.printStackTrace()
                            }
                            if (tagId == null) {
                                continue
                            }
                            // Once two strings are held, the next qualifying action ends the scan.
                            if (data.size >= 2) {
                                break
                            }
                            val value = ReflectionUtils.readField(action, StringDecoder.decode("", ""))
                            var actionText = ""
                            if (value != null) {
                                actionText = if (value is String) value else value.toString()
                            }
                            // Only non-empty strings that do not fully match pattern are kept.
                            if (!TextUtils.isEmpty(actionText) && !Regex(pattern).matches(actionText)) {
                                data.add(actionText)
                            }
                        }
                    }
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                }
            }
        }

        if (!ignored) {
            if (data.size > 0) {
                title = data[0]
            } else {
                // When no string was collected, the title comes from an extras value converted
                // with toString.
                title = notification.extras[StringDecoder.decode("", "")]?.toString()
            }
            if (data.size > 1) {
                text = data[1]
            } else {
                val tickerText = notification.tickerText
                // Only a plain String ticker is used. Any other CharSequence leaves text null.
                if (tickerText != null && tickerText is String) {
                    text = tickerText
                }
            }
            // The shorter string becomes the title. For title "Reminder: call back today" and text
            // "Hi", they swap to title "Hi". If both strings are equal, text is set to null.
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(text)) {
                if (title!!.length > text!!.length) {
                    val swap = text
                    text = title
                    title = swap
                }
                if (title == text) {
                    text = null
                }
            }
            postTime = notification.`when`
            // A zero timestamp is replaced by the current time, so such an item sorts as the
            // newest when it is captured.
            if (postTime == 0L) {
                postTime = System.currentTimeMillis()
            }
            contentIntent = notification.contentIntent
        }
    }

    /**
     * Reads fields in the exact order writeToParcel writes them. ignored is not stored in the
     * parcel, so it reads back as false.
     */
    constructor(`in`: Parcel) {
        packageName = `in`.readString()
        tag = `in`.readString()
        id = `in`.readInt()
        text = `in`.readString()
        title = `in`.readString()
        postTime = `in`.readLong()
        contentIntent = `in`.readParcelable(PendingIntent::class.java.classLoader)
    }

    /**
     * Equal postTime gives 0. Otherwise an older item or a null argument ranks after. For example,
     * with this.postTime 200 and the other 100, the test 200 <= 100 fails and the result is -1, so
     * 200 sorts first.
     */
    override fun compareTo(other: Any?): Int {
        val another = other as NotificationItem?
        if (another != null && this.postTime == another.postTime) return 0
        return if (another != null && this.postTime <= another.postTime) {
            1
        } else {
            -1
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality ignores title, text and time, so two captures of the same notification with the
     * same package, tag and id are equal even after its content changes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val that = other as NotificationItem?
        if (id != that!!.id) {
            return false
        }
        if (packageName != that.packageName) {
            return false
        }
        return tag == that.tag
    }

    /**
     * Uses the same three fields as equals, combined with multiplier 31, so equal items always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = packageName?.hashCode() ?: 0
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + id
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(packageName)
        dest.writeString(tag)
        dest.writeInt(id)
        dest.writeString(text)
        dest.writeString(title)
        dest.writeLong(postTime)
        dest.writeParcelable(contentIntent, flags)
    }

    companion object {
        /**
         * Used by the StatusBarNotification constructor to reject action strings that fully match
         * it.
         */
        val pattern = StringDecoder.decode("", "")

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationItem?> = object : Parcelable.Creator<NotificationItem?> {
            override fun createFromParcel(`in`: Parcel): NotificationItem? {
                return NotificationItem(`in`)
            }

            override fun newArray(size: Int): Array<NotificationItem?> {
                return arrayOfNulls<NotificationItem>(size)
            }
        }
    }
}
