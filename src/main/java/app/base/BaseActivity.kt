/*
 * Wraps the activity's resources in a SanitizedResources, built lazily on the first getResources
 * call. It also sets TextFixingFactory as the layout inflater's factory2 before super.onCreate,
 * because a LayoutInflater accepts only one factory and AppCompat installs its own there when none
 * is set.
 */
package app.base

import android.content.res.Resources
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.text.SanitizedResources
import app.text.TextFixingFactory

import com.lemon.cleaner.app.MonApplicationSettingActivity
import com.lemon.cleaner.app.Readiness

abstract class BaseActivity : AppCompatActivity(), Readiness {
    lateinit var wrappedResources: SanitizedResources

    final override fun getResources(): Resources {
        if (!::wrappedResources.isInitialized) {
            wrappedResources = SanitizedResources(super.getResources())
        }
        return wrappedResources
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        layoutInflater.factory2 = TextFixingFactory(delegate)
        super.onCreate(savedInstanceState)
    }

    /**
     * Only MonApplicationSettingActivity reports not ready; every other subclass is ready.
     */
    override fun isReady(): Boolean = this !is MonApplicationSettingActivity

}
