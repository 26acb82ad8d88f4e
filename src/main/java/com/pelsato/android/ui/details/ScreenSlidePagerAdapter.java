package com.pelsato.android.ui.details;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pelsato.android.model.Photo;
import com.pelsato.android.ui.details.fragment.DetailsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages come from photoList. Each change calls notifyDataSetChanged, so the pager rebinds
 * everything instead of applying per-item updates.
 */
public class ScreenSlidePagerAdapter extends FragmentStateAdapter {
    List<Photo> photoList = new ArrayList<>();

    public ScreenSlidePagerAdapter(FragmentActivity fa) {
        super(fa);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Return a NEW fragment instance in createFragment(int)
        return DetailsFragment.newInstance(photoList.get(position));
    }

    @Override
    public int getItemCount() {
        return photoList.size();
    }

    /**
     * Pages are keyed by photo id, not position, so photos added at the front get their own pages
     * instead of reusing the fragments that showed other photos there.
     */
    @Override
    public long getItemId(int position) {
        return photoList.get(position).getId();
    }

    @Override
    public boolean containsItem(long itemId) {
        for (Photo photo : photoList) {
            if (photo.getId() == itemId) return true;
        }
        return false;
    }

    public void addItems(List<Photo> photos) {
        this.photoList.addAll(photos);
        notifyDataSetChanged();
    }

    public void addItemsAtFirst(List<Photo> photos) {
        this.photoList.addAll(0, photos);
        notifyDataSetChanged();
    }

    public void setItems(List<Photo> photos) {
        // Keeps the caller's list object itself, so later addItems calls modify that same list.
        this.photoList = photos;
        notifyDataSetChanged();
    }

    private List<Photo> getItems() {
        return photoList;
    }
}
