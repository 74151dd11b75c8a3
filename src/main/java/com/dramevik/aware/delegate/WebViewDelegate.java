/*
 * Shows one web page in a WebView under a title from the caller, with a loading dialog on top. The
 * dialog is created in onViewCreated before the load starts and is dismissed from the
 * WebChromeClient callback once progress reaches 100.
 */
package com.dramevik.aware.delegate;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dramevik.aware.databinding.DelegateWebViewBinding;
import com.dramevik.aware.utilities.DialogUtils;

import me.add1.iris.PageDelegate;

public class WebViewDelegate extends PageDelegate {
    private DelegateWebViewBinding mBinding;
    private String mUrl;
    private String mTitle;
    private Dialog mDialog;

    public WebViewDelegate(String title,String url){
        this.mTitle=title;
        this.mUrl=url;
    }

    @Override
    public String getTitle(Context context) {
        return mTitle;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding= DelegateWebViewBinding.inflate(inflater,container,false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDialog=DialogUtils.Companion.showLoading(getContext());
        mBinding.webView.loadUrl(mUrl);
        mBinding.webView.setWebChromeClient(mWebChromeClient);
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
    }

    private WebChromeClient mWebChromeClient=new WebChromeClient(){
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Each progress update overwrites mTitle with the page's own title, so later getTitle
            // calls return that instead of the constructor's title.
            mTitle = view.getTitle();
            // Only 100 closes the dialog; intermediate values such as 40 or 80 leave it showing.
            if(newProgress==100){
                mDialog.dismiss();
            }
        }
    };

}
