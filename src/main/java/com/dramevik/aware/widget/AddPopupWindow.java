/*
 * Shows a two-entry popup below an anchor view and dims the host activity's window while it is
 * open. Choosing an entry closes the popup and sends "add" or "scan" to the Callback. The
 * constructor measures the content up front, so setShowAsDropDown knows its width before it is
 * shown.
 */
package com.dramevik.aware.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dramevik.aware.R;

import me.add1.iris.Callback;

public class AddPopupWindow {
    private Context mContext;
    private View mPopupView;
    private PopupWindow mPopupWindow;
    private Callback mCallback;
    private Window mWindow;

    @SuppressLint("InflateParams")
    public AddPopupWindow(Context context, Callback callback) {
        mPopupView = LayoutInflater.from(context).inflate(R.layout.popup_add, null);
        mPopupWindow = new PopupWindow(mPopupView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        // The width and height passed in are the WRAP_CONTENT values set just above, so the
        // content is measured unconstrained and getMeasuredWidth is ready for setShowAsDropDown.
        mPopupWindow.getContentView().measure(makeDropDownMeasureSpec(mPopupWindow.getWidth()),
                makeDropDownMeasureSpec(mPopupWindow.getHeight()));
        mCallback = callback;
        mContext = context;
        // The window is dimmed to 0.9 when the popup is built, not when it is shown. The context
        // must be an Activity, or the cast in setWindow throws.
        setWindow(0.9f);
        initView();
    }

    public void setShowAsDropDown(View anchor) {
        // Shifts the popup left by its extra width so that its right edge lines up with the
        // anchor's. For example, a 300-pixel popup under a 100-pixel anchor gives xOff = -200.
        int xOff = -(mPopupWindow.getContentView().getMeasuredWidth() - anchor.getWidth());
        mPopupWindow.showAsDropDown(anchor, xOff, 0, Gravity.START);
    }

    private void initView() {
        TextView addView = mPopupView.findViewById(R.id.add_view);
        TextView scanView = mPopupView.findViewById(R.id.scan_view);

        // Runs on every dismiss, including outside touches, so the host window goes back to full
        // opacity.
        mPopupWindow.setOnDismissListener(() -> setWindow(1f));

        addView.setOnClickListener(v -> {
            mPopupWindow.dismiss();
            mCallback.callback("add");
        });
        scanView.setOnClickListener(v -> {
            mPopupWindow.dismiss();
            mCallback.callback("scan");
        });
    }

    private void setWindow(float alpha) {
        mWindow = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.alpha = alpha;
        mWindow.setAttributes(params);
    }

    /**
     * WRAP_CONTENT becomes UNSPECIFIED so the content takes its natural size. Any other value is
     * used as an EXACTLY size taken from its size bits.
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }
}
