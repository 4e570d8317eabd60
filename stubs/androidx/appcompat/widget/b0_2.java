// Stand-in for the consent SDK's form builder: d the components, e the form data.
package androidx.appcompat.widget;

public final class b0_2 {
    public final Object d;
    public Object e;

    public b0_2(Object components) {
        this.d = components;
    }
}
