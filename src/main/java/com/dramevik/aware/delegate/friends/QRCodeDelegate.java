/*
 * Shows the signed-in user's QR code page: it draws a QR code from a link carrying the user's id,
 * offers a horizontal row of share targets and opens a scanner once camera permission is granted.
 * When no shared QR address is cached yet, it fetches storage credentials, renders the page root
 * to an image file, adds it to the gallery and uploads it. The upload result is kept in
 * Constants.SHARE_QR, so later visits skip that step. The image file, held in mFile, is shared by
 * this upload path and the download share item, which saves it on demand if no file exists.
 */
package com.dramevik.aware.delegate.friends;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.dramevik.aware.AppContext;
import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateQrCodeBinding;
import com.dramevik.aware.delegate.profile.ScanDelegate;
import com.dramevik.aware.network.model.OssEntity;
import com.dramevik.aware.oss.AliUploadImage;
import com.dramevik.aware.utilities.Constants;
import com.dramevik.aware.utilities.DialogUtils;
import com.dramevik.aware.utilities.FileUtils;
import com.dramevik.aware.utilities.NavigationUtils;
import com.dramevik.aware.utilities.ShareUtils;
import com.dramevik.aware.utilities.ViewUtils;
import com.dramevik.aware.widget.AsyncImageView;
import com.dramevik.aware.widget.QrUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.add1.iris.PageDelegate;

public class QRCodeDelegate extends PageDelegate {

    private DelegateQrCodeBinding mBinding;

    /**
     * Insertion order here becomes the display order of the share row.
     */
    private LinkedHashMap<String, Integer> mShareMap = new LinkedHashMap<>();

