/*
 * Runs a form page that adds a gym. When the view is created, it reverse-geocodes the coordinates
 * already stored in Constants to prefill the city, area and street fields, and it enqueues
 * LocationWork once location permission is held. Tapping the image area asks for storage
 * permission and opens a picker, and onActivityResult stores the chosen file path and previews it.
 * Saving copies the inputs into fields and checks them, fetches upload credentials, then uploads
 * the image. On upload success the gym is created, its class table is added, and the page closes.
 * The loading dialog is kept in mDialog so the upload callbacks can dismiss it.
 */
package com.dramevik.aware.delegate.profile;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateAddGymBinding;
import com.dramevik.aware.model.JsonModel;
import com.dramevik.aware.network.model.ApiResult;
import com.dramevik.aware.network.model.OssEntity;
import com.dramevik.aware.oss.AliUploadImage;
import com.dramevik.aware.service.LocationWork;
import com.dramevik.aware.utilities.Constants;
import com.dramevik.aware.utilities.DialogUtils;

import java.io.IOException;
import java.util.List;

import me.add1.iris.PageDelegate;
import me.add1.iris.utilities.ThreadUtils;

public class GymManagerDelegate extends PageDelegate {
    /**
     * Request code that selectImage passes to startActivityForResult and that onActivityResult
     * matches to recognise the picker's answer.
     */
    public static final int REQUEST_CAPTURE_IMAGE = 0;
    private DelegateAddGymBinding mBinding;
    /**
     * Stays empty until the picker returns an image, and save refuses to go on while it is empty.
     */
    private String mImageFilePath = "";
    /**
     * Created only when a save passes validation, and dismissed by the upload or backend callbacks
     * once they finish.
     */
    private Dialog mDialog;
    /**
     * These five values are copied from the inputs at the moment save is tapped. The upload
     * success callback reads them later, so editing the form during an upload does not change what
     * is sent.
     */
    private String mCity;
    private String mArea;
    private String mFeature;
    private String mGym;
    private String mPhone;

