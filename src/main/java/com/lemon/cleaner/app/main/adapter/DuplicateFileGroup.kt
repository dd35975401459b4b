/*
 * Wraps one RepeatFileGroup by turning each file info into a RepeatFileItem and copying the group
 * totals. Files the SDK marked selected go into selectedItems, except the most recently modified
 * file, which is kept out of that list and has its info flag cleared.
 */
package com.lemon.cleaner.app.main.adapter

import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileGroup

class DuplicateFileGroup(group: RepeatFileGroup) {

    /**
     * items：所有重复文件
     */
    @JvmField
    val items = ArrayList<RepeatFileItem>()

    @JvmField
    val selectedItems = ArrayList<RepeatFileItem>()

    @JvmField
    val totalSize = group.totalSize

    val totalCount = group.totalCount

    @JvmField
    var newestModifyTime = Long.MIN_VALUE

    init {
        var newestItem: RepeatFileItem? = null

        group.repeatFileList.forEach { info ->
            val item = RepeatFileItem(info)

            // The comparison is strict, so on a tie in modifyTime the first file seen stays the
            // newest. Starting from Long.MIN_VALUE lets any real time replace it.
            if (info.modifyTime > newestModifyTime) {
                newestModifyTime = info.modifyTime
                newestItem = item
            }

            items.add(item)
            if (info.isSelected) {
                selectedItems.add(item)
            }
        }

        //选中的重复文件需要排除最新的那个
        if (newestItem != null) {
            selectedItems.remove(newestItem)
            newestItem!!.selected = true
            newestItem!!.info.isSelected = false
        }
    }
}
