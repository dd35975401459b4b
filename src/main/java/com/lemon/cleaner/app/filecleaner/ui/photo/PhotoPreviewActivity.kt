/*
 * Shows the items of one similar-photo category full screen in a ViewPager2, one page per item,
 * starting at a position taken from the launch intent. start packs the path, type, label and page
 * key into the intent. proceed reads the type back, gets the category's item list from
 * similarService, resolves the start index and binds the adapter. Page changes update
 * currentIndex, while refreshView and updatePageTitle keep that index in range and keep the
 * toolbar counter and select-all checkbox in step with the current item. An absent or empty list
 * closes the activity once the footer hides.
 */
package com.lemon.cleaner.app.filecleaner.ui.photo

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.Menu
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.facebook.login.f_2
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.lib.utils.ThreadUtils
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo
import viewmodel.CleanViewModel
import java.util.concurrent.CopyOnWriteArrayList
import binding.AaBinding
import binding.DkBinding
import binding.DmBinding
import app.adapters.PhotoPreviewAdapter
import app.clean.result.BasePresenter

class PhotoPreviewActivity :  PhotoBaseActivity<AaBinding, CleanViewModel>() {
    companion object {
        fun start(
            context: Context,
            path: String?,
            type: IPhotoSimilar.EnumPhotoSimilarType?,
            extra : String?,
            pageKey: String) {
            val intent = Intent(context, PhotoPreviewActivity::class.java)
            // Any context that is not an AppCompatActivity, such as an application context, gets
            // FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started outside
            // an activity context.
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decode("",""), path)
            intent.putExtra(StringDecoder.decode("",""), type)
            // keyLabel carries either a numeric index or an image path, and proceed tries both
            // readings.
            intent.putExtra(keyLabel, extra)
            intent.putExtra(keyExtra,pageKey)
            context.startActivity(intent)
        }
    }

    /**
     * Index of the page on screen; the page callback updates it and refreshView clamps it.
     */
    var currentIndex = 0
    var itemList: CopyOnWriteArrayList<PhotoSimilarItemInfo>? = null
    private var selectAllBox: CheckBox? = null
    private var category: PhotoSimilarCategory? = null
    private var previewAdapter: PhotoPreviewAdapter? = null
    private var type: IPhotoSimilar.EnumPhotoSimilarType? = null
    private var optionsMenu: Menu? = null

    private val pageChangeListener = object :ViewPager2.OnPageChangeCallback(){
        override fun onPageScrolled(target: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        // Each selected page becomes the current index, so the title counter and checkbox follow
        // swipes.
        override fun onPageSelected(target: Int) {
            currentIndex = target
            updatePageTitle()
        }

        override fun onPageScrollStateChanged(current: Int) {
        }
    }

    override fun getPageKey(): String {
        // Uses the page key passed to start when it is non-null and non-empty, and otherwise a
        // fixed fallback.
        val pageKeyExtra = intent.getStringExtra(keyExtra)
        return if (pageKeyExtra!=null && pageKeyExtra.isNotEmpty()){
            pageKeyExtra
        }else StringDecoder.decode("","")
    }

    override fun proceed() {
        super.proceed()
        // A missing extra casts to null, which is passed to getCategory as is.
        type = intent.getSerializableExtra(StringDecoder.decode("","")) as IPhotoSimilar.EnumPhotoSimilarType?
        category = similarService!!.getCategory(type)
        // If no category comes back, nothing below runs and itemList stays null.
        category?.apply {
            itemList = singleList
            val extraValue = intent.getStringExtra(keyLabel)
            try {
                // A numeric extra such as "3" is used directly as the start index.
                currentIndex = Integer.valueOf(extraValue)
            } catch (e: NumberFormatException) {
                // Otherwise the extra is matched against each image path. With duplicate paths the
                // last match wins, and with no match currentIndex keeps its prior value.
                for (i in itemList!!.indices) {
                    val info = itemList!![i]
                    if (info.imagePath == extraValue) {
                        currentIndex = i
                    }
                }
            }
            previewAdapter = PhotoPreviewAdapter(this@PhotoPreviewActivity, itemList)
            binding!!.viewPager.adapter = previewAdapter
            binding!!.viewPager.registerOnPageChangeCallback(pageChangeListener)
            // Jumps to the start page without a scroll animation.
            binding!!.viewPager.setCurrentItem(currentIndex,false)
            refreshView()
        }
    }

    override fun isSpecialPage(): Boolean {
        return true
    }

    override fun initLayout() {
        // Hands the current category to similarService.deleteItems; category is set only in
        // proceed.
        similarService!!.deleteItems(category)
    }

    override fun getTitleRes(): Int {
        return R.string.pa
    }

    override fun getLayoutId(): Int {
        return R.layout.aa
    }

    override fun createResourceHolder(): BasePresenter<*>? {
       return null
    }

    override fun createFooterBinding(): DkBinding {
        return binding!!.bottomBar
    }

    override fun createContentBinding(): DmBinding {
        return binding!!.selectBar
    }

    override fun createModel(): CleanViewModel? {
       return null
    }

    override fun onSelectStateChanged() {
        refreshView()
    }

    override fun onScanProgress(index: Int, total: Int, found: Int, elapsed: Long) {
    }

    override fun onScanFoundOneGroup(type: IPhotoSimilar.EnumPhotoSimilarType) {
    }

    override fun onDeleteCompleted(result: Boolean) {
        // Defers the follow-up by 1000 ms through ThreadUtils.
        ThreadUtils.postDelayed(f_2(this, 11), 1000)
    }

    override fun onScanStart() {
    }

    override fun onScanFinishedAll() {
    }

    override fun hideFooter() {
        super.hideFooter()
        // Once the footer hides, an absent or emptied list leaves nothing to preview, so the
        // screen closes.
        if (itemList==null || itemList!!.size==0){
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Boot time derived from wall clock and uptime.
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Wall-clock time minus time since boot gives the boot instant in epoch milliseconds; for
        // example, 1,000,000 minus 250,000 gives 750,000.
        val bootTime = currentTimeMillis - elapsedRealtime
        val bootTimeText = bootTime.toString()
        com.applovin.mediation.adapters.a_2.w(
            com.applovin.mediation.adapters.a_2.l(currentTimeMillis, ' ', elapsedRealtime),
            ' ', bootTime, bootTimeText
        )
        menuInflater.inflate(R.menu.g, menu)
        optionsMenu = menu
        val menuItem = menu.findItem(R.id.b8)
        val actionView = menuItem.actionView!!
        val sizeView = actionView.findViewById<TextView>(R.id.xn)
        // Hides the size label in the menu item's action view, and skips the step if that view is
        // absent.
        if (sizeView != null) {
            sizeView.visibility = View.GONE
        }
        selectAllBox = optionsMenu!!.findItem(R.id.b8).actionView!!.findViewById(R.id.e8)
        // Checkbox toggles go to PhotoItemCheckListener with type 2.
        selectAllBox?.setOnCheckedChangeListener(PhotoItemCheckListener(this, 2))
        // Runs after the checkbox exists, so updatePageTitle can set its checked state.
        refreshView()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        com.applovin.mediation.adapters.a_2.u("com.lemon.cleaner.app.intent", "context", "com.lemon.cleaner.app", "index", 72000)
        // Unregisters the page callback so the pager stops calling into the destroyed activity.
        binding!!.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroy()
    }

    fun refreshView() {
        if (itemList != null) {
            // Clamps the index after deletions: with 3 items and currentIndex 5 it becomes 2. An
            // empty list makes it -1.
            if (currentIndex >= itemList!!.size) {
                currentIndex = itemList!!.size - 1
            }
            updatePageTitle()
            binding!!.viewPager.setCurrentItem(currentIndex,false)
        }
    }

    fun updatePageTitle() {
        // The checkbox exists only after onCreateOptionsMenu; before that, only the counter is
        // set.
        if (selectAllBox != null) {
            if (itemList == null) {
                setToolbarTitle(StringDecoder.decode("", ""))
                return
            }
            val size = itemList!!.size
            if (size <= 0) {
                setToolbarTitle(StringDecoder.decode("", ""))
                return
            }
            // Shows the current item's selection state in the select-all checkbox.
            selectAllBox!!.isChecked = itemList!![currentIndex].isSelected
        }
        // The counter is 1-based, so index 0 of 4 items shows 1/4.
        setToolbarTitle("" + (currentIndex + 1) + "/" + itemList!!.size)
    }
}
