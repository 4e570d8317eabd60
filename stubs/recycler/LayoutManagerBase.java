// Stand-in for a library's list layout manager: size, padding and its list view.
package recycler;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutManagerBase {
    public int width, height;
    public final Rect padding = new Rect();
    public RecyclerView recyclerView;

    public int paddingBottom() {
        return padding.bottom;
    }

    public int paddingRight() {
        return padding.right;
    }

    public void requestLayout() {
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }
}
