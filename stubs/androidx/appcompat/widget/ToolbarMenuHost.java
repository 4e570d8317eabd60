// Stand-in for a library's toolbar menu host: expandedItem is the item whose action view is
// expanded.
package androidx.appcompat.widget;

import menu.ExpandableMenuItem;

public final class ToolbarMenuHost {
    public ExpandableMenuItem expandedItem;
}
