/*
 * Runs a QR scanning page. Each camera preview frame goes through decode, which uses
 * buildLuminanceSource to crop the on-screen framing rectangle and passes a non-empty result to
 * dealResult. An image picked from the gallery takes the same route through scanImage. dealResult
 * opens a profile lookup when the text holds DEEP_LINK_HOST, opens a reservation record page when
 * it holds "reserve", and shows an invalid QR code toast otherwise. The count field gates the
 * frame callback against repeated results and is reset to 0 on rejecting paths so scanning
 * resumes. The camera is opened in surfaceCreated and released by whichever of three paths runs
 * first, each nulling mCamera so the others skip it.
 */
package com.dramevik.aware.delegate.profile;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.gyf.immersionbar.ImmersionBar;
import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateScanBinding;
import com.dramevik.aware.delegate.ProfileDelegate;
import com.dramevik.aware.delegate.friends.QRCodeDelegate;
import com.dramevik.aware.delegate.message.ReserveRecordDelegate;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.network.model.ApiResult;
import com.dramevik.aware.network.model.UserInfo;
import com.dramevik.aware.utilities.NavigationUtils;
import com.dramevik.aware.utilities.StringUtils;
import com.dramevik.aware.utilities.ViewUtils;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import me.add1.iris.ApiRequestException;
import me.add1.iris.PageDelegate;

public class ScanDelegate extends PageDelegate {

    /**
     * Recognizes a profile link by substring match on the whole scanned text, not by parsing the
     * link's host.
     */
    private static final String DEEP_LINK_HOST = "app.example";
    private DelegateScanBinding mBinding;
    private MultiFormatReader mFormatReader;
    /**
     * Left empty, so the live-preview reader runs with MultiFormatReader's default formats;
     * scanImage builds its own stricter hints.
     */
    private Map<DecodeHintType, Object> hints;
    private SurfaceHolder mSurfaceHolder;
    /**
     * Holds the file path of the last picked image, resolved in onActivityResult from the media
     * store or the URI path.
     */
    private String mImageFilePath;
    private Camera mCamera;