    /**
     * Created only after credentials arrive through initListener.
     */
    private AliUploadImage aliUploadImage;


    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegateQrCodeBinding.inflate(inflater, container, false);
        return mBinding.getRoot();

    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
// 沉浸式状态栏
        if (immerse() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Applied only when immerse() is true and the device runs API 23 or later; subclasses
            // can change the colour and font through the hooks below.
            ImmersionBar.with(getActivity())
                    .statusBarColor(onStatusBarColor())
                    .statusBarDarkFont(onStatusBarDarkFont(), 0.2f)
                    .init();
        }
        initView();
        initListener();
    }

    private void initView() {
        // The toolbar spacer is sized to the status bar height so the content starts below the
        // transparent status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.toolbarView.getLayoutParams();
        layoutParams.height = ViewUtils.getStatusBarHeight(getContext());
        mBinding.toolbarView.setLayoutParams(layoutParams);

        mBinding.setData(RareBackend.getInstance().getUserInfo());


        mBinding.backView.setOnClickListener(v -> {
            // A true result means this delegate handled back itself; otherwise the activity
            // handles it.
            if (onBackPressed()) return;
            getActivity().onBackPressed();
        });

        mBinding.scanView.setOnClickListener(v -> {

            processLocation();
        });

        // LinkedHashMap keeps insertion order, so the share row shows items in this order. The
        // keys double as labels, as lookups in ShareUtils.mPlatforms and as the "下载" match in the
        // holder.
        mShareMap.put("下载", R.drawable.share_download);
        mShareMap.put("微信", R.drawable.share_wechat);
        mShareMap.put("朋友圈", R.drawable.share_circle);
        mShareMap.put("QQ", R.drawable.share_qq);
        mShareMap.put("QQ空间", R.drawable.share_square);
        mShareMap.put("微博", R.drawable.share_weibo);


        String url = "https://app.example/agreement/share?id=" + RareBackend.getInstance().getUserInfo().id;
        // Encodes the link as an 800 by 800 pixel black-on-white bitmap with UTF-8 text.
        Bitmap bitmap = QrUtils.createQRCodeBitmap(url,
                800, 800, "UTF-8",
                "H", "1", Color.BLACK, Color.WHITE);
        mBinding.qrView.setImageBitmap(bitmap);

        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.Companion.get());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.recyclerShare.setLayoutManager(layoutManager);

        // The adapter reads the map's keys once, so entries must be added before this point.
        ShareAdapter adapter = new ShareAdapter(mShareMap);

        mBinding.recyclerShare.setAdapter(adapter);
    }

    /**
     * 获取相机权限后进入扫码页
     */
    private void processLocation() {
        // With permission the scanner opens at once; otherwise it opens from the grant callback,
        // and a denial leaves the page as it is.
        String[] permissions = {Manifest.permission.CAMERA};
        if (PermissionsUtil.hasPermission(getContext(), Manifest.permission.CAMERA)) {
            // 有权限
            NavigationUtils.enterNewFragment(getRootFragmentManager(), PageDelegate.DelegateFragment.newInstance(new ScanDelegate()));
        } else {
            PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                @Override
                public void permissionGranted(String[] permissions) {
                    NavigationUtils.enterNewFragment(getRootFragmentManager(), PageDelegate.DelegateFragment.newInstance(new ScanDelegate()));
                }

                @Override
                public void permissionDenied(String[] permissions) {

                }
            }, permissions);
        }
    }

    private void initListener() {
        // Uploads only while SHARE_QR is still empty; after a successful upload sets it, this
        // method returns here on later calls.
        if (!TextUtils.isEmpty(Constants.SHARE_QR)) return;
        RareBackend.getInstance().getOssAuth(result -> initAliUpload(result.data.accessKeyId, result.data.accessKeySecret, result.data.securityToken, result.data.bucketName));
    }


    private void initAliUpload(String accessKeyId, String accessKeySecret, String securityToken, String bucketName) {
        // The callback is registered before the upload starts so that its result reaches
        // onUploadCallback.
        aliUploadImage = new AliUploadImage(accessKeyId, accessKeySecret, securityToken, bucketName);
        aliUploadImage.setOnUploadCallback(onUploadCallback);

        saveImage();
        // If saving the image failed, mFile is null and no upload starts.
        if (mFile == null) return;
        aliUploadImage.startFirstUpload(mFile.getAbsolutePath());
    }
    private AliUploadImage.OnUploadCallback onUploadCallback = new AliUploadImage.OnUploadCallback() {
        @Override
        public void onProgress(int index, long currentSize, long totalSize) {


        }

        @Override
        public void onSuccess(String url) {
            // Stores the full address of the uploaded file; this is the value that makes
            // initListener skip future uploads.
            Constants.SHARE_QR = "http://oss-bucket.example/" + url;

        }

        @Override
        public void onFailure(String error) {


        }
    };

    /**
     * Image file of the rendered page; null before the first save and after a failed write.
     */
    private File mFile;

    private void saveImage() {
        View rootLayout = mBinding.rootLayout;
        // The drawing cache must be enabled and built before getDrawingCache returns the rendered
        // root; it is disabled again on both exit paths.
        rootLayout.setDrawingCacheEnabled(true);
        rootLayout.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(rootLayout.getDrawingCache());
        // Named after the user id, so each save targets the same file name.
        mFile = FileUtils.getFile(getContext(), RareBackend.getInstance().getUserInfo().id + ".png", Environment.DIRECTORY_PICTURES);
        // A write failure removes the partial file and clears mFile.
        try (FileOutputStream fos = new FileOutputStream(mFile);) {
            // A false result from compress is turned into an IOException so it takes the same
            // cleanup path as a write error.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) throw new IOException("compress failed");
        } catch (IOException e) {
            e.printStackTrace();
            mFile.delete();
            mFile = null;
            rootLayout.setDrawingCacheEnabled(false);
            return;
        }

        try {
            // Also adds the file to the system image gallery, titled with the user id; a failure
            // here is only logged and mFile is kept.
            MediaStore.Images.Media.insertImage(getContext().getContentResolver(), mFile.getAbsolutePath(), RareBackend.getInstance().getUserInfo().id+"", "二维码");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        rootLayout.setDrawingCacheEnabled(false);
    }

    /**
     * 沉浸式状态栏
     *
     * @return true为沉浸式状态栏
     */
    protected boolean immerse() {
        // Hook for subclasses; the status bar styling in onViewCreated runs only while this
        // returns true.
        return true;
    }

    /**
     * @see ImmersionBar#statusBarColor(int)
     */
    protected int onStatusBarColor() {
        return R.color.clear;
    }

    /**
     * @see ImmersionBar#statusBarDarkFont(boolean)
     */
    protected boolean onStatusBarDarkFont() {
        return true;
    }

    /**
     * Shows one row item per share entry, with the label text and its drawable, and acts on the
     * tapped label.
     */
    class ShareAdapter extends RecyclerView.Adapter {

        private LayoutInflater inflater;

        private LinkedHashMap<String, Integer> mShareMap;

        private List<String> mKeys;


        public ShareAdapter(LinkedHashMap<String, Integer> shareMap) {
            inflater = LayoutInflater.from(AppContext.Companion.get());
            mShareMap = shareMap;
            mKeys = new ArrayList<>();
            // Copies the keys into a list so that position i maps to the i-th inserted key:
            // position 0 is "下载" and position 3 is "QQ".
            for (Map.Entry<String, Integer> entry : mShareMap.entrySet()) {
                mKeys.add(entry.getKey());
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // home_expert
            return new AuditViewHolder(inflater.inflate(R.layout.item_home_expert, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            AuditViewHolder holder = (AuditViewHolder) viewHolder;

            String key = mKeys.get(i);

            holder.nameView.setText(key);
            // The icon resource is looked up by the same key as the label.
            holder.asyncImageView.setImageDrawable(getContext().getResources().getDrawable(mShareMap.get(key), null));
        }

        @Override
        public int getItemCount() {
            return mKeys.size();
        }

        class AuditViewHolder extends RecyclerView.ViewHolder {

            TextView nameView;
            AsyncImageView asyncImageView;

            public AuditViewHolder(View itemView) {
                super(itemView);

                nameView = itemView.findViewById(R.id.name_view);
                asyncImageView = itemView.findViewById(R.id.async_view);


                itemView.setOnClickListener(v -> {
                    // The position is read at click time; the "下载" item saves locally, and every
                    // other item starts a share.
                    if (mKeys.get(getLayoutPosition()).equals("下载")) {

                        // Saves only when no file exists yet, for example when the earlier save
                        // failed or never ran because SHARE_QR was already set.
                        if (mFile == null){
                            saveImage();
                        }
                        if (mFile == null) return;
                        showToast("文件保存到:" + mFile.getAbsolutePath());

                    } else {
                        // The loading dialog closes after a fixed 800 ms, however long the share
                        // itself takes.
                        Dialog dialog = DialogUtils.Companion.showLoading(getContext());
                        new Handler().postDelayed(() -> {
                            dialog.dismiss();
                        },800L);

                        // The platform is found by looking up the item's label in
                        // ShareUtils.mPlatforms.
                        ShareUtils.setImage(getActivity(),ShareUtils.mPlatforms.get(mKeys.get(getLayoutPosition())));
                    }


                });
            }
        }
    }
}
