/*
 * Stand-in for the support library's LinearLayoutManager: only the orientation that the
 * RecyclerView stand-in lays its items out along (0 horizontal, 1 vertical).
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager {

    int orientation = 1;

    public LinearLayoutManager(Context context) {
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
