/*
 * Shows one category of similar photos as a grouped list that cannot be collapsed, lets the user
 * select photos and delete them, and sends analytics labels chosen by photo type. getTitleRes
 * reads the photo type from the intent, and proceed then loads the matching category, picks list
 * or grid layout and builds the adapter. Selection callbacks recompute the select-all flag and
 * call refreshView, which matches the bottom bar, menu and empty view to the category's counts. A
 * delete tap adds up selected file sizes into trashSize and shows a size dialog, and
 * onDeleteCompleted waits until the page is resumed before showing the result and finishing.
 */
package com.lemon.cleaner.app.fc.ui.photo

import app.adapters.SimilarPhotoGroupAdapter
import app.adjust.Analytics
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.applovin.mediation.adapters.a_2
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.filecleaner.ui.photo.PhotoBaseActivity
import com.lemon.cleaner.lib.utils.AppUtils
import com.lemon.cleaner.lib.utils.DpUtils
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import binding.AbBinding
import binding.DkBinding
import binding.DlBinding
import binding.DmBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.lemon.cleaner.lib.log.Logger
import app.clean.result.BasePresenter
import viewmodel.CleanViewModel

class PhotoListActivity : PhotoBaseActivity<AbBinding, CleanViewModel>() {

    /**
     * Kept from onCreateOptionsMenu so refreshView can show or hide item b8; it stays null for
     * MORE_SHOOTING, where no menu is inflated.
     */
    var menu: Menu? = null
    /**
     * Null until proceed finds a category; refreshView returns at once while it is null.
     */
    var adapter: SimilarPhotoGroupAdapter? = null

    /**
     * 当前类型中是否存在非最佳图片（1 为存在，0 为不存在）。
     */
    var hasUnbestItem = 0

