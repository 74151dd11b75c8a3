// Stands in for the iris UI framework (me.add1.iris), which no registry serves.
package me.add1.iris.collection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The items of a list. Every change is shown by the adapters attached to it; an adapter that
 * attaches later reads the items as they are then.
 */
public class DataCollection<T extends ViewItem> {
    private final List<T> mItems = new ArrayList<>();
    final List<CollectionAdapter<?>> mAdapters = new ArrayList<>();

    public DataCollection() {
    }

    public void add(T item) {
        mItems.add(item);
        notifyChanged();
    }

    public void add(int index, T item) {
        mItems.add(index, item);
        notifyChanged();
    }

    public void addAll(List<? extends T> items) {
        mItems.addAll(items);
        notifyChanged();
    }

    /** Puts the items in place of the one at index (the load-more row). */
    public void replaceAll(int index, List<? extends T> items) {
        mItems.remove(index);
        mItems.addAll(index, items);
        notifyChanged();
    }

    public void replaceItem(int index, T item) {
        mItems.set(index, item);
        notifyChanged();
    }

    public void remove(T item) {
        if (mItems.remove(item)) {
            notifyChanged();
        }
    }

    /** Removes the first item with this id. */
    public void remove(String id) {
        int index = indexOf(get(id));
        if (index >= 0) {
            mItems.remove(index);
            notifyChanged();
        }
    }

    public void clear() {
        mItems.clear();
        notifyChanged();
    }

    public void updateAllItems() {
        notifyChanged();
    }

    public boolean hasData() {
        return !mItems.isEmpty();
    }

    public int size() {
        return mItems.size();
    }

    public int indexOf(T item) {
        return item == null ? -1 : mItems.indexOf(item);
    }

    public T get(int index) {
        return mItems.get(index);
    }

    /** The first item with this id, or null. */
    public T get(String id) {
        for (T item : mItems) {
            if (id != null && id.equals(item.getId())) {
                return item;
            }
        }
        return null;
    }

    public List<T> getItems() {
        return Collections.unmodifiableList(mItems);
    }

    private void notifyChanged() {
        for (CollectionAdapter<?> adapter : new ArrayList<>(mAdapters)) {
            adapter.notifyDataSetChanged();
        }
    }
}
