package app.adjust

/** One statistics event sent on a day: its [type] and [action], the [date] (yyyy-MM-dd) and whether it was [sent]. */
class StatisticsRecord(
    @JvmField val action: String,
    @JvmField val type: String,
    @JvmField val date: String,
    @JvmField val sent: Boolean
)
