/*
 * Lets a user apply for, or update, an expert profile. initView loads any existing ExpertEntity
 * from RareBackend, and the click handler records the chosen type and opens a picker for an ID
 * photo, a muscle photo, trophy photos or a video. Picked files are uploaded to OSS through
 * AliUploadImage and AliUploadVideo, and their callbacks write the returned keys into
 * mExpertEntity. selectType is shared state: it must be set before processPermission, because both
 * onActivityResult and the image callback read it. Submitting runs setSubmit, then
 * processLocation, then submitData, which calls addExpert or updateExpert depending on the submit
 * button's label.
 */
package com.dramevik.aware.delegate.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.ServiceSettings;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateAuditExpertBinding;
import com.dramevik.aware.delegate.WebViewDelegate;
import com.dramevik.aware.fragment.TitleFragment;
import com.dramevik.aware.network.model.ExpertEntity;
import com.dramevik.aware.network.model.OssEntity;
import com.dramevik.aware.oss.AliUploadImage;
import com.dramevik.aware.oss.AliUploadVideo;
import com.dramevik.aware.service.location.RareMapLocation;
import com.dramevik.aware.utilities.DialogUtils;
import com.dramevik.aware.utilities.FileUtils;
import com.dramevik.aware.utilities.NavigationUtils;
import com.dramevik.aware.widget.AsyncImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import me.add1.iris.PageDelegate;
import me.add1.iris.utilities.ThreadUtils;

/**
 *简述：达人审核
 **/
public class AuditExpertDelegate extends PageDelegate  {

    private DelegateAuditExpertBinding mBinding;
    /**
     * Null until getOssAuth returns credentials; onActivityResult checks for null and asks the
     * user to retry instead of uploading.
     */
    private AliUploadImage aliUploadImage;
    private AliUploadVideo aliUploadVideo;  //阿里视屏上传
    /**
     * Holds the local path of the last picked image. After a video pick it holds the generated
     * cover file, and after the video upload succeeds it holds the cover's OSS key.
     */
    private String mImageFilePath = "";     //图片路径
    /**
     * Used for both image and video pickers; onActivityResult tells them apart by the returned URI
     * text, not by request code.
     */
    public static final int REQUEST_CAPTURE_IMAGE = 0;
    /**
     * Local path of the picked video, replaced by the OSS key once the upload succeeds.
     */
    private String mVideoFilePath ="";     //视频路径
    /**
     * Set by a click handler just before the picker opens. The value at the time a callback runs
     * decides which entity field an image key goes into.
     */
    private int selectType;         //0 视屏图片 1 身份证图片 2 肌肉照 3 奖杯
    /**
     * Comma-joined OSS keys of uploaded trophy photos, with no leading comma. It is rebuilt on
     * delete and copied into honourUrls in setSubmit.
     */
    private StringBuilder mStringBuilder;
    private String mHonourPath;
    private ImageAdapter mImageAdapter;
    private List<String> mImages;
    /**
     * Loading dialog created in processLocation and dismissed when the backend call completes or
     * location permission is denied.
     */
    private Dialog mDialog;
    private RareMapLocation mRareMapLocation;
    /**
     * Last reported video upload percent. setSubmit refuses to submit while it is strictly between
     * 0 and 100, and errors reset it to 0.
     */
    private int mProgress;

