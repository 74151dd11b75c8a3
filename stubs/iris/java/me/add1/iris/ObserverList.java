// Stands in for the iris UI framework (me.add1.iris), which no registry serves.
package me.add1.iris;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Observers in the order they were added. Iteration walks a snapshot, so an observer may add or
 * remove observers while it is being notified.
 */
public class ObserverList<E> implements Iterable<E> {
    private final List<E> mObservers = new ArrayList<>();

    public synchronized boolean addObserver(E observer) {
        if (observer == null || mObservers.contains(observer)) {
            return false;
        }
        return mObservers.add(observer);
    }

    public synchronized boolean removeObserver(E observer) {
        return mObservers.remove(observer);
    }

    @Override
    public synchronized Iterator<E> iterator() {
        return new ArrayList<>(mObservers).iterator();
    }
}
