/*
 * Adapts a MessageEntity choice to a string callback by forwarding its userId as text. The dialog
 * is dismissed only after that callback returns.
 */
package com.dramevik.aware.utilities

import com.afollestad.materialdialogs.MaterialDialog
import com.dramevik.aware.network.model.MessageEntity
import me.add1.iris.Callback

internal class ShareUserCallback(private val callback: Callback<String>,
                                 private val dialog: MaterialDialog) : Callback<MessageEntity> {

    override fun callback(s: MessageEntity) {
        callback.callback(s.userId.toString())
        dialog.dismiss()
    }
}
