// Stands in for the iris UI framework (me.add1.iris), which no registry serves.
package me.add1.iris.feed;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import me.add1.iris.collection.ViewItem;

/**
 * A row of a feed: its view type, its id and its model.
 */
public class FeedItem<T> implements ViewItem {
    public final int type;
    public final String id;
    public T model;
    public Context context;
    public FragmentManager fragmentManager;

    public FeedItem(int type, String id, T model) {
        this(type, id, model, null, null);
    }

    public FeedItem(int type, String id, T model, Context context) {
        this(type, id, model, context, null);
    }

    public FeedItem(int type, String id, T model, Context context, FragmentManager fragmentManager) {
        this.type = type;
        this.id = id;
        this.model = model;
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getViewType() {
        return type;
    }

    @Override
    public String getId() {
        return id;
    }
}
