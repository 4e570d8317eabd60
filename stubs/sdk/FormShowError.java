// Stand-in for the consent SDK's form show error: report logs it.
package sdk;

public final class FormShowError extends ConsentError {
    public FormShowError(String message, int code) {
        super(message, code);
    }

    public void report() {
        toError();
    }
}
