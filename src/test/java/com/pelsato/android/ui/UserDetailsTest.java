package com.pelsato.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsato.android.AppTestCase;
import com.pelsato.android.R;
import com.pelsato.android.model.Owner;
import com.pelsato.android.ui.common.PhotoAdapter;
import com.pelsato.android.ui.details.DetailsActivity;
import com.pelsato.android.ui.user_details.UserDetailsActivity;
import com.pelsato.android.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UserDetailsTest extends AppTestCase {

    private UserDetailsActivity open(String nsid, String realName) {
        Owner owner = new Owner();
        owner.setNsid(nsid);
        owner.setUsername("user " + nsid);
        owner.setRealName(realName);
        Intent intent = new Intent(context, UserDetailsActivity.class).putExtra(Constants.EXTRA_OWNER, owner);
        return Robolectric.buildActivity(UserDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheOwnersPhotosOpensDetailsAndCloses() {
        UserDetailsActivity activity = open("owner1", "Real owner1");
        RecyclerView grid = activity.binding.recyclerView;
        PhotoAdapter adapter = (PhotoAdapter) grid.getAdapter();
        // Of the 30 photos, owner1 has 1, 4, ..., 28.
        waitFor("owner's photos", () -> adapter.getItemCount() == 10);
        assertEquals("Real owner1", ((TextView) activity.findViewById(R.id.text_name)).getText().toString());
        assertEquals("Photo 28", adapter.getItem(0).getTitle());
        assertTrue(adapter.getItems().stream().allMatch(p -> "owner1".equals(p.getOwner())));
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, activity.binding.textNoContent.getVisibility());

        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(505, next.getIntExtra("EXTRA_FLAG", 0));
        assertEquals(2, next.getIntExtra("extra_position", -1));
        assertEquals("Photo 22", DetailsActivity.photoList.get(2).getTitle());

        activity.binding.btnClose.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ownerWithoutPhotosShowsNoContentAndTheUsername() {
        UserDetailsActivity activity = open("nobody", "");
        waitFor("no content", () -> activity.binding.textNoContent.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.binding.recyclerView.getVisibility());
        assertEquals("user nobody", ((TextView) activity.findViewById(R.id.text_name)).getText().toString());
    }
}
