/*
 * Wraps a share-menu callback. When the chosen label equals one exact literal, it first puts a
 * fixed URL on the clipboard as plain text. In every case it then forwards the label and dismisses
 * the dialog.
 */
package com.dramevik.aware.utilities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import me.add1.iris.Callback

internal class ShareCopyLinkCallback(private val context: Context,
                                     private val callback: Callback<String>,
                                     private val dialog: MaterialDialog) : Callback<String> {

    override fun callback(s: String) {
        // This is an exact string comparison, so any other label skips the clipboard step and is
        // only forwarded.
        if (s == "复制链接") {
            val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            manager.setPrimaryClip(ClipData.newPlainText("Label", "https://app.example/agreement/share"))
        }
        callback.callback(s)
        dialog.dismiss()
    }
}
