/*
 * Lists pieces for one audit-status tab, newest first, and lets the user take a piece down or open
 * an approved one. The tab title given to the constructor is looked up in mTypeMap to get the
 * status sent with each refresh, so each instance shows one filtered list. Refresh goes through
 * the inner remote collection to the backend, with a callback from obtainRequestCallback that
 * fills the collection or adds a placeholder when it ends up empty. A click on a row either starts
 * a take-down dialog followed by an update and a new refresh, or fetches the piece's full details
 * and opens a detail page.
 */
package com.dramevik.aware.delegate.home;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.holder.EmptyPageHolder;
import com.dramevik.aware.holder.ExpertPiecesHolder;
import com.dramevik.aware.network.model.ApiResult;
import com.dramevik.aware.network.model.PiecesEntity;
import com.dramevik.aware.network.model.PostEntity;
import com.dramevik.aware.utilities.DialogUtils;
import com.dramevik.aware.utilities.NavigationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.add1.iris.ApiRequestException;
import me.add1.iris.PageDelegate;
import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.RefreshableFeedsDelegate;
import me.add1.iris.feed.RemoteFeedCollection;
import me.add1.iris.model.PageInfo;

public class ExpertPiecesDelegate extends RefreshableFeedsDelegate {

    /**
     * Row type shared by registerViewHolder, the callback and the click handler; type 2 is kept
     * for the placeholder row.
     */
    private static final int FEED_TYPE_PIECES = 0x1001;

    class PiecesCollectionRemote extends RemoteFeedCollection {
        @Override
        public void refresh(RequestCallback requestCallback) {
            // Sends the backend status for this tab; a title missing from mTypeMap would make
            // HashMap.get return null. The null anchor selects a full replace.
            RareBackend.getInstance().getPieces(mTypeMap.get(mType), obtainRequestCallback(null, requestCallback));
        }

        /**
         * Left empty, so each tab loads its whole list in one refresh and never pages.
         */
        @Override
        public void loadMore(FeedItem<PageInfo> last, RequestCallback requestCallback) {

        }
    }

    private PiecesCollectionRemote mCollection;

    /**
     * Tab title from the constructor, used only as a key into mTypeMap.
     */
    private String mType;

    // Maps the tab title to the status value sent to the backend
    private Map<String, String> mTypeMap = new HashMap<>();

    /**
     * The map is filled per instance; for refresh to send a known status, type must be one of
     * these five titles, for example the second title, which maps to approve.
     */
    public ExpertPiecesDelegate(String type) {
        mType = type;
        mTypeMap.put("全部作品", "all");
        mTypeMap.put("已通过", "approve");
        mTypeMap.put("进行中", "process");
        mTypeMap.put("未通过", "pass");
        mTypeMap.put("已下架", "down");
    }

    @Override
    protected void registerViewHolder(@NonNull CollectionAdapter<FeedItem<?>> adapter) {
        adapter.registerViewHolder(FEED_TYPE_PIECES, ExpertPiecesHolder.CREATOR);
        // Type 2 is the placeholder row the callbacks add when the list is empty.
        adapter.registerViewHolder(2, EmptyPageHolder.CREATOR);
    }

