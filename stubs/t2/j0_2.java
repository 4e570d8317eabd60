// Stand-in for the consent SDK's form show error: a reports it.
package t2;

import sdk.ConsentError;

public final class j0_2 extends ConsentError {
    public j0_2(String message, int code) {
        super(message, code);
    }

    public void a() {
        toError();
    }
}