    /**
     * Loaded in proceed; most methods below use category!!, so they depend on getCategory having
     * returned a value.
     */
    var category: PhotoSimilarCategory? = null
    var similarType: IPhotoSimilar.EnumPhotoSimilarType? = null
    /**
     * similarType is assigned only here, and proceed, onCreateOptionsMenu and getActionLabels all
     * read it, so this must run first. A null or unlisted type falls back to the oa title.
     */
    override fun getTitleRes(): Int {
        similarType = intent.getSerializableExtra(StringDecoder.decode("", "")) as IPhotoSimilar.EnumPhotoSimilarType?
        return when (similarType) {
            IPhotoSimilar.EnumPhotoSimilarType.DARK_BRIGHT -> R.string.o9
            IPhotoSimilar.EnumPhotoSimilarType.BLUR -> R.string.o7
            IPhotoSimilar.EnumPhotoSimilarType.BEAUTIFY_PHOTO -> R.string.o6
            IPhotoSimilar.EnumPhotoSimilarType.CONTINUOUS_SHOOTING -> R.string.o8
            IPhotoSimilar.EnumPhotoSimilarType.MORE_SHOOTING -> R.string.o_
            IPhotoSimilar.EnumPhotoSimilarType.SIMPLE -> R.string.ob
            IPhotoSimilar.EnumPhotoSimilarType.SNAPSHOT -> R.string.oc
            else -> R.string.oa
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ab
    }

    override fun getPageKey(): String {
        return StringDecoder.decode("", "")
    }

    override fun isSpecialPage(): Boolean {
        return true
    }

    override fun getAdContainer(): ViewGroup {
        return binding!!.adContainer
    }

    override fun createContentBinding(): DmBinding {
        return binding!!.selectBar
    }

    override fun createExtraBinding(): DlBinding {
        return binding!!.extraLayout
    }

    override fun createFooterBinding(): DkBinding {
        return binding!!.bottomBar
    }

    override fun createModel(): CleanViewModel? {
        return null
    }

    /**
     * Both come from the action view of menu item b8, so they stay null when the menu is not
     * inflated; refreshView then returns before touching selectAllBox.
     */
    var selectAllBox: CheckBox? = null
    var countText: TextView? = null
    override fun createResourceHolder(): BasePresenter<*>? {
        return null
    }

    override fun initLayout() {
        similarService!!.deleteItems(category)
    }

    /**
     * Builds the list for the loaded category, then wires the delete button and, for MORE_SHOOTING
     * only, the in-layout select-all controls.
     */
    override fun proceed() {
        super.proceed()
        Analytics.getInstance().track(StringDecoder.decode("", ""), StringDecoder.decode("", ""), getActionLabels()[0])
        category = similarService!!.getCategory(similarType)
        if (category != null) {
            val realType = category!!.similarType
            // The three burst-style types get a grouped list with 3 columns and 10dp side padding
            // only; every other type gets a 4-column grid with 2dp on all sides. stateIndex
            // records the choice so onClick knows where to sum selected sizes from.
            if (realType == IPhotoSimilar.EnumPhotoSimilarType.BEAUTIFY_PHOTO || realType == IPhotoSimilar.EnumPhotoSimilarType.MORE_SHOOTING || realType == IPhotoSimilar.EnumPhotoSimilarType.CONTINUOUS_SHOOTING) {
                stateIndex = STATE_LIST
                val padding = DpUtils.dp2px(this, 10f) //相对于边缘的边距。
                binding!!.photoList.setPadding(padding, 0, padding, 0)
                adapter = SimilarPhotoGroupAdapter(this, category!!.mGroupList, 3, similarService!!, similarType!!, source!!)
            } else {
                stateIndex = STATE_GRID
                val padding = DpUtils.dp2px(this, 2f) //相对于边缘的边距。
                binding!!.photoList.setPadding(padding, padding, padding, padding)
                adapter = SimilarPhotoGroupAdapter(this, category!!.mGroupList, 4, similarService!!, similarType!!, source!!)
            }
            // Removes the default expand/collapse arrow; together with the listener below that
            // returns true, groups stay open.
            binding!!.photoList.setGroupIndicator(null)
            binding!!.photoList.setAdapter(adapter)
            for (i in 0 until adapter!!.groupCount) {
                binding!!.photoList.expandGroup(i)
            }
            //拦截分组点击，保持分组展开
            binding!!.photoList.setOnGroupClickListener { _, _, _, _ -> true }
        }
        binding!!.deleteButton.setOnClickListener(this)
        // MORE_SHOOTING uses actionButton and selectAllCheck in the layout instead of the menu
        // checkbox.
        if (similarType == IPhotoSimilar.EnumPhotoSimilarType.MORE_SHOOTING) {
            hasUnbestItem = hasUnbestItem()
            // The visibility check means the listener is attached only once, on the first pass.
            if (binding!!.actionButton.visibility != View.VISIBLE) {
                binding!!.actionButton.visibility = View.VISIBLE
                binding!!.actionButton.setOnClickListener { onClick(it) }
            }
            binding!!.selectAllCheck.isChecked = category!!.isSelectAllDirty
            // refreshView also sets isChecked in code, which fires this listener; the isPressed
            // guard lets only real user taps reach selectAll.
            binding!!.selectAllCheck.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    similarService!!.selectAll(category, isChecked)
                }
            }
        }
    }

    /**
     * trashSize is reset to 0 before summing so repeated taps do not add up. For example, two
     * selected items of 1,500 and 2,500 bytes give 4,000.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        if (v == binding!!.deleteButton) {
            Analytics.getInstance().track(StringDecoder.decode("", ""), StringDecoder.decode("", ""), getActionLabels()[1])
            trashSize = 0
            // List mode walks every group's mItemList; grid mode reads the flat single list.
            if (stateIndex == STATE_LIST) {
                val groups = category!!.mGroupList
                for (groupInfo in groups) {
                    val items = groupInfo.mItemList
                    for (item in items) {
                        if (item.isSelected) trashSize += item.fileSize
                    }
                }
            } else {
                val singleItems = category!!.getSingleList()
                for (item in singleItems) {
                    if (item.isSelected) trashSize += item.fileSize
                }
            }
            showSizeDialog(getString(R.string.m9))
        }
    }

    /**
     * 刷新界面
     */
    fun refreshView() {
        // Returns early when proceed found no category, so every category!! below runs only after
        // a category was loaded.
        if (adapter == null) {
            return
        }
        adapter!!.notifyDataSetChanged()

        //全部展开
        for (i in 0 until adapter!!.groupCount) {
            binding!!.photoList.expandGroup(i)
        }

        //更新单张图片【全选】按钮状态。
        binding!!.selectAllCheck.isChecked = category!!.isSelectAllDirty

        //根据选中数量更新底部控件的显示
        if (category!!.selectedCount <= 0) {
            // Visibility is checked before it is set, so a redundant change is skipped; the delete
            // area is shown only while at least one photo is selected.
            if (binding!!.deleteLayout.visibility != View.GONE) binding!!.deleteLayout.visibility = View.GONE
        } else {
            if (binding!!.deleteLayout.visibility != View.VISIBLE) binding!!.deleteLayout.visibility = View.VISIBLE
        }
        if (category!!.selectedCount > 0) {
            var text: String
            // With 3 selected, mj is filled with 3; with exactly 1, mi is used; with none, the
            // plain jv label is shown.
            text = if (category!!.selectedCount > 1) {
                getString(R.string.mj, category!!.selectedCount)
            } else {
                getString(R.string.mi, category!!.selectedCount)
            }
            binding!!.deleteButton.text = text
        } else {
            binding!!.deleteButton.text = getString(R.string.jv)
        }
        if (category!!.similarType == IPhotoSimilar.EnumPhotoSimilarType.MORE_SHOOTING) {
            if (hasUnbestItem == 0) { //如果全是最佳图片，则隐藏该按钮
                binding!!.actionButton.visibility = View.GONE
            }
        }

        //判断当前类型中更新全选按钮
        if (category!!.count <= 0) {
            binding!!.deleteLayout.visibility = View.GONE
            binding!!.actionButton.visibility = View.GONE
            binding!!.photoList.visibility = View.GONE
            if (extraBinding != null && extraBinding!!.emptyView.visibility != View.VISIBLE) {
                extraBinding!!.emptyView.visibility = View.VISIBLE
            }
            if (menu != null) {
                menu!!.findItem(R.id.b8).isVisible = false
            }
            // Without an inflated menu, as for MORE_SHOOTING, there is no checkbox to update and
            // the method ends here.
            if (selectAllBox == null) {
                return
            }
            selectAllBox!!.isChecked = false
        } else {
            if (menu != null) {
                menu!!.findItem(R.id.b8).isVisible = true
            }
            if (selectAllBox == null) {
                return
            }
            // The menu checkbox mirrors isSelectAll, while selectAllCheck above mirrors
            // isSelectAllDirty.
            selectAllBox!!.isChecked = category!!.isSelectAll
        }
    }

    override fun onBackPressed() {
        val message = Message.obtain()
        message.obj = "com.lemon.cleaner.app"
        message.what = a_2.c(100000)
        val handler = Handler(Looper.getMainLooper())
        handler.sendMessage(message)
        // super.onBackPressed is not called, so the page closes only through the confirm dialog,
        // and only when AppUtils allows the click.
        if (AppUtils.getInstance().isClickAllowed()) showConfirmDialog()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        a_2.u("com.lemon.cleaner.app.intent", "context", "com.lemon.cleaner.app", "index", 72000)
        // The menu is inflated only for types other than MORE_SHOOTING. Item b8 must have an
        // action view that holds views xn and e8, or the !! throws.
        if (similarType != IPhotoSimilar.EnumPhotoSimilarType.MORE_SHOOTING) {
            menuInflater.inflate(R.menu.g, menu)
            this.menu = menu
            countText = menu.findItem(R.id.b8).actionView!!.findViewById(R.id.xn)
            selectAllBox = menu.findItem(R.id.b8).actionView!!.findViewById(R.id.e8)
            selectAllBox?.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    similarService!!.selectAll(category, isChecked)
                }
            }
        }
        // Called after inflation so the new menu item and checkbox match the current selection on
        // first display.
        refreshView()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        a_2.u("com.lemon.cleaner.app.intent", "context", "com.lemon.cleaner.app", "index", 72000)
        super.onDestroy()
        //这里选择全部取消
        similarService?.selectAll(category, false)
    }

    /**
     * The scan callbacks below only write a log line.
     */
    override fun onScanStart() {
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }

    override fun onScanProgress(iCurIndex: Int, iCurSceneFinished: Int, iCurTotalFinished: Int, iPaths: Long) {
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }

    override fun onScanFoundOneGroup(type: IPhotoSimilar.EnumPhotoSimilarType) {
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }

    override fun onScanFinishedAll() {
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }

    override fun onDialogShown() {
        // The dialog and footer callbacks each send one label from getActionLabels: index 2 when
        // shown, 3 when confirmed, 4 when canceled, 5 on footer click.
        a_2.v("", "", Analytics.getInstance(), StringDecoder.decode("", ""), getActionLabels()[2])
    }

    override fun onSizeDialogConfirmed() {
        a_2.v("", "", Analytics.getInstance(), StringDecoder.decode("", ""), getActionLabels()[3])
    }

    override fun onSizeDialogCanceled() {
        a_2.v("", "", Analytics.getInstance(), StringDecoder.decode("", ""), getActionLabels()[4])
    }

    override fun onFooterClicked() {
        a_2.v("", "", Analytics.getInstance(), StringDecoder.decode("", ""), getActionLabels()[5])
    }

    /**
     * For MORE_SHOOTING, isSelectAllDirty becomes true only when every non-best single item is
     * selected; best items do not count.
     */
    override fun onSelectStateChanged() {
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))

        if (category!!.similarType == IPhotoSimilar.EnumPhotoSimilarType.MORE_SHOOTING) {

            //判断当前类型中是否全选
            val size = category!!.getSingleList().size
            var i = 0
            // For example, with items [best, selected, unselected non-best], the loop breaks at i
            // = 2, which is below 3, so the flag is false; if the third were selected, i reaches 3
            // and the flag becomes true. An empty list leaves i = 0 >= 0, which gives true.
            while (i < size) {
                val info = category!!.getSingleList()[i]
                if (!info.isBest && !info.isSelected) {
                    category!!.isSelectAllDirty = false
                    break
                }
                i++
            }
            if (i >= size) {
                category!!.isSelectAllDirty = true
            }
        }
        refreshView()
    }

    override fun onDeleteCompleted(bSuccess: Boolean) {
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))

        //删除之后的数据刷新（更多连拍）
        if (category!!.similarType == IPhotoSimilar.EnumPhotoSimilarType.MORE_SHOOTING) {
            hasUnbestItem = hasUnbestItem()
        }
        // The coroutine waits 1 second, then withResumed suspends until the activity is resumed,
        // so the result appears only in the foreground; lifecycleScope cancels it if the activity
        // is destroyed first.
        lifecycleScope.launch {
            delay(1000)
            //等待页面回到前台
            withResumed { }
            Logger.tag("")
            Logger.log(
                "" + StringDecoder.decode("", "") + isResumed + StringDecoder.decode("", "") + (contentBinding!!.loadingView.visibility == View.VISIBLE)
            )
            // trashSize holds the total summed in onClick at the last delete tap.
            val msg = getString(R.string.n4, FormatUtils.formatTrashSize(trashSize))
            Analytics.getInstance()
                .logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), getActionLabels()[0])
            showResultAndFinish(msg)
        }
    }

    /**
     * 判断当前类别的单张列表中是否存在非最佳照片。
     *
     * @return 存在返回 1，否则返回 0
     */
    fun hasUnbestItem(): Int {
        // Returns 1 at the first non-best item; an empty single list returns 0.
        for (i in 0 until category!!.singleList.size) {
            if (!category!!.singleList[i].isBest) {
                return 1
            }
        }
        return 0
    }

    /**
     * 按照片类型返回埋点用的事件标签。
     */
    fun getActionLabels(): Array<String> {
        // Every branch returns six labels because callers index 0 to 5: 0 on proceed and after a
        // delete, 1 on the delete tap, 2 to 5 in the dialog callbacks. A null or unlisted type
        // gets the last array.
        val similarType = this.similarType
        if (similarType == IPhotoSimilar.EnumPhotoSimilarType.BEAUTIFY_PHOTO) {
            return arrayOf(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        }
        if (similarType == IPhotoSimilar.EnumPhotoSimilarType.CONTINUOUS_SHOOTING) {
            return arrayOf(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        }
        if (similarType == IPhotoSimilar.EnumPhotoSimilarType.MORE_SHOOTING) {
            return arrayOf(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        }
        if (similarType == IPhotoSimilar.EnumPhotoSimilarType.BLUR) {
            return arrayOf(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        }
        if (similarType == IPhotoSimilar.EnumPhotoSimilarType.DARK_BRIGHT) {
            return arrayOf(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        }
        if (similarType == IPhotoSimilar.EnumPhotoSimilarType.SIMPLE) {
            return arrayOf(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        }
        return if (similarType == IPhotoSimilar.EnumPhotoSimilarType.SNAPSHOT) {
            arrayOf(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        } else arrayOf(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }

    /**
     * proceed sets stateIndex to one of these, and onClick reads it to choose between group items
     * and the single list.
     */
    companion object {
        //分组列表展示，每行 3 列。
        const val STATE_LIST = 0

        //网格展示，每行 4 列。
        const val STATE_GRID = 1
    }
}
