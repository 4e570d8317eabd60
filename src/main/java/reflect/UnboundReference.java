/*
 * Abstract base whose constructor passes null to ReferenceBase.
 */
package reflect;

public abstract class UnboundReference extends ReferenceBase {
    protected UnboundReference() {
        super(null);
    }
}
