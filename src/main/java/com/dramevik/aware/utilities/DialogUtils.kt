/*
 * Builds and shows the app's modal dialogs through static helpers, each of which creates a dialog,
 * shows it, fills its views and wires its buttons to report the user's choice. Results go to the
 * caller's Callback, or to a Result object in showDate. There are two construction styles. One
 * uses MaterialDialog with a custom layout, often stretched to full width and pinned to the bottom
 * as a sheet. The other uses a plain Dialog with the time_dialog style, no title bar, a
 * transparent background and centred gravity. Several pickers keep their selection in a local
 * holder that their click listeners share, and the confirm button reads that holder.
 */
package com.dramevik.aware.utilities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.dramevik.aware.AppContext
import com.dramevik.aware.R
import com.dramevik.aware.RareBackend
import com.dramevik.aware.holder.ComplaintAdapter
import com.dramevik.aware.holder.GiftAdapter
import com.dramevik.aware.holder.ShareRareAdapter
import com.dramevik.aware.network.model.CicadaEntity
import com.dramevik.aware.network.model.GiftEntity
import com.dramevik.aware.network.model.GymClassTableEntity
import com.dramevik.aware.network.model.InterViewEntity
import com.dramevik.aware.network.model.MessageEntity
import com.dramevik.aware.network.model.OrderInfo
import com.dramevik.aware.utilities.db.SessionDataManager
import com.dramevik.aware.widget.AsyncCircleImageView
import com.dramevik.aware.widget.PickerView
import com.dramevik.aware.widget.QrUtils
import com.dramevik.aware.widget.RechargeAdapter
import com.dramevik.aware.widget.ShareAdapter

import java.util.ArrayList
import java.util.LinkedHashMap

import kotlin.jvm.internal.Ref

import me.add1.iris.Callback

/**
 * Has no fields and no instance members. Every helper lives in the companion object, so callers
 * use DialogUtils.showX(...) directly and each call builds a new, independent dialog.
 */
public class DialogUtils {

