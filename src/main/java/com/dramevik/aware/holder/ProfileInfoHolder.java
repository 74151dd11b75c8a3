/*
 * Profile header row for a UserInfo. A bind draws on three sources: the model, the feed item's id
 * (used as the user name and to pick which layouts show), and the logged-in user's club from the
 * backend. An empty id shows the settings, QR and cicada layouts. A non-empty id hides them and
 * shows the brief and pieces layouts only for two specific user types. The update view appears
 * whenever a version_url is stored in the account preferences, and every tappable part forwards to
 * the feed listener with its own tag.
 */
package com.dramevik.aware.holder;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.HolderProfileInfoBinding;
import com.dramevik.aware.network.model.UserInfo;
import com.dramevik.aware.utilities.Store;

import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.feed.BindingFeedItemViewHolder;
import me.add1.iris.feed.FeedItem;

public class ProfileInfoHolder extends BindingFeedItemViewHolder<HolderProfileInfoBinding, UserInfo> {

    public static final CollectionItemViewHolder.Creator<ProfileInfoHolder> CREATOR = (inflater, parent)
            -> new ProfileInfoHolder(HolderProfileInfoBinding.inflate(inflater, parent, false), R.dimen.divider_gym, R.color.colorDivider);


    public static final String CLICK_QR = "qr_click";
    public static final String CLICK_SET = "set_click";
    public static final String CLICK_BACKGROUND = "background_click";
    public static final String CLICK_ICON = "icon_click";
    public static final String CLICK_CICADA = "cicada_click";
    public static final String CLICK_PIECES = "pieces_click";
    public static final String CLICK_BRIEF = "brief_click";
    public static final String CLICK_CLASS = "class_click";
    public static final String CLICK_USER_NAME = "user_name_click";
    /**
     * Own reference to the binding, set from the constructor argument.
     */
    private HolderProfileInfoBinding mBinding;

    /**
     * Left inset for the divider in pixels, from divider_border.
     */
    private int mDividerMargin;

    public ProfileInfoHolder(HolderProfileInfoBinding binding, @DimenRes int dividerSize,
                             @ColorRes int dividerColor) {
        super(binding, dividerSize, dividerColor);
        mBinding = binding;
        mDividerMargin = itemView.getResources().getDimensionPixelSize(R.dimen.divider_border);
    }


    @Override
    public void onBind(FeedItem<UserInfo> item, boolean multiSelect) {
        super.onBind(item, multiSelect);
        UserInfo userInfo = item.model;
        // The club comes from the logged-in user, not from the bound model.
        mBinding.setClub(RareBackend.getInstance().getUserInfo().club);
        mBinding.setData(userInfo);
        // The item id also fills the user name binding, and the check below uses it to choose the
        // layouts.
        mBinding.setUserName(item.id);
        // An empty cover URL falls back to the bundled gym_picture drawable instead of starting a
        // load.
        if (TextUtils.isEmpty(userInfo.coverImage)) {
            mBinding.asyncImage.setImageDrawable(AppContext.Companion.get().getResources().getDrawable(R.drawable.gym_picture, null));
        } else {
            mBinding.asyncImage.load(userInfo.coverImage, null);
        }
        if (TextUtils.isEmpty(item.id)) {
            mBinding.setLayout.setVisibility(View.VISIBLE);
            mBinding.qrLayout.setVisibility(View.VISIBLE);
            mBinding.cicadaLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.setLayout.setVisibility(View.GONE);
            mBinding.qrLayout.setVisibility(View.GONE);
            mBinding.cicadaLayout.setVisibility(View.GONE);
            // Only a type equal to one of the two listed strings shows brief and pieces, and type
            // must be non-null here. The empty-id branch does not touch these two layouts, so they
            // keep the visibility from the layout or an earlier bind.
            if (!userInfo.type.equals("认证教练") && !userInfo.type.equals("健美达人")) {
                mBinding.briefLayout.setVisibility(View.GONE);
                mBinding.piecesLayout.setVisibility(View.GONE);
            } else {
                mBinding.briefLayout.setVisibility(View.VISIBLE);
                mBinding.piecesLayout.setVisibility(View.VISIBLE);
            }
        }
        // Reads version_url from the ACCOUNT store on every bind. Any non-empty value shows the
        // update view.
        String mUrl = RareBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT, "version_url");
        mBinding.updateView.setVisibility(TextUtils.isEmpty(mUrl) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDrawDivider(Rect outRect, Canvas c, RecyclerView parent, int itemCount, int margin, int adapterPosition) {
        // The first row gets no divider, and the others are inset by mDividerMargin.
        if (adapterPosition == 0) {
            return;
        }
        outRect.left = mDividerMargin;
        super.onDrawDivider(outRect, c, parent, itemCount, margin, adapterPosition);
    }

    @Override
    public void registerClickListener(final CollectionItemViewHolder.OnItemClickListener<FeedItem<UserInfo>> clickListener) {
        // Each control maps to one tag constant. Every handler reads the current model through
        // getItemModel at click time.
        super.registerClickListener(clickListener);
        mBinding.setLayout.setOnClickListener(view ->
                clickListener.onItemClick(this, itemView, getItemModel(), CLICK_SET));
        mBinding.asyncImage.setOnClickListener(view ->
                clickListener.onItemClick(this, itemView, getItemModel(), CLICK_BACKGROUND));
        mBinding.asyncView.setOnClickListener(view ->
                clickListener.onItemClick(this, itemView, getItemModel(), CLICK_ICON));
        mBinding.cicadaLayout.setOnClickListener(view ->
                clickListener.onItemClick(this, itemView, getItemModel(), CLICK_CICADA));

        mBinding.piecesLayout.setOnClickListener(view ->
                clickListener.onItemClick(this, itemView, getItemModel(), CLICK_PIECES));
        mBinding.briefLayout.setOnClickListener(view ->
                clickListener.onItemClick(this, itemView, getItemModel(), CLICK_BRIEF));
        mBinding.qrLayout.setOnClickListener(view ->
                clickListener.onItemClick(this, itemView, getItemModel(), CLICK_QR));
        // The club line (the logged-in user's gym) leads to the classes.
        itemView.findViewById(R.id.club_view).setOnClickListener(view ->
                clickListener.onItemClick(this, itemView, getItemModel(), CLICK_CLASS));
        mBinding.userNameClick.setOnClickListener(view ->
                clickListener.onItemClick(this, itemView, getItemModel(), CLICK_USER_NAME));
    }
}
