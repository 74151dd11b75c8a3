/*
 * Shows one coach's weekly class table as a seven-column feed grid and lets the signed-in user
 * book, cancel or start a class from a bottom dialog. onViewCreated sets up the toolbar, calls
 * CoachCollection.setData to load the table and fetches the user's remaining class count into
 * mOrderClass. A cell tap goes through onViewHolderClick, which decides whether to open an
 * OrderClassDialog. The dialog's button picks one of three backend calls by comparing the
 * signed-in user with the slot's userId and with mCoachPhone. After a successful call it reloads
 * the same collection.
 */
package com.dramevik.aware.delegate.profile;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateCoachClassTableBinding;
import com.dramevik.aware.holder.CoachClassTableHolder;
import com.dramevik.aware.holder.GymWeekHolder;
import com.dramevik.aware.network.model.GymClassTableEntity;
import com.dramevik.aware.utilities.NavigationUtils;
import com.dramevik.aware.utilities.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import me.add1.iris.PageDelegate;
import me.add1.iris.collection.CollectionAdapter;
import me.add1.iris.collection.CollectionItemViewHolder;
import me.add1.iris.collection.DataCollection;
import me.add1.iris.feed.FeedItem;
import me.add1.iris.feed.FeedsDelegate;

/**
 * Acts as coach or as member depending on whether the signed-in user's mobile equals mCoachPhone,
 * and that check is repeated at each decision point.
 */
public class CoachClassTableDelegate extends FeedsDelegate {

    /**
     * Feed view types: 4097 is 0x1001, one below FEED_TYPE_CLASS_TABLE, so each type maps to its
     * own holder in registerViewHolder.
     */
    private static final int FEED_TYPE_WEEK = 4097;
    private static final int FEED_TYPE_CLASS_TABLE = 0x1002;
    /**
     * Phone of the coach whose table is shown; it is passed to the table and booking calls and
     * compared with the user's mobile to detect coach mode.
     */
    private String mCoachPhone;
    private DelegateCoachClassTableBinding mBinding;
    private CoachCollection mCollection;
    private OrderClassDialog mOrderClassDialog;
    /**
     * Remaining class count from getGymMember; it keeps its default of 0 until that callback runs,
     * and while 0 the dialog button only shows a toast.
     */
    private int mOrderClass;

    public CoachClassTableDelegate(String mCoachPhone) {
        this.mCoachPhone = mCoachPhone;
    }

    /**
     * A coach can open any class cell; anyone else can open only a free slot (userId 0) or one
     * they booked themselves, and gets a toast otherwise. Week-header items are ignored.
     */
    @Override
    protected void onViewHolderClick(@NonNull CollectionItemViewHolder<FeedItem<?>> holder, @NonNull View view, @NonNull FeedItem<?> item, @NonNull String tag) {
        super.onViewHolderClick(holder, view, item, tag);
        if (item.type == FEED_TYPE_CLASS_TABLE) {
            GymClassTableEntity model = (GymClassTableEntity) item.model;
            if (RareBackend.getInstance().getUserInfo().mobile.equals(mCoachPhone)) {
                mOrderClassDialog = new OrderClassDialog(getContext(), model);
                mOrderClassDialog.show();
            } else {
                // userId 0 marks a slot nobody has booked; a matching id means the current user
                // holds it.
                if (model.userId.longValue() == 0 || RareBackend.getInstance().getUserInfo().id.equals(model.userId)) {
                    mOrderClassDialog = new OrderClassDialog(getContext(), model);
                    mOrderClassDialog.show();
                } else {
                    showToast("已经约了");
                }
            }
        }
    }

    @Override
    protected void registerViewHolder(CollectionAdapter<FeedItem<?>> adapter) {
        adapter.registerViewHolder(FEED_TYPE_WEEK, GymWeekHolder.CREATOR);
        adapter.registerViewHolder(FEED_TYPE_CLASS_TABLE, CoachClassTableHolder.CREATOR);
    }

    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DelegateCoachClassTableBinding.inflate(inflater, container, false);
        setFeedsBinding(mBinding.result);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolBar();
        // Seven columns, so the grid reads as a seven-day week.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 7);
        mBinding.result.recycler.setLayoutManager(layoutManager);
        // mCollection is only created in getCollection, so this call relies on that having run
        // before onViewCreated.
        mCollection.setData();
        // The class-record entry is shown only when the coach is viewing their own table.
        mBinding.classView.setVisibility(mCoachPhone.equals(RareBackend.getInstance().getUserInfo().mobile) ? View.VISIBLE : View.GONE);