    @Override
    protected void onViewHolderClick(CollectionItemViewHolder<FeedItem<?>> holder, View view, FeedItem<?> feedItem, String action) {
        super.onViewHolderClick(holder, view, feedItem, action);
        if (feedItem.type == FEED_TYPE_PIECES) {
            // The row icon opens a confirm dialog; its handler sets the piece's status locally to
            // the take-down title, sends the update, and once that returns reloads this tab.
            if (action == "icon_click") {
                PiecesEntity piecesEntity = (PiecesEntity) feedItem.model;
                DialogUtils.Companion.show(getContext(), getActivity(), R.string.dialog_down_title, R.string.dialog_down_text, (buttonIndex) -> {
                    piecesEntity.auditStatus = "已下架";
                    RareBackend.getInstance().updatePieces(piecesEntity, result -> {
                        // Refreshing with a null callback only rebuilds the collection; no caller
                        // is notified.
                        mCollection.refresh(null);
                    });
                });
            } else if (action == "item_click") {
                PiecesEntity piecesEntity = (PiecesEntity) feedItem.model;
                // Only approved pieces open; a tap on a piece in any other status does nothing.
                if (piecesEntity.auditStatus.equals("已通过")) {
                    // Fetches fresh details by id and copies the needed fields into a PostEntity
                    // with type pieces and an empty topic list, which is what PiecesDetailDelegate
                    // is built from.
                    RareBackend.getInstance().getPiecesInfo(piecesEntity.piecesId, result -> {
                        PiecesEntity p = result.data;
                        PostEntity postEntity = new PostEntity();
                        postEntity.playCount = p.playCount;
                        postEntity.piecesId = p.piecesId;
                        postEntity.type = "pieces";
                        postEntity.coverUrl = p.coverUrl;
                        postEntity.userId = p.userId;
                        postEntity.videoUrl = p.videoUrl;
                        postEntity.postWord = p.postWord;
                        postEntity.price = p.price;
                        postEntity.topics = new ArrayList<>();
                        // Opens the detail page in a plain DelegateFragment rather than a
                        // TitleFragment.
                        NavigationUtils.enterNewFragment(getRootFragmentManager(), PageDelegate.DelegateFragment.newInstance(new PiecesDetailDelegate(postEntity)));
                    });
                }

            }
        }
    }

    @Override
    protected RemoteFeedCollection getCollection() {
        if (mCollection == null) {
            mCollection = new PiecesCollectionRemote();
        }
        return mCollection;
    }

    protected RareBackend.ApiRequestCallback<List<PiecesEntity>> obtainRequestCallback(FeedItem<PageInfo> last, RemoteFeedCollection.RequestCallback requestCallback) {
        return new RareBackend.ApiRequestCallback<List<PiecesEntity>>() {
            @Override
            public void onSucceed(ApiResult<List<PiecesEntity>> result) {
                List<FeedItem<?>> models = new ArrayList<>();
                // Sorted in place by createTime, descending; for example, creation times 3, 8, 5
                // end up as 8, 5, 3.
                result.data.sort((e1, e2) -> e2.createTime.compareTo(e1.createTime));
                for (PiecesEntity piecesEntity : result.data) {
                    models.add(new FeedItem<>(FEED_TYPE_PIECES, "", piecesEntity));
                }
                // A null anchor means a full refresh: existing rows are cleared and replaced, and
                // an empty result leaves one placeholder with a random key and a prompt text as
                // its model.
                if (last == null) {
                    getCollection().clear();
                    getCollection().addAll(models);
                    if (!getCollection().hasData()) {
                        getCollection().add(new FeedItem<>(2, UUID.randomUUID().toString(), "快发布作品吧～"));
                    }
                } else {
                    // With an anchor, the new rows are passed to replaceAll at its position; if
                    // the anchor has been removed, the collection is left as it is.
                    int position = getCollection().indexOf(last);
                    if (position >= 0) {
                        getCollection().replaceAll(position, models);
                    }
                }
                // The caller gets only the freshly built rows, not the whole collection, and gets
                // them even when the splice was skipped.
                if (requestCallback != null) {
                    requestCallback.onSuccess(models);
                }
            }

            @Override
            public void onFailure(@NonNull ApiRequestException exception) {
                // No toast after the delegate is gone, or for an empty message.
                if (isAlive() && !TextUtils.isEmpty(exception.message)) {
                    showToast(exception.message);
                }
                // Adds the same prompt placeholder on failure, but only when nothing is shown, so
                // rows from an earlier load stay visible.
                if (!getCollection().hasData()) {
                    getCollection().add(new FeedItem<>(2, UUID.randomUUID().toString(), "快发布作品吧～"));
                }
                if (requestCallback != null) {
                    requestCallback.onError(exception);
                }
            }
        };
    }
}
