/*
 * Click handler that closes the edit dialog, copies the three text fields into the given entity
 * and hands that same entity to the callback.
 */
package com.dramevik.aware.utilities

import android.view.View
import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import com.dramevik.aware.network.model.GymClassTableEntity
import me.add1.iris.Callback

class ClassTableSaveListener(
        private val dialog: MaterialDialog, private val entity: GymClassTableEntity,
        private val name: EditText, private val time: EditText,
        private val coach: EditText, private val callback: Callback<GymClassTableEntity>) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        // Mutates the passed entity in place; text is copied as typed, empty strings included.
        entity.classname = name.text.toString()
        entity.time = time.text.toString()
        entity.coach = coach.text.toString()
        callback.callback(entity)
    }
}
