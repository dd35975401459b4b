/*
 * Shows the photo records held by the shared PhotoSelectionManager in a ViewPager2 pager, one
 * photo per page, starting at a position taken from the launching intent. proceed reads the
 * records, resolves the start index, registers this activity as a selection callback and binds the
 * adapter. Page swipes update currentIndex, and selection-change callbacks run refreshPage, which
 * clamps the index and shows a "position/total" counter in the toolbar. After a deletion the
 * records are reread from the manager and pushed into the adapter; onDestroy removes the callback
 * that proceed added.
 */
package com.lemon.cleaner.app.fc.ui.photo

import app.adapters.PhotoSimpleAdapter
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.Menu
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import binding.DkBinding
import binding.AdBinding
import binding.DmBinding
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.filecleaner.ui.photo.PhotoBaseActivity
import com.lemon.cleaner.app.filecleaner.ui.photo.PhotoItemCheckListener
import com.lemon.cleaner.lib.utils.ThreadUtils
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import app.clean.result.BasePresenter
import model.FileRecord
import photos.PhotoSelectionManager
import photos.SelectAllTask
import viewmodel.CleanViewModel

class PhotoPreviewActivity : PhotoBaseActivity<AdBinding, CleanViewModel>() {
    override fun getLayoutId(): Int = R.layout.ad
    private var menu: Menu? = null
    private var selectAllCheckBox: CheckBox? = null
    var currentIndex = 0
    var selectionManager: PhotoSelectionManager? = null
    var records: MutableList<FileRecord>? = null
    private var pagerAdapter: PhotoSimpleAdapter? = null

    /**
     * Page key passed in by the caller, or the default key when none is given.
     * @return pageKey
     */
    override fun getPageKey(): String {
            // A non-empty extra is returned as is; a null or empty extra falls back to a decoded
            // default key.
            val passedKey = getIntent().getStringExtra(keyExtra)
            if (passedKey != null && passedKey.isNotEmpty()) {
                return passedKey
            }
            return StringDecoder.decode("", "")
        }

    override fun proceed() {
        super.proceed()
        selectionManager = PhotoSelectionManager.getInstance()
        records = selectionManager!!.records
        val label = getIntent().getStringExtra(
            keyLabel
        )

        // The label extra is either a numeric index or a photo path; when it is absent, a decoded
        // default is parsed instead.
        var index = StringDecoder.decode("", "")
        label?.also { index = label }

        try {
            // Negative numbers clamp to 0, so "-3" becomes 0; values past the end are clamped
            // later by refreshPage.
            currentIndex = Integer.valueOf(index)
            currentIndex = Math.max(currentIndex, 0)
        } catch (e: NumberFormatException) {
            //label not a number, must be the image path
            for (i in records!!.indices) {
                val r = records!![i]
                if (r.path == index) {
                    currentIndex = i
                }
            } //end_for
        }

        if (selectionManager != null) {
            // Registration lets onSelectStateChanged and onDeleteCompleted reach this screen;
            // onDestroy removes it again.
            selectionManager!!.callbacks.add(this)
        }
        pagerAdapter = PhotoSimpleAdapter(this, records)
        binding!!.pager.setAdapter(pagerAdapter)
        binding!!.pager.registerOnPageChangeCallback(pageChangeListener)
        binding!!.pager.setCurrentItem(currentIndex, false)
        // refreshPage clamps an out-of-range currentIndex and moves the pager a second time to the
        // corrected page.
        refreshPage()
    }