    //阿里图片上传回调
    private AliUploadImage.OnUploadCallback onUploadCallback = new AliUploadImage.OnUploadCallback() {
        public void onProgress(int currentProgress, long total, long count) {

        }

        @Override
        public void onFailure(String message) {
            // Upload callbacks are not assumed to run on the main thread, so UI feedback is posted
            // to it.
            ThreadUtils.postOnUiThread(() -> showToast("图片上传失败,请重新选择"));
        }


        @Override
        public void onSuccess(String key) {
              // Video keys arrive through onVideoCallBack instead, so case 0 has no branch here.
              switch (selectType) {
                  case 1:
                      mExpertEntity.idUrl = key;   //身份证
                  break;
                  case 2:
                      mExpertEntity.muscleUrl = key;   //肌肉照
                  break;
                  case 3:
                        //奖杯
                      if(mStringBuilder.length() == 0){
                          mStringBuilder.append(key);
                      }else {
                          mStringBuilder.append("," + key);
                      }
                      // The path is copied now because another trophy pick could overwrite
                      // mHonourPath before the posted runnable runs.
                      String tile = mHonourPath;
                      ThreadUtils.postOnUiThread(() -> {
                          // Swaps the pending local entry for its OSS key, so the adapter loads it
                          // remotely and delete can match it against mStringBuilder. indexOf
                          // returns -1 if the entry was already deleted, and then the list is left
                          // alone.
                          int index = mImages.indexOf(tile);
                          if(index >= 0){
                              mImages.set(index, key);
                              mImageAdapter.notifyDataSetChanged();
                          }
                      });
                  break;

              }
        }
    };

    //视频上传回调
    private AliUploadVideo.OnUploadCallback onVideoCallBack = new AliUploadVideo.OnUploadCallback() {
        @Override
        public void onProgress(int percent, long current, long total) {
             // Written from the upload callback and read by setSubmit on the UI thread.
             mProgress = percent;
            ThreadUtils.postOnUiThread(() -> {
                // At 100 the bar resets to 0 and the play icon appears. At 40, for example, the
                // bar shows 40 and the play icon stays hidden.
                mBinding.webProgress.setProgress(percent == 100 ? 0 : percent);
                mBinding.playView.setVisibility(percent == 100 ? View.VISIBLE : View.GONE);
            });
        }

        @Override
        public void onError(String errorCode, String message) {
            mProgress = 0;
            ThreadUtils.postOnUiThread(() -> showToast("视频上传失败,请重新选择"));
        }

        @Override
        public void onFailure(String message) {
            mProgress = 0;
            ThreadUtils.postOnUiThread(() -> showToast("视频上传失败,请重新选择"));
        }

        @Override
        public void onSuccess(String response, String muscle) {
              // The video key and cover key replace the local paths and go straight into the
              // entity's videoUrl and coverUrl.
              mVideoFilePath = response;
              mImageFilePath = muscle;
              mExpertEntity.videoUrl = response;
              mExpertEntity.coverUrl = muscle; //封面
        }
    };

    private ExpertEntity mExpertEntity;

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegateAuditExpertBinding.inflate(inflater,container,false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Records privacy consent with the AMap services settings before processLocation runs any
        // map search.
        ServiceSettings.updatePrivacyShow(getContext(), true, true);
        ServiceSettings.updatePrivacyAgree(getContext(), true);
        // Asynchronous, so the uploaders stay null until the credentials arrive.
        getOssAuth();   //获取oss权限
        initView();
    }

