/*
 * Shows a bottom-anchored, non-cancelable dialog that pages share targets four per page across a
 * ViewPager with a dot indicator. The constructor builds everything at once: it creates a
 * ViewPagerAdapter whose click listener routes taps through ItemClickListener to listener, fills
 * the adapter's item list from ShareHelper, inflates one GridView per page, and then sizes the
 * indicator from the adapter's count. The back key finishes the hosting Activity instead of
 * dismissing the dialog.
 */
package com.lemon.cleaner.app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.GridView

import androidx.viewpager.widget.ViewPager

import app.model.GridItem

import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.cusview.IndicatorAnimator
import com.lemon.cleaner.app.cusview.PageIndicator
import com.lemon.cleaner.app.tool.ShareHelper

import app.adapters.GridPageAdapter
import app.adapters.ViewPagerAdapter

class PagedGridDialog(private val context: Context) :
    Dialog(context, R.style.gs), DialogInterface.OnKeyListener {
    var listener: OnAppSelectedListener? = null
    private var viewPager: ViewPager? = null
    private var pagerIndicator: PageIndicator? = null
    private var gridAdapter: ViewPagerAdapter? = null

    init {
        // requestFeature has to come before setContentView, or Android throws when the window is
        // configured.
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.bz)
        viewPager = findViewById<ViewPager>(R.id.a0g)
        pagerIndicator = findViewById<PageIndicator>(R.id.ke)
        val lp = window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        window!!.attributes = lp
        window!!.setBackgroundDrawableResource(android.R.color.white)
        // Outside touches and normal cancelling are both turned off, so back presses are handled
        // only in onKey.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        if (gridAdapter == null) {
            val adapter = ViewPagerAdapter(getContext())
            adapter.itemClickListener = ItemClickListener(this)
            gridAdapter = adapter
        }
        viewPager!!.adapter = gridAdapter
        pagerIndicator!!.slideEnabled = true
        pagerIndicator!!.indicatorClass = IndicatorAnimator::class.java
        pagerIndicator!!.setViewPager(viewPager!!)

        val adapter = gridAdapter!!
        val objects = adapter.items
        objects.clear()
        objects.addAll(ShareHelper.instance.shareTargets)
        val pageSize = 4
        // Page count is the ceiling of items / 4. For example, 9 targets give 2 full pages plus 1
        // for the remainder, so 3 pages; 8 give exactly 2; 0 give no pages.
        val pages = if (objects.size % pageSize == 0) objects.size / pageSize else objects.size / pageSize + 1
        for (i in 0 until pages) {
            val view = LayoutInflater.from(adapter.context).inflate(R.layout.cn, null) as GridView
            view.selector = ColorDrawable(Color.TRANSPARENT)
            // Each page's grid gets the whole shared item list together with its page index i.
            val pageAdapter = GridPageAdapter(objects, i)
            view.numColumns = pageSize
            // Every page grid shares the one ItemClickListener, so a tap on any page reaches
            // listener.
            view.onItemClickListener = adapter.itemClickListener
            view.adapter = pageAdapter
            adapter.views.add(view)
        } //添加每一页
        // The adapter is notified once, after all page views are added, so the pager sees the
        // final count.
        adapter.notifyDataSetChanged()

        // Dots are built only after the pages exist, because pageCount is read from the pager
        // adapter's count.
        pagerIndicator!!.checkViewPager()
        pagerIndicator!!.pageCount = pagerIndicator!!.viewPager!!.adapter!!.count
        pagerIndicator!!.buildDots()

        setOnKeyListener(this)
    }

    /**
     * On the back key, finishes the owning Activity and consumes the event if the context is an
     * Activity. Otherwise, and for every other key, it returns false so default handling goes on.
     */
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (context is Activity) {
                (context as Activity).finish()
                return true
            }
        }
        return false
    }

    /**
     * Callback the host assigns to listener to receive the tapped GridItem.
     */
    interface OnAppSelectedListener {
        fun onAppSelected(app: GridItem?)
    }
}
