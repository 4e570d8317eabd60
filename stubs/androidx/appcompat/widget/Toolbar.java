// Stand-in for a library's toolbar: a plain view holding its menu host N.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

public class Toolbar extends View {
    public c3_2 N;

    public Toolbar(Context context) {
        super(context);
    }
}
