/*
 * Shows the club's class timetable as a seven-column grid of week items and class items, and lets
 * managers edit a class. CoachCollection.setData loads the table for the current user's club from
 * RareBackend and rebuilds the collection, tagging each entity as a week or class-table item.
 * Tapping a class either opens an edit dialog whose confirmation sends an update and then calls
 * setData again, or, for other users, shows the class's coach in a toast.
 */
package com.dramevik.aware.delegate.gym;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateGymClassTableBinding;
import com.dramevik.aware.holder.GymClassTableHolder;
import com.dramevik.aware.holder.GymWeekHolder;
import com.dramevik.aware.network.model.GymClassTableEntity;
import com.dramevik.aware.network.model.GymClassTableList;
import com.dramevik.aware.utilities.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.collection.DataCollection;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.FeedsDelegate;

public class GymClassTableDelegate extends FeedsDelegate {
    private DelegateGymClassTableBinding mBinding;

    private static final int FEED_TYPE_WEEK = 4097;
    private static final int FEED_TYPE_CLASS_TABLE = 4098;

    @Override
    protected void onViewHolderClick(CollectionItemViewHolder<FeedItem<?>> holder, View view, FeedItem<?> item, String event) {
        super.onViewHolderClick(holder, view, item, event);
        if (item.type == FEED_TYPE_CLASS_TABLE) {
            GymClassTableEntity gymClassTableEntity = (GymClassTableEntity) item.model;
            // The user type string decides the branch: only "manager" may edit, and every other
            // value gets the read-only toast.
            if (RareBackend.getInstance().getUserInfo().type.equals("manager")){
                DialogUtils.Companion.showClassTable(getContext(), gymClassTableEntity, entity -> {
                    // The class id becomes a string by concatenation with an empty string; the
                    // name, time and coach are read from the tapped entity's fields.
                    RareBackend.getInstance().updateGymClassTable("" + gymClassTableEntity.classTableId, gymClassTableEntity.classname, gymClassTableEntity.time, gymClassTableEntity.coach, result -> {
                        // Reloading after the update makes the grid show the table as the server
                        // now returns it.
                        if (mCollection != null){
                            mCollection.setData();
                        }
                    });
                });
            }else {
                // A null or empty coach is replaced by "" so the toast shows only the label prefix
                // instead of the text "null".
                gymClassTableEntity.coach = TextUtils.isEmpty(gymClassTableEntity.coach) ? "" : gymClassTableEntity.coach;
                showToast("课程教练: " + gymClassTableEntity.coach);
            }
        }
    }

    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> collectionAdapter) {
        collectionAdapter.registerViewHolder(FEED_TYPE_WEEK, GymWeekHolder.CREATOR);
        collectionAdapter.registerViewHolder(FEED_TYPE_CLASS_TABLE, GymClassTableHolder.CREATOR);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegateGymClassTableBinding.inflate(inflater, container, false);
        setFeedsBinding(mBinding.result);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Seven spans per row: items fill left to right, so the eighth item starts the second row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 7);
        mBinding.result.recycler.setLayoutManager(linearLayoutManager);
        mCollection.setData();
    }

    @Override
    public String getTitle(Context context) {
        return "课表";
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
            // The club is read from the stored user info on every call, including the reload after
            // an edit.
            RareBackend.getInstance().getGymClassTableList(RareBackend.getInstance().getUserInfo().club, result -> {
                mCollection.clear();
                List<FeedItem<?>> targets = new ArrayList<>();
                for (GymClassTableEntity entity : ((GymClassTableList) result.data).list) {
                    // Exactly "week" selects the week holder; any other type value is treated as a
                    // class cell.
                    if (entity.type.equals("week")){
                        targets.add(new FeedItem<GymClassTableEntity>(FEED_TYPE_WEEK, "", entity));
                    }else {
                        targets.add(new FeedItem<GymClassTableEntity>(FEED_TYPE_CLASS_TABLE, "", entity));
                    }
                }
                mCollection.addAll(targets);
            });
        }
    }
}
