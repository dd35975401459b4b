package app.adjust

object AdjustHolder {

    @JvmStatic
    lateinit var AdjustComponent: PushEvent


}
