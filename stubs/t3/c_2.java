// Stand-in for the consent SDK's callback for a loaded form.
package t3;

public interface c_2 {
    void b(t2.j_2 form);
}
