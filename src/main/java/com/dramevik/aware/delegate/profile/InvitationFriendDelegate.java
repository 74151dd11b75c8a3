/*
 * Shows the invite-friends page. A horizontal strip lists share targets, and a gallery shows three
 * fixed reward cards from MultiPhotoAdapter. A vertical list shows invited users from
 * invitationList, with noLayout visible when that list is empty. A menu item opens the invitation
 * rules in a WebViewDelegate. Tapping an invited user opens their ProfileDelegate.
 */
package com.dramevik.aware.delegate.profile;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateInvitationFriendBinding;
import com.dramevik.aware.delegate.ProfileDelegate;
import com.dramevik.aware.delegate.WebViewDelegate;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.network.model.InvitationEntity;
import com.dramevik.aware.utilities.DialogUtils;
import com.dramevik.aware.utilities.NavigationUtils;
import com.dramevik.aware.utilities.ShareUtils;
import com.dramevik.aware.widget.AsyncImageView;
import com.dramevik.aware.widget.ShareAdapter;

import java.util.List;

import me.add1.iris.PageDelegate;

public class InvitationFriendDelegate extends PageDelegate {
    private DelegateInvitationFriendBinding mBinding;

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegateInvitationFriendBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRecycler(mBinding.recyclerShare);
        mBinding.gallery.setAdapter(new MultiPhotoAdapter(getContext()));
        // The layout manager and adapter for the invited-user list are set only after the backend
        // answers, so the list stays empty until then.
        RareBackend.getInstance().invitationList(result -> {
            List<InvitationEntity> data = result.data;
            // noLayout is visible only when the response holds zero invitations, and hidden
            // otherwise.
            mBinding.noLayout.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
            LinearLayoutManager manager = new LinearLayoutManager(AppContext.Companion.get());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mBinding.recyclerView.setLayoutManager(manager);
            mBinding.recyclerView.setAdapter(new InvitationAdapter(getContext(), data));
        });
    }

    /**
     * Lays the share targets out in one horizontal row, with entries taken from
     * ShareUtils.mShareMap.
     */
    private void setRecycler(RecyclerView itemView) {
        LinearLayoutManager manager = new LinearLayoutManager(AppContext.Companion.get());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        itemView.setLayoutManager(manager);
        // Tapping a share target shows a loading dialog for a fixed 800 ms, however long sharing
        // takes. The platform key is then mapped through ShareUtils.mPlatforms and passed on with
        // two empty strings.
        itemView.setAdapter(new ShareAdapter(getContext(), ShareUtils.mShareMap, platformType -> {
            Dialog mDialog = DialogUtils.Companion.showLoading(getContext());
            new Handler().postDelayed(() -> {
                mDialog.dismiss();
            }, 800);

            ShareUtils.setWeb(getActivity(), ShareUtils.mPlatforms.get(platformType),
                    "", "");
        }));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The rules entry is always shown as an action button rather than placed in the overflow
        // menu.
        menu.add(0, R.id.menu_invitation_rule, 0, R.string.menu_invitation_rule)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the rules item is handled here. Every other item goes to the superclass.
        if (id == R.id.menu_invitation_rule) {
            NavigationUtils.enterNewFragment(getRootFragmentManager(),
                    TitleFragment.newInstance(new WebViewDelegate("邀请须知", "http://app.example/agreement/invitation/role")));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getTitle(Context context) {
        return "邀请好友";
    }
    /**
     * Always supplies three cards. getItem and getItemId both return the position itself.
     */
    class MultiPhotoAdapter extends BaseAdapter {
        private Context mContext;

        public MultiPhotoAdapter(Context context) {
            mContext = context;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new card is inflated on every call, without reusing convertView. It uses the
            // delegate's context, not mContext.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_view_invitation, null);
            TextView titleView = itemView.findViewById(R.id.title_view);
            TextView oneView =itemView.findViewById(R.id.one_view);
            TextView twoView =itemView.findViewById(R.id.two_view);
            TextView threeView =itemView.findViewById(R.id.three_view);
            TextView priceView =itemView.findViewById(R.id.price_view);
            // Position 0 gets the "current reward" title. The other two get the per-invitee title.
            titleView.setText(position==0?"当前奖励":"每邀请一位新用户，你将获得");
            // Each value is the base amount times position+1. For example, the price is 30 at
            // position 0, 60 at 1 and 90 at 2, and the other three fields scale the same way from
            // 5, 10 and 15. Position 0's literals equal the formula's result, so only the title
            // differs between the cases.
            priceView.setText(position==0?"30":""+(position+1)*30);
            oneView.setText(position==0?"5":""+(position+1)*5);
            twoView.setText(position==0?"10":""+(position+1)*10);
            threeView.setText(position==0?"15":""+(position+1)*15);
            return itemView;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
    /**
     * Binds a fixed list of InvitationEntity rows, received once from the backend response. The
     * list is not updated afterwards.
     */
    class InvitationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LayoutInflater mInflater;
        List<InvitationEntity> mData;
        private Context mContext;

        public InvitationAdapter(Context context, List<InvitationEntity> data) {
            mInflater = LayoutInflater.from(context);
            mData = data;
            mContext = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = mInflater.inflate(R.layout.item_invitation_stats, viewGroup, false);
            RecyclerView.ViewHolder viewHolder = new InvitationViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            InvitationViewHolder holder = (InvitationViewHolder) viewHolder;
            InvitationEntity entity = mData.get(i);
            // Loads the invitee's icon by URL, then shows the name and status text exactly as the
            // server sent them.
            holder.asyncImageView.load(entity.invitedIcon,null);
            holder.mNameView.setText(entity.invitedName);
            holder.mStatusName.setText(entity.invitedStatus);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        public class InvitationViewHolder extends RecyclerView.ViewHolder {
            TextView mNameView;
            TextView mStatusName;
            AsyncImageView asyncImageView;

            public InvitationViewHolder(@NonNull View itemView) {
                super(itemView);
                asyncImageView = itemView.findViewById(R.id.async_view);
                mNameView = itemView.findViewById(R.id.name_view);
                mStatusName = itemView.findViewById(R.id.status_view);
                // The row's layout position picks the entity from mData. Its name and id are then
                // passed to a new ProfileDelegate.
                itemView.setOnClickListener(v -> {
                    int position = getLayoutPosition();
                    InvitationEntity entity=mData.get(position);
                    NavigationUtils.enterNewFragment(getRootFragmentManager(),
                            TitleFragment.newInstance(new ProfileDelegate(entity.invitedName,entity.invitedId)));
                });
            }
        }
    }
}
