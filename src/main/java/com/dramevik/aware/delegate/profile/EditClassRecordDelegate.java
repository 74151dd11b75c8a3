/*
 * Lets a coach write a class record for the member whose phone is passed in. A fixed grid of six
 * body places sets mPlace, and the action list loaded from getActionList is filtered by that place
 * into a flexbox list of toggleable actions. A place tap rebuilds the action adapter through
 * setAction. Publishing joins the checked action names of the current adapter with commas and
 * sends them to saveClass with the place, the note and the member phone. After the save succeeds
 * the page closes.
 */
package com.dramevik.aware.delegate.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateEditClassRecordBinding;
import com.dramevik.aware.network.model.ActionEntity;
import com.dramevik.aware.utilities.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import me.add1.iris.PageDelegate;

public class EditClassRecordDelegate extends PageDelegate {
    private DelegateEditClassRecordBinding mBinding;
    private ClassActionAdapter mActionAdapter;
    private List<ActionEntity> mAction;
    /**
     * Default place; it equals the first of the six place labels in PlaceActionAdapter, so actions
     * for that place are shown before any tap.
     */
    private String mPlace = "胸部";
    /**
     * Collects the checked action names at publish time. It is reset at each publish and when a
     * place is picked.
     */
    private StringBuilder mStringBuilder = new StringBuilder();
    /**
     * Phone of the member the record is saved for.
     */
    private String mMemberPhone;

    public EditClassRecordDelegate(String memberPhone) {
        this.mMemberPhone = memberPhone;
    }

    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DelegateEditClassRecordBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sizes the status bar spacer and wires the toolbar the same way as the class-table
        // screen: the delegate's onBackPressed runs first, then the activity's.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.toolbarView.getLayoutParams();
        layoutParams.height = ViewUtils.getStatusBarHeight(getContext());
        mBinding.toolbarView.setLayoutParams(layoutParams);
        AppCompatActivity activity = getActivity();
        activity.setSupportActionBar(mBinding.toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        mBinding.toolbar.setNavigationOnClickListener(view1 -> {
            if (onBackPressed()) {
                return;
            }

            activity.onBackPressed();
        });
        mBinding.toolbar.setTitle(getString(R.string.title_class_record));
        initView();
    }

    private void initView() {
        // Three columns lay the six places out in two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(AppContext.Companion.get(), 3);
        mBinding.recyclerPlace.setLayoutManager(layoutManager);
        mBinding.recyclerPlace.setAdapter(new PlaceActionAdapter(getContext()));

        // mAction stays null until this callback runs. Before then the publish handler may have
        // no adapter to read.
        RareBackend.getInstance().getActionList("", result -> {
            // The full list is kept so that each place change can filter it again without another
            // request.
            mAction = result.data.list;
            FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(AppContext.Companion.get(), FlexDirection.ROW, FlexWrap.WRAP);
            mBinding.recyclerView.setLayoutManager(layoutManager1);
            mActionAdapter = new ClassActionAdapter(getContext(), setAction());
            mBinding.recyclerView.setAdapter(mActionAdapter);
        });
        // Publishing does nothing until the first action list has arrived and an adapter exists.
        mBinding.publishLayout.setOnClickListener(view -> {
            if (mActionAdapter == null) {
                return;
            }
            // Rebuilt on every publish so that repeated taps do not pile up names. For example, if
            // A and C are checked the result is "A,C" with no leading comma.
            mStringBuilder = new StringBuilder();
            for (ActionEntity actionEntity : mActionAdapter.getData()) {
                if (actionEntity.isCheck) {
                    if (mStringBuilder.length() == 0) {
                        mStringBuilder.append(actionEntity.name);
                    } else {
                        mStringBuilder.append("," + actionEntity.name);
                    }
                }
            }
            // Success shows a toast and closes the page; the callback is given only the success
            // case.
            RareBackend.getInstance().saveClass(mPlace, mStringBuilder.toString(), mBinding.classNote.getText().toString(), mMemberPhone, result -> {
                showToast("保存成功");
                finish();
            });
        });
    }

    /**
     * Returns the loaded actions whose place equals mPlace, in list order. Before the list loads
     * it returns an empty list.
     */
    private List<ActionEntity> setAction() {
        List<ActionEntity> data = new ArrayList<>();
        if (mAction == null) {
            return data;
        }
        for (int i = 0; i < mAction.size(); i++) {
            if (mAction.get(i).place.equals(mPlace)) {
                // The entities are the same objects as in mAction, so their isCheck state carries
                // over when the user switches place and comes back.
                data.add(mAction.get(i));
            }
        }
        return data;
    }

    /**
     * Single-choice grid of the six places, each held as an ActionEntity with only its name set.
     */
    class PlaceActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        private LayoutInflater mInflater;
        List<ActionEntity> mData;
        List<String> mStrings;

