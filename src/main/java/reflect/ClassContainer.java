/*
 * Gives access to a Java Class object held by the implementer.
 */
package reflect;

public interface ClassContainer {
    Class getJClass();
}
