// Stand-in for the shrunk androidx PagerSnapHelper: when scrolling stops, the nearest item snaps to the start.
package c.r.c;

import androidx.recyclerview.widget.RecyclerView;

public class u {
    public void a(RecyclerView recyclerView) {
        recyclerView.a(new RecyclerView.q() {
            @Override
            public void a(RecyclerView view, int newState) {
                // PagerSnapHelper instead centers the nearest item and also snaps flings.
                int nearest = view.getLayoutManager().w();
                if (newState == 0 && nearest >= 0) {
                    view.e(nearest);
                }
            }
        });
    }
}
