/*
 * Books a paid session with an expert, either online or in person, and hands the user into a chat
 * once payment is confirmed. initListener loads the expert's profile and then their price, and
 * wires the time, address and submit clicks. Submit creates an order and passes it to setPay,
 * which runs payment and calls sendOrderSuccess; that re-reads the order status and ends in
 * setSuccess, which opens ChatDelegate. setPay and setSuccess read mUserInfo's icon and name, so
 * they depend on the profile request having returned. mTime and mAddress outlive the view, so a
 * recreated view shows the chosen values again.
 */
package com.dramevik.aware.delegate.message;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateInterviewBinding;
import com.dramevik.aware.delegate.home.LocationDelegate;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.network.model.ApiResult;
import com.dramevik.aware.network.model.ExpertPrice;
import com.dramevik.aware.network.model.InterViewEntity;
import com.dramevik.aware.network.model.OrderInfo;
import com.dramevik.aware.network.model.PurchaseEntity;
import com.dramevik.aware.network.model.UserInfo;
import com.dramevik.aware.service.location.RareMapLocation;
import com.dramevik.aware.utilities.Constants;
import com.dramevik.aware.utilities.DialogUtils;
import com.dramevik.aware.utilities.NavigationUtils;
import com.dramevik.aware.utilities.PayUtils;
import com.dramevik.aware.utilities.ShareUtils;
import com.dramevik.aware.utilities.TimeFormatUtils;

import java.math.BigDecimal;
import java.util.Date;

import me.add1.iris.ApiRequestException;
import me.add1.iris.PageDelegate;
import me.add1.iris.utilities.ThreadUtils;

public class InterviewDelegate extends PageDelegate {

    /**
     * Id of the expert being booked; every backend request on this page is keyed by it.
     */
    private Long mUserId;
    /**
     * Booking mode: "online" selects the online price, title and purchase call, and "reserve" is
     * the only other mode the submit button handles.
     */
    private String mType;
    private UserInfo mUserInfo;

    DelegateInterviewBinding mBinding;
    private String mAddress;
    String mTime;

    private ExpertPrice mExpertPrice;
    private final String INTERVIEW = "Date of Interview";
    InterViewEntity interViewEntity = null;

    public InterviewDelegate(Long userId, String type) {
        mUserId = userId;
        mType = type;
    }

    @Override
    public String getTitle(Context context) {
        return mType.equals("online") ? "线上约聊" : "线下约见";
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegateInterviewBinding.inflate(inflater, container, false);

        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.setType(mType);
        initListener();

        if (mAddress == null) processLocation();
        else mBinding.addressView.setText(mAddress);
    }