    private void initView() {
          // Starts with an empty entity for a new applicant. It is replaced as a whole if the
          // backend returns an existing record.
          mExpertEntity = new ExpertEntity();
          mStringBuilder = new StringBuilder();
          mImages = new ArrayList<>();
          // New photos are inserted at index 0, so this "add" entry stays last in the list.
          mImages.add("add");  //添加图片
        // The result is applied on the UI thread. mImageAdapter is null-checked below because it
        // is created later in this method.
        RareBackend.getInstance().getExpertInfo(RareBackend.getInstance().getUserInfo().id, result -> ThreadUtils.postOnUiThread(() -> {
            if(result.data != null){
                mExpertEntity = result.data;
                mBinding.setData(result.data);
                // Only these three type strings highlight a tile; any other value leaves the
                // selection view unchanged.
                if(mExpertEntity.expertType.equals("健身爱好者")){
                    setSelectView(true,false,false);
                }else if(mExpertEntity.expertType.equals("认证教练")){
                    setSelectView(false,true,false);
                }else  if(mExpertEntity.expertType.equals("健美达人")){
                    setSelectView(false,false,true);
                }
                mBinding.playView.setVisibility(TextUtils.isEmpty(mExpertEntity.videoUrl) ? View.GONE : View.VISIBLE);
                // A record under review ("审核中") cannot be resubmitted. Otherwise the label becomes
                // "更新", which makes submitData call updateExpert.
                mBinding.submitLayout.setEnabled(!mExpertEntity.auditStatus.equals("审核中"));
                mBinding.submitView.setText(mExpertEntity.auditStatus.equals("审核中") ? "审核中" : "更新");
                if(mImageAdapter != null && !TextUtils.isEmpty(mExpertEntity.honourUrls)){
                    // Rebuilds trophy state from the stored comma-joined keys. For example,
                    // "k1,k2" gives builder "k1,k2" and list [k1, k2, add].
                    String [] evaluates = mExpertEntity.honourUrls.split(",");
                    List<String> evaluateList = Arrays.asList(evaluates);
                    for (int i = 0; i < evaluateList.size(); i++) {
                        if(i == 0){
                            mStringBuilder.append(evaluateList.get(i));
                        }else {
                            mStringBuilder.append("," + evaluateList.get(i));
                        }
                    }
                    mImages.addAll(0,Arrays.asList(evaluates));
                    mImageAdapter.notifyDataSetChanged();
                }
            }
        }));
        LinearLayoutManager managers = new LinearLayoutManager(getContext());
        managers.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.recyclerView.setLayoutManager(managers);
        mImageAdapter = new ImageAdapter(getContext(),mImages);
        mBinding.recyclerView.setAdapter(mImageAdapter);

        // One handler serves every clickable view in the layout, and it dispatches on the view id.
        mBinding.setHandler(v -> {
             switch (v.getId()) {
                 case R.id.fit_layout:
                     mExpertEntity.expertType = "健身爱好者";
                     setSelectView(true,false,false);
                 break;
                 case R.id.coach_layout:
                     mExpertEntity.expertType = "认证教练";
                     setSelectView(false,true,false);
                 break;
                 case R.id.expert_layout:
                     mExpertEntity.expertType = "健美达人";
                     setSelectView(false,false,true);
                 break;
                 // selectType is set before the permission request so the later result is routed
                 // to the right field.
                 case R.id.id_view:
                     selectType = 1;
                     processPermission("image");
                 break;
                 case R.id.video_view:
                     selectType = 0;
                     processPermission("video"); //视屏
                 break;
                 case R.id.fit_async_image:
                      selectType = 2;
                     processPermission("image"); //肌肉照片
                 break;
                 case R.id.submit_layout:
                     setSubmit();
                 break;
             }
        });
    }

    /**
     * Highlights exactly the tile whose flag is true. When the hobbyist type is chosen (fit), it
     * also hides the muscle photo and the trophy section, since setSubmit requires neither for
     * that type.
     */
    private void setSelectView(boolean fit,boolean coach,boolean expert) {
        mBinding.fitTitle.setVisibility(fit ? View.GONE : View.VISIBLE);
        mBinding.fitAsyncImage.setVisibility(fit ? View.GONE : View.VISIBLE);
        mBinding.gloryView.setVisibility(fit ? View.GONE : View.VISIBLE);
        mBinding.recyclerView.setVisibility(fit ? View.GONE : View.VISIBLE);
        mBinding.fitLayout.setBackground(getContext().getResources().getDrawable(fit ? R.drawable.shape_audit_type : R.drawable.shape_chat_delete,null));
        mBinding.fitView.setTextColor(getContext().getResources().getColor(fit ? R.color.white : R.color.gray));
        mBinding.coachLayout.setBackground(getContext().getResources().getDrawable(coach ? R.drawable.shape_audit_type : R.drawable.shape_chat_delete,null));
        mBinding.coachView.setTextColor(getContext().getResources().getColor(coach ? R.color.white : R.color.gray));
        mBinding.expertLayout.setBackground(getContext().getResources().getDrawable(expert ? R.drawable.shape_audit_type : R.drawable.shape_chat_delete,null));
        mBinding.expertView.setTextColor(getContext().getResources().getColor(expert ? R.color.white : R.color.gray));
    }

