// Stand-in for the shrunk androidx LinearLayoutManager: the orientation of a RecyclerView's line and
// which of its items show.
package androidx.recyclerview.widget;

import android.view.View;

public class LinearLayoutManager {
    /** LinearLayout.HORIZONTAL or LinearLayout.VERTICAL. */
    int orientation;
    RecyclerView rv;

    /** Items are laid out from the start; a reversed layout is not supported. */
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    /**
     * Any int is taken here; the real setOrientation throws IllegalArgumentException unless it is
     * HORIZONTAL or VERTICAL.
     */
    public void j(int orientation) {
        this.orientation = orientation;
        if (rv != null) {
            rv.requestLayout();
        }
    }

    /** First visible item, or -1. */
    public int u() {
        for (int index = 0; rv != null && index < rv.getChildCount(); index++) {
            if (visible(rv.getChildAt(index))) {
                return index;
            }
        }
        return -1;
    }

    /** Last visible item, or -1. */
    public int v() {
        for (int index = rv == null ? -1 : rv.getChildCount() - 1; index >= 0; index--) {
            if (visible(rv.getChildAt(index))) {
                return index;
            }
        }
        return -1;
    }

    /** The item whose start is nearest the start of the visible part, or -1. */
    public int w() {
        int first = u();
        if (first < 0) {
            return -1;
        }
        View child = rv.getChildAt(first);
        int hidden = rv.offset() - rv.start(child);
        return hidden * 2 > rv.end(child) - rv.start(child) ? first + 1 : first;
    }

    private boolean visible(View child) {
        return rv.end(child) > rv.offset() && rv.start(child) - rv.offset() < rv.size();
    }
}
