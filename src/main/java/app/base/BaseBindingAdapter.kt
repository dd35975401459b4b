/*
 * Generic RecyclerView adapter over a mutable list of models: each row is inflated with data
 * binding from the layout id a subclass returns, then filled by the subclass's bindItem. Every
 * bound row gets a type-0 ClickDispatcher, which forwards taps to itemClickListener with the
 * holder, position and model.
 */
package app.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

abstract class BaseBindingAdapter<MODEL: Any, ITEM: ViewDataBinding>(
    @JvmField val context: Context,
    items: MutableList<MODEL>?,
): RecyclerView.Adapter<BindingViewHolder<ITEM>>() {
    fun interface ItemClickListener<MODEL: Any, ITEM: ViewDataBinding> {
        fun onItemClick(holder: BindingViewHolder<ITEM>, index: Int, model: MODEL)
    }

    /**
     * A null list becomes a new empty ArrayList; a non-null list is kept as given, so the caller
     * and the adapter share it.
     */
    @JvmField val items: MutableList<MODEL> = items ?: ArrayList()

    var itemClickListener: ItemClickListener<MODEL, ITEM>? = null

    abstract fun bindItem(binding: ITEM, model: MODEL, holder: BindingViewHolder<ITEM>, index: Int)
    abstract fun getItemLayoutRes(viewType: Int): Int

    /**
     * Skips the copy when handed its own list, since clearing first would empty the source before
     * addAll reads it; either way every row is redrawn.
     */
    fun replaceItems(newItems: MutableList<MODEL>) {
        if (newItems !== items) {
            items.clear()
            items += newItems
        }
        notifyDataSetChanged()
    }

    fun addItems(newItems: List<MODEL>) {
        val prevCount = items.size
        items.addAll(newItems)
        // Example: with 3 items and 2 added, positions 3 and 4 are announced as inserted.
        notifyItemRangeInserted(prevCount, newItems.size)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ITEM> {
        // inflated through the binding mapper by layout id, so that BindingViewHolder finds the view's binding:
        // the layouts' root tags are all the same, so binding a plainly inflated view could not tell them apart
        val view = DataBindingUtil.inflate<ITEM>(LayoutInflater.from(parent.context), getItemLayoutRes(viewType), parent, false).root
        return BindingViewHolder(view)
    }

    final override fun onBindViewHolder(holder: BindingViewHolder<ITEM>, position: Int) {
        // Binds by bindingAdapterPosition and skips rows whose position is -1 or past the end of
        // the list.
        if (holder.bindingAdapterPosition >= 0 && holder.bindingAdapterPosition < items.size) {
            holder.itemView.setOnClickListener(ClickDispatcher(0, this, holder))
            bindItem(
                holder.binding!!,
                items[holder.bindingAdapterPosition],
                @Suppress("UNCHECKED_CAST") (holder as BindingViewHolder<ITEM>),
                holder.bindingAdapterPosition
            )
        }
    }

    override fun getItemCount(): Int = items.size
}
