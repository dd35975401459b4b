/*
 * ViewPager2 adapter backed by a fragment list the caller supplies: the page count is the list
 * size, and each position indexes the list directly.
 */
package com.lemon.cleaner.app.main.adapter;

public final class TabPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    @androidx.annotation.NonNull
    public final java.util.List<androidx.fragment.app.Fragment> fragments;

    public TabPagerAdapter(@androidx.annotation.NonNull androidx.fragment.app.FragmentManager fragmentManager,
                           @androidx.annotation.NonNull androidx.lifecycle.Lifecycle lifecycle,
                           @androidx.annotation.NonNull java.util.List<androidx.fragment.app.Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @java.lang.Override
    public final androidx.fragment.app.Fragment createFragment(int position) {
        // Returns the stored instance itself; a position outside the list throws
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @java.lang.Override
    public final int getItemCount() {
        // The size is read on each call, so it follows the list's current length.
        return fragments.size();
    }
}
