/*
 * Builds the detail data for one package from the cached permission list: it finds the matching
 * group, resets the first and last child state of each category, clears the category's selection,
 * and puts category 1 first. The refresh variant updates that package in the cache before running
 * the same lookup.
 */
package com.lemon.cleaner.app.fc.permission.manager.mvi.model

import app.config.AppGroup
import app.config.FileItem
import app.config.ItemCategory
import app.config.IntConfig

class PermissionManagerDetailModel {
  suspend fun getAppPermissionInfoByPosition(packGroup: String): Pair<AppGroup, List<ItemCategory>>? {
    val groupList = AppPermissionCache.pull(false)
    // Returns null when no cached group has this package name.
    val items = groupList.firstOrNull { it.packageName == packGroup } ?: return null
    val list = mutableListOf<ItemCategory>()
    for (i in 0 until items.items.size()) {
      val categoryId = items.items.keyAt(i)
      val data = items.items.valueAt(i)
      (data.children.first() as FileItem).state = 1
      (data.children.last() as FileItem).state = 3
      data.selected = false
      // 类别 1 放在列表首位
      if (1 == categoryId) {
        list.add(0, data)
      } else {
        list.add(data)
      }
    }
    return Pair(items, list)
  }

  suspend fun getAppPermissionInfoByPositionRefresh(packageName: String): Pair<AppGroup, List<IntConfig>>? {
    // 在取数据之前先更新缓存里面这个指定包的信息
    AppPermissionCache.refreshPackage(packageName)
    return getAppPermissionInfoByPosition(packageName)
  }
}
