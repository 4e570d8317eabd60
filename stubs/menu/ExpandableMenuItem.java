// Stand-in for a library's menu item with an action view that can be expanded and collapsed.
package menu;

public class ExpandableMenuItem {
    public boolean expanded;

    public void collapseActionView() {
        expanded = false;
    }
}
