/*
 * Privacy settings page with switch images. A recommend switch is flipped in memory, and three
 * permission switches (camera, the storage read/write pair, fine location) mirror runtime grant
 * state. processPermission reads the grant state through setSelect into flags that the single
 * click handler uses. A switch that shows on opens the app's system details settings. One that
 * shows off requests its permission or permissions, turning on only if granted. Returning from
 * settings re-reads all three states.
 */
package com.dramevik.aware.delegate.profile;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.dramevik.aware.R;
import com.dramevik.aware.databinding.DelegatePrivacyBinding;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.utilities.NavigationUtils;

import me.add1.iris.PageDelegate;

public class PrivacyDelegate extends PageDelegate {
    private static final int REQUEST_PRE_SET = 0x104;
    private DelegatePrivacyBinding mBinding;
    /**
     * Starts on and is only toggled and redrawn in this class; nothing here stores or sends it.
     */
    private boolean isRecommend = true;
    /**
     * The three flags hold the last grant state read or granted, written only through setSelect
     * and keyed by the first permission of each switch.
     */
    private boolean isCamera;
    private boolean isPhoto;
    private boolean isLocation;

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegatePrivacyBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    /**
     * Called on creation and again after returning from system settings, so each switch reflects
     * current grants.
     */
    private void initView() {
        // An empty second permission makes processPermission check the single permission; storage
        // passes write and read together.
        processPermission(Manifest.permission.CAMERA, "",mBinding.cameraView);
        processPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, mBinding.photoView);
        processPermission(Manifest.permission.ACCESS_FINE_LOCATION,"", mBinding.locationView);
    }

    private void initListener() {
        // One handler serves every clickable view and dispatches on the view id.
        mBinding.setHandle(v -> {
            switch (v.getId()) {
                case R.id.black_layout:
                    NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new BlackListDelegate()));
                    break;
                case R.id.recommend_view:
                    isRecommend = !isRecommend;
                    // Only the image and the flag change; the drawable is loaded with a null
                    // theme.
                    mBinding.recommendView.setImageDrawable(getContext().getResources().getDrawable(isRecommend ? R.drawable.switch_open : R.drawable.switch_close, null));
                    break;
                case R.id.photo_view:
                    if (isPhoto ){
                        jumpSet();
                    }else {
                        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, mBinding.photoView);
                    }
                    break;
                case R.id.camera_view:
                    if (isCamera ){
                        jumpSet();
                    }else {
                        requestPermission(Manifest.permission.CAMERA,"", mBinding.cameraView);
                    }

                    break;
                case R.id.location_view:

                    if (isLocation){
                        jumpSet();
                    }else {
                        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION,"", mBinding.locationView);
                    }

                    break;
                default:
                    break;

            }
        });
    }

    /**
     * Anything other than camera or write-storage falls to location, so storage must be passed
     * with WRITE_EXTERNAL_STORAGE first.
     */
    private void setSelect(String permission, boolean b ){
        if (permission.equals(Manifest.permission.CAMERA)){
            isCamera = b;
        }else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            isPhoto = b;
        }else {
            isLocation = b;
        }
    }

    /**
     * An empty secondPermission means a single permission is checked; otherwise both must be held
     * for the switch to show on.
     */
    private void processPermission(String firstPermission, String secondPermission, ImageView view){
        if (TextUtils.isEmpty(secondPermission)) {
            if (PermissionsUtil.hasPermission(getContext(), firstPermission)){
                setSelect(firstPermission, true);
                view.setImageDrawable(getContext().getResources().getDrawable(R.drawable.switch_open, null));
            }else {
                setSelect(firstPermission, false);
                view.setImageDrawable(getContext().getResources().getDrawable(R.drawable.switch_close, null));
            }
        }else {
            // Both permissions must be held for the switch to show on; holding only one shows it
            // off.
            if (    PermissionsUtil.hasPermission(getContext(), firstPermission, secondPermission)){
                setSelect(firstPermission, true);
                view.setImageDrawable(getContext().getResources().getDrawable(R.drawable.switch_open, null));
            }else {
                setSelect(firstPermission, false);
                view.setImageDrawable(getContext().getResources().getDrawable(R.drawable.switch_close, null));
            }
        }
    }

    private void requestPermission(String firstPermission, String secondPermission, ImageView view){
        // Both arrays are built each call, but only the one matching the empty-or-not check is
        // passed on.
        String[] firstPermissionOnly = new String[1];
        firstPermissionOnly[0] = firstPermission;

        String [] bothPermissions = new String[2];
        bothPermissions[0] = firstPermission;
        bothPermissions[1] = secondPermission;

        // An empty secondPermission requests firstPermission alone; otherwise both are requested
        // together.
        if (TextUtils.isEmpty(secondPermission)){
            PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    // A grant sets the flag and shows the switch on; a denial changes nothing, so
                    // the switch stays off.
                    setSelect(firstPermission, true);
                    view.setImageDrawable(getContext().getResources().getDrawable(R.drawable.switch_open, null));
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {

                }
            }, firstPermissionOnly);
        }else {
            PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    // On grant, the flag is keyed by firstPermission, so for storage isPhoto
                    // becomes true.
                    setSelect(firstPermission, true);
                    view.setImageDrawable(getContext().getResources().getDrawable(R.drawable.switch_open, null));
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {

                }
            }, bothPermissions);
        }
    }

    /**
     * Opens the system app-details screen for this package under REQUEST_PRE_SET, where the user
     * can change grants.
     */
    private void jumpSet(){
        Intent localIntent = new Intent();
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.parse("package:" + getActivity().getPackageName()));
        startActivityForResult(localIntent, REQUEST_PRE_SET);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are ignored, and all three states are re-read after any
        // returned result.
        initView();
    }

    @Override
    public String getTitle(Context context) {
        return "隐私";
    }
}
