// Stands in for the iris UI framework (me.add1.iris), which no registry serves.
package me.add1.iris.feed;

import java.util.List;

import me.add1.iris.ApiRequestException;
import me.add1.iris.collection.DataCollection;
import me.add1.iris.model.PageInfo;

/**
 * A feed filled from the network: refresh loads the first page, loadMore the page that the
 * load-more row at the end stands for.
 */
public abstract class RemoteFeedCollection extends DataCollection<FeedItem> {

    public interface RequestCallback {
        void onSuccess(List<? extends FeedItem> items);

        void onError(ApiRequestException e);
    }

    public abstract void refresh(RequestCallback callback);

    public abstract void loadMore(FeedItem<PageInfo> pageInfoFeedItem, RequestCallback callback);
}
