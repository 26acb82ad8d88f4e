/*
 * Adapter for Photo rows that picks its row layout from the app type. It binds each photo's
 * thumbnail into the row after the base class has attached the click listeners.
 */
package com.pelsato.android.ui.common;

import androidx.annotation.NonNull;

import com.pelsato.android.R;
import com.pelsato.android.model.Photo;
import com.pelsato.android.ui.base.BaseAdapter;
import com.pelsato.android.ui.base.ViewHolder;
import com.pelsato.android.utils.GlobalConfig;

public class PhotoAdapter extends BaseAdapter<Photo> {

    @Override
    public int getLayoutResId() {
        // The WALLPAPER app type uses the wallpaper row layout; every other type uses the photo
        // row.
        return GlobalConfig.getAppType() == GlobalConfig.AppType.WALLPAPER
                ? R.layout.row_wallpaper_item
                : R.layout.row_photo_item;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Calling super first keeps BaseAdapter's click and long-click wiring.
        super.onBindViewHolder(holder, position);
        // binding variable id of the photo thumbnail
        holder.bind(5, getItem(position).getThumbnail());
    }
}