    /**
     * Checks are ordered, and the first failure shows a toast and stops. For example, a coach with
     * an ID, a video and a muscle photo but no trophies passes, because only "健美达人" requires
     * trophies.
     */
    private void setSubmit() {
        if(mProgress > 0 && mProgress < 100){
            showToast("视频上传中,请稍后～");
            return;
        }
        if(TextUtils.isEmpty(mExpertEntity.expertType)){
            showToast("请选择类型");
            return;
        }
        if(TextUtils.isEmpty(mExpertEntity.idUrl)){
            showToast("请上传身份证");
            return;
        }
        if(TextUtils.isEmpty(mExpertEntity.videoUrl)){
            showToast("请上传视频");
            return;
        }
        if(mExpertEntity.expertType.equals("认证教练") && TextUtils.isEmpty(mExpertEntity.muscleUrl)){
             showToast("请上传肌肉照");
             return;
        }
        if(mExpertEntity.expertType.equals("健美达人") && TextUtils.isEmpty(mExpertEntity.muscleUrl)){
            showToast("请上传肌肉照");
            return;
        }

        // Trophy keys are copied before the trophy check because that check reads honourUrls.
        mExpertEntity.honourUrls =  mStringBuilder.toString();

        if(mExpertEntity.expertType.equals("健美达人") && TextUtils.isEmpty(mExpertEntity.honourUrls)){
            showToast("请上传奖杯");
            return;
        }
        // Location lookup continues the flow and eventually calls submitData.
        processLocation();
    }

    private void submitData() {
        // Any label other than "提交" sends an update; initView sets "更新" for an existing record
        // that is not under review.
        if(mBinding.submitView.getText().toString().equals("提交")){
            RareBackend.getInstance().addExpert(mExpertEntity, result -> {
                // User info is refreshed before the dialog closes and the page pops back, so
                // earlier screens see the new state.
                RareBackend.getInstance().refreshUserInfo(info ->{
                    ThreadUtils.postOnUiThread(() -> {
                        mDialog.dismiss();
                        showToast("提交成功");
                        getActivity().onBackPressed();
                    });
                });
            });
        }else {
            RareBackend.getInstance().updateExpert(mExpertEntity, result -> {
                RareBackend.getInstance().refreshUserInfo(info ->{
                    ThreadUtils.postOnUiThread(() -> {
                        mDialog.dismiss();
                        showToast("更新成功");
                        getActivity().onBackPressed();
                    });
                });
            });
        }
    }

