/*
 * Abstract base that keeps the receiver passed to its constructor.
 */
package reflect;

public abstract class ReferenceBase {
    public final Object receiver;

    protected ReferenceBase(Object receiver) {
        this.receiver = receiver;
    }
}
