/*
 * Lists the friend requests the user has sent, read from the local apply store that the add-friend
 * page writes to. The list is built as feed items: a fixed leading item, one item per stored
 * request, and an empty-state message when there are none. Tapping a request opens that user's
 * profile page.
 */
package com.dramevik.aware.delegate.friends;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.dramevik.aware.R;
import com.dramevik.aware.delegate.ProfileDelegate;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.holder.ApplyFriendHolder;
import com.dramevik.aware.holder.EmptyPageHolder;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.utilities.NavigationUtils;
import com.dramevik.aware.utilities.db.ApplyDataManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.collection.DataCollection;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.FeedsDelegate;

public class FriendApplyDelegate extends FeedsDelegate {
    /**
     * View type ids for feed items; the empty-state item uses the literal type 2 instead.
     */
    private static final int FEED_TYPE_APPLY = 4097;

    private static final int FEED_TYPE_SEARCH = 4098;

    private ApplyCollection  mCollection;

    /**
     * setData rebuilds the list: two stored requests give three items (leading item plus two), and
     * zero requests give two (leading item plus the placeholder).
     */
    class ApplyCollection extends DataCollection<FeedItem<?>> {
        public void setData(List<MessageEntity> messageEntities){
            // Clearing first makes repeated calls replace the list rather than append to it.
            getCollection().clear();
            List<FeedItem<?>> items = new ArrayList<>();
            items.add(new FeedItem<>(FEED_TYPE_SEARCH,"apply", null));
            for (MessageEntity item : messageEntities) {
                items.add(new FeedItem<>(FEED_TYPE_APPLY,"", item));
            }
            if (messageEntities.size() == 0){
                // A random key keeps this item's id unique each time the list is rebuilt.
                items.add(new FeedItem<>(2, UUID.randomUUID().toString(), "暂未查询到您的添加记录"));
            }
            getCollection().addAll(items);
        }
    }

    @Override
    protected void onViewHolderClick(CollectionItemViewHolder<FeedItem<?>> holder, View view, FeedItem<?> item, String action) {
        super.onViewHolderClick(holder, view, item, action);
        // Only request items carry a MessageEntity model, so the cast is limited to this type.
        if (item.type == FEED_TYPE_APPLY){
            MessageEntity messageEntity = (MessageEntity) item.model;
            NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new ProfileDelegate(messageEntity.userName, messageEntity.userId)));
        }

    }

    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> adapter) {
        adapter.registerViewHolder(FEED_TYPE_APPLY, ApplyFriendHolder.CREATOR);
        adapter.registerViewHolder(2, EmptyPageHolder.CREATOR);
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        List<MessageEntity> applyList = ApplyDataManager.getInstance(getContext()).getApplyList();
        // The list is read once, when the view is created; requests stored afterwards appear only
        // when the page is created again.
        mCollection.setData(applyList);

    }

    @Override
    protected DataCollection<FeedItem<?>> getCollection() {
        // Creates the collection on first use and returns the same instance afterwards;
        // onViewCreated reads the field directly rather than through this method.
        if (mCollection == null)
            return mCollection = new ApplyCollection();

        else
            return mCollection;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.add(0, R.id.menu_add, 0, R.string.menu_add)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes the add item's selection so it does not reach the superclass handler.
        if (item.getItemId() == R.id.menu_add){
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getTitle(Context context) {
        return "好友申请";
    }
}
