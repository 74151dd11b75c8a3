package com.dramevik.aware.utilities

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import java.text.SimpleDateFormat
import java.util.Locale

class DateConfirmListener(private val dialog: MaterialDialog, private val result: Result) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        val simpleDateFormat = SimpleDateFormat(DialogData.timeType, Locale.CHINA)
        // Empty mNow formats selectedCalendar, which must be non-null, with timeType; any other
        // value sends "Now".
        result.result(if (DialogData.mNow == "") simpleDateFormat.format(DialogData.selectedCalendar!!.time) else "Now", "")
    }
}
