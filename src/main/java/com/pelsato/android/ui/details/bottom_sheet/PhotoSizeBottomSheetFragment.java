/*
 * Shows a bottom sheet listing download sizes for one photo, with up to four rows: original, large
 * 6k or 5k, large 4k or 3k, and medium. Each row uses the first non-empty URL in its group. The
 * photo comes from the arguments built by newInstance. Rows are built once the activity is
 * created. Tapping a row hands that row's URL to the registered listener and closes the sheet.
 */
package com.pelsato.android.ui.details.bottom_sheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelsato.android.R;
import com.pelsato.android.databinding.FragmentPhotoSizeBottomSheetBinding;
import com.pelsato.android.databinding.RowPhotoSizeItemViewBinding;
import com.pelsato.android.model.Photo;
import com.pelsato.android.utils.Constants;

public class PhotoSizeBottomSheetFragment extends BottomSheetDialogFragment {

    private static final String TAG = "DownloadBottomSheetFrag";

    private Photo photo;
    private FragmentPhotoSizeBottomSheetBinding binding;
    /**
     * Not stored in the arguments, so it must be set through setOnItemClickListener on each
     * instance; without it a row click only dismisses the sheet.
     */
    private OnItemClickListener mListener;

    public static PhotoSizeBottomSheetFragment newInstance(Photo photo) {
        PhotoSizeBottomSheetFragment fragment = new PhotoSizeBottomSheetFragment();

        Bundle args = new Bundle();
        args.putParcelable(Constants.EXTRA_PHOTO, photo);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // initView dereferences photo without a check, so this fragment needs EXTRA_PHOTO
            // set by newInstance with a non-null photo.
            photo = args.getParcelable(Constants.EXTRA_PHOTO);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_photo_size_bottom_sheet, container, false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Rows are built here, after onCreateView, since initView adds them to binding.container.
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.unbind();
    }

    private void initView() {
        // Clears earlier rows, so a repeated call rebuilds the list rather than appending
        // duplicates.
        if (binding.container.getChildCount() > 0)
            binding.container.removeAllViews();

        View itemView;

        // Reset before each group. Otherwise a group with no URL would add the previous group's
        // row again, which addView rejects because that view already has a parent.
        itemView = null;
        if (!TextUtils.isEmpty(photo.getUrl_o())) {
            itemView = getItemView("Original", photo.getSize_o(), photo.getUrl_o());
        }
        if (itemView != null)
            binding.container.addView(itemView);

        itemView = null;
        // Each group adds at most one row, from the first non-empty URL in order. A photo with 5k
        // and 3k URLs but no 6k or 4k shows "Large 5k" and "Large 3k".
        if (!TextUtils.isEmpty(photo.getUrl_6k())) {
            itemView = getItemView("Large 6k", photo.getSize_6k(), photo.getUrl_6k());
        } else if (!TextUtils.isEmpty(photo.getUrl_5k())) {
            itemView = getItemView("Large 5k", photo.getSize_5k(), photo.getUrl_5k());
        }
        if (itemView != null)
            binding.container.addView(itemView);

        itemView = null;
        if (!TextUtils.isEmpty(photo.getUrl_4k())) {
            itemView = getItemView("Large 4k", photo.getSize_4k(), photo.getUrl_4k());
        } else if (!TextUtils.isEmpty(photo.getUrl_3k())) {
            itemView = getItemView("Large 3k", photo.getSize_3k(), photo.getUrl_3k());
        }
        if (itemView != null)
            binding.container.addView(itemView);

        // Medium tries k, then h, then l, and shows the same label whichever is chosen.
        itemView = null;
        if (!TextUtils.isEmpty(photo.getUrl_k())) {
            itemView = getItemView("Medium", photo.getSize_k(), photo.getUrl_k());
        } else if (!TextUtils.isEmpty(photo.getUrl_h())) {
            itemView = getItemView("Medium", photo.getSize_h(), photo.getUrl_h());
        } else if (!TextUtils.isEmpty(photo.getUrl_l())) {
            itemView = getItemView("Medium", photo.getSize_l(), photo.getUrl_l());
        }
        if (itemView != null)
            binding.container.addView(itemView);
    }

    /**
     * text1 is the label and text2 the size value for that URL; url is captured by the click
     * handler.
     */
    private View getItemView(String text1, String text2, String url) {
        LayoutInflater layoutInflater = LayoutInflater.from(requireActivity());
        RowPhotoSizeItemViewBinding rowBinding = DataBindingUtil.inflate(layoutInflater, R.layout.row_photo_size_item_view, null, false);
        rowBinding.setText1(text1);
        rowBinding.setText2(text2);
        rowBinding.getRoot().setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(url);
            }
            // Dismisses whether or not a listener is set.
            dismiss();
        });

        return rowBinding.getRoot();
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener l) {
        mListener = l;
    }

    public interface OnItemClickListener {
        void onItemClick(String url);
    }
}
