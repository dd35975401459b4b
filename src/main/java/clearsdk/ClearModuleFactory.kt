/*
 * create ignores the context and the authorization code and hands back the very function manager
 * it was given.
 */
package clearsdk

import android.content.Context
import com.qihoo.cleandroid.sdk.i.IClearModule

/** Makes the clear module the app hands to the clean SDK: the SDK's own function manager. */
object ClearModuleFactory {
    @JvmStatic
    fun create(context: Context, functionManager: IClearModule, authorizationCode: String?): IClearModule = functionManager
}
