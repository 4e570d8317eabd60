// Stand-in for a library's list view: a plain view with its layout manager.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

import recycler.LayoutManagerBase;

public class RecyclerView extends View {
    public final LayoutManagerBase layoutManager;

    public RecyclerView(Context context, LayoutManagerBase layoutManager) {
        super(context);
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
    }

    public LayoutManagerBase getLayoutManager() {
        return layoutManager;
    }
}
