// Stands in for the iris UI framework (me.add1.iris), which no registry serves.
package me.add1.iris.collection;

/**
 * An item of a DataCollection: its view type picks the holder, its id finds it.
 */
public interface ViewItem {
    int getViewType();

    String getId();
}
