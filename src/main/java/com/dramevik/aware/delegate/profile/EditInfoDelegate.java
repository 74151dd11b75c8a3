/*
 * Lets the user replace their avatar or cover image. A tap sets the type field, then storage
 * permission is checked and the gallery is opened. The chosen picture's file path goes to
 * PortraitEditorActivity, and the edited file is previewed and uploaded. The upload first fetches
 * storage credentials from RareBackend, then AliUploadImage sends mPortraitFilePath. Its success
 * callback writes the returned URL to the "icon" or "cover" field and reloads the user info. The
 * type field is shared by the click handler, the preview and the upload callback, so it must stay
 * the same from the tap until the upload succeeds.
 */
package com.dramevik.aware.delegate.profile;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.dramevik.aware.PortraitEditorActivity;
import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateEditInfoBinding;
import com.dramevik.aware.network.model.OssEntity;
import com.dramevik.aware.oss.AliUploadImage;
import com.dramevik.aware.utilities.NavigationUtils;

import me.add1.iris.Callback;
import me.add1.iris.PageDelegate;
import me.add1.iris.utilities.ThreadUtils;

/**
 * 修改头像和背景图片
 */
public class EditInfoDelegate extends PageDelegate {

  /**
   * Request code for PortraitEditorActivity. It must differ from REQUEST_CAPTURE_IMAGE (0),
   * because onActivityResult tells the two results apart only by this code.
   */
  private static final int REQUEST_PORTRAIT_EDITOR = 0x1;

  private DelegateEditInfoBinding mBinding;

  public static final int REQUEST_CAPTURE_IMAGE = 0x0;

  private Callback<String> mCallback;

  /**
   * Path of the edited image from the editor result. initAliUpload reads it when it starts the
   * upload.
   */
  private String mPortraitFilePath = "";

  /**
   * Any value other than 0 is treated as cover, both in onSuccess and in the preview.
   */
  private int type;// 0 = icon, 1 = cover
  private AliUploadImage aliUploadImage;

  private AliUploadImage.OnUploadCallback onUploadCallback = new AliUploadImage.OnUploadCallback() {
    @Override
    public void onProgress(int currentSize, long totleSize, long percent) {
    }

    @Override
    public void onSuccess(String url) {
      // Maps type to the backend field name. Once the update returns, the cached user info is
      // reloaded from the backend, with null passed as the refresh callback.
      RareBackend.getInstance()
        .updateInfo(type == 0 ? "icon" : "cover", url, (result) -> {
          RareBackend.getInstance().refreshUserInfo(null);
        });
    }

    @Override
    public void onFailure(String path) {

    }
  };

  public EditInfoDelegate(@NonNull Callback<String> mCallback) {
    this.mCallback = mCallback;
  }


  @Nullable
  @Override
  protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mBinding = DelegateEditInfoBinding.inflate(inflater, container, false);
    return mBinding.getRoot();
  }

  @Override
  protected void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mBinding.setData(RareBackend.getInstance().getUserInfo());
    mBinding.setHandler(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        switch (v.getId()) {
          // Tapping the sign or input rows opens ModifySignDelegate, and its callback rebinds the
          // current user info on the UI thread.
          case R.id.sign_view:
          case R.id.input_view:
            NavigationUtils.enterNewFragment(getRootFragmentManager(), DelegateFragment.newInstance(
              new ModifySignDelegate(
                (sign) -> {
                  ThreadUtils.postOnUiThread(() -> mBinding.setData(RareBackend.getInstance().getUserInfo()));
                }
              )
            ));
            break;
          case R.id.async_image:
          case R.id.gaisu_view:
            // Two views lead to the cover flow and two to the avatar flow. Either the image itself
            // or its row starts the same steps.
            type = 1;
            processPermission();
            break;
          case R.id.async_view:
          case R.id.icon_view:
            type = 0;
            processPermission();
            break;
        }
      }
    });
  }

  private void selectImage() {
    Intent i = new Intent(Intent.ACTION_PICK);
    i.setType("image/*");
    startActivityForResult(i, REQUEST_CAPTURE_IMAGE);
  }

  /**
   * Picks an image at once when both storage permissions are already held. Otherwise it asks for
   * them and picks only if they are granted; a denial ends the flow with no message.
   */
  private void processPermission() {
    String[] p1 = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    if (PermissionsUtil.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
      selectImage();
    } else {
      PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
        @Override
        public void permissionGranted(@NonNull String[] permissions) {
          selectImage();
        }

        @Override
        public void permissionDenied(@NonNull String[] permissions) {
        }
      }, p1);
    }
  }

  private void getOssAuth() {
    RareBackend.getInstance().getOssAuth((result) -> {
      OssEntity data = result.data;
      initAliUpload(data.accessKeyId, data.accessKeySecret, data.securityToken, data.bucketName);
    });
  }

  private void initAliUpload(String accessKeyId, String accessKeySecret, String securityToken, String bucketName) {
    aliUploadImage = new AliUploadImage(accessKeyId, accessKeySecret, securityToken, bucketName);
    aliUploadImage.setOnUploadCallback(onUploadCallback);
    aliUploadImage.startFirstUpload(mPortraitFilePath);
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled pick or editor can return no Intent, and then nothing happens for either request
    // code.
    if (data == null) {
      return;
    }
    if (requestCode == REQUEST_CAPTURE_IMAGE) {
      if (data.getData() == null) {
        return;
      }
      Cursor cursor = null;
      try {
        cursor =
          getActivity()
            .getContentResolver()
            .query(data.getData(), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        // Prefers the file path from the MediaStore DATA column. When the query returns no row, it
        // falls back to the path part of the returned URI.
        if (cursor != null && cursor.moveToFirst()) {
          String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
          if (!TextUtils.isEmpty(path)) {
            startActivity(path);
          }
        } else {
          String path = data.getData().getPath();
          if (!TextUtils.isEmpty(path)) {
            startActivity(path);
          }
        }
      } catch (Exception e) {
        // Any exception while querying is swallowed, so the editor is simply not opened.
        e.fillInStackTrace();
      } finally {
        // The cursor is closed on every path, including after an exception.
        if (cursor != null) {
          cursor.close();
        }
      }
    } else if (requestCode == REQUEST_PORTRAIT_EDITOR) {
      // Starts the credential fetch that leads to the upload. The edited file is then shown
      // locally, without waiting for the upload.
      getOssAuth();
      mPortraitFilePath = data.getStringExtra("picturePath");
      String url = "file://" + data.getStringExtra("picturePath");
      ThreadUtils.postOnUiThread(() -> {
        if (type == 0) {
          mBinding.asyncView.load(url, null);
        } else {
          mBinding.asyncImage.load(url, null);
        }
      });
    }
  }

  /**
   * Passes the picked image's path to the editor under the extra "imagePath". The editor's result
   * returns under REQUEST_PORTRAIT_EDITOR and is read for "picturePath".
   */
  private void startActivity(String path) {
    Intent intent = new Intent(getContext(), PortraitEditorActivity.class);
    intent.putExtra("imagePath", path);
    startActivityForResult(intent, REQUEST_PORTRAIT_EDITOR);
  }


  @Override
  protected void onInactive() {
    super.onInactive();
    mCallback.callback("");
  }

  @Override
  public String getTitle(Context context) {
    return "编辑个人主页";
  }
}
