// Stand-in for a library's toolbar: a plain view holding its menu host.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

public class Toolbar extends View {
    public ToolbarMenuHost menuHost;

    public Toolbar(Context context) {
        super(context);
    }
}
