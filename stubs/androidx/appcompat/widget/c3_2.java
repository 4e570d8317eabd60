// Stand-in for a library's toolbar menu host: d is the item whose action view is expanded.
package androidx.appcompat.widget;

import menu.ExpandableMenuItem;

public final class c3_2 {
    public ExpandableMenuItem d;
}
