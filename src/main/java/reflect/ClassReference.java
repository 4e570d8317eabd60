/*
 * Holds a Class and compares by it: two ClassReference objects are equal when Util.areEqual holds
 * for their classes, the hash is the class's hash, and toString adds a fixed note after the class.
 */
package reflect;

public final class ClassReference implements ClassContainer {
    public final Class jClass;

    public ClassReference(Class cls) {
        Util.checkParameter(cls, "jClass");
        this.jClass = cls;
    }

    @Override
    public final Class getJClass() {
        return this.jClass;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ClassReference) {
            if (Util.areEqual(this.jClass, ((ClassReference) obj).jClass)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