        // An empty classCount becomes 0 and otherwise it is parsed, for example "12" gives 12; a
        // non-numeric string would throw NumberFormatException.
        RareBackend.getInstance().getGymMember(RareBackend.getInstance().getUserInfo().mobile, result -> mOrderClass = TextUtils.isEmpty(result.data.classCount) ? 0 : Integer.parseInt(result.data.classCount));
    }

    private void initToolBar() {
        // The spacer view above the toolbar is sized to the status bar height so the toolbar sits
        // below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.toolbarView.getLayoutParams();
        layoutParams.height = ViewUtils.getStatusBarHeight(getContext());
        mBinding.toolbarView.setLayoutParams(layoutParams);
        AppCompatActivity activity = getActivity();
        activity.setSupportActionBar(mBinding.toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        // The delegate gets the first chance to handle back; only if it returns false is the
        // activity's back run.
        mBinding.toolbar.setNavigationOnClickListener(view -> {
            if (onBackPressed()) {
                return;
            }

            activity.onBackPressed();
        });

        mBinding.toolbar.setTitle(getString(R.string.alert_dialog_cancel));
        // Opens the class-record list as a new fragment on the root fragment manager.
        mBinding.classView.setOnClickListener(view -> NavigationUtils.enterNewFragment(getRootFragmentManager(), PageDelegate.DelegateFragment.newInstance(new ClassRecordDelegate())));
    }

    @Override
    protected DataCollection<FeedItem<?>> getCollection() {
        if (mCollection == null) {
            mCollection = new CoachCollection();
        }
        return mCollection;
    }

    /**
     * Feed data for the grid; setData may be called again after a booking or cancel to refresh.
     */
    class CoachCollection extends DataCollection<FeedItem<?>> {

        public void setData() {
            RareBackend.getInstance().getCoachClassTableList(mCoachPhone, response -> {
                // Clearing before adding makes each reload replace the table instead of appending
                // to it.
                mCollection.clear();
                List<FeedItem<?>> items = new ArrayList<>();
                for (GymClassTableEntity item : response.data.list) {
                    // Entries with an empty pid become week-header items and the rest become
                    // bookable class cells, in server order.
                    if (TextUtils.isEmpty(item.pid)) {
                        items.add(new FeedItem<>(FEED_TYPE_WEEK, "", item));
                    } else {
                        items.add(new FeedItem<>(FEED_TYPE_CLASS_TABLE, "", item));
                    }
                }
                mCollection.addAll(items);
            });
        }
    }

    /**
     * Bottom sheet for one class slot; its button text and action depend on who is signed in and
     * who holds the slot.
     */
    class OrderClassDialog {
        private Context context;
        private Dialog dialog;
        TextView class_time_view;
        TextView class_count_view;
        TextView coach_name_view;
        TextView gym_class_name;
        Button button;
        private GymClassTableEntity mClassTableEntity;

        public OrderClassDialog(Context context, GymClassTableEntity mClassTableEntity) {
            this.context = context;
            this.mClassTableEntity = mClassTableEntity;
            initDialog();
            initView();
        }

        private void initDialog() {
            if (dialog == null) {
                // The null check is only reached from the constructor, so each instance builds its
                // Dialog once.
                dialog = new Dialog(context, R.style.time_dialog);
                dialog.setCancelable(true);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_order_class);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
                // A transparent background, no dimming and the full screen width in pixels make
                // the dialog a full-width panel at the bottom.
                window.setBackgroundDrawable(new ColorDrawable(0));

                //  获取屏幕宽、高用
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.dimAmount = 0f;
                lp.width = dm.widthPixels; //设置Dialog地宽度充满全屏
                window.setAttributes(lp);
            }
        }

        private void initView() {
            class_time_view = dialog.findViewById(R.id.class_time);
            class_count_view = dialog.findViewById(R.id.class_count);
            coach_name_view = dialog.findViewById(R.id.coach_name);
            gym_class_name = dialog.findViewById(R.id.gym_class_name);
            button = dialog.findViewById(R.id.order);

            class_time_view.setText(mClassTableEntity.time);
            // The count field is always set to "0" here, not to mOrderClass.
            class_count_view.setText("0");
            coach_name_view.setText(mClassTableEntity.coachName);
            gym_class_name.setText(mClassTableEntity.date + "   " + mClassTableEntity.theDate);
            // Coach mode is tested second so its button text overrides the cancel text when both
            // checks match.
            if (RareBackend.getInstance().getUserInfo().id.equals(mClassTableEntity.userId)) {
                button.setText("取消预约");
            }
            if (mCoachPhone.equals(RareBackend.getInstance().getUserInfo().mobile)) {
                button.setText("开始上课");
            }
            button.setOnClickListener(view -> {
                // This guard runs before every branch, so a count of 0 also blocks the cancel and
                // start-class paths.
                if (mOrderClass == 0) {
                    showToast("没有课时了");
                } else {
                    // If the user holds this slot the booking is cancelled by orderClassId; then
                    // the dialog closes and the table reloads.
                    if (RareBackend.getInstance().getUserInfo().id.equals(mClassTableEntity.userId)) {
                        RareBackend.getInstance().setCancelOrder(mClassTableEntity.orderClassId, result -> {
                            showToast("取消成功");
                            dialog.dismiss();
                            mCollection.setData();

                        });
                    } else {
                        if (mCoachPhone.equals(RareBackend.getInstance().getUserInfo().mobile)) {
                            // A coach can start a class only on a booked slot: the member is
                            // looked up by userId and their mobile is passed to
                            // EditClassRecordDelegate.
                            if (mClassTableEntity.userId.longValue() != 0) {
                                RareBackend.getInstance().getUserInfo(mClassTableEntity.userId, result ->
                                        NavigationUtils.enterNewFragment(getRootFragmentManager(), PageDelegate.DelegateFragment.newInstance(new EditClassRecordDelegate(result.data.mobile))));
                            }

                        } else {
                            // Any other user books the slot by pid with the coach phone, time and
                            // both date fields, then the dialog closes and the table reloads.
                            RareBackend.getInstance().orderClass(mClassTableEntity.pid, mCoachPhone, mClassTableEntity.time, mClassTableEntity.date, mClassTableEntity.theDate
                                    , response -> {
                                        showToast("预约成功");
                                        dialog.dismiss();
                                        mCollection.setData();
                                    });
                        }

                    }
                }
            });
        }

        /**
         * Shows the dialog built in the constructor.
         */
        public void show() {
            dialog.show();
        }

        public void dismiss() {
            dialog.dismiss();
        }
    }
}