    /**
     * Request code for the gallery pick, matched again in onActivityResult.
     */
    public static final int REQUEST_CAPTURE_IMAGE = 0;

    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DelegateScanBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // View and camera setup run only inside both checks, so initView and initListener are not
        // called below Android M or when immerse() returns false.
        if (immerse()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ImmersionBar.with(getActivity())
                        .statusBarColor(onStatusBarColor())
                        .statusBarDarkFont(onStatusBarDarkFont(), 0.2f)
                        .init();
                initView();
                initListener();
            }
        }
    }

    public void initView() {
        // Sizes the toolbar spacer to the status bar height because ImmersionBar draws the status
        // bar over the page.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.toolbarView.getLayoutParams();
        layoutParams.height = ViewUtils.getStatusBarHeight(getContext());
        mBinding.toolbarView.setLayoutParams(layoutParams);
        mBinding.backView.setOnClickListener(view -> {
            // A true return means this delegate consumed the back press, so the activity is not
            // asked to handle it.
            if (onBackPressed()) {
                return;
            }
            getActivity().onBackPressed();
        });
        // One reader is built here and reused for every frame; decode resets it after each
        // attempt.
        hints = new EnumMap<>(DecodeHintType.class);
        mFormatReader = new MultiFormatReader();
        mFormatReader.setHints(hints);
        mSurfaceHolder = mBinding.previewView.getHolder();
        mBinding.qrView.setOnClickListener(view -> {
            NavigationUtils.enterNewFragment(getRootFragmentManager(), DelegateFragment.newInstance(new QRCodeDelegate()));
        });
        mBinding.photoView.setOnClickListener(view -> processPermission());
    }

    private void initListener() {
        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceHolder = holder;
                // Reopens the result gate each time the surface is recreated, so a returning page
                // can scan again.
                count = 0;
                mCamera = Camera.open(0);
                // Rotates the on-screen preview for portrait; the frame bytes stay unrotated,
                // which is why buildLuminanceSource rotates them itself.
                mCamera.setDisplayOrientation(90);
                Camera.Parameters mParams = mCamera.getParameters();
                mParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(mParams);
                try {
                    mCamera.setPreviewDisplay(mSurfaceHolder);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mCamera.startPreview();
                mCamera.setPreviewCallback(new Camera.PreviewCallback() {
                    @Override
                    public void onPreviewFrame(byte[] data, Camera camera) {
                        // Frame dimensions come from the scanner view's cameraResolution, so the
                        // bytes are read as a plane of that width and height.
                        Point point = mBinding.autoscannerView.cameraResolution;
                        decode(data, point.x, point.y);
                    }
                });
                mCamera.autoFocus((success, camera) -> {

                });
                mBinding.autoscannerView.setResolution(getContext(), mSurfaceHolder, mCamera);

            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The camera may already be released and nulled by a successful profile lookup or
                // by onDestroyView.
                if (mCamera != null) {
                    // Clears the frame callback first so no frame reaches decode after the camera
                    // is released.
                    mCamera.setPreviewCallback(null);
                    mCamera.stopPreview();
                    mCamera.release();
                    mCamera = null;
                }
            }
        });
    }

    /**
     * Result gate shared by decode and dealResult. Zero means accept the next result; one means a
     * result is being handled.
     */
    int count;

    private void decode(byte[] data, int width, int height) {
        PlanarYUVLuminanceSource source = buildLuminanceSource(data, width, height);
        // A null source means the framing rectangle is not known yet, so the frame is dropped.
        if (source != null) {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            try {
                // A ReaderException means this frame holds no readable code. It is ignored and the
                // next frame gets its chance.
                Result result = mFormatReader.decodeWithState(bitmap);
                if (!TextUtils.isEmpty(result.getText())) {
                    // Only the first non-empty result passes while count is 0; later frames are
                    // dropped until a rejecting path resets count.
                    if (count == 0) {
                        count++;
                        dealResult(result);
                    }
                }
            } catch (ReaderException re) {
            } finally {
                // Runs on success and failure alike, clearing state that decodeWithState kept from
                // this frame.
                mFormatReader.reset();
            }
        }
    }

    private void dealResult(Result result) {


        String text = result.getText();

        if (text.contains(DEEP_LINK_HOST)) {
            // Takes the first "id" query value. Text ending in "?id=42" gives ["42"], and 42 is
            // then looked up.
            List<String> queryParameter = Uri.parse(text).getQueryParameters("id");
            // A missing id resets the gate silently, with no toast.
            if (queryParameter == null || queryParameter.isEmpty()) {
                count = 0;
                return;
            }

            if (!StringUtils.isNumeric(queryParameter.get(0))) {
                showToast("无效的二维码");
                count = 0;
                return;
            }
            // The lookup is asynchronous, and count stays 1 meanwhile, so later frames cannot
            // start duplicate lookups.
            RareBackend.getInstance().getUserInfo(Long.parseLong(queryParameter.get(0)), new RareBackend.ApiRequestCallback<UserInfo>() {
                @Override
                public void onSucceed(ApiResult<UserInfo> userInfoApiResult) {
                    if (userInfoApiResult == null || userInfoApiResult.data == null) {
                        count = 0;
                        return;
                    }
                    // Releases the camera before navigating away; the later surfaceDestroyed then
                    // finds mCamera null and skips its release.
                    if (mCamera != null) {
                        mCamera.stopPreview();
                        mCamera.release();
                        mCamera = null;
                    }

                    NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new ProfileDelegate(userInfoApiResult.data.name, userInfoApiResult.data.id)));
                    // Closes the scan page so going back from the profile does not return to it.
                    finish();
                }

                @Override
                public void onFailure(ApiRequestException e) {
                    showToast("无效的二维码");
                    count = 0;
                }
            });
        } else if (text.contains("reserve")) {
            // Removes every "reserve" occurrence. "reserve123" becomes "123", and "abcreserve"
            // becomes "abc", which the numeric check rejects.
            String replaceMessageId = text.replace("reserve", "");
            if (!StringUtils.isNumeric(replaceMessageId)) {
                showToast("无效的二维码");
                count = 0;
                return;
            }
            // This branch leaves count at 1 and keeps the scan page open.
            NavigationUtils.enterNewFragment(getRootFragmentManager(), TitleFragment.newInstance(new ReserveRecordDelegate(Long.parseLong(replaceMessageId), "scan")));
        } else {
            showToast("无效的二维码");
            count = 0;
        }
    }

    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        byte[] previewDataArea = data;
        // The rectangle is in preview-plane coordinates and can be null before the scanner view
        // has computed it.
        Rect rect = mBinding.autoscannerView.getFramingRectInPreview();
        if (rect == null) {
            return null;
        }
        int inPlaneWidth = width;
        int inPlaneHeight = height;
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            // rotate the luminance plane by 90 degrees for portrait preview
            byte[] tmp = new byte[data.length];
            // Only the first width*height luminance bytes are moved, and the rest of tmp stays
            // zero. Pixel (x, y) goes to row x, column height-1-y of a plane that is height wide.
            // With width 4 and height 2, index 1 (x=1, y=0) goes to tmp[1*2+2-0-1] = tmp[3].
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    tmp[x * height + height - y - 1] = data[x + y * width];
                }
            }
            previewDataArea = tmp;
            // Width and height swap because the rotated plane is height wide and width tall.
            inPlaneWidth = height;
            inPlaneHeight = width;
        }

        // Crops the plane to the framing rectangle, whose coordinates must fit the rotated plane
        // in portrait. The final false means no horizontal flip.
        return new PlanarYUVLuminanceSource(previewDataArea, inPlaneWidth, inPlaneHeight, rect.left, rect.top, rect.width(), rect.height(), false);
    }

    private void scanImage(Bitmap bitmap) {
        // This local map shadows the field and limits the reader to QR codes with TRY_HARDER,
        // since a still image is decoded only once.
        Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, BarcodeFormat.QR_CODE);

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // One ARGB int per pixel, so memory grows with the picked image's full resolution.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);


        RGBLuminanceSource rgbLuminanceSource = new RGBLuminanceSource(width, height, pixels);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(rgbLuminanceSource));
        QRCodeReader reader = new QRCodeReader();
        try {
            Result decode = reader.decode(binaryBitmap, hints);
            // Gallery results skip the count gate, so every picked image is handled.
            dealResult(decode);
        } catch (NotFoundException e) {
            e.printStackTrace();
            showToast("无效的二维码");
        } catch (ChecksumException e) {
            e.printStackTrace();
            showToast("无效的二维码");
        } catch (FormatException e) {
            e.printStackTrace();
            showToast("无效的二维码");
        }
    }


    private void processPermission() {
        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Opens the picker at once if both storage permissions are held. Otherwise it asks for
        // them, and a denial does nothing.
        if (PermissionsUtil.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
        } else {
            PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {

                }
            }, permission);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick can return with no intent, which is ignored.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CAPTURE_IMAGE) {
            if (data.getData() == null) {
                return;
            }

            // Asks the media store for the file path column; try-with-resources closes the cursor
            // on every path.
            try (Cursor cursor = getActivity().getContentResolver().query(data.getData(), new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                // Only URIs whose string contains "image" are decoded; any other picked URI is
                // ignored.
                if (data.getData().toString().contains("image")) {
                    if (cursor != null && cursor.moveToFirst()) {
                        mImageFilePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        cursor.close();
                    } else {
                        // Falls back to the URI's own path when the query returns no row.
                        mImageFilePath = data.getData().getPath();
                    }
                    // decodeFile returns null for unreadable or non-image files, which gets the
                    // invalid QR code toast.
                    Bitmap bitmap = BitmapFactory.decodeFile(mImageFilePath);
                    if (bitmap == null) {
                        showToast("无效的二维码");
                        return;
                    }
                    scanImage(bitmap);
                }

            }
        }
    }

    @Override
    protected void onDestroyView() {
        super.onDestroyView();
        // Releases the camera if no earlier path has already done so.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Resource id handed to ImmersionBar as the status bar color.
     */
    protected int onStatusBarColor() {
        return R.color.clear;
    }

    protected boolean onStatusBarDarkFont() {
        return true;
    }

    /**
     * Returning false here skips all view and camera setup in onViewCreated.
     */
    protected boolean immerse() {
        return true;
    }

    @Override
    public String getTitle(Context context) {
        return "扫描二维码";
    }
}
