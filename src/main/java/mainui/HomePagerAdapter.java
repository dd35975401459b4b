/*
 * ViewPager2 adapter that serves pages from a fragment list supplied by the host. The page count
 * is the list size, and position n returns the nth fragment.
 */
package mainui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lemon.cleaner.app.main.HomeFragmentGuide;

import java.util.ArrayList;
import java.util.List;

public final class HomePagerAdapter extends FragmentStateAdapter {
   public final List<Fragment> fragments;

   public HomePagerAdapter(HomeFragmentGuide home, List<Fragment> fragment) {
      super(home);
      this.fragments = fragment;
   }

   @Override
   public final Fragment createFragment(int position) {
      // Hands back the stored instance instead of a new fragment; a position outside the list
      // throws IndexOutOfBoundsException.
      return this.fragments.get(position);
   }

   @Override
   public final int getItemCount() {
      return this.fragments.size();
   }
}
