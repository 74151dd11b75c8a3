/*
 * A form for adding a member with a role, name, phone, birth date, coach and class count. Three
 * role views act as a single choice that sets mType. The date view opens a date dialog and shows
 * the date picked. Saving checks the inputs in order, then calls addMember. On success it runs the
 * callback, shows a toast and goes back.
 */
package com.dramevik.aware.delegate.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateAddMemberBinding;
import com.dramevik.aware.utilities.DialogUtils;
import com.dramevik.aware.utilities.StringUtils;
import com.dramevik.aware.utilities.TimeFormatUtils;

import me.add1.iris.Callback;
import me.add1.iris.PageDelegate;
import me.add1.iris.utilities.ThreadUtils;

public class AddMemberDelegate extends PageDelegate {


    private DelegateAddMemberBinding mBinding;

    /**
     * Label passed to the date dialog.
     */
    private final String BIRTH = "Date of Birth";

    private Callback<String> mCallback;

    /**
     * Role sent to addMember; it stays "member" unless another role view is tapped.
     */
    private String mType = "member";

    public AddMemberDelegate(Callback<String> callback) {
        mCallback = callback;
    }

    @Override
    public String getTitle(Context context) {
        return "新增会员";
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegateAddMemberBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The date field starts with TimeFormatUtils.nowDate, so it is never empty unless the
        // dialog sets an empty string.
        mBinding.setDate(TimeFormatUtils.nowDate);
        initListener();
    }

    private void initListener() {
        checkListener();
        // The dialog opens at the date currently shown. Its first result string is posted to the
        // UI thread before it is written to the view.
        mBinding.dateView.setOnClickListener(view -> DialogUtils.Companion.showDate(getActivity(),mBinding.dateView.getText().toString(), BIRTH, (str1, str2) -> ThreadUtils.postOnUiThread(() -> mBinding.dateView.setText(str1))));

        mBinding.saveView.setOnClickListener(view->{
            String name = mBinding.inputName.getText().toString();
            String phone = mBinding.inputPhone.getText().toString();
            String date = mBinding.dateView.getText().toString();
            String coach = mBinding.coachName.getText().toString();
            String classStr = mBinding.classView.getText().toString();
            // A blank class count becomes "0" so it passes the numeric check; for example, an
            // empty field is sent as "0".
            if(TextUtils.isEmpty(classStr)){
                classStr = "0";
            }

            // Checks run in this order: name, phone, date, numeric class count. Only the first one
            // that fails shows its toast.
            if(TextUtils.isEmpty(name)){
                showToast("请输入名字");
                return;
            }else if(TextUtils.isEmpty(phone)){
                showToast("请输入手机号");
                return;
            }else if(TextUtils.isEmpty(date)){
                showToast("请输入日期");
                return;
            }else if(!StringUtils.isNumeric(classStr)){
                showToast("课时请输入数字");
                return;
            }

            // The coach name is not validated and may be sent empty.
            RareBackend.getInstance().addMember(name, phone, date, mType, coach, classStr,
                    apiResult -> {
                        // Runs only in addMember's result callback; the caller is told first, then
                        // the page goes back.
                        mCallback.callback("");
                        showToast("保存成功");
                        getActivity().onBackPressed();
                    });
        });
    }

    private void checkListener() {
        // Each handler checks its own view and clears the other two by hand, so exactly one role
        // shows as chosen after any tap.
        mBinding.mangerView.setOnClickListener(view->{
            mBinding.mangerView.setChecked(true);
            mBinding.coachView.setChecked(false);
            mBinding.memberView.setChecked(false);
            mType = "manager";
        });

        mBinding.coachView.setOnClickListener(view->{
            mBinding.mangerView.setChecked(false);
            mBinding.coachView.setChecked(true);
            mBinding.memberView.setChecked(false);
            mType = "coach";
        });

        mBinding.memberView.setOnClickListener(view->{
            mBinding.mangerView.setChecked(false);
            mBinding.coachView.setChecked(false);
            mBinding.memberView.setChecked(true);
            mType = "member";
        });
    }
}