    companion object {
        /**
         * Plain-text overload: the title and message are shown exactly as passed, unlike the
         * overload below, which resolves resource ids.
         */
        fun show(context: Context, title: String, message: String, callback: Callback<Boolean>) {
            val dialog = MaterialDialog(context)
                    .title(text = title)
                    .message(text = message)
            // OK reports true and cancel false. Back or an outside tap reports nothing.
            dialog.positiveButton(R.string.alert_dialog_ok, click = ShowConfirmLambda(dialog, callback))
            dialog.negativeButton(R.string.alert_dialog_cancel, click = ShowCancelLambda(dialog, callback))
            // The buttons are attached before show() so the dialog appears with both of them in
            // place.
            dialog.show()
        }

        /**
         * title and message are string resource ids, not text. Only true_view calls back, always
         * with "yes". cancel_view, back and outside taps close silently.
         */
        fun show(context: Context, activity: Activity, title: Int, message: Int, callback: Callback<String>) {
            // requestWindowFeature must run before setContentView, because Android rejects a
            // window feature request once the content has been set. Keep the order of these calls.
            val dialog = Dialog(context, R.style.time_dialog)
            dialog.setCancelable(true)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_upload)

            val window: Window? = dialog.window
            window?.setGravity(Gravity.CENTER)
            // A transparent window background lets the layout's own background and shape show,
            // instead of the default dialog frame.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val displayMetrics = DisplayMetrics()
            (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
            val layoutParams: WindowManager.LayoutParams? = window?.attributes
            window?.attributes = layoutParams

            dialog.show()
            val cancel_view = dialog.findViewById<TextView>(R.id.cancel_view)
            val true_view = dialog.findViewById<TextView>(R.id.true_view)
            val title_view = dialog.findViewById<TextView>(R.id.title_view)
            val content_view = dialog.findViewById<TextView>(R.id.content_view)
            // getString throws Resources.NotFoundException if the id is not a string resource, so
            // callers must pass R.string ids here.
            title_view.text = context.resources.getString(title)
            content_view.text = context.resources.getString(message)

            cancel_view.setOnClickListener(ShowDismissListener(dialog))
            true_view.setOnClickListener(ShowYesListener(callback, dialog))
        }

        /**
         * The dialog has no buttons, and nothing in this helper closes it. The caller owns the
         * returned dialog and must dismiss it when its work ends.
         */
        fun showLoading(context: Context): MaterialDialog{
            val dialog = MaterialDialog(context)
                    .maxWidth(res = R.dimen.loading_dialog_width)
                    .cornerRadius(res = R.dimen.dialog_corner)
                    .customView(viewRes = R.layout.layout_loading)
            dialog.show()
            return dialog
        }

        /**
         * Centred two-button dialog built the same way as the resource-id show overload. Both
         * listeners get the dialog so each can close it, but only the confirm listener is given
         * the callback.
         */
        fun deletePost(context: Context, activity: Activity, callback: Callback<Boolean>) {
            val dialog = Dialog(context, R.style.time_dialog)
            dialog.setCancelable(true)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_delete)

            val window: Window? = dialog.window
            window?.setGravity(Gravity.CENTER)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val displayMetrics = DisplayMetrics()
            (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
            val layoutParams: WindowManager.LayoutParams? = window?.attributes
            window?.attributes = layoutParams

            dialog.show()
            // The views are looked up after show(). Their click listeners are set on the dialog
            // that is already visible.
            val true_view = dialog.findViewById<TextView>(R.id.true_view)
            val cancel_view = dialog.findViewById<TextView>(R.id.cancel_view)

            cancel_view.setOnClickListener(DeletePostDismissListener(dialog))
            true_view.setOnClickListener(DeletePostConfirmListener(dialog, callback))
        }

        /**
         * Single button. true is the only reported outcome, and other ways of closing report
         * nothing.
         */
        fun showOk(context: Context, title: Int, message : Int, callback: Callback<Boolean>){
            // Unlike the first show overload, title and message here are resource ids resolved by
            // MaterialDialog.
            val dialog = MaterialDialog(context)
                    .title(res = title)
                    .message(res = message)
            dialog.positiveButton(R.string.alert_dialog_ok, click = OkConfirmLambda(dialog, callback))
            dialog.show()
        }

        fun showLogout(context: Context, text: String, cancel: String, callback: Callback<String>) {
            // Bottom-sheet menu with two labels chosen by the caller. The logout listener is also
            // handed the label text it shows.
            val dialog = MaterialDialog(context)
                    .cornerRadius(res = R.dimen.dialog_entry_corner)
                    .customView(viewRes = R.layout.view_set_logout)
            dialog.show()
            // Stretches the window to full screen width with height fitting the content, and pins
            // it to the bottom edge. Together these give the sheet look that many helpers below
            // repeat.
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.window?.setGravity(Gravity.BOTTOM)
            val logout_view = dialog.getCustomView().findViewById<TextView>(R.id.logout_view)
            val cancel_view = dialog.getCustomView().findViewById<TextView>(R.id.cancel_view)
            logout_view.text = text
            cancel_view.text = cancel
            logout_view.setOnClickListener(LogoutConfirmListener(dialog, callback, text))
            // Cancel reports the fixed key "cancel", which callers compare against. A logout label
            // equal to it would be indistinguishable.
            cancel_view.setOnClickListener(LogoutCancelListener(dialog, callback))
        }

        /**
         * Choices are reported as the fixed keys "delete" and "report", which callers must match
         * exactly.
         */
        fun showChatDelete(context: Context, callback: Callback<String>) {
            // Unlike the bottom sheets, this menu wraps its content on both axes and stays
            // centred.
            val dialog = MaterialDialog(context)
                    .cornerRadius(res = R.dimen.dialog_entry_corner)
                    .customView(viewRes = R.layout.view_chat_delete, scrollable = true, noVerticalPadding = true, dialogWrapContent = true)
            dialog.show()
            dialog.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.window?.setGravity(Gravity.CENTER)
            val delete_view = dialog.getCustomView().findViewById<TextView>(R.id.delete_view)
            val report_view = dialog.getCustomView().findViewById<TextView>(R.id.report_view)
            delete_view.setOnClickListener(ChatDeleteListener(dialog, callback))
            report_view.setOnClickListener(ChatReportListener(dialog, callback))
        }

        /**
         * Choices are reported as the fixed keys "forward" and "save".
         */
        fun showPhoto(context: Context, callback: Callback<String>) {
            // Bottom-sheet menu. Its rows are looked up as plain Views, so any view type in the
            // layout can act as a row.
            val dialog = MaterialDialog(context)
                    .cornerRadius(res = R.dimen.dialog_entry_corner)
                    .customView(viewRes = R.layout.view_post_more)
            dialog.show()
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.window?.setGravity(Gravity.BOTTOM)
            val forward_view = dialog.getCustomView().findViewById<View>(R.id.forward_view)
            val save_view = dialog.getCustomView().findViewById<View>(R.id.save_view)
            forward_view.setOnClickListener(PhotoForwardListener(dialog, callback))
            save_view.setOnClickListener(PhotoSaveListener(dialog, callback))
        }

        /**
         * The selection is delivered into result by DateConfirmListener, not through a Callback.
         * Cancel reports nothing.
         */
        fun showDate(context: Context, time: String, type: String, result: Result) {
            // Time picker built from four PickerViews for year, month, day and hour. The starting
            // state comes from time and type.
            val dialog = MaterialDialog(context)
                    .cornerRadius(res = R.dimen.dialog_corner)
                    .customView(viewRes = R.layout.view_date_picker)
            dialog.show()

            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.window?.setGravity(Gravity.BOTTOM)
            // The slide style applies only to this window's enter and exit animations.
            dialog.window?.setWindowAnimations(R.style.dialog_style)

            val year = dialog.getCustomView().findViewById<PickerView>(R.id.year_pv)
            val month = dialog.getCustomView().findViewById<PickerView>(R.id.month_pv)
            val day = dialog.getCustomView().findViewById<PickerView>(R.id.day_pv)
            val hour = dialog.getCustomView().findViewById<PickerView>(R.id.hour_pv)
            val tv_title = dialog.getCustomView().findViewById<TextView>(R.id.tv_title)
            val now_view = dialog.getCustomView().findViewById<TextView>(R.id.now_view)
            val tv_cancle = dialog.getCustomView().findViewById<View>(R.id.tv_cancle)
            val tv_select = dialog.getCustomView().findViewById<View>(R.id.tv_select)
            tv_cancle.setOnClickListener(DateDismissListener(dialog))
            tv_select.setOnClickListener(DateConfirmListener(dialog, result))

            // Fills the four pickers and the title and "now" labels after the dialog is shown. It
            // passes a fixed start string and TimeFormatUtils.nowDateTime, which is read at the
            // moment of the call.
            DialogData.getDate(time, type, year, month, day, hour, tv_title, now_view, "2022-09-01 00:00", TimeFormatUtils.nowDateTime)
        }

        /**
         * Edits entity in place. The three fields start with its current values, and on a valid
         * confirm the same instance is written back and passed to callback. Cancel leaves entity
         * untouched and reports nothing.
         */
        fun showClassTable(context: Context, entity: GymClassTableEntity, callback: Callback<GymClassTableEntity>) {
            val dialog = MaterialDialog(context)
                    .cornerRadius(res = R.dimen.dialog_corner)
                    .customView(viewRes = R.layout.view_class_table)
            dialog.show()

            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.window?.setGravity(Gravity.BOTTOM)


            val input_name = dialog.getCustomView().findViewById<EditText>(R.id.input_name)
            val input_time = dialog.getCustomView().findViewById<EditText>(R.id.input_time)
            val input_coach = dialog.getCustomView().findViewById<EditText>(R.id.input_coach)

            input_name.setText(entity.classname)
            input_time.setText(entity.time)
            input_coach.setText(entity.coach)

            val tv_cancle = dialog.getCustomView().findViewById<View>(R.id.tv_cancle)
            val tv_select = dialog.getCustomView().findViewById<View>(R.id.tv_select)
            tv_cancle.setOnClickListener {
                dialog.dismiss()
            }
            // Fields are checked in order (name, then time, then coach), and only the first empty
            // one shows a toast. For example, name "Yoga" with time and coach empty shows only the
            // time message. The dialog stays open on any failure.
            tv_select.setOnClickListener {
                val classname = input_name.text.toString()
                val time = input_time.text.toString()
                val coach = input_coach.text.toString()

                // The checks compare with "" without trimming, so a field holding only spaces
                // passes.
                if (classname == "") {
                    ToastMaker.showToast("课程名称不能为空")
                    return@setOnClickListener
                }else if(time == ""){
                    ToastMaker.showToast("时间选择不能为空")
                    return@setOnClickListener
                }else if(coach == ""){
                    ToastMaker.showToast("课程教练不能为空")
                    return@setOnClickListener
                }
                // The dialog is dismissed before the entity is mutated and the callback runs. The
                // callback therefore sees the sheet already closing.
                dialog.dismiss()
                entity.classname = classname
                entity.time = time
                entity.coach = coach
                callback.callback(entity)
            }
        }

        /**
         * Two-option picker. type is a local var captured by both row listeners and the confirm
         * listener, so the last row tapped wins.
         */
        fun showReserve(context: Context, callback: Callback<String>) {
            val dialog = MaterialDialog(context)
                    .cornerRadius(res = R.dimen.dialog_corner)
                    .customView(viewRes = R.layout.view_reserve)
            dialog.show()
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setWindowAnimations(R.style.dialog_style)

            var type = ""
            val online_layout = dialog.getCustomView().findViewById<LinearLayout>(R.id.online_layout)
            val reserve_layout = dialog.getCustomView().findViewById<LinearLayout>(R.id.reserve_layout)
            // Tapping a row sets its key and swaps the two backgrounds, so only the chosen row
            // shows the right_bg highlight.
            online_layout.setOnClickListener {
                type = "online"
                online_layout.background = AppContext.get().resources.getDrawable(R.drawable.right_bg, null)
                reserve_layout.background = AppContext.get().resources.getDrawable(R.drawable.small_bg, null)
            }
            reserve_layout.setOnClickListener {
                type = "reserve"
                reserve_layout.background = AppContext.get().resources.getDrawable(R.drawable.right_bg, null)
                online_layout.background = AppContext.get().resources.getDrawable(R.drawable.small_bg, null)
            }
            // Confirm always dismisses and reports. If no row was tapped, the callback receives
            // the empty string, so callers must handle "".
            dialog.getCustomView().findViewById<LinearLayout>(R.id.refine_layout).setOnClickListener {
                dialog.dismiss()
                callback.callback(type)
            }
        }

        /**
         * Payment sheet with a title, an optional icon and a price. The reported payment key comes
         * from payType, which all three row listeners and the confirm listener share.
         */
        fun showPay(context: Context, icon : String?, title : String, price: String, callback: Callback<String>) {
            val dialog = MaterialDialog(context)
                    .cornerRadius(res = R.dimen.dialog_corner)
                    .customView(viewRes = R.layout.view_pay)
            dialog.show()
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setWindowAnimations(R.style.dialog_style)

            // Nothing is selected at first, and confirming without a selection keeps the dialog
            // open. The rows select "11" (balance), "3" (WeChat) and "1" (Alipay).
            val payType = Ref.ObjectRef<String>()
            payType.element = ""

            // rows is the inflated custom view root. It is passed to the row listeners so each tap
            // can reach and repaint all three rows.
            val rows = dialog.getCustomView()
            val price_view = dialog.getCustomView().findViewById<TextView>(R.id.price_view)
            val refine_price = dialog.getCustomView().findViewById<TextView>(R.id.refine_price)
            val classify_view = dialog.getCustomView().findViewById<AsyncCircleImageView>(R.id.async_view)
            val title_view = dialog.getCustomView().findViewById<TextView>(R.id.title_view)

            // The account lookup runs while the dialog is open, and PayBalanceCallback writes the
            // balance into the balance row.
            RareBackend.getInstance().getCicadaAccount(PayBalanceCallback(rows))

            // The three rows reuse one item layout, so each row's own name_view is looked up
            // inside that row and labelled separately.
            rows.findViewById<View>(R.id.wechat_view).findViewById<TextView>(R.id.name_view).text = "微信"
            rows.findViewById<View>(R.id.pay_view).findViewById<TextView>(R.id.name_view).text = "支付宝"
            price_view.text = price
            // The price string is inserted unformatted. A price of "9.9" gives the label 确认支付
            // ¥9.9.
            refine_price.text = "确认支付 ¥${price}"
            // icon may be null. It is passed straight to AsyncCircleImageView.load.
            classify_view.load(icon,null)
            title_view.text = title

            // Each tap repaints all three rows, so exactly one shows as selected.
            rows.findViewById<View>(R.id.cicada_view).setOnClickListener(PayCicadaSelectListener(rows, context, rows, rows, payType))
            rows.findViewById<View>(R.id.wechat_view).setOnClickListener(PayWechatSelectListener(rows, context, rows, rows, payType))
            rows.findViewById<View>(R.id.pay_view).setOnClickListener(PayTypeSelectListener(rows, context, rows, rows, payType))
            dialog.getCustomView().findViewById<View>(R.id.refine_layout).setOnClickListener(PayConfirmListener(payType, context, dialog, callback))
        }

        /**
         * The callback receives the shared OrderInfo only when an amount and a payment type are
         * set.
         */
        fun showRecharge(context: Context, list: MutableList<CicadaEntity>, callback: Callback<OrderInfo>) {
            // Recharge sheet. list feeds the amount grid, and the same list is given to the amount
            // callback.
            val dialog = MaterialDialog(context)
                    .cornerRadius(res = R.dimen.dialog_corner)
                    .customView(viewRes = R.layout.view_recharge)
            dialog.show()
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setWindowAnimations(R.style.dialog_style)

            val size = dialog.getCustomView().findViewById<View>(R.id.radio_view)
            val cicada = dialog.getCustomView().findViewById<View>(2131296329)
            val recycler_view = dialog.getCustomView().findViewById<RecyclerView>(R.id.recycler_view)
            val refine_layout = dialog.getCustomView().findViewById<TextView>(R.id.cicada_view)
            val balance_view = dialog.getCustomView().findViewById<TextView>(R.id.balance_view)

            // Three columns that scroll vertically, despite the variable name. Six amounts fill
            // two rows, for example.
            val linearLayoutManager = GridLayoutManager(AppContext.get(), 3)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            recycler_view.layoutManager = linearLayoutManager
            val orderInfo = OrderInfo()
            // orderInfo is one shared instance. The amount callback and the payment rows write into
            // it, and the confirm check reads totalFee and paymentType from the same object.
            val rechargeAdapter = RechargeAdapter(context, list, RechargeAmountCallback(orderInfo, list, refine_layout, recycler_view))
            // The balance is fetched in the background and written into balance_view when the
            // lookup answers. Until then the view shows its layout default.
            RareBackend.getInstance().getCicadaAccount(RechargeBalanceCallback(balance_view))
            recycler_view.adapter = rechargeAdapter

            // Each payment row reuses the same item layout, so name_view is looked up inside its
            // own row and labelled separately.
            val wechat = size.findViewById<View>(R.id.wechat_view)
            val name_view = wechat.findViewById<TextView>(R.id.name_view)
            name_view.text = "微信"
            val alipay = cicada.findViewById<View>(R.id.alipay_view)
            val alipay_name_view = alipay.findViewById<TextView>(R.id.name_view)
            alipay_name_view.text = "支付宝"

            // The payment rows record paymentType "3" (WeChat) or "1" (Alipay) in orderInfo.
            size.setOnClickListener(RechargeWechatSelectListener(size, context, cicada, orderInfo))
            cicada.setOnClickListener(RechargeAlipaySelectListener(size, context, cicada, orderInfo))
            // Confirm reads the shared orderInfo, so it sees whatever the grid and the rows have
            // written up to the moment of the tap.
            dialog.getCustomView().findViewById<View>(R.id.refine_layout).setOnClickListener(RechargeConfirmListener(orderInfo, context, dialog, callback))
        }

        /**
         * Share sheet with three horizontal strips: recent chat sessions, the share targets in
         * mapShare, and operations from mapOperator filtered by type.
         */
        fun showShare(context: Context, type: String, mapShare : LinkedHashMap<String,Int>, mapOperator: LinkedHashMap<String,Int>, callback: Callback<String>) {
            val dialog = MaterialDialog(context)
                    .cornerRadius(res = R.dimen.dialog_corner)
                    .customView(viewRes = R.layout.view_share)
            dialog.show()
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setWindowAnimations(R.style.dialog_style)

            val rare_view = dialog.getCustomView().findViewById<RecyclerView>(R.id.rare_view)
            val friend_view = dialog.getCustomView().findViewById<RecyclerView>(R.id.friend_view)
            val operator_view = dialog.getCustomView().findViewById<RecyclerView>(R.id.operator_view)
            val rareLayoutManager = LinearLayoutManager(AppContext.get())
            val friendLayoutManager = LinearLayoutManager(AppContext.get())
            val operatorLayoutManager = LinearLayoutManager(AppContext.get())
            rareLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            friendLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            operatorLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            rare_view.layoutManager = rareLayoutManager
            friend_view.layoutManager = friendLayoutManager
            operator_view.layoutManager = operatorLayoutManager

            // The operations are copied into a new map so the removals below never change the
            // caller's mapOperator. LinkedHashMap keeps the caller's insertion order.
            val map = LinkedHashMap<String,Int>()
            map.putAll(mapOperator)
            // Keys not present are ignored by remove. Any type not listed here keeps every
            // operation. For example, "recommend" drops three keys, while "minePost" drops only
            // one.
            when(type){
                "minePost"->{
                    map.remove("约聊")
                }
                "minePieces"->{
                    map.remove("约聊")
                    map.remove("删除")
                }
                "userPost"->{
                    map.remove("删除")
                }
                "recommend"->{
                    map.remove("约聊")
                    map.remove("删除")
                    map.remove("投诉")
                }
            }

            // The session list is copied, so the adapter holds its own list, separate from
            // SessionDataManager's.
            val mSessionList = SessionDataManager.getInstance(context).sessionList
            val sessions = ArrayList<MessageEntity>()
            sessions.addAll(mSessionList)
            // With no sessions, both the strip and its divider line are hidden, so the sheet shows
            // only the two other strips.
            rare_view.visibility = if (sessions.size==0) View.GONE else View.VISIBLE
            dialog.getCustomView().findViewById<View>(R.id.rare_line).visibility = if (sessions.size==0) View.GONE else View.VISIBLE

            // Each adapter's callback is given the dialog, so choosing any item in any strip can
            // close the sheet as well as report.
            val rareAdapter = ShareRareAdapter(context, sessions, ShareUserCallback(callback, dialog))
            val friendAdapter = ShareAdapter(context, mapShare, ShareStringCallback(callback, dialog))
            val operatorAdapter = ShareAdapter(context, map, ShareCopyLinkCallback(context,callback, dialog))
            rare_view.adapter = rareAdapter
            friend_view.adapter = friendAdapter
            operator_view.adapter = operatorAdapter
        }

        /**
         * type is accepted but not read in this helper. The sheet always lists
         * ShareUtils.mComplaints.
         */
        fun showComplain(context: Context, type: String, callback: Callback<String>) {
            val dialog = MaterialDialog(context)
                    .cornerRadius(res = R.dimen.dialog_corner)
                    .customView(viewRes = R.layout.view_complain)
            dialog.show()
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.window?.setGravity(Gravity.BOTTOM)

            val rare_view = dialog.getCustomView().findViewById<RecyclerView>(R.id.rare_view)
            // In a horizontal GridLayoutManager the span count is the number of rows. The
            // complaints therefore lay out in three rows that scroll sideways.
            val complainLayoutManager = GridLayoutManager(AppContext.get(), 3)
            complainLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            rare_view.layoutManager = complainLayoutManager
            val complainAdapter = ComplaintAdapter(context, ShareUtils.mComplaints, ShowComplainCallback(callback, dialog))
            rare_view.adapter = complainAdapter
        }

        /**
         * Gift picker in a four-column grid. list may be null and is passed to GiftAdapter as is.
         */
        fun showGift(context: Context, list : ArrayList<GiftEntity>?,callback: Callback<GiftEntity>) {
            val dialog = MaterialDialog(context)
                    .cornerRadius(res = R.dimen.dialog_corner)
                    .customView(viewRes = R.layout.view_gift)
            dialog.show()
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.window?.setGravity(Gravity.BOTTOM)

            val rare_view = dialog.getCustomView().findViewById<RecyclerView>(R.id.rare_view)
            val giftLayoutManager = GridLayoutManager(AppContext.get(), 4)
            giftLayoutManager.orientation = LinearLayoutManager.VERTICAL
            rare_view.layoutManager = giftLayoutManager
            // This placeholder stands until the adapter reports a pick. The send button refuses
            // while the held entity's isSelect is false.
            var giftEntity = GiftEntity()
            // The adapter reports the picked gift, which the send button then uses
            val giftAdapter = GiftAdapter(context, list, object : Callback<GiftEntity> {
                override fun callback(res: GiftEntity) {
                    giftEntity = res
                    // The full grid is redrawn after each pick so the selected state of every cell
                    // is repainted.
                    rare_view.adapter?.notifyDataSetChanged()
                }
            })
            rare_view.adapter = giftAdapter
            // send_view is looked up through the dialog rather than the custom view. The result is
            // the same view as long as the ids are unique in the window.
            dialog.findViewById<TextView>(R.id.send_view).setOnClickListener {
                if (!giftEntity.isSelect) {
                    ToastMaker.showToast("请选择打赏金额")
                    return@setOnClickListener
                }
                dialog.dismiss()
                callback.callback(giftEntity)
            }
        }

        /**
         * Not cancelable, so back and outside taps do nothing. The user must choose one of the two
         * buttons, or a tag link may also act through ProtocolTagClickHandler.
         */
        fun showProtocol(context: Context, activity: Activity, callback: Callback<String>) {
            val dialog = Dialog(context, R.style.time_dialog)
            dialog.setCancelable(false)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.view_protocol)

            val window: Window? = dialog.window
            window?.setGravity(Gravity.CENTER)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val displayMetrics = DisplayMetrics()
            (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
            val layoutParams: WindowManager.LayoutParams? = window?.attributes
            window?.attributes = layoutParams

            dialog.show()
            var text_view = dialog.findViewById<TextView>(R.id.text_view)
            // The gaga tags carry an action value (protocol, policy or permission) that
            // ProtocolTagClickHandler receives when the highlighted text is tapped.
            text_view.text = RichTextUtils.convertTagHandlerContent(context, "欢迎来到希知! \n希知重视与保障您的个人隐私，\n我们依据最新的监管要求制定了希知 <gaga action='protocol'>《用户协议》</gaga> 和<gaga action='policy'>《隐私政策》</gaga>,特向您做如下说明:\n        \n\n1、为了更好地体验功能，您可以在<gaga action='permission'>《权限说明》</gaga>中了解权限的详细应用说明；\n\n2、未经您同意，我们不会从第三方获取、共享或向其提供您的信息；\n您可以查询、更正、删除您的个人信息，我们也提供账户注销的功能。\n\n3、我们非常重视您的个人信息保护关于个人信息收集和使用的的的详细信息，您可以点击希知<gaga action='protocol'>《用户协议》</gaga>和<gaga action='policy'>《隐私政策》</gaga>进行了解。", R.style.TextAppearance_Highlight, ProtocolTagClickHandler(callback, dialog))
            // LinkMovementMethod is what routes taps to the clickable spans. Without it the
            // highlighted tags would not react.
            text_view.movementMethod = LinkMovementMethod.getInstance()

            dialog.findViewById<View>(R.id.no_view).setOnClickListener(ProtocolDisagreeListener(dialog, callback))
            dialog.findViewById<View>(R.id.allow_view).setOnClickListener(ProtocolAgreeListener(dialog, callback))
        }
        /**
         * title selects the mode. "预约成功" shows the message box and the 发送 button. "完结成功" closes
         * without calling back. Any other title calls back with the trimmed, and hidden, text box
         * contents.
         */
        fun showPaySuccess(context: Context, activity: Activity, entity: InterViewEntity?, title : String?, callback: Callback<String>) {
            val dialog = Dialog(context, R.style.time_dialog)
            dialog.setCancelable(false)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.view_success_interview)

            val window: Window? = dialog.window
            window?.setGravity(Gravity.CENTER)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val displayMetrics = DisplayMetrics()
            (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
            val layoutParams: WindowManager.LayoutParams? = window?.attributes
            window?.attributes = layoutParams

            dialog.show()
            var title_view = dialog.findViewById<TextView>(R.id.title_view)
            val async_view = dialog.findViewById<AsyncCircleImageView>(R.id.async_view)
            val name_view = dialog.findViewById<TextView>(R.id.name_view)
            val type_view = dialog.findViewById<TextView>(R.id.type_view)
            val time_view = dialog.findViewById<TextView>(R.id.time_view)
            val address_view = dialog.findViewById<TextView>(R.id.address_view)
            val message_view = dialog.findViewById<TextView>(R.id.message_view)
            val send_view = dialog.findViewById<TextView>(R.id.send_view)
            val text_view = dialog.findViewById<EditText>(R.id.text_view)
            val time_layout = dialog.findViewById<LinearLayout>(R.id.time_layout)
            val address_layout = dialog.findViewById<LinearLayout>(R.id.address_layout)
            val type_image = dialog.findViewById<ImageView>(R.id.type_image)

            title_view.text = title
            // entity is required. A null entity throws here after the dialog is already showing.
            if (entity==null) throw NullPointerException()
            async_view.load(entity.expertIcon,null)
            name_view.text = entity.expertName
            type_view.text = entity.expertType
            // A non-empty orderAddress marks an in-person order. Then orderTime must be non-null,
            // and its milliseconds are divided by 1000, for example 90000 becomes 90, before
            // formatting.
            if (!TextUtils.isEmpty(entity.orderAddress)){
                time_view.text = TimeFormatUtils.toDateMinute(entity.orderTime!!.time / 1000)
                address_view.text = entity.orderAddress
            }

            message_view.text = "给 ${entity.expertName} 留言"
            send_view.text = if (title=="预约成功") "发送" else "完成"
            // An empty address picks the online icon and hides the time and address rows.
            // Otherwise the offline icon shows and both rows are visible.
            type_image.setImageDrawable(context.resources.getDrawable(if (TextUtils.isEmpty(entity.orderAddress)) R.drawable.online_icon else  R.drawable.offline_view,null))
            time_layout.visibility = if (TextUtils.isEmpty(entity.orderAddress)) View.GONE else View.VISIBLE
            address_layout.visibility = if (TextUtils.isEmpty(entity.orderAddress)) View.GONE else View.VISIBLE
            message_view.visibility = if (title=="预约成功") View.VISIBLE else  View.GONE
            text_view.visibility = if (title=="预约成功") View.VISIBLE else  View.GONE
            // The dialog is dismissed first in every mode, and only then is the title checked for
            // the no-callback case.
            dialog.findViewById<View>(R.id.send_view).setOnClickListener {
                dialog.dismiss()
                if (title=="完结成功") return@setOnClickListener
                callback.callback(text_view.text.toString().trim())
            }
        }

        /**
         * Shows a QR code for this user and has no buttons. It is cancelable, so back or an
         * outside tap closes it.
         */
        fun operatorOrder(context: Context, activity: Activity, userId: Long?) {
            val dialog = Dialog(context, R.style.time_dialog)
            dialog.setCancelable(true)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.view_operator_interview)

            val window: Window? = dialog.window
            window?.setGravity(Gravity.CENTER)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val displayMetrics = DisplayMetrics()
            (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
            val layoutParams: WindowManager.LayoutParams? = window?.attributes
            window?.attributes = layoutParams

            dialog.show()
            val qr_view = dialog.findViewById<ImageView>(R.id.qr_view)
            // The payload is "reserve" followed by userId. A null userId is rendered by the string
            // template as "null", for example "reservenull". The bitmap is 800 by 800, black on
            // white.
            qr_view.setImageBitmap(QrUtils.createQRCodeBitmap("reserve$userId", 800, 800, "UTF-8", "H", "1", Color.BLACK, Color.WHITE))
        }

        /**
         * Not cancelable, so send_view is the only way to close it. The price is inserted as
         * given, and a null price shows as "null".
         */
        fun presentCicada(context: Context, activity: Activity, price: String?) {
            val dialog = Dialog(context, R.style.time_dialog)
            dialog.setCancelable(false)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.view_present_cicada)

            val window: Window? = dialog.window
            window?.setGravity(Gravity.CENTER)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val displayMetrics = DisplayMetrics()
            (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
            val layoutParams: WindowManager.LayoutParams? = window?.attributes
            window?.attributes = layoutParams

            dialog.show()
            val present_view = dialog.findViewById<TextView>(R.id.present_view)
            present_view.text = "赠送${price}个知了"
            dialog.findViewById<View>(R.id.send_view).setOnClickListener(PresentCicadaDismissListener(dialog))
        }

        /**
         * Invitation code entry. The dialog is not cancelable, so only the two buttons close it.
         */
        fun invitationCode(context: Context, activity: Activity, callback: Callback<String>?) {
            val dialog = Dialog(context, R.style.time_dialog)
            dialog.setCancelable(false)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.view_invitation_code)

            val window: Window? = dialog.window
            window?.setGravity(Gravity.CENTER)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val displayMetrics = DisplayMetrics()
            (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
            val layoutParams: WindowManager.LayoutParams? = window?.attributes
            window?.attributes = layoutParams

            dialog.show()
            val new_text = dialog.findViewById<EditText>(R.id.new_text)
            // callback may be null, and then both buttons only close the dialog. No reports "no".
            dialog.findViewById<View>(R.id.no_view).setOnClickListener(InvitationCodeNoListener(dialog, callback))
            // The input is trimmed before both the empty check and the report. "  " shows a toast
            // and keeps the dialog open, while "AB12 " reports "AB12".
            dialog.findViewById<View>(R.id.allow_view).setOnClickListener {
                if (TextUtils.isEmpty(new_text.text.toString().trim())){
                    ToastMaker.showToast("邀请码不能为空")
                    return@setOnClickListener
                }
                dialog.dismiss()
                callback?.callback(new_text.text.toString().trim())
            }
        }

        /**
         * Consent gate. The dialog is not cancelable, and its two buttons report "logout" and
         * "allow" through the same callback.
         */
        fun agreeProtocol(context: Context, activity: Activity, callback: Callback<String>) {
            val dialog = Dialog(context, R.style.time_dialog)
            dialog.setCancelable(false)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.view_agree_protocol)

            val window: Window? = dialog.window
            window?.setGravity(Gravity.CENTER)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val displayMetrics = DisplayMetrics()
            (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
            val layoutParams: WindowManager.LayoutParams? = window?.attributes
            window?.attributes = layoutParams

            dialog.show()
            // out_view reports "logout" but does not dismiss. The dialog is not cancelable, so it
            // stays open until send_view is tapped, which reports "allow".
            dialog.findViewById<TextView>(R.id.out_view).setOnClickListener(AgreeProtocolLogoutListener(callback))
            dialog.findViewById<View>(R.id.send_view).setOnClickListener(AgreeProtocolAllowListener(dialog, callback))
        }
    }
}
