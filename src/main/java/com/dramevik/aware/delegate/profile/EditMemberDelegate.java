/*
 * Edits one gym member. The form is bound to the given GymMemberEntity, and the end date comes
 * from endTime or today's date. The chosen manager, coach or member role is kept in mType. Save
 * checks name, phone, date and class count, then sends all fields with the member's id to
 * RareBackend.updateMember. Delete removes the member by id. After either backend call returns,
 * the caller's callback gets an empty string, a toast is shown and the page closes.
 */
package com.dramevik.aware.delegate.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateEditMemberBinding;
import com.dramevik.aware.network.model.GymMemberEntity;
import com.dramevik.aware.utilities.DialogUtils;
import com.dramevik.aware.utilities.StringUtils;
import com.dramevik.aware.utilities.TimeFormatUtils;

import me.add1.iris.Callback;
import me.add1.iris.PageDelegate;
import me.add1.iris.utilities.ThreadUtils;

public class EditMemberDelegate extends PageDelegate {

  private DelegateEditMemberBinding mBinding;

  private GymMemberEntity mMemberEntity;

  private Callback<String> mCallback;

  /**
   * Passed to DialogUtils.showDate together with the current date text.
   */
  private final String BIRTH = "Date of Birth";

  /**
   * Role sent on save. It starts as "member", is replaced by the entity's type in onViewCreated,
   * and then follows the last role view tapped.
   */
  private String mType = "member";

  public EditMemberDelegate(@NonNull GymMemberEntity memberEntity, @NonNull Callback<String> callback) {
    mMemberEntity = memberEntity;
    mCallback = callback;
  }

  @Nullable
  @Override
  protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mBinding = DelegateEditMemberBinding.inflate(inflater, container, false);
    return mBinding.getRoot();
  }


  @Override
  protected void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mBinding.setData(mMemberEntity);
    // An empty endTime falls back to TimeFormatUtils.nowDate, so the date dialog opens with a
    // starting value.
    mBinding.dateView.setText(TextUtils.isEmpty(mMemberEntity.endTime) ? TimeFormatUtils.nowDate : mMemberEntity.endTime);
    mType = mMemberEntity.type;
    checkListener();
    mBinding.dateView.setOnClickListener((v) -> {
      DialogUtils.Companion.showDate(getActivity(), mBinding.dateView.getText().toString(), BIRTH, (date, extra) -> {
        // The picked date replaces the end-date text, and the change is posted to the UI thread.
        ThreadUtils.postOnUiThread(() -> mBinding.dateView.setText(date));
      });
    });

    mBinding.saveView.setOnClickListener((v) -> {
      String inputName = mBinding.inputName.getText().toString();
      String inputPhone = mBinding.inputPhone.getText().toString();
      String endTime = mBinding.dateView.getText().toString();
      String coachName = mBinding.coachName.getText().toString();
      String count = mBinding.classView.getText().toString();
      // An empty class count is sent as "0". Anything else must pass StringUtils.isNumeric: "12"
      // is sent as is, while "12a" shows a toast and nothing is saved.
      count = TextUtils.isEmpty(count) ? "0" : count;
      // Checks run in this order, and only the first failing one shows a toast. Coach name is
      // never checked, so it may be empty.
      if (TextUtils.isEmpty(inputName)) {
        showToast("请输入名字");
      } else if (TextUtils.isEmpty(inputPhone)) {
        showToast("请输入手机号");
      } else if (TextUtils.isEmpty(endTime)) {
        showToast("请输入日期");
      } else if (!StringUtils.isNumeric(count)) {
        showToast("课时请输入数字");
      } else {
        RareBackend.getInstance().updateMember(inputName, inputPhone, endTime, mType, mMemberEntity.memberId, coachName, count, (result) -> {
          mCallback.callback("");
          showToast("更新成功");
          finish();
        });
      }
    });

    mBinding.deleteView.setOnClickListener((v) -> {
      // Delete sends only the member id. When it returns, it runs the same callback, toast and
      // finish steps as save.
      RareBackend.getInstance().deleteMember(mMemberEntity.memberId, (result) -> {
        mCallback.callback("");
        showToast("删除成功");
        finish();
      });

    });

  }


  /**
   * Makes the three role views act as one exclusive group. Each tap checks its own view, clears
   * the other two, and sets mType to "manager", "coach" or "member".
   */
  private void checkListener() {
    mBinding.mangerView.setOnClickListener((v) -> {
      mBinding.mangerView.setChecked(true);
      mBinding.coachView.setChecked(false);
      mBinding.memberView.setChecked(false);
      mType = "manager";
    });
    mBinding.coachView.setOnClickListener((v) -> {
      mBinding.mangerView.setChecked(false);
      mBinding.coachView.setChecked(true);
      mBinding.memberView.setChecked(false);
      mType = "coach";
    });
    mBinding.memberView.setOnClickListener((v) -> {
      mBinding.mangerView.setChecked(false);
      mBinding.coachView.setChecked(false);
      mBinding.memberView.setChecked(true);
      mType = "member";
    });

  }


  @Override
  public String getTitle(Context context) {
    return "编辑会员";
  }
}
