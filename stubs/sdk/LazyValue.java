// Stand-in for the consent SDK's lazily made value: made on the first get, then kept.
package sdk;

import java.util.function.Supplier;

public final class LazyValue<T> {
    public final Supplier<T> maker;
    public T value;

    public LazyValue(Supplier<T> maker) {
        this.maker = maker;
    }

    public synchronized T get() {
        if (value == null) {
            value = maker.get();
        }
        return value;
    }
}
