/*
 * Shows a refreshable list of experts fetched from the backend, with the most recently updated
 * first, and sends taps on a row to either a brief page or a profile page. The inner remote
 * collection's refresh asks RareBackend for the full list and passes a callback built by
 * obtainRequestCallback. That callback turns each ExpertEntity into a feed item, fills or patches
 * the collection, and then reports back to the caller. getCollection creates that one collection
 * lazily, so refresh and the callback write to the same instance, and a toolbar action opens the
 * expert audit screen.
 */
package com.dramevik.aware.delegate.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.delegate.ProfileDelegate;
import com.dramevik.aware.delegate.profile.ExpertBriefDelegate;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.holder.ExpertHolder;
import com.dramevik.aware.network.model.ApiResult;
import com.dramevik.aware.network.model.ExpertEntity;
import com.dramevik.aware.utilities.NavigationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.add1.iris.ApiRequestException;
import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.RefreshableFeedsDelegate;
import me.add1.iris.feed.RemoteFeedCollection;
import me.add1.iris.model.PageInfo;

public class ExpertDelegate extends RefreshableFeedsDelegate {

    /**
     * View type tag for expert rows; registerViewHolder, the callback and onViewHolderClick all
     * key on this value, so it must stay the same in each.
     */
    private static final int FEED_TYPE_EXPERT = 0x1001;

    class ExpertCollectionRemote extends RemoteFeedCollection {
        @Override
        public void refresh(RequestCallback requestCallback) {
            // Passing null as the anchor makes the callback take its replace-everything branch
            // instead of splicing rows in after an existing item.
            RareBackend.getInstance().getExpertList(obtainRequestCallback(null, requestCallback));
        }

        /**
         * Left empty, so the list never pages and everything shown comes from a single refresh.
         */
        @Override
        public void loadMore(FeedItem<PageInfo> last, RequestCallback requestCallback) {

        }
    }

    /**
     * Created on the first getCollection call and reused after that.
     */
    private ExpertCollectionRemote mCollection;

    @Override
    protected void registerViewHolder(@NonNull CollectionAdapter<FeedItem<?>> adapter) {
        adapter.registerViewHolder(FEED_TYPE_EXPERT, ExpertHolder.CREATOR);
    }



    @Override
    protected void onViewHolderClick(CollectionItemViewHolder<FeedItem<?>> holder, View view, FeedItem<?> feedItem, String action) {
        // The base class handles the click first; the branching below reacts only to expert rows.
        super.onViewHolderClick(holder, view, feedItem, action);
        if (feedItem.type == FEED_TYPE_EXPERT) {
            ExpertEntity expert = (ExpertEntity) feedItem.model;
            // An item_click opens the brief page, except for one expert type that only gets a
            // toast; any other action from an expert row opens the full profile instead.
            if (action == "item_click") {
                // Experts whose type equals this literal have no brief page, so a toast is shown
                // instead of navigating.
                if (expert.expertType.equals("健身爱好者")) {
                    showToast("暂无简介");
                } else {
                    NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(
                            new ExpertBriefDelegate(expert.userName, expert.userId)
                    ));
                }

            } else {
                // Any action other than item_click lands here and opens the profile, passing the
                // same name and id the brief page would get.
                NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(
                        new ProfileDelegate(expert.userName, expert.userId)
                ));
            }
        }
    }

    @Override
    protected void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected RemoteFeedCollection getCollection() {
        if (mCollection == null) {
            mCollection = new ExpertCollectionRemote();
        }
        return mCollection;
    }

    /**
     * Serves both a full refresh (last is null) and a splice after a known item (last non-null);
     * the server list is turned into feed items the same way in either case.
     */
    protected RareBackend.ApiRequestCallback<List<ExpertEntity>> obtainRequestCallback(FeedItem<PageInfo> last, RemoteFeedCollection.RequestCallback requestCallback) {
        return new RareBackend.ApiRequestCallback<List<ExpertEntity>>() {
            @Override
            public void onSucceed(ApiResult<List<ExpertEntity>> result) {
                List<FeedItem<?>> models = new ArrayList<>();
                // Sorts the server list in place by updateTime, descending, because the comparator
                // compares e2 to e1; for example, times 5, 9, 7 come out as 9, 7, 5.
                result.data.sort((e1, e2) -> e2.updateTime.compareTo(e1.updateTime));
                for (ExpertEntity expertEntity : result.data) {
                    models.add(new FeedItem<>(FEED_TYPE_EXPERT, "", expertEntity));
                }
                // On refresh the old rows are dropped and replaced; if the server returned none, a
                // single type-2 item with a random key and a null model is added so the list is
                // not blank.
                if (last == null) {
                    getCollection().clear();
                    getCollection().addAll(models);
                    if (!getCollection().hasData()) {
                        getCollection().add(new FeedItem<>(2, UUID.randomUUID().toString(), null));
                    }
                } else {
                    // When splicing, the new rows go to replaceAll at the anchor's position; if
                    // the anchor is no longer in the collection, nothing changes, but the caller
                    // is still told of success.
                    int position = getCollection().indexOf(last);
                    if (position >= 0) {
                        getCollection().replaceAll(position, models);
                    }
                }
                if (requestCallback != null) {
                    requestCallback.onSuccess(models);
                }
            }

            @Override
            public void onFailure(@NonNull ApiRequestException exception) {
                // The toast is skipped once the delegate is no longer alive, or when the error
                // carries no message.
                if (isAlive() && !TextUtils.isEmpty(exception.message)) {
                    showToast(exception.message);
                }
                // Adds a placeholder row after a failed load only when nothing is shown, so
                // earlier rows stay visible; here the model is an empty string rather than null.
                if (!getCollection().hasData()) {
                    getCollection().add(new FeedItem<>(2, UUID.randomUUID().toString(), ""));
                }
                if (requestCallback != null) {
                    requestCallback.onError(exception);
                }
            }
        };
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Adds one always-visible toolbar item, which onOptionsItemSelected matches by the same
        // R.id.menu_audit id.
        menu.add(0, R.id.menu_audit, 0, R.string.menu_audit)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_audit) {
            NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(
                    new AuditExpertDelegate()
            ));
            return true;
        }

        // Other menu ids fall through to the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getTitle(Context context) {
        return "健美达人";
    }
}
