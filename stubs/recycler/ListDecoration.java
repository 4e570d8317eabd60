// Stand-in for a library's list decoration: draws over a list view.
package recycler;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListDecoration {
    public abstract void onDraw(Canvas canvas, RecyclerView parent);
}
