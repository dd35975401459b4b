package com.lemon.cleaner.app.main.adapter;

@kotlin.Metadata
public final class TabPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    @annotations.NonNull2
    public final java.util.List<androidx.fragment.app.Fragment> fragments;

    public TabPagerAdapter(@annotations.NonNull2 androidx.fragment.app.FragmentManager fragmentManager,
                           @annotations.NonNull2 androidx.lifecycle.Lifecycle lifecycle,
                           @annotations.NonNull2 java.util.List<androidx.fragment.app.Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @java.lang.Override
    public final androidx.fragment.app.Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @java.lang.Override
    public final int getItemCount() {
        return fragments.size();
    }
}
