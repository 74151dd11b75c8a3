/*
 * Shows one expert's profile page, titled with the given name. It fetches the ExpertEntity for the
 * user id from RareBackend and binds it on the UI thread once it arrives. The comma-separated
 * honourUrls string is split into a horizontal row of images through the inner ImageAdapter.
 * Commas in the brief become line breaks.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramevik.aware.R;
import com.dramevik.aware.RareBackend;
import com.dramevik.aware.databinding.DelegateExpertBriefBinding;
import com.dramevik.aware.network.model.ExpertEntity;
import com.dramevik.aware.widget.AsyncImageView;

import java.util.Arrays;
import java.util.List;

import me.add1.iris.PageDelegate;
import me.add1.iris.utilities.ThreadUtils;

public class ExpertBriefDelegate extends PageDelegate {

  private DelegateExpertBriefBinding mBinding;

  private String mName;

  private Long mUserId;

  @Override
  public String getTitle(Context context) {
    // A null name still gives a title, because string concatenation turns it into the text "null".
    return mName + "的简介";
  }

  public ExpertBriefDelegate(String name, Long userId) {
    this.mName = name;
    this.mUserId = userId;
  }

  @Nullable
  @Override
  protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mBinding = DelegateExpertBriefBinding.inflate(inflater, container, false);
    return mBinding.getRoot();
  }

  @Override
  protected void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Horizontal layout, so the honour images scroll sideways in a single row.
    LinearLayoutManager layoutManager = new LinearLayoutManager((getContext()));
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    mBinding.recyclerView.setLayoutManager(layoutManager);
    RareBackend.getInstance().getExpertInfo(mUserId, (result) -> ThreadUtils.postOnUiThread(() -> {
      ExpertEntity expertEntity = result.data;
      // When honourUrls is empty, only the honour image row is skipped; the brief and the other
      // bound fields are still set.
      mBinding.setData(expertEntity);
      if (!TextUtils.isEmpty(expertEntity.honourUrls)) {
        // For example, "a.jpg,b.jpg" becomes two items. "a.jpg," becomes one item, because split
        // drops trailing empty strings.
        String[] arr = expertEntity.honourUrls.split(",");
        mBinding.recyclerView.setAdapter(new ImageAdapter(getContext(), Arrays.asList(arr)));
      }
      if (!TextUtils.isEmpty(expertEntity.brief)) {
        // For example, the brief "line1,line2" is shown on two lines. An empty brief leaves the
        // text the binding set.
        String theme = expertEntity.brief.replaceAll(",", "\n");
        mBinding.briefView.setText(theme);
      }
    }));

  }

  /**
   * Inner adapter over a list of image names. Each item inflates item_audit_image and loads one
   * name, appended to a fixed base URL, into its AsyncImageView.
   */
  class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<String> mList;

    public ImageAdapter(Context context, List<String> data) {
      this.mInflater = LayoutInflater.from(context);
      this.mContext = context;
      this.mList = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = mInflater.inflate(R.layout.item_audit_image, parent, false);
      return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      ImageViewHolder viewholder = (ImageViewHolder) holder;
      // Names are appended without any encoding, so each entry is used as a literal URL path.
      viewholder.asyncImageView.load("http://image-bucket.example/" + mList.get(position), null);
    }

    @Override
    public int getItemCount() {
      return mList.size();
    }

    /**
     * Looks up the image view once per inflated item, so binding does not search the layout again.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {

      AsyncImageView asyncImageView;

      public ImageViewHolder(@NonNull View itemView) {
        super(itemView);
        asyncImageView = itemView.findViewById(R.id.fit_async_image);
      }
    }
  }


}
