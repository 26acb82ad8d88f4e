/*
 * Adapter that inflates row_photo_item for each FavoritePhoto and gives the row's binding its
 * thumbnail. The base adapter's binding runs first, then the photo variable is set.
 */
package com.pelsato.android.ui.main_page.favorite;

import androidx.annotation.NonNull;

import com.pelsato.android.R;
import com.pelsato.android.data.database.entity.FavoritePhoto;
import com.pelsato.android.ui.base.BaseAdapter;
import com.pelsato.android.ui.base.ViewHolder;

public class FavoritePhotoAdapter extends BaseAdapter<FavoritePhoto> {

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // 5 is the generated data binding variable id for the photo
        holder.bind(5, getItem(position).getThumbnail());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.row_photo_item;
    }
}