    /**
     * Holds the reverse-geocoding result. If the lookup throws, it keeps whatever it held before,
     * which is null on the first call.
     */
    private List<Address> addsList;
    private AliUploadImage aliUploadImage;
    /**
     * One callback object is shared by every uploader that initAliUpload creates. Progress updates
     * are ignored.
     */
    private AliUploadImage.OnUploadCallback onUploadCallback = new AliUploadImage.OnUploadCallback() {
        @Override
        public void onProgress(int index, long progress, long max) {

        }

        @Override
        public void onSuccess(String imageUrl) {
            // The longitude and latitude are read from Constants when the upload finishes, not
            // when save was tapped. The uploaded image's URL is passed to the backend with the
            // saved form values.
            RareBackend.getInstance().addGym(Constants.mLongitude, Constants.mLatitude, mCity, mArea,
                    mFeature, mGym, mPhone, imageUrl, new RareBackend.ApiRequestCallback<JsonModel.Empty>() {
                        @Override
                        public void onSucceed(ApiResult<JsonModel.Empty> result) {
                            // The class table is added only after the gym has been created, keyed
                            // by the gym name. The dialog closes, the success toast shows and the
                            // page goes back only when that second call answers.
                            RareBackend.getInstance().addGymClassTable(mGym,aBoolean ->{
                                mDialog.dismiss();
                                showToast("保存成功");
                                getActivity().onBackPressed();
                            });
                        }
                    });
        }

        @Override
        public void onFailure(String clientException) {
            // The dismissal and the toast are posted to the UI thread because they touch views.
            ThreadUtils.postOnUiThread(() -> {
                mDialog.dismiss();
                showToast("图片上传失败");
            });
        }
    };

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegateAddGymBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Location permission and work are handled first. The next call geocodes whatever
        // coordinates Constants holds right now and does not wait for the work just enqueued.
        processLocation();
        showLocation(Constants.mLongitude, Constants.mLatitude);
        mBinding.imageLayout.setOnClickListener(v -> {
            processPermission();
        });
        mBinding.saveView.setOnClickListener(v -> {
            mCity = mBinding.inputCity.getText().toString();
            mArea = mBinding.areaName.getText().toString();
            mFeature = mBinding.featureName.getText().toString();
            mGym = mBinding.gymName.getText().toString();
            mPhone = mBinding.inputPhone.getText().toString();
            // The fields are checked in this order: city, phone, area, street, gym, image. The
            // first empty one shows its toast and stops the save. For example, a filled city with
            // an empty phone shows only the phone prompt.
            if (TextUtils.isEmpty(mCity)) {
                showToast("请输入名字");
            } else if (TextUtils.isEmpty(mPhone)) {
                showToast("请输入手机号");
            } else if (TextUtils.isEmpty(mArea)) {
                showToast("请输入地区");
            } else if (TextUtils.isEmpty(mFeature)) {
                showToast("请输入街道");
            } else if (TextUtils.isEmpty(mGym)) {
                showToast("请输入健身房");
            } else if (TextUtils.isEmpty(mImageFilePath)) {
                showToast("请选择图片");
            } else {
                // The loading dialog is shown before the credentials request, so a long fetch
                // still shows progress.
                mDialog = DialogUtils.Companion.showLoading(getContext());
                // The credentials from the response go straight into a new uploader, which starts
                // the upload of the picked file.
                RareBackend.getInstance().getOssAuth(result -> {
                    OssEntity data = result.data;
                    initAliUpload(data.accessKeyId, data.accessKeySecret, data.securityToken, data.bucketName);
                });

            }
        });
    }

    /**
     * Opens the system picker limited to image types. The answer arrives in onActivityResult under
     * REQUEST_CAPTURE_IMAGE.
     */
    public void selectImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
    }

    /**
     * Opens the picker at once if both storage permissions are held. Otherwise it asks for them
     * and opens the picker only when they are granted. A denial does nothing.
     */
    private void processPermission() {
        String[] permissionsCamera = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        boolean hasCameraPermission = PermissionsUtil.hasPermission(getContext(), permissionsCamera);
        if (hasCameraPermission) {
            selectImage();
        } else {
            PermissionListener permissionListener = new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permission) {
                    selectImage();
                }

                @Override
                public void permissionDenied(@NonNull String[] permission) {

                }
            };
            PermissionsUtil.requestPermission(getActivity(), permissionListener, permissionsCamera);
        }
    }


    /**
     * The reverse lookup asks for at most one address. Geocoder takes latitude first, so the
     * arguments are passed in the opposite order to this method's parameters. When several
     * addresses come back, each one overwrites the three fields, so the last one wins.
     */
    private void showLocation(double longitude, double latidute) {
        Geocoder geocoder = new Geocoder(getContext());
        try {
            addsList = geocoder.getFromLocation(latidute, longitude, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (addsList != null && addsList.size() > 0) {
            for (int i = 0; i < addsList.size(); i++) {
                Address address = addsList.get(i);
                mBinding.inputCity.setText(address.getLocality());
                mBinding.areaName.setText(address.getSubLocality());
                mBinding.featureName.setText(address.getFeatureName());
            }
        }
    }

    /**
     * Asks only for fine location. If the user denies it, no location work is started.
     */
    private void processLocation() {
        String[] permissionLocation = {Manifest.permission.ACCESS_FINE_LOCATION};
        boolean hasLocationPermission = PermissionsUtil.hasPermission(getContext(), permissionLocation);
        if (!hasLocationPermission) {
            // The prompt appears one second after the view is created. If permission is already
            // held, the location work starts at once.
            new Handler().postDelayed(() -> {
                PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                                    @Override
                                    public void permissionGranted(@NonNull String[] permission) {
                                        startLocationWork();
                                    }

                                    @Override
                                    public void permissionDenied(@NonNull String[] permission) {

                                    }
                                }, permissionLocation
                        );
            }, 1000);
        } else {
            startLocationWork();
        }
    }

    /**
     * Enqueued when the permission is held or granted, with empty input data.
     */
    final void startLocationWork() {
        Data.Builder data = new Data.Builder();
        OneTimeWorkRequest.Builder uploadRequestBuilder =
                new OneTimeWorkRequest.Builder(LocationWork.class);
        uploadRequestBuilder.setInputData(data.build());
        // Enqueues a single one-time request with nothing chained after it. Each call adds a new
        // request.
        WorkManager.getInstance(getContext()).beginWith(uploadRequestBuilder.build()).enqueue();
    }

    /**
     * Each save builds a fresh uploader from the credentials just fetched. It attaches the shared
     * callback and then uploads the current mImageFilePath.
     */
    private void initAliUpload(String accessKeyId,
                               String accessKeyscrect,
                               String stoken, String bucketName) {
        aliUploadImage = new AliUploadImage(accessKeyId, accessKeyscrect, stoken,
                bucketName);
        aliUploadImage.setOnUploadCallback(onUploadCallback);
        aliUploadImage.startFirstUpload(mImageFilePath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns no intent, so the method returns and the previous path stays in
        // place.
        if (data == null) {
            return;
        }

        if (requestCode == REQUEST_CAPTURE_IMAGE) {
            if (data.getData() == null) {
                return;
            }
            // Asks the content resolver for the file's DATA column. The try-with-resources block
            // closes the cursor when it ends.
            try (Cursor cursor = getActivity().getContentResolver().query(data.getData(), new String[]{MediaStore.Files.FileColumns.DATA}, null, null, null)) {
                String type = data.getData().toString();
                // Only a Uri whose text contains "image" is accepted. Any other Uri leaves the
                // path and the preview unchanged.
                if (type.contains("image")) {
                    if (cursor != null && cursor.moveToFirst()) {
                        // 查询数据库此对象中为图像的路径
                        int index = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                        mImageFilePath = cursor.getString(index);
                        cursor.close();
                    } else {// 查不到媒体库记录时，直接使用 Uri 的路径
                        mImageFilePath = data.getData().getPath();
                    }
                    ThreadUtils.postOnUiThread(() -> {
                        mBinding.asyncImage.load("file://" + mImageFilePath, null);
                    });
                }
            }
        }
    }

    @Override
    public String getTitle(Context context) {
        return "新增健身房";
    }
}
