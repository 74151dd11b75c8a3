// Stands in for the iris UI framework (me.add1.iris), which no registry serves.
package me.add1.iris.utilities;

import java.util.function.Supplier;

/**
 * A value made on the first get() and kept.
 */
public abstract class Lazy<T> {
    public abstract T get();

    public static <T> Lazy<T> from(Supplier<T> supplier) {
        return new Lazy<T>() {
            private T mValue;
            private boolean mDone;

            @Override
            public synchronized T get() {
                if (!mDone) {
                    mValue = supplier.get();
                    mDone = true;
                }
                return mValue;
            }
        };
    }
}