    private void initListener() {

        // The backend works in seconds, so the current time is divided by 1000 before formatting;
        // an earlier picked time in mTime takes precedence.
        mBinding.timeView.setText(mTime == null ? TimeFormatUtils.toDateMonth(new Date().getTime() / 1000) : mTime);

        RareBackend.getInstance().getUserInfo(mUserId, result -> {
            ThreadUtils.postOnUiThread(() -> {
                mUserInfo = result.data;
                mBinding.setData(mUserInfo);
                // The icon is chosen by user type here, and replaced by the expert-type icon once
                // the price callback runs; the two requests can finish in either order.
                mBinding.imageView.setImageDrawable(AppContext.Companion.get().getResources().getDrawable(ShareUtils.mUserTypeMap.get(mUserInfo.type), null));
            });
        });

        RareBackend.getInstance().getExpertInfo(mUserId, apiResult -> {
            if (!TextUtils.isEmpty(apiResult.data.location)) {
                // Only the part before the first comma is shown, so a location of "City,District"
                // displays "City".
                String[] city = apiResult.data.location.split(",");
                mBinding.locationView.setText(city[0]);
            }
            // The price request is nested because it needs expertType and expertLevel from the
            // expert-info result.
            RareBackend.getInstance().getExpertPrice(apiResult.data.expertType, apiResult.data.expertLevel, price -> {
                mExpertPrice = price.data;
                ThreadUtils.postOnUiThread(() -> {
                    mBinding.imageView.setImageDrawable(getContext().getResources().getDrawable(ShareUtils.mUserTypeMap.get(apiResult.data.expertType), null));
                    // The displayed price follows the booking mode: onlinePrice for "online",
                    // offlinePrice for anything else.
                    mBinding.priceView.setText(mType.equals("online") ? "¥ " + mExpertPrice.onlinePrice : "¥ " + mExpertPrice.offlinePrice);
                });
            });
        });

        mBinding.setHandle(v -> {
            switch (v.getId()) {
                case R.id.time_layout:
                    DialogUtils.Companion.showDate(getContext(), TimeFormatUtils.nowDateTime, INTERVIEW, (result, seconds) -> {
                        ThreadUtils.postOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // ":00" is appended to the picker result before it is stored and
                                // shown, and the submit check later parses this same text.
                                mTime = result + ":00";
                                mBinding.timeView.setText(mTime);
                            }
                        });
                    });
                    break;
                case R.id.address_layout:
                    // The place chosen on the location page replaces both the stored and the
                    // displayed address.
                    NavigationUtils.enterNewFragmentPost(getRootFragmentManager(), PageDelegate.DelegateFragment.newInstance(new LocationDelegate("interview", city -> {
                        ThreadUtils.postOnUiThread(() -> {
                            mAddress = city.getTitle();
                            mBinding.addressView.setText(mAddress);
                        });
                    })));
                    break;
                case R.id.submit_layout:
                    if (mType.equals("online")) {
                        RareBackend.getInstance().purchaseOnline(mUserId, result -> setPay(result.data, "在线约聊"));
                    } else if (mType.equals("reserve")) {
                        // Time and address are read back from the views, so the default time or
                        // the located street is used when the user picked nothing.
                        String time = mBinding.timeView.getText().toString();
                        String address = mBinding.addressView.getText().toString();
                        // Both sides are in seconds; a time earlier than now shows a toast and
                        // stops before any order is created.
                        if (TimeFormatUtils.dateMinuteToSeconds(time) < (new Date().getTime() / 1000)) {
                            showToast("期望时间应大于当前时间");
                            return;
                        }
                        // The offline order takes the address text and the time converted to
                        // milliseconds.
                        RareBackend.getInstance().purchaseOffline(mUserId, "qew", address, TimeFormatUtils.dateMinuteToMillis(time), result -> {
                            setPay(result.data, "线下约见");
                        });
                    }
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Shows the payment dialog for the order's totalFee and, once a payment type is chosen, asks
     * the backend for payment data for that order and type.
     */
    private void setPay(OrderInfo orderInfo, String action) {
        DialogUtils.Companion.showPay(getContext(), mUserInfo.icon, action, orderInfo.totalFee + "", type -> {
            ThreadUtils.postOnUiThread(() -> {
                // The loading dialog is dismissed on a fixed 1000 ms timer, whether or not the
                // request has finished by then.
                Dialog dialog = DialogUtils.Companion.showLoading(getActivity());
                final Handler handler = new Handler();
                final Runnable runnable = () -> {
                    dialog.dismiss();
                };
                handler.postDelayed(runnable, 1000);
            });
            RareBackend.getInstance().getPrepareUrl(orderInfo.id, type, new RareBackend.ApiRequestCallback<PurchaseEntity>() {
                @Override
                public void onSucceed(ApiResult<PurchaseEntity> result) {
                    // For payment type "11" no external payment step runs and the order is
                    // confirmed straight away; other types go through PayUtils.createPay first.
                    if (type.equals("11")) {
                        sendOrderSuccess();
                        return;
                    }
                    PayUtils.createPay(getActivity(), result.data, result1 -> {
                        sendOrderSuccess();
                    });
                }

                @Override
                public void onFailure(ApiRequestException e) {
                    // Only a failure with exactly the balance-shortage message starts the recharge
                    // flow; any other failure leads to no action here.
                    if ("余额不足".equals(e.message)) {
                        showToast("余额不足，请充值");
                        RareBackend.getInstance().getCicadaList(result -> {
                            DialogUtils.Companion.showRecharge(getContext(), result.data, info -> {
                                Dialog dialog = DialogUtils.Companion.showLoading(getActivity());
                                final Handler handler = new Handler();
                                final Runnable runnable = () -> {
                                    dialog.dismiss();
                                };
                                handler.postDelayed(runnable, 1000);
                                // The chosen recharge amount is passed as a BigDecimal built from
                                // the option's totalFee; the completion callback of the recharge
                                // payment is empty.
                                RareBackend.getInstance().recharge(info.paymentType, new BigDecimal(info.totalFee), rechargeResult -> {
                                    PayUtils.createPay(getActivity(), rechargeResult.data, result1 -> {
                                    });
                                });
                            });
                        });
                    }
                }
            });
        });
    }

    /**
     * Fills the address with the current street, asking for fine location permission first when it
     * is not yet granted; if permission is denied the address view is left unchanged.
     */
    private void processLocation() {
        String[] perms = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
        };
        if (PermissionsUtil.hasPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            RareMapLocation mMapLocation = new RareMapLocation(getContext());
            mMapLocation.getCity(location -> {
                ThreadUtils.postOnUiThread(() -> {
                    mBinding.addressView.setText(location.getStreet());
                });
            });
        } else {
            PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                @Override
                public void permissionGranted(String[] permissions) {
                    RareMapLocation mMapLocation = new RareMapLocation(getContext());
                    mMapLocation.getCity(location -> {
                        ThreadUtils.postOnUiThread(() -> {
                            mBinding.addressView.setText(location.getStreet());
                        });
                    });
                }

                @Override
                public void permissionDenied(String[] permissions) {
                }
            }, perms);
        }
    }

    /**
     * Re-reads the order from the backend so that success is taken from its payStatus; every mode
     * other than "online", including "reserve", reads the offline record.
     */
    final void sendOrderSuccess() {
        if (mType.equals("online")) {
            RareBackend.getInstance().getOnlineInfo(mUserId, result -> setSuccess(result.data, Constants.MSG_INTERVIEW_ONLINE));
        } else {
            RareBackend.getInstance().getOfflineInfo(mUserId, result -> setSuccess(result.data, Constants.MSG_INTERVIEW_OFFLINE));
        }
    }

    private void setSuccess(InterViewEntity data, String msg) {
        // A missing record or a payStatus of 0 counts as an unpaid order and only shows a failure
        // toast.
        if (data == null || data.payStatus == 0) {
            ThreadUtils.postOnUiThread(() -> showToast("支付失败"));
            return;
        }
        interViewEntity = data;
        // Expert display fields come from the loaded profile. orderTime is the booked time, else
        // the local time at confirmation, and becomes the chat's timestamp.
        data.expertIcon = mUserInfo.icon;
        data.expertName = mUserInfo.name;
        data.expertType = mUserInfo.type;
        if (data.orderTime == null) data.orderTime = new Date();
        ThreadUtils.postOnUiThread(() -> DialogUtils.Companion.showPaySuccess(getContext(), getActivity(), interViewEntity, "预约成功", chatName -> {
            // The chat receives the order time converted from milliseconds to seconds, plus the
            // order address.
            NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new ChatDelegate(mUserInfo, chatName, msg, interViewEntity.orderTime.getTime() / 1000, interViewEntity.orderAddress)));
            // Pops this page, so back navigation from the chat skips the booking form.
            getActivity().onBackPressed();
        }));
    }

    @Override
    protected void onActive() {
        super.onActive();
        // The shared static flag is cleared before confirming, so a single set triggers just one
        // order check on reactivation.
        if (Constants.isPlay) {
            Constants.isPlay = false;
            sendOrderSuccess();
        }
    }
}
