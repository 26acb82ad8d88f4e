/*
 * Builds RecyclerView grid layouts. getLayoutManager reads the column count from resources and,
 * depending on GlobalConfig's app type, returns either a plain grid or one of the patterned grids
 * from getGridLayoutManager. Each patterned grid has many spans and a SpanSizeLookup that gives
 * items different widths in a pattern repeating every 12 positions. Each row's widths add up to
 * exactly the span count, which keeps rows aligned.
 */
package com.pelsato.android.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsato.android.R;

public class LayoutManagerHelper {

    public static void getGridLayoutManager_2(Context context) {

        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 6);

        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            private final static int CYCLE_LENGTH = 6;


            @Override
            public int getSpanSize(int position) {
                switch (position % CYCLE_LENGTH) {
                    case 0:
                    case 3:
                        return 2;
                    case 1:
                    case 2:
                        return 4;

                    case 4:
                    case 5:
                        return 3;

                    default:
                        return 6;
                }
            }
        });
    }


    public static RecyclerView.LayoutManager getLayoutManager(Context context) {
        // An integer resource, so its value can vary by device configuration through resource
        // qualifiers.
        int numRowSize = context.getResources().getInteger(R.integer.grid_column);
        if (GlobalConfig.getAppType() == GlobalConfig.AppType.WALLPAPER) {
            // For example, grid_column 2 gives a plain grid of 3 equal columns.
            return new GridLayoutManager(context, numRowSize + 1);
        } else {
            return getGridLayoutManager(context, numRowSize);
        }
    }

    /**
     * Only 3 and 4 have their own patterns; any other count, such as 1 or 5, falls through to the
     * two-column pattern.
     */
    public static GridLayoutManager getGridLayoutManager(Context context, int columnCount) {
        GridLayoutManager mLayoutManager;

        if (columnCount == 4) {
            mLayoutManager = get4GridLayoutManager(context);

        } else if (columnCount == 3) {
            mLayoutManager = get3GridLayoutManager(context);
        } else {
            mLayoutManager = get2GridLayoutManager(context);
        }
        return mLayoutManager;
    }

    public static GridLayoutManager get2GridLayoutManager(Context context) {

        // 16 spans, with rows of widths 10+6, 7+9, 8+8, 16, 6+10, 8+8 and 16 over positions 0 to
        // 11. That is mostly two items per row, with positions 6 and 11 full width.
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 16);
        // Changing one width means rebalancing its row to sum to the span count; otherwise
        // GridLayoutManager moves an item that does not fit to the next row, shifting every later
        // row in the cycle.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            private final static int CYCLE_LENGTH = 12;

            @Override
            public int getSpanSize(int position) {
                // Position 18 gives 18 % 12 = 6, so it takes all 16 spans and sits alone on its
                // row.
                switch (position % CYCLE_LENGTH) {
                    case 0:
                    case 8:
                        return 10;

                    case 7:
                    case 1:
                        return 6;

                    case 2:
                        return 7;

                    case 3:
                        return 9;

                    case 4:
                    case 5:
                    case 9:
                    case 10:
                        return 8;

                    case 11:
                    case 6:
                        return 16;

                    // position % 12 for a non-negative position is always 0 to 11, all listed
                    // above, so this default only applies to other values.
                    default:
                        return 16;
                }
            }
        });
        return mLayoutManager;
    }

    public static GridLayoutManager get3GridLayoutManager(Context context) {

        // 24 spans, with rows of widths 7+10+7, 12+12, 8+8+8, 24, and 9+7+8 over positions 0 to
        // 11: three, two, three, one, then three items.
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 24);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            private final static int CYCLE_LENGTH = 12;

            @Override
            public int getSpanSize(int position) {
                switch (position % CYCLE_LENGTH) {
                    case 1:
                        return 10;

                    case 11:
                    case 5:
                    case 6:
                    case 7:
                        return 8;

                    case 3:
                    case 4:
                        return 12;

                    case 0:
                    case 2:
                    case 10:
                        return 7;

                    case 9:
                        return 9;

                    // Position 20 gives 20 % 12 = 8, a full-width item on its own row.
                    case 8:
                        return 24;

                    default:
                        return 24;
                }
            }
        });
        return mLayoutManager;
    }

    public static GridLayoutManager get4GridLayoutManager(Context context) {

        // 16 spans, with rows of widths 5+6+5, 8+8, 6+5+5 and 4+4+4+4 over positions 0 to 11:
        // three, two, three, then four items per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 16);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            private final static int CYCLE_LENGTH = 12;

            @Override
            public int getSpanSize(int position) {
                switch (position % CYCLE_LENGTH) {
                    case 3:
                    case 4:
                        return 8;

                    case 1:
                    case 5:
                        return 6;

                    case 2:
                    case 0:
                        return 5;

                    case 8:
                    case 9:
                    case 10:
                    case 11:
                        return 4;

                    case 6:
                    case 7:
                        return 5;

                    default:
                        return 16;
                }
            }
        });
        return mLayoutManager;
    }

}
