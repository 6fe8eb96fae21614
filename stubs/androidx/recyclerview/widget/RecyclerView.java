// Stand-in for the shrunk androidx RecyclerView: a ViewGroup that binds every item through its adapter,
// lays the items out in one line and scrolls them by touch or by position.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    private final List<a0> holders = new ArrayList<>();
    private final List<q> scrollListeners = new ArrayList<>();
    private final List<p> touchListeners = new ArrayList<>();
    private final int touchSlop;
    private LinearLayoutManager layout = new LinearLayoutManager(1, false);
    private p interceptingListener;
    private int pendingPosition = -1;
    private int scrollState;
    private float downAt;
    private float lastAt;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        layout = layoutManager;
        layout.rv = this;
        requestLayout();
    }

    public LinearLayoutManager getLayoutManager() {
        return layout;
    }

    /** Makes and binds a holder for every item. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setAdapter(e_2 adapter) {
        // Every item gets its own holder and child view at once, always with view type 0; the real
        // RecyclerView creates only the holders needed to fill the view, recycles them while
        // scrolling and asks getItemViewType for the type.
        removeAllViews();
        holders.clear();
        for (int position = 0; position < adapter.a(); position++) {
            a0 holder = adapter.a(this, 0);
            holder.position = position;
            adapter.a(holder, position);
            holders.add(holder);
            addView(holder.a_4);
        }
    }

    /** Adds a scroll listener. */
    public void a(q listener) {
        scrollListeners.add(listener);
    }

    /** Adds an item-touch listener. */
    public void a(p listener) {
        touchListeners.add(listener);
    }

    /** The child under the point, or null. */
    public View a(float x, float y) {
        for (int index = getChildCount() - 1; index >= 0; index--) {
            View child = getChildAt(index);
            float left = child.getLeft() - getScrollX();
            float top = child.getTop() - getScrollY();
            if (x >= left && x < left + child.getWidth() && y >= top && y < top + child.getHeight()) {
                return child;
            }
        }
        return null;
    }

    /** The holder of an item view, or null. */
    public static a0 f(View child) {
        ViewParent parent = child.getParent();
        if (!(parent instanceof RecyclerView)) {
            return null;
        }
        RecyclerView view = (RecyclerView) parent;
        return view.holders.get(view.indexOfChild(child));
    }

    /** Scrolls so that the item starts the visible part, once the items are laid out. */
    public void e(int position) {
        if (isLaidOut() && position >= 0 && position < getChildCount()) {
            scrollToOffset(start(getChildAt(position)));
        } else {
            pendingPosition = position;
        }
    }

    boolean horizontal() {
        return layout.orientation == LinearLayout.HORIZONTAL;
    }

    int start(View child) {
        return horizontal() ? child.getLeft() : child.getTop();
    }

    int end(View child) {
        return horizontal() ? child.getRight() : child.getBottom();
    }

    int offset() {
        return horizontal() ? getScrollX() : getScrollY();
    }

    int size() {
        return horizontal() ? getWidth() : getHeight();
    }

    private void scrollToOffset(int target) {
        int count = getChildCount();
        int end = count == 0 ? 0 : end(getChildAt(count - 1));
        int delta = Math.max(0, Math.min(target, end - size())) - offset();
        if (delta == 0) {
            return;
        }
        int dx = horizontal() ? delta : 0;
        int dy = horizontal() ? 0 : delta;
        scrollBy(dx, dy);
        for (q listener : new ArrayList<>(scrollListeners)) {
            listener.a(this, dx, dy);
        }
    }

    private void setScrollState(int state) {
        if (scrollState != state) {
            scrollState = state;
            for (q listener : new ArrayList<>(scrollListeners)) {
                listener.a(this, state);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int at = 0;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            if (horizontal()) {
                child.layout(at, 0, at + width, height);
                at += width;
            } else {
                child.layout(0, at, width, at + height);
                at += height;
            }
        }
        if (pendingPosition >= 0 && pendingPosition < getChildCount()) {
            scrollToOffset(start(getChildAt(pendingPosition)));
            pendingPosition = -1;
        }
    }

    /** Gives the event to the listener that intercepted the gesture, else asks each listener. */
    private boolean toTouchListeners(MotionEvent event) {
        int action = event.getActionMasked();
        if (interceptingListener != null) {
            interceptingListener.b(this, event);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                interceptingListener = null;
            }
            return true;
        }
        for (p listener : touchListeners) {
            if (listener.a(this, event)) {
                interceptingListener = action == MotionEvent.ACTION_UP ? null : listener;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only item-touch listeners decide interception here; the real RecyclerView also
        // intercepts a gesture once it drags past the touch slop, taking it from the child views.
        return toTouchListeners(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // a down event already went to the listeners through onInterceptTouchEvent
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN && toTouchListeners(event)) {
            return true;
        }
        float at = horizontal() ? event.getX() : event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downAt = at;
                lastAt = at;
                break;
            case MotionEvent.ACTION_MOVE:
                if (scrollState != 1 && Math.abs(at - downAt) > touchSlop) {
                    setScrollState(1);
                }
                if (scrollState == 1) {
                    scrollToOffset(offset() + Math.round(lastAt - at));
                    lastAt = at;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger stops scrolling at once, with no fling and no settling state
                // 2, unlike the real RecyclerView, which flings with the release velocity.
                setScrollState(0);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        for (p listener : touchListeners) {
            listener.a(disallowIntercept);
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    /** ViewHolder: an item view and its adapter position. */
    public abstract static class a0 {
        public final View a_4;
        private int position = -1;

        public a0(View itemView) {
            a_4 = itemView;
        }

        public final int c() {
            return position;
        }
    }

    /** Adapter: makes, binds and counts the items. */
    public abstract static class e_2<VH extends a0> {
        public abstract VH a(ViewGroup parent, int viewType);

        public abstract void a(VH holder, int position);

        public abstract int a();
    }

    /** OnItemTouchListener. */
    public interface p {
        /** Answers true to take the rest of the gesture. */
        boolean a(RecyclerView recyclerView, MotionEvent event);

        void b(RecyclerView recyclerView, MotionEvent event);

        void a(boolean disallowIntercept);
    }

    /** OnScrollListener. */
    public abstract static class q {
        /** State: 0 idle, 1 dragging. */
        public void a(RecyclerView recyclerView, int newState) {
        }

        public void a(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
