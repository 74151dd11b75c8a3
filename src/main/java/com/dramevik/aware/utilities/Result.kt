package com.dramevik.aware.utilities

/**
 * Receives the value picked in a dialog (the date of showDate) and an extra text.
 */
interface Result {
    fun result(value: String, extra: String)
}