        public PlaceActionAdapter(@NonNull Context context) {
            mInflater = LayoutInflater.from(context);
            mData = new ArrayList<>();
            mStrings = new ArrayList<>();
            mStrings.add("胸部");
            mStrings.add("背部");
            mStrings.add("腿部");
            mStrings.add("肩部");
            mStrings.add("手臂");
            mStrings.add("腹肌");
            // Six matches the six labels added above; adding a label without changing this count
            // leaves it out of the grid.
            for (int i = 0; i < 6; i++) {
                ActionEntity place = new ActionEntity();
                place.name = mStrings.get(i);
                mData.add(place);
            }
            mContext = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_class_place, parent, false);
            return new ClassActionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ClassActionViewHolder classActionViewHolder = (ClassActionViewHolder) holder;
            ActionEntity actionEntity = mData.get(position);
            classActionViewHolder.mActionView.setText(actionEntity.name);
            // Checked items use the select color and shape; the others use the plain menu style.
            classActionViewHolder.mActionView.setTextColor(mContext.getResources().getColor(actionEntity.isCheck ? R.color.gym_menu_select : R.color.gym_menu));
            classActionViewHolder.mActionView.setBackground(mContext.getResources().getDrawable(actionEntity.isCheck ? R.drawable.shape_gym_menu_select : R.drawable.shape_gym_menu));
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        public class ClassActionViewHolder extends RecyclerView.ViewHolder {
            TextView mActionView;

            public ClassActionViewHolder(@NonNull View itemView) {
                super(itemView);
                mActionView = itemView.findViewById(R.id.action_chest);
                itemView.setOnClickListener(v -> {
                    // Taps are ignored while the holder has no adapter position, for example
                    // during a layout change.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Clearing every flag before setting one keeps at most one place selected.
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).isCheck = false;
                    }
                    mData.get(getAdapterPosition()).isCheck = true;
                    mPlace = mData.get(getAdapterPosition()).name;
                    notifyDataSetChanged();
                    // A fresh adapter from setAction shows only the actions for the new place.
                    // Actions checked under other places are not in it, so they are not sent on
                    // publish.
                    FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(AppContext.Companion.get(), FlexDirection.ROW, FlexWrap.WRAP);
                    mBinding.recyclerView.setLayoutManager(layoutManager1);
                    mActionAdapter = new ClassActionAdapter(getContext(), setAction());
                    mBinding.recyclerView.setAdapter(mActionAdapter);
                    mStringBuilder = new StringBuilder();
                });

            }
        }
    }


    /**
     * Multi-choice list of the actions for the current place; publish reads its isCheck flags
     * through getData.
     */
    class ClassActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        private LayoutInflater mInflater;
        List<ActionEntity> mData;

        public ClassActionAdapter(@NonNull Context context, List<ActionEntity> data) {
            mInflater = LayoutInflater.from(context);
            mData = data;
            mContext = context;
        }

        /**
         * Returns the adapter's own list, so its isCheck flags reflect the user's taps.
         */
        public List<ActionEntity> getData() {
            return mData;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_class_action, parent, false);
            return new ClassActionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ClassActionViewHolder classActionViewHolder = (ClassActionViewHolder) holder;
            ActionEntity actionEntity = mData.get(position);
            classActionViewHolder.mActionName.setTextColor(mContext.getResources().getColor(actionEntity.isCheck ? R.color.gym_menu_select : R.color.gym_menu));
            classActionViewHolder.mActionName.setBackground(mContext.getResources().getDrawable(actionEntity.isCheck ? R.drawable.shape_gym_menu_select : R.drawable.shape_gym_menu));
            classActionViewHolder.mActionName.setText(actionEntity.name);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        public class ClassActionViewHolder extends RecyclerView.ViewHolder {
            TextView mActionName;

            public ClassActionViewHolder(@NonNull View itemView) {
                super(itemView);
                mActionName = itemView.findViewById(R.id.skill);
                itemView.setOnClickListener(v -> {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Flips isCheck and restyles this view directly without notifying the adapter.
                    // The bound data and the view stay in step because onBindViewHolder uses the
                    // same flag.
                    if (mData.get(getAdapterPosition()).isCheck) {
                        mActionName.setTextColor(mContext.getResources().getColor(R.color.gym_menu));
                        mActionName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gym_menu));
                        mData.get(getAdapterPosition()).isCheck = false;
                    } else {
                        mActionName.setTextColor(mContext.getResources().getColor(R.color.gym_menu_select));
                        mActionName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gym_menu_select));
                        mData.get(getAdapterPosition()).isCheck = true;
                    }
                });

            }
        }
    }


}
