/*
 * Lists the user's class records under a custom toolbar, with date headers mixed in. onCreateView
 * inflates the layout and gives its result view to the feed base, and onViewCreated then installs
 * the toolbar as the activity's action bar. The lazily built remote collection loads the whole
 * list in one refresh. obtainRequestCallback turns each entity into either a header row or a
 * record row and fills the collection, adding a type-2 placeholder when there is no data.
 */
package com.dramevik.aware.delegate.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateClassRecordBinding;
import com.dramevik.aware.holder.ClassRecordDateHolder;
import com.dramevik.aware.holder.ClassRecordHolder;
import com.dramevik.aware.network.model.ApiResult;
import com.dramevik.aware.network.model.ClassRecordEntity;
import com.dramevik.aware.network.model.ClassRecordList;
import com.dramevik.aware.utilities.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.add1.iris.ApiRequestException;
import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.RefreshableFeedsDelegate;
import me.add1.iris.feed.RemoteFeedCollection;
import me.add1.iris.model.PageInfo;

public class ClassRecordDelegate extends RefreshableFeedsDelegate {

    private static final int FEED_TYPE_CLASS_RECORD = 0x1001;
    /**
     * Header rows and record rows get separate type keys so each maps to its own holder.
     */
    private static final int FEED_TYPE_ORDER_DATE = 0x1002;

    private DelegateClassRecordBinding mBinding;
    private ClassRecordCollectionRemote mCollection;

    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> adapter) {
        adapter.registerViewHolder(FEED_TYPE_CLASS_RECORD, ClassRecordHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_ORDER_DATE, ClassRecordDateHolder.CREATOR);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegateClassRecordBinding.inflate(inflater, container, false);
        // Hands the result view to the feed base so the collection is rendered inside this layout.
        setFeedsBinding(mBinding.result);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolBar();
    }

    private void initToolBar() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.toolbarView.getLayoutParams();
        // The toolbarView's height is set to the status bar height, which reserves that strip
        // above the toolbar.
        layoutParams.height = ViewUtils.getStatusBarHeight(getContext());
        mBinding.toolbarView.setLayoutParams(layoutParams);
        AppCompatActivity activity = getActivity();
        // After this call getSupportActionBar returns this toolbar's action bar, which the
        // following lines configure.
        activity.setSupportActionBar(mBinding.toolbar);
        ActionBar supportActionBar = activity.getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayShowHomeEnabled(true);
        mBinding.toolbar.setNavigationOnClickListener(v -> {
            // The delegate's own back handling gets first chance; a true result means it consumed
            // the press, and the activity is not asked.
            if (onBackPressed()) {
                return;
            }
            activity.onBackPressed();
        });
        mBinding.toolbar.setTitle(getString(R.string.title_class_record));
        mBinding.publishLayout.setOnClickListener(v ->{

        });
    }

    @Override
    protected RemoteFeedCollection getCollection() {
        // Created once and kept, so every refresh rebuilds the same collection instance.
        if (mCollection == null) {
            mCollection = new ClassRecordCollectionRemote();
        }
        return mCollection;
    }

    class ClassRecordCollectionRemote extends RemoteFeedCollection {
        @Override
        public void refresh(RequestCallback callback) {
            // A null cursor marks a full reload, so the success path clears the collection and
            // refills it.
            RareBackend.getInstance().getClassRecord(obtainRequestCallback(null, callback));
        }

        @Override
        public void loadMore(FeedItem<PageInfo> cursor, RequestCallback callback) {
            // Paging is not supported.
        }

    }

    /**
     * A null cursor replaces all contents. A non-null cursor splices the new rows in at that
     * cursor's index, and a cursor no longer present (index -1) drops the rows while the callback
     * still receives them.
     */
    protected RareBackend.ApiRequestCallback<ClassRecordList> obtainRequestCallback(final FeedItem<PageInfo> cursor,
                                                                                     final RemoteFeedCollection.RequestCallback callback) {
        return new RareBackend.ApiRequestCallback<ClassRecordList>() {
            @Override
            public void onSucceed(ApiResult<ClassRecordList> result) {
                List<FeedItem<?>> feeds = new ArrayList<>();
                // The loop reads result.data.list, so a successful answer must carry a non-null
                // list.
                for (ClassRecordEntity entity : result.data.list) {
                    // Entries without a user are date headers.
                    if (entity.userId == null) {
                        // The id is the entity's list position as text, from indexOf, which
                        // returns the first element equal to it; for example, the third entry gets
                        // "2".
                        feeds.add(new FeedItem<>(FEED_TYPE_ORDER_DATE, result.data.list.indexOf(entity) + "", entity));
                    }else {
                        feeds.add(new FeedItem<>(FEED_TYPE_CLASS_RECORD, result.data.list.indexOf(entity) + "", entity));
                    }
                }
                if (cursor == null) {
                    getCollection().clear();
                    getCollection().addAll(feeds);
                    // An empty list leaves one placeholder row with a random UUID id, so it is
                    // distinct from any earlier placeholder.
                    if(!getCollection().hasData()){
                        getCollection().add(new FeedItem<>(2, UUID.randomUUID().toString(), null));
                    }
                } else {
                    int cursorIndex = getCollection().indexOf(cursor);
                    if (cursorIndex >= 0) {
                        getCollection().replaceAll(cursorIndex, feeds);
                    }
                }
                // The caller receives the same rows that were just placed in the collection.
                if (callback != null) {
                    callback.onSuccess(feeds);
                }
            }

            @Override
            public void onFailure(ApiRequestException exception) {
                // isAlive guards only the toast; the placeholder and the callback still run after
                // the page is gone.
                if(isAlive()){
                    if (!TextUtils.isEmpty(exception.message)) {
                        showToast(exception.message);
                    }
                }
                // Rows already shown survive a failure; the placeholder is added only when the
                // collection is empty, with an empty-string model.
                if(!getCollection().hasData()){
                    getCollection().add(new FeedItem<>(2, UUID.randomUUID().toString(), ""));
                }
                if (callback != null) {
                    callback.onError(exception);
                }
            }
        };
    }

}
