/*
 * Shows gym members in a three-column grid, using the FeedsDelegate feed machinery. getCollection
 * lazily creates a MemberCollection that serves as the feed's data source. Its setData fetches all
 * members and refills the collection as FeedItems of FEED_TYPE_COACH, drawn by CoachHolder. The
 * list reloads when the view is created, and again through callbacks after a member is added or
 * edited.
 */
package com.dramevik.aware.delegate.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateMemberManagerBinding;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.holder.CoachHolder;
import com.dramevik.aware.network.model.GymMemberEntity;
import com.dramevik.aware.utilities.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.collection.DataCollection;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.FeedsDelegate;

public class MemberManagerDelegate extends FeedsDelegate {
    /**
     * This type key links the CoachHolder registration to the click check below. Every item this
     * page builds uses it.
     */
    private static final int FEED_TYPE_COACH = 0x1001;
    private DelegateMemberManagerBinding mBinding;
    private MemberCollection mCollection;

    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> adapter) {
        // Items tagged FEED_TYPE_COACH are drawn with CoachHolder.
        adapter.registerViewHolder(FEED_TYPE_COACH, CoachHolder.CREATOR);
    }

    @Override
    protected void onViewHolderClick(CollectionItemViewHolder<FeedItem<?>> viewHolder, View view, FeedItem<?> feedItem, String action) {
        super.onViewHolderClick(viewHolder, view, feedItem, action);
        // Only member items open the editor. Their model is always a GymMemberEntity, because
        // setData builds nothing else.
        if (feedItem.type == FEED_TYPE_COACH) {
            GymMemberEntity entity =
                    (GymMemberEntity) feedItem.model;
            NavigationUtils.enterNewFragment(getRootFragmentManager(),
                    TitleFragment.newInstance(new EditMemberDelegate(entity, aBoolean -> {
                        mCollection.setData();
                    })));
        }
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegateMemberManagerBinding.inflate(inflater, container, false);
        //将feeding根布局传入
        setFeedsBinding(mBinding.result);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows three members per row in the feed's recycler.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        mBinding.result.recycler.setLayoutManager(manager);
        //mCollection 这相当是数据源
        mBinding.addView.setOnClickListener(v -> {
            NavigationUtils.enterNewFragment(getRootFragmentManager(),
                    TitleFragment.newInstance(new AddMemberDelegate(aBoolean -> {
                        mCollection.setData();
                    })));
        });
        // Starts the first load. The list stays empty until the backend answers.
        mCollection.setData();
    }

    @Override
    protected DataCollection<FeedItem<?>> getCollection() {
        // Built once and reused, so the delegate and the feed base share a single collection
        // instance.
        if (mCollection == null) {
            mCollection = new MemberCollection();
        }
        return mCollection;
    }

    @Override
    public String getTitle(Context context) {
        return "会员管理";
    }

    class MemberCollection extends DataCollection<FeedItem<?>> {
        /**
         * Clears and refills the collection inside the response callback, so the old items stay
         * visible until new data arrives. An empty response leaves the grid empty. The "all"
         * argument is passed to the backend as it stands.
         */
        public void setData() {
            RareBackend.getInstance().getMemberList("all", result -> {
                mCollection.clear();
                List<FeedItem<?>> listData = new ArrayList<>();
                List<GymMemberEntity> entities = result.data.list;
                for (GymMemberEntity entity : entities) {
                    FeedItem<GymMemberEntity> feedItem = new FeedItem<>(FEED_TYPE_COACH, "", entity);
                    listData.add(feedItem);
                }
                mCollection.addAll(listData);
            });
        }
    }
}
