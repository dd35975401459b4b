package melmedex

import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.lib.utils.AppContext
import com.trustlook.sdk.cloudscan.c_2
import com.trustlook.sdk.data.i_2
import java.util.Objects

class ScanConfig(val isEnabled: Boolean) {
    val logTag: String

    val clientHolder: ScanClientHolder = ScanClientHolder()

    init {
        logTag = StringDecoder.decode("","")
        val builder =
            c_2.a_2(AppContext.context)
        Objects.toString(i_2.INTL)
        builder.b = i_2.INTL
        builder.c = 30000
        builder.d = 30000
        val built = c_2(builder)
        clientHolder.client = built
    }
}