    private val pageChangeListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        // Keeps currentIndex in step with swipes, so the counter and the select-all box follow the
        // visible page.
        override fun onPageSelected(position: Int) {
            currentIndex = position
            updateCounter()
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    override fun createContentBinding(): DmBinding = binding!!.selectBar
    override fun createFooterBinding(): DkBinding = binding!!.bottomBar

    override fun initLayout() {
        ThreadUtils.execute(SelectAllTask(selectionManager!!, false))
    }

    override fun isSpecialPage(): Boolean = true

    override fun createModel(): CleanViewModel? {
        return null
    }

    override fun createResourceHolder(): BasePresenter<*>? {
        return null
    }

    /**
     * Writes a 1-based counter: index 2 of 5 records shows "3/5". The checkbox is synced, and an
     * empty list handled, only once onCreateOptionsMenu has supplied the checkbox.
     */
    private fun updateCounter() {
        var countStr: String? = null
        if (selectAllCheckBox != null) {
            //refresh select all check box
            if (records == null || records!!.isEmpty()) {
                countStr = StringDecoder.decode("", "")
                setToolbarTitle(countStr)
                return
            }
            // getOrNull tolerates an index outside the list and leaves the box unchecked in that
            // case.
            selectAllCheckBox!!.isChecked = records?.getOrNull(currentIndex)?.selected ?: false
        }
        val total = (currentIndex + 1).toString() + "/" + records!!.size
        setToolbarTitle(total)
    }

    /**
     * Clamps currentIndex into [0, size-1]: with 5 records, 7 becomes 4. It then updates the
     * counter, copies the manager's selected size into trashSize and moves the pager.
     */
    private fun refreshPage() {
        if (records == null || records!!.isEmpty()) {
            setToolbarTitle(StringDecoder.decode("", ""))
            return
        }
        if (currentIndex >= records!!.size) {
            currentIndex = records!!.size - 1
        }
        currentIndex = Math.max(currentIndex, 0)
        updateCounter()
        // trashSize is the value onDeleteCompleted formats into its result message.
        trashSize = selectionManager!!.selectedSize
        binding!!.pager.setCurrentItem(currentIndex, false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val bootTime = currentTimeMillis - elapsedRealtime
        val bootTimeText = bootTime.toString()
        com.applovin.mediation.adapters.a_2.w(
            com.applovin.mediation.adapters.a_2.l(currentTimeMillis, ' ', elapsedRealtime),
            ' ',
            bootTime,
            bootTimeText
        )
        this.menu = menu
        menuInflater.inflate(R.menu.g, menu)
        // Both the TextView that is hidden and the select-all checkbox come from the action view
        // of menu item b8.
        val actionView = menu.findItem(R.id.b8).getActionView()!!
        val textView = actionView.findViewById<TextView?>(R.id.xn)
        if (textView != null) {
            textView.setVisibility(View.GONE)
        }
        selectAllCheckBox = this.menu!!.findItem(R.id.b8).getActionView()!!.findViewById<CheckBox?>(R.id.e8)
        if (selectAllCheckBox != null) {
            // Checkbox changes are handed to PhotoItemCheckListener with this activity and mode 1.
            selectAllCheckBox!!.setOnCheckedChangeListener(PhotoItemCheckListener(this, 1))
        }
        // Runs again here because selectAllCheckBox only exists from this point, so the checkbox
        // gets its first sync.
        refreshPage()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDeleteCompleted(hasDeleted: Boolean) {
        // Uses trashSize as last set by refreshPage, which is before the records are reloaded
        // below.
        val desc = getString(R.string.n4, FormatUtils.formatTrashSize(trashSize))
        showResultAndFinish(desc)
        // Reloads the records and replaces the adapter's items so that deleted photos disappear;
        // refreshPage then clamps the index to the shorter list.
        records = selectionManager!!.records
        pagerAdapter!!.replaceItems(records!!)
        refreshPage()
    }

    override fun onDestroy() {
        val message: Message = Message.obtain()
        message.obj = "com.lemon.cleaner.app"
        message.what = com.applovin.mediation.adapters.a_2.c(100000)
        val handler: Handler = Handler(Looper.getMainLooper())
        handler.sendMessage(message)
        // Undoes the registration made in proceed.
        selectionManager!!.callbacks.remove(this)
        super.onDestroy()
    }

    override fun onScanStart() {
    }

    override fun onScanFinishedAll() {
    }

    override fun onScanProgress(type: Int, handledCount: Int, imageCount: Int, processMax: Long) {
    }

    override fun onScanFoundOneGroup(oneGroup: IPhotoSimilar.EnumPhotoSimilarType) {
    }

    /**
     * Any selection change clamps the index again, recounts, and refreshes trashSize.
     */
    override fun onSelectStateChanged() {
        refreshPage()
    }

    override fun hideFooter() {
        super.hideFooter()

        //empty records
        if (records == null || records!!.size == 0) {
            finish()
        }
    }

    override fun getTitleRes(): Int = R.string.pa
}
