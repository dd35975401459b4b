/*
 * Pages through a prebuilt list of views in a ViewPager: each page is the view at its index,
 * attached on instantiate and detached on destroy.
 */
package app.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.viewpager.widget.PagerAdapter
import app.model.GridItem

class ViewPagerAdapter(val context: Context) : PagerAdapter() {

    var itemClickListener: AdapterView.OnItemClickListener? = null

    val items = ArrayList<GridItem>()
    val views = ArrayList<View>()

    override fun getCount(): Int {
        // The page count comes from views alone; items doesn't affect it.
        return views.size
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view === o
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(views[position])
        return views[position]
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes notifyDataSetChanged destroy and re-create every page, so changes to
        // views appear.
        return POSITION_NONE
    }

    companion object

}
