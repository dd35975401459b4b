/*
 * Shows a non-cancelable dialog listing four string resources in a vertical RecyclerView through
 * StringListAdapter.
 */
package com.lemon.cleaner.app.dialog

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lemon.clean.antivirus.luckygo.R
import binding.DnBinding

class FileTypeDialog : BaseDialog<DnBinding>() {

    val items = ArrayList<String>()
    var listener: StringListAdapter.OnPositionClickListener? = null
    var adapter: StringListAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.dn
    }

    override fun initDialog(savedInstanceState: Bundle?) {
        // The back key still dismisses through DialogKeyListener type 1, even though the dialog is
        // not cancelable.
        isCancelable = false
        dialog!!.setOnKeyListener(DialogKeyListener(this, 1))
        items.add(getString(R.string.lt))
        items.add(getString(R.string.ls))
        items.add(getString(R.string.lw))
        items.add(getString(R.string.lv))
        adapter = StringListAdapter(context, items)
        // The listener is copied once here, so it must be assigned before the dialog initialises;
        // later changes to listener do not reach the adapter.
        adapter!!.clickListener = listener
        val layoutManager = LinearLayoutManager(context)
        binding!!.p.layoutManager = layoutManager
        binding!!.p.adapter = adapter
    }

    companion object {
        const val TYPE_DEFAULT = 0
    }
}
