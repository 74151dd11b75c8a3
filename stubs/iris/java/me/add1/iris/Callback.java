// Stands in for the iris UI framework (me.add1.iris), which no registry serves.
package me.add1.iris;

/**
 * A result handed back to the caller.
 */
public interface Callback<T> {
    void callback(T result);
}
