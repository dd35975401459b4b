package com.lemon.cleaner.app.main.adapter;

@kotlin.Metadata
public final class TabPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {

    public TabPagerAdapter() {
        super(null, null);
        throw null;
    }

    @java.lang.Override
    public final androidx.fragment.app.Fragment e(int position) {
        throw null;
    }

    @java.lang.Override
    public final int getItemCount() {
        throw null;
    }
}
