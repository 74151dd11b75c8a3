/*
 * Previews selected photos in a Gallery and hands them to a background upload on publish. The
 * constructor keeps the paths of entities marked isSelect, in list order, and the inner adapter
 * reads that same list. Tapping the publish layout asks the backend for OSS credentials. Its
 * callback packs them and the paths into WorkManager input data and enqueues a one-time
 * FileUploadWork. It then reports an empty string to the caller and closes the page without
 * waiting for the upload.
 */
package com.dramevik.aware.delegate.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateMultiPhotoBinding;
import com.dramevik.aware.network.model.OssEntity;
import com.dramevik.aware.service.FileUploadWork;
import com.dramevik.aware.widget.AsyncImageView;
import com.dramevik.aware.widget.MediaEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.add1.iris.Callback;
import me.add1.iris.PageDelegate;

public class MultiPhotoDelegate extends PageDelegate {

    private DelegateMultiPhotoBinding mBinding;
    /**
     * Filled once in the constructor; the adapter and the upload input both read it.
     */
    private List<String> mPathList = new ArrayList<>();
    private Callback mCallback;

    public MultiPhotoDelegate(List<MediaEntity> pathList, Callback callback) {
        // Entities [a (unselected), b (selected)] leave only b's path.
        for (MediaEntity mediaEntity : pathList) {
            if (mediaEntity.isSelect)
                mPathList.add(mediaEntity.path);
        }
        mCallback = callback;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegateMultiPhotoBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MultiPhotoAdapter adapter = new MultiPhotoAdapter(getContext());
        mBinding.gallery.setAdapter(adapter);

        mBinding.publishLayout.setOnClickListener(v -> RareBackend.getInstance().getOssAuth(result -> {
            // The backend result is assumed to carry an OssEntity in data.
            OssEntity ossEntity = (OssEntity) result.data;

            Map<String, Object> inputData = new HashMap<>();
            inputData.put("accessKeyId", ossEntity.accessKeyId);
            inputData.put("accessKeySecret", ossEntity.accessKeySecret);
            inputData.put("securityToken", ossEntity.securityToken);
            inputData.put("bucketName", ossEntity.bucketName);
            // The paths travel as the list's toString form, e.g. "[/x/1.jpg, /x/2.jpg]", so the
            // worker has to split that text back into paths.
            inputData.put("multi_url", mPathList.toString());

            Data.Builder builder = new Data.Builder();
            builder.putAll(inputData);
            OneTimeWorkRequest.Builder worker = new OneTimeWorkRequest.Builder(FileUploadWork.class);
            worker.setInputData(builder.build());
            // The request is queued with WorkManager, so it runs on its own after this page has
            // finished.
            WorkManager.getInstance(getContext()).beginWith(worker.build()).enqueue();

            // Fires once the work is queued, not when the upload completes.
            mCallback.callback("");
            finish();
        }));
    }

    @Override
    public String getTitle(Context context) {
        return "预览";
    }

    class MultiPhotoAdapter extends BaseAdapter {

        private Context mContext;

        public MultiPhotoAdapter(Context c) {
            mContext = c;
        }

        @Override
        public int getCount() {
            return mPathList.size();
        }

        @Override
        public Object getItem(int position) {
            // Items are identified by position alone; the path is read directly from mPathList in
            // getView.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AsyncImageView imageView = new AsyncImageView(mContext);
            imageView.load("file://" + mPathList.get(position), null);
            imageView.mRadius = 10;
            // Fixed 800 x 1500 pixel cells with 10-pixel corner radius, center-cropped.
            imageView.setLayoutParams(new Gallery.LayoutParams(800, 1500));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

    }
}
