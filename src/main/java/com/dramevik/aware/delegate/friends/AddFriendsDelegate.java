/*
 * Shows a friend-request page for one user: it loads that user's profile, lets the sender type a
 * message and submits the request to the backend. On success it builds a message record from the
 * signed-in user to the target, sends it as an IM message, stores it locally as an apply record
 * and closes the page after a short delay. A loading dialog covers the time from submit until
 * either the failure callback or that delayed close.
 */
package com.dramevik.aware.delegate.friends;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.wildfirechat.model.ProtoMessage;
import cn.wildfirechat.model.ProtoMessageContent;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateAddFriendBinding;
import com.dramevik.aware.model.JsonModel;
import com.dramevik.aware.network.model.ApiResult;
import com.dramevik.aware.network.model.MessageEntity;
import com.dramevik.aware.network.model.UserInfo;
import com.dramevik.aware.service.MessageManager;
import com.dramevik.aware.utilities.Constants;
import com.dramevik.aware.utilities.DialogUtils;
import com.dramevik.aware.utilities.db.ApplyDataManager;

import java.util.Date;

import me.add1.iris.ApiRequestException;
import me.add1.iris.PageDelegate;

public class AddFriendsDelegate extends PageDelegate {

    private DelegateAddFriendBinding mBinding;

    /**
     * Null until the profile request returns, and the submit handler ignores clicks while it is
     * null, so no request is sent before the target's ids are known.
     */
    UserInfo mUserInfo;

    /**
     * Loading dialog shown on submit; it is dismissed by the failure callback or by the delayed
     * close in sendMessage.
     */
    private Dialog mDialog;

    private Long mUserId;

    public AddFriendsDelegate(Long userId) {
        mUserId = userId;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegateAddFriendBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Asynchronous: the result is bound into the layout and kept for the submit handler and
        // sendMessage.
        RareBackend.getInstance().getUserInfo(mUserId, result -> {
            mUserInfo = result.data;
            mBinding.setData(mUserInfo);
        });

        mBinding.submitLayout.setOnClickListener(v -> {
            if (mUserInfo == null) {
                return;
            }
            String s = mBinding.newText.getText().toString();
            // A null or zero-length message is rejected with a toast and nothing is sent.
            if (TextUtils.isEmpty(s)) {
                showToast("请输入消息");
            } else {
                mDialog = DialogUtils.Companion.showLoading(getContext());
                RareBackend.getInstance().addFriends(mUserInfo.id, s, new RareBackend.ApiRequestCallback<JsonModel.Empty>() {
                    @Override
                    public void onSucceed(ApiResult<JsonModel.Empty> result) {
                        // The dialog stays open here; sendMessage dismisses it and finishes the
                        // page after its delay.
                        sendMessage(mUserInfo,s,Constants.ADD_FRIEND);

                    }

                    @Override
                    public void onFailure(ApiRequestException exception) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        showToast(exception.message);
                    }
                });
            }
        });
    }

    /**
     * The same MessageEntity is sent serialized inside the IM message and saved through
     * ApplyDataManager, which the apply list page reads back.
     */
    final void sendMessage(final UserInfo info,String message,String messageType) {
        MessageEntity entity = new MessageEntity();
        entity.type = "已发送";
        entity.mineId = RareBackend.getInstance().getUserInfo().id;
        entity.mineName = RareBackend.getInstance().getUserInfo().name;
        entity.mineIcon = RareBackend.getInstance().getUserInfo().icon;
        entity.messageType = messageType;
        entity.message =message;
        // A missing icon is stored as an empty string rather than null.
        entity.userIcon = info.icon == null ? "" : info.icon;
        entity.userId = info.id;
        entity.userName = info.name;
        // sendTime is in seconds, while the proto timestamp below is in milliseconds: for example
        // 12345678 ms gives a sendTime of 12345.
        entity.sendTime = System.currentTimeMillis()/1000;
        ProtoMessage protoMessage = new ProtoMessage();
        protoMessage.setFrom(RareBackend.getInstance().getUserInfo().imUserId);
        // The numeric IM id is turned into a string by concatenation.
        protoMessage.setTarget(info.imUserId + "");
        ProtoMessageContent content = new ProtoMessageContent();
        // Only MessageEntity fields marked with Gson's Expose annotation are written into the
        // JSON.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        content.setSearchableContent(gson.toJson(entity));
        content.setType(1);
        content.setContent("0");
        protoMessage.setTimestamp(new Date().getTime());
        protoMessage.setContent(content);
        MessageManager.getInstance(getContext()).sendMessage(protoMessage);
        ApplyDataManager.getInstance(getContext()).addApply(entity);

        // Runs 500 ms after the message and local record are handed off, then dismisses the submit
        // handler's dialog and closes the page.
        new Handler().postDelayed(() -> {
            Toast.makeText(getContext(),"发送成功",Toast.LENGTH_SHORT).show();
            mDialog.dismiss();
            finish();


        },500);
    }


    @Override
    public String getTitle(Context context) {
        return "申请添加好友";
    }
}
