/*
 * Shows coaches fetched from the backend as a three-column grid and opens a profile page when one
 * is tapped. After the view is created, CoachCollection.setData asks RareBackend for the "coach"
 * member list. In the callback it replaces the collection's items with one FEED_TYPE_COACH item
 * per GymMemberEntity. registerViewHolder maps that type to CoachHolder, and onViewHolderClick
 * reads the same type back to recover the entity and push a ProfileDelegate inside a
 * TitleFragment.
 */
package com.dramevik.aware.delegate.gym;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateCoachBinding;
import com.dramevik.aware.delegate.ProfileDelegate;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.holder.CoachHolder;
import com.dramevik.aware.network.model.GymMemberEntity;
import com.dramevik.aware.network.model.GymMemberList;
import com.dramevik.aware.utilities.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.collection.DataCollection;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.FeedsDelegate;

public class CoachDelegate extends FeedsDelegate {
    private DelegateCoachBinding mBinding;

    /**
     * Feed type key shared by registerViewHolder, the items built in setData and the click filter;
     * changing it in one place but not the others leaves items without a holder or taps ignored.
     */
    private static final int FEED_TYPE_COACH = 4097;

    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> collectionAdapter) {
        collectionAdapter.registerViewHolder(FEED_TYPE_COACH, CoachHolder.CREATOR);
    }

    @Override
    protected void onViewHolderClick(CollectionItemViewHolder<FeedItem<?>> holder, View view, FeedItem<?> item, String event) {
        super.onViewHolderClick(holder, view, item, event);
        // Only coach items navigate, and the cast below matches what setData stores as the model
        // of every item of this type.
        if (item.type == FEED_TYPE_COACH) {
            GymMemberEntity gymMemberEntity = (GymMemberEntity) item.model;
            NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new ProfileDelegate(gymMemberEntity.username, gymMemberEntity.id)));
        }
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegateCoachBinding.inflate(inflater, container, false);
        setFeedsBinding(mBinding.result);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A span count of 3 puts three coach cards on each row, so six members fill two rows.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 3);
        mBinding.result.recycler.setLayoutManager(linearLayoutManager);
        mCollection.setData();
    }

    @Override
    public String getTitle(Context context) {
        return "教练";
    }

    private CoachCollection mCollection;

    @Override
    protected DataCollection<FeedItem<?>> getCollection() {
        if (mCollection == null) {
            mCollection = new CoachCollection();
        }
        return mCollection;
    }

    class CoachCollection extends DataCollection {
        public void setData() {
            RareBackend.getInstance().getMemberList("coach", result -> {
                // Clearing before adding makes each reload replace the list rather than append to
                // it.
                mCollection.clear();
                List<FeedItem<?>> targets = new ArrayList<>();
                for (GymMemberEntity entity : ((GymMemberList) result.data).list) {
                    targets.add(new FeedItem<GymMemberEntity>(FEED_TYPE_COACH, "", entity));
                }
                mCollection.addAll(targets);
            });
        }
    }
}
