/*
 * Turns touches on a RecyclerView into item click and long-click callbacks. A GestureDetector
 * built in the constructor classifies events. Taps are reported from the touch method
 * a(RecyclerView, MotionEvent), and long presses from the detector's onLongPress. Both callbacks
 * get the touched child view plus its holder's c() value, or -1 when that child has no holder.
 */
package app.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * OnTouch listener for recycler view
 */
public class RecyclerItemClickListener implements RecyclerView.p {

    public OnItemClickListener listener;
    public GestureDetector gestureDetector;


    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes gestureDetector.onTouchEvent report true for a tap's up
                // event, and that is what lets a(...) call onItemClick.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Looks up the child at the press coordinates. No callback fires when none is
                // found or when no listener was supplied.
                View childView = recyclerView.a(e.getX(), e.getY());
                if (childView != null && listener != null) {
                    //adapter position of the child, -1 when it has no holder
                    RecyclerView.a0 holder = RecyclerView.f(childView);
                    listener.onItemLongClick(childView, holder != null ? holder.c() : -1);
                }
            }
        });
    }

    public boolean a(RecyclerView recyclerView, MotionEvent event) {
        View childView = recyclerView.a(event.getX(), event.getY());
        // onItemClick fires only when a child is found at the point, a listener exists and the
        // detector reports the event as a tap.
        if (childView != null && listener != null && gestureDetector.onTouchEvent(event)) {
            RecyclerView.a0 holder = RecyclerView.f(childView);
            listener.onItemClick(childView, holder != null ? holder.c() : -1);
        }
        // Returns false for every event, whether or not a click was reported.
        return false;
    }

    public void b(RecyclerView recyclerView, MotionEvent event) {
    }

    public void a(boolean disallowIntercept) {
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

    }

}
