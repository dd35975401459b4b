/*
 * Adds three LiveData holders to the shared clean model for the scan page to observe; each one is
 * null until it is first posted.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData

/** The cloud scan page's model: the tip under the animation, the progress in percent, and whether the result is in. */
class ScanViewModel : CleanViewModel() {
    val tips = MutableLiveData<CharSequence>()
    val progress = MutableLiveData<Int>()
    val resultReady = MutableLiveData<Boolean>()
}
