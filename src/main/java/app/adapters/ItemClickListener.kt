/*
 * Routes clicks from several list screens through one View.OnClickListener. Each constructor
 * stores a kind code, two untyped references and a position, and onClick switches on the kind to
 * cast those references back and act on them. Kind 0 flips an app entry's selection, kind 1
 * deletes a row and drops its package from the saved trust list, and kind 2 expands or collapses a
 * trash group. Kind 3 hands the item to the uninstall adapter, kind 5 calls the tree adapter's
 * callback, and any other kind checks the guide pager. The types cast in each branch must match
 * the constructor that set the kind, or the click throws ClassCastException.
 */
package app.adapters

import android.view.View
import com.lemon.cleaner.app.fc.uninstallapp.AppInfo
import com.lemon.cleaner.app.fc.uninstallapp.UnInstallAppAdapter
import com.lemon.cleaner.app.main.HomeFragmentGuide
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.AppInfoEntry
import com.lemon.cleaner.lib.utils.AppInfoManager
import com.lemon.cleaner.lib.utils.GsonUtils
import binding.C4Binding
import storage.FileStore
import app.model.TrashGroup
import melmedex.TrustStore

class ItemClickListener : View.OnClickListener {

    /**
     * Chooses the onClick branch. owner and payload hold different types for each kind, and index
     * is a row position except for kind 5, where it is the type passed to the tree callback.
     */
    val kind: Int
    val owner: Any
    val payload: Any
    val index: Int

    constructor(fragment: HomeFragmentGuide, initialIndex: Int, tabs: List<String>) {
        kind = 4
        owner = fragment
        payload = tabs
        index = initialIndex
    }

    /**
     * General form. For example, SelectableItemAdapter builds kind 0 with the entry as owner and
     * the adapter as payload, and the branch casts them back in that order.
     */
    constructor(owner: Any, payload: Any, index: Int, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.payload = payload
        this.index = index
    }

    constructor(position: Int, adapter: RemovableItemAdapter, entry: AppInfoEntry) {
        kind = 1
        owner = entry
        payload = adapter
        index = position
    }

    constructor(adapter: com.lemon.cleaner.app.main.adapter.SelectableItemAdapter, holder: com.lemon.cleaner.app.main.adapter.SelectableItemAdapter.ItemViewHolder, type: Int) {
        kind = 5
        owner = adapter
        payload = holder
        index = type
    }

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val entry = owner as AppInfoEntry
                val adapter = payload as SelectableItemAdapter
                // Flips the flag, reports the new value with the package name, then rebinds only
                // that row so its check box follows.
                entry.selected = !entry.selected
                adapter.onSelectionChange?.onFlagChanged(entry.packageName, entry.selected)
                adapter.notifyItemChanged(index)
            }
            1 -> {
                val adapter = payload as RemovableItemAdapter
                val entry = owner as AppInfoEntry
                val trusted = TrustStore.load()
                // A position outside the adapter's current range ends the click without changing
                // anything.
                if (index < 0 || adapter.getItemCount() <= index) {
                    return
                }
                // The removal is announced before removeAt. notifyDataSetChanged then rebinds
                // every row, so listeners built in bindItem receive their shifted positions.
                adapter.notifyItemRemoved(index)
                if (index != adapter.items.size) {
                    adapter.notifyDataSetChanged()
                }
                adapter.items.removeAt(index)
                val managed = AppInfoManager.getInstance().getAppInfo(entry.packageName)
                if (managed != null) {
                    managed.selected = false
                }

                trusted.remove(entry.packageName)

                // If serialization throws, the error is logged and null is written under
                // TrustStore.KEY.
                val json = try {
                    GsonUtils.gson.toJson(trusted)
                } catch (ex: Exception){
                    Logger.error("GsonUtils", ex.message)
                    null
                }
                FileStore.putString(TrustStore.KEY, json, null)

                adapter.listener.onFlagChanged(entry.packageName, false)
            }
            2 -> {
                val group = owner as TrashGroup
                val adapter = payload as AppTrashAdapter
                if (group.expanded) {
                    adapter.items.removeAll(group.children)
                } else {
                    // Children go right after the group row: a group at index 3 with two children
                    // puts them at 4 and 5.
                    adapter.items.addAll(index + 1, group.children)
                }
                group.expanded = !group.expanded
                adapter.notifyDataSetChanged()
            }
            3 -> {
                val adapterUni = owner as UnInstallAppAdapter
                val entryUni = payload as AppInfo
                adapterUni.onItemClick(entryUni)
                adapterUni.notifyItemChanged(index)
            }
            5 -> {
                // A check box of the professional clean's tree: the page toggles the node's selection, the tree shows it
                val adapter = owner as com.lemon.cleaner.app.main.adapter.SelectableItemAdapter
                val holder = payload as com.lemon.cleaner.app.main.adapter.SelectableItemAdapter.ItemViewHolder
                adapter.callback?.onItemAction(index, holder.item)
                adapter.notifyChanged()
            }
            else -> {
                val fragment = owner as HomeFragmentGuide
                val tabs = payload as List<String>
                val currentItem = (fragment.binding as C4Binding).guide.viewPager.currentItem
                // The alert shows only when the tapped tab's index is the page already on screen,
                // and it uses that tab's label.
                if (currentItem == index) {
                    fragment.showAlert(tabs.get(index))
                }
            }
        }
    }

}