    /**
     * Shows the loading dialog, then runs a map search with an empty keyword. The first tip
     * becomes "city,title", for example "Hangzhou,West Lake". Submission goes ahead even with no
     * tips, but denied permission only closes the dialog.
     */
    private void processLocation() {
         mDialog = DialogUtils.Companion.showLoading(getContext());
        mRareMapLocation = new RareMapLocation(getContext());
        String[] PERMISSIONS = {android.Manifest.permission.ACCESS_FINE_LOCATION};
        if(PermissionsUtil.hasPermission(getContext(),Manifest.permission.ACCESS_FINE_LOCATION)){
            mRareMapLocation.doSearchQuery("", tips -> {
                if(tips != null && !tips.isEmpty()){
                    mExpertEntity.location = tips.get(0).getCityName() + "," + tips.get(0).getTitle();
                }
                submitData();
            });
        }else {
            PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permission) {
                    mRareMapLocation.doSearchQuery("", tips -> {
                        if(tips != null && !tips.isEmpty()){
                            mExpertEntity.location = tips.get(0).getCityName() + "," + tips.get(0).getTitle();
                        }
                        submitData();
                    });
                }

                @Override
                public void permissionDenied(@NonNull String[] permission) {
                    mDialog.dismiss();
                }
            }, PERMISSIONS);


        }
    }

    /**
     * Storage permissions must be granted before the picker opens. On denial nothing happens, so
     * the tap is ignored.
     */
    private void processPermission(String type) {
        String[] PERMISSIONS = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionsUtil.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            selectImage(type);
        } else {


            PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permission) {
                    selectImage(type);
                }

                @Override
                public void permissionDenied(@NonNull String[] permission) {

                }
            }, PERMISSIONS);
        }
    }
    private void selectImage(String type) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, type + "/*");
        startActivityForResult(Intent.createChooser(
                intent, "Select Picture"),REQUEST_CAPTURE_IMAGE);
    }

    /**
     * One set of OSS credentials is used to build both uploaders.
     */
    private void getOssAuth(){
        RareBackend.getInstance().getOssAuth(rsp ->{
            OssEntity oss = rsp.data;
            initAliUpload(oss.accessKeyId,oss.accessKeySecret,oss.securityToken,oss.bucketName);
            initAliUploadVideo(oss.accessKeyId,oss.accessKeySecret,oss.securityToken,oss.bucketName);
        });
    }


    private void initAliUpload(String accessKeyId,String accessKeySecret,String securityToken,String bucketName) {

        aliUploadImage = new AliUploadImage(accessKeyId,accessKeySecret,securityToken,bucketName);
        aliUploadImage.setOnUploadCallback(onUploadCallback);

    }


    private void initAliUploadVideo(String accessKeyId,String accessKeySecret,String securityToken,String bucketName) {
        aliUploadVideo = new AliUploadVideo(accessKeyId, accessKeySecret, securityToken, bucketName);
        aliUploadVideo.setOnUploadCallback(onVideoCallBack);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // A cancelled picker returns null data, and there is nothing to handle.
        if(data == null) return;
        if (requestCode == REQUEST_CAPTURE_IMAGE) {
            if(data.getData()==null){
                return ;
            }
            // Resolves the file path through the media DATA column. If the cursor is empty, the
            // URI path is used instead.
            try (Cursor cursor = getActivity().getContentResolver()
                    .query(data.getData(), new String[] { MediaStore.Images.Media.DATA }, null, null, null)) {

                Uri uri = data.getData();
                // The branch depends only on whether the URI string contains "image" or "video";
                // any other URI is ignored.
                if(uri.toString().contains("image")){  //图片
                    if (cursor != null && cursor.moveToFirst()) {
                        int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        mImageFilePath  = cursor.getString(column_index);
                        cursor.close();
                    } else {
                        mImageFilePath =  data.getData().getPath();
                    }

                    if(aliUploadImage == null){
                        showToast("上传服务准备中,请稍后再试");
                        return;
                    }
                    // Stores the trophy path so onSuccess can find the matching pending list
                    // entry.
                    if(selectType == 3){
                        mHonourPath = "file://" + mImageFilePath;
                    }
                    aliUploadImage.startFirstUpload(mImageFilePath);
                    ThreadUtils.postOnUiThread(() -> {
                        switch (selectType) {
                            case 1:
                                mBinding.idView.load("file://" + mImageFilePath, null);
                                break;
                            case 2:
                                mBinding.fitAsyncImage.load("file://" + mImageFilePath, null);
                                break;
                            case 3:
                                //添加图片路径
                                mImages.add(0,"file://" + mImageFilePath);
                                mImageAdapter.notifyDataSetChanged();
                                break;
                        }
                    });

                }else if(uri.toString().contains("video")){
                    // 选择视屏
                    if (cursor != null && cursor.moveToFirst()) {
                        // The same DATA column query resolves the path for videos too.
                        int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        mVideoFilePath = cursor.getString(column_index);
                        cursor.close();
                    } else {
                        mVideoFilePath = data.getData().getPath();
                    }

                    if(aliUploadVideo == null){
                        showToast("上传服务准备中,请稍后再试");
                        return;
                    }
                    // The thumbnail becomes the video cover. A null bitmap means the file could
                    // not be decoded, so nothing is uploaded.
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(mVideoFilePath,
                            MediaStore.Video.Thumbnails.MINI_KIND);
                    if(bitmap == null){
                        showToast("无法读取该视频,请重新选择");
                        return;
                    }
                    // Every pick writes the cover to this one file name, replacing the previous
                    // cover, encoded as JPEG at quality 80.
                    File file = FileUtils.getFile(getContext(), "chat_video.png");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                        mImageFilePath = file.getAbsolutePath();
                        mBinding.videoView.load("file://" + mImageFilePath, null);
                    } catch (IOException e) {
                        e.printStackTrace();
                        showToast("视频封面生成失败,请重新选择");
                        return;
                    }
                    // The video and cover upload together, and onVideoCallBack.onSuccess returns
                    // both keys.
                    aliUploadVideo.startFirstUpload(mVideoFilePath,mImageFilePath);  //阿里上传
                    ThreadUtils.postOnUiThread(() -> {
                        mBinding.webProgress.show();
                    });
                }
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds an always-visible toolbar item that opens the audit rules page.
        menu.add(Menu.NONE, R.id.menu_audit_rule, 0, R.string.menu_audit_rule)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_audit_rule){
            // Opens the rules page in a WebViewDelegate inside a new TitleFragment.
            NavigationUtils.enterNewFragment(getRootFragmentManager(),
                    TitleFragment.newInstance(new WebViewDelegate("收益规则", "http://audit.example/agreement/audit/role")));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Works on the outer mImages list directly. Its click handlers also change the outer
     * selectType and mStringBuilder, so trophy state lives in two places that must stay in step.
     */
    class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private LayoutInflater mInflater;
        private List<String> mList;
        private Context mContext;

        public ImageAdapter(Context context, List<String> images) {
            mInflater = LayoutInflater.from(context);
            mContext = context;
            mList = images;
        }

        public List<String> getData() {
            return mList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            View layoutView = mInflater.inflate(R.layout.item_audit_image, viewGroup, false);
            return new ImageViewHolder(layoutView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // The delete icon is hidden on the "add" tile, so that tile cannot be removed.
            imageViewHolder.imageView.setVisibility(mList.get(pos).equals("add") ? View.GONE : View.VISIBLE);
            if(mList.get(pos).contains("file://")){
                imageViewHolder.asyncImageView.load(mList.get(pos),null);
            }else {
                imageViewHolder.asyncImageView.load("http://oss.example/" + mList.get(pos),null);
            }
        }
        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            AsyncImageView asyncImageView;
            ImageView imageView;
            public ImageViewHolder(View itemView) {
                super(itemView);
                asyncImageView = itemView.findViewById(R.id.fit_async_image);
                imageView = itemView.findViewById(R.id.delete_view);
                itemView.setOnClickListener(view -> {
                    // Only the "add" tile opens the picker; tapping a photo does nothing.
                    if(mList.get(getLayoutPosition()).equals("add")){
                        selectType = 3;
                        processPermission("image"); //奖杯
                    }
                });
                imageView.setOnClickListener(view -> {
                    String[] evaluates = mStringBuilder.toString().split(",");
                    List<String> evaluateList = new ArrayList<>(Arrays.asList(evaluates));
                    Iterator<String> iterator = evaluateList.iterator();
                    while (iterator.hasNext()){
                         String filePath = mList.get(getLayoutPosition()).replaceAll("file://","");
                         if(iterator.next().equals(filePath)){
                              iterator.remove();
                         }
                    }

                    // Joined again with the same no-leading-comma rule used in onSuccess.
                    mStringBuilder = new StringBuilder();
                    for (String s : evaluateList) {
                        if(mStringBuilder.length() == 0){
                            mStringBuilder.append(s);
                        }else {
                            mStringBuilder.append("," + s);
                        }
                    }

                    // Removal is by position and happens after the key filtering, which reads the
                    // entry at this same position.
                    mList.remove(getLayoutPosition());

                    notifyDataSetChanged();
                });
            }
        }
    }

    @Override
    public String getTitle(Context context) {
        return "成为达人";
    }
}
