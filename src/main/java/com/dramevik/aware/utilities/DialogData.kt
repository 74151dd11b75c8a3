/*
 * Builds and drives wheel-picker dialogs for calendar dates, year periods, salary ranges and
 * language proficiency, with all state held in one companion object shared by every caller. For
 * dates, getDate stores the picker and label views plus start and end calendars, then show runs
 * initParameter, initTimer, addListener and setSelectedTime in that order. Selection listeners
 * write into selectedCalendar and rebuild the month and day lists through monthChange and
 * dayChange, so the lists follow the start and end bounds. Results are left in mStart, mEnd, mNow
 * and timeType for the caller to read.
 */
package com.dramevik.aware.utilities

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.dramevik.aware.R
import com.dramevik.aware.widget.PickerView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Everything lives in the companion object, so there is a single set of lists, views and
 * selections; opening a second dialog replaces the views and values stored by the first.
 */
class DialogData {
	companion object {

		/**
		 * Reused between dialogs: initArrayList creates them once and then only clears them.
		 */
		private var year: ArrayList<String>? = null
		private var month: ArrayList<String>? = null
		private var day: ArrayList<String>? = null
		private var hour: ArrayList<String>? = null
		/**
		 * Salary lists filled by getSalary; the right list lacks 1000 and ends with an extra
		 * 1050000.
		 */
		var mDataLeft: ArrayList<String>? = null
		var mDataRight: ArrayList<String>? = null

		/**
		 * Created by getDate; initParameter and every listener dereference these, so getDate must
		 * run before show.
		 */
		var selectedCalendar: Calendar? = null
		var startCalendar: Calendar? = null
		var endCalendar: Calendar? = null

		private var canAccess = true
		private val MAX_MONTH = 12
		private var year_pv: PickerView? = null
		internal var month_pv: PickerView? = null
		private var day_pv: PickerView? = null
		private var hour_pv: PickerView? = null
		private var tv_title: TextView? = null
		internal var now_view: TextView? = null
		/**
		 * Set by initParameter to choose which branch initTimer uses to fill the lists.
		 */
		private var spanYear: Boolean = false
		private var spanMonth: Boolean = false
		private var spanDay: Boolean = false


		private var startYear: Int = 0
		private var startMonth: Int = 0
		private var startDay: Int = 0
		private var endYear: Int = 0
		private var endMonth: Int = 0
		private var endDay: Int = 0

		/**
		 * mType holds the current dialog title, and mNow is "Now" while the year wheel or the
		 * preset time is "Now".
		 */
		var mType = ""
		var timeType = ""
		var mNow = ""
		var mStart = ""
		var mEnd = ""

		val YEAR_MONTH = "yyyy-MM"
		val YEAR_MONTH_DAT = "yyyy-MM-dd"
		val YEAR_MONTH_DAT_HH = "yyyy-MM-dd HH"

		/**
		 * Dialog titles, also used as the picker type
		 */
		var WORK = "Date of Starting Work"
		var BIRTH = "Date of Birth"
		var INTERVIEW = "Date of Interview"
		var SINCE = "Since"
		var TO = "To"



		/**
		 * Fills a single picker from the language string array; mEnd is cleared because only
		 * mStart carries a value here, and an empty since selects the first entry.
		 */
		fun getProficiency(context: Context, since: String, pickerLeftView: PickerView) {

			val data = ArrayList<String>()
			val array = context.resources.getStringArray(R.array.language)

			for (str in array) {
				data.add(str)
			}

			mEnd = ""
			pickerLeftView.setData(data)
			if (TextUtils.isEmpty(since)) {
				pickerLeftView.setSelected(0)
				mStart = data[0]
			} else {
				pickerLeftView.setSelected(since)
				mStart = since
			}

		}

		/**
		 * Builds 50 years ending at the year in the first four characters of time, oldest first;
		 * for "2024-05-01" both wheels run 1975..2024, and the right wheel also gets a trailing
		 * "Now".
		 */
		fun getPeriodData(
			time: String,
			since: String,
			to: String,
			pickerLeftView: PickerView,
			pickerRightView: PickerView
		) {
			val leftYears = ArrayList<String>()
			val rightYears = ArrayList<String>()
			var yearToAdd = 0

			if (time.length > 5) {

				var yearText = time.substring(0, 4)
				// toInt throws if the first four characters are not digits.
				yearToAdd = yearText.toInt()
			}
			for (i in 0..49) {
				leftYears.add(yearToAdd.toString())
				rightYears.add(yearToAdd.toString())
				yearToAdd--
			}

			leftYears.reverse()
			rightYears.reverse()
			rightYears.add("Now")

			pickerLeftView.setData(leftYears)
			pickerRightView.setData(rightYears)

			// With no earlier choice, both wheels default to their last entry: the newest year on
			// the left and "Now" on the right.
			if (TextUtils.isEmpty(since)) {
				pickerRightView.setSelected(rightYears.size - 1)
				pickerLeftView.setSelected(leftYears.size - 1)
				mEnd = rightYears[rightYears.size - 1]
				mStart = leftYears[leftYears.size - 1]
			} else {
				pickerLeftView.setSelected(since)
				pickerRightView.setSelected(to)
				mStart = since
				mEnd = to
			}

		}

		/**
		 * The left wheel lists every salary; the right wheel shows a window of up to ten values
		 * starting just above the left choice.
		 */
		fun getSalaryData(
			since: String,
			to: String,
			pickerLeftView: PickerView,
			pickerRightView: PickerView
		) {
			mDataLeft = ArrayList()
			mDataRight = ArrayList()
			getSalary(10000);
			pickerLeftView.setData(mDataLeft)

			if (TextUtils.isEmpty(since)) {
				val data = ArrayList<String>()
				var entryCount = 0
				// mDataRight holds no duplicates, so indexOf gives the position; indices 1..10 are
				// kept, giving "10000" through "90000".
				for (item in mDataRight!!) {
					if (mDataRight!!.indexOf(item) > 0) {
						entryCount++
						if (entryCount < 11) {
							data.add(item)
						} else {
							break
						}

					}
				}
				pickerRightView.setData(data)
				pickerRightView.setSelected(0)
				pickerLeftView.setSelected(0)
				mStart = mDataLeft!![0]
				mEnd = data[0]
			} else {
				val data = ArrayList<String>()

				var index = 0
				var entryCount = 0

				// index stays 0 if since is not found in the left list.
				for (i in mDataLeft!!) {
					if (i != since) continue
					index = mDataLeft!!.indexOf(i)
					break
				}

				var k = 11
				// Right index i is one step higher than left index i, so the window starts above
				// since; for "10000" (left index 2) it shows "20000".."110000".
				if (mDataRight!!.size - index < 11) {
					k = mDataRight!!.size - index
				}

				for (item in mDataRight!!) {
					if (mDataRight!!.indexOf(item) >= index) {

						entryCount++
						if (entryCount < k) {
							data.add(item)
						} else {
							break
						}

					}
				}

				pickerRightView.setData(data)
				pickerLeftView.setSelected(since)
				pickerRightView.setSelected(to)

				mStart = since
				mEnd = to
			}

		}

		/**
		 * Adds values in steps of 10000 up to 300000, then steps of 50000 up to 1000000; both
		 * lists must already exist.
		 */
		private fun getSalary(most: Int) {
			var MOST = most
			mDataLeft!!.add(1000.toString())
			mDataLeft!!.add(5000.toString())
			mDataRight!!.add(5000.toString())
			mDataLeft!!.add(10000.toString())
			mDataRight!!.add(10000.toString())
			while (MOST < 300000) {
				MOST += 10000
				mDataLeft!!.add(MOST.toString())
				mDataRight!!.add(MOST.toString())
			}
			while (MOST < 1000000) {
				MOST += 50000
				mDataLeft!!.add(MOST.toString())
				mDataRight!!.add(MOST.toString())
			}

			// Appended only on the right, so the largest right value exceeds every left value.
			mDataRight!!.add(mDataRight!!.size, "1050000")
		}


		/**
		 * Dates must be "yyyy-MM-dd"; if parsing fails, the calendars keep the current time.
		 */
		fun getDate(
			time: String, type: String, year: PickerView, month: PickerView,
			day: PickerView, hour: PickerView, title: TextView, now: TextView, startDate: String, endDate: String
		) {
			selectedCalendar = Calendar.getInstance()
			startCalendar = Calendar.getInstance()
			endCalendar = Calendar.getInstance()
			val df = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
			try {
				startCalendar!!.time = df.parse(startDate)!!
				endCalendar!!.time = df.parse(endDate)!!

			} catch (e: ParseException) {
				e.printStackTrace()
			}

			year_pv = year
			month_pv = month
			day_pv = day
			hour_pv = hour
			tv_title = title
			now_view = now
            // Runs the setup only after the views are stored, since show dereferences them.
            DialogData.show(time, type);
		}

		private fun initParameter() {
			// The selectable range starts at a fixed date, independent of the given start date
			startYear = 2022
			startMonth = 9
			startDay = 1
			endYear = endCalendar!!.get(Calendar.YEAR)
			// Overrides the year read from endCalendar, so spanYear is always true and initTimer
			// takes its first branch.
			endYear = 2122
			endMonth = endCalendar!!.get(Calendar.MONTH) + 1
			endDay = endCalendar!!.get(Calendar.DAY_OF_MONTH)
			spanYear = startYear != endYear
			spanMonth = !spanYear && startMonth != endMonth
			spanDay = !spanMonth && startDay != endDay
			// The selection starts from startCalendar's time, not from the fixed startYear.
			selectedCalendar!!.time = startCalendar!!.time
		}

		/**
		 * Fills the year, month and day lists for the opening state; for a 2022-09-01 start,
		 * months are 09..12 and days run to the end of startCalendar's month; hours are
		 * "00:00".."23:00".
		 */
		private fun initTimer() {
			initArrayList()
			if (spanYear) {
				for (i in startYear..endYear) {
					year!!.add(i.toString())
				}
				for (i in startMonth..MAX_MONTH) {
					month!!.add(formatTimeUnit(i))
				}
				for (i in startDay..startCalendar!!.getActualMaximum(Calendar.DATE)) {
					day!!.add(formatTimeUnit(i))
				}
			} else if (spanMonth) {
				year!!.add(startYear.toString())
				for (i in startMonth..endMonth) {
					month!!.add(formatTimeUnit(i))
				}
				for (i in startDay..startCalendar!!.getActualMaximum(Calendar.DATE)) {
					day!!.add(formatTimeUnit(i))
				}
			} else if (spanDay) {
				year!!.add(startYear.toString())
				month!!.add(formatTimeUnit(startMonth))
				for (i in startDay..endDay) {
					day!!.add(formatTimeUnit(i))
				}
			}
			for (i in 0..23) {
				if (i > 9) {
					hour!!.add(i.toString() + ":00")
				} else {
					hour!!.add("0" + i + ":00")
				}
			}
			loadComponent()
		}

		/**
		 * Pads to two digits: 7 becomes "07".
		 */
		private fun formatTimeUnit(unit: Int): String {
			return if (unit < 10) "0$unit" else unit.toString()
		}

		/**
		 * Clears instead of reallocating, keeping the same list objects that the pickers were
		 * given.
		 */
		private fun initArrayList() {
			if (year == null) year = ArrayList()
			if (month == null) month = ArrayList()
			if (day == null) day = ArrayList()
			if (hour == null) hour = ArrayList()
			year!!.clear()
			month!!.clear()
			day!!.clear()
			day!!.clear()
			hour!!.clear()
		}

		/**
		 * For the TO dialog a "Now" entry is added after the last year; every wheel then selects
		 * its first entry.
		 */
		private fun loadComponent() {
			if (mType == TO) {
                year!!.add("Now")
			}
			year_pv!!.setData(year)
			month_pv!!.setData(month)
			day_pv!!.setData(day)
			hour_pv!!.setData(hour)
			year_pv!!.setSelected(0)
			month_pv!!.setSelected(0)
			day_pv!!.setSelected(0)
			hour_pv!!.setSelected(0)
			executeScroll()
		}

		private fun addListener() {
			// Choosing "Now" hides the month wheel and shows the now label; any other year is
			// stored and the month list is rebuilt.
			year_pv!!.setOnSelectListener { text ->
				if (text == "Now") {
                    mNow = "Now"
					month_pv!!.visibility = View.GONE
                    now_view!!.visibility = View.VISIBLE
				} else {
                    mNow = ""
					month_pv!!.visibility = View.VISIBLE
                    now_view!!.visibility = View.GONE
					selectedCalendar!![Calendar.YEAR] = Integer.parseInt(text)
					monthChange()
				}
			}

			month_pv!!.setOnSelectListener { text ->
				DialogData.selectedCalendar!![Calendar.DAY_OF_MONTH] = 1
				DialogData.selectedCalendar!![Calendar.MONTH] = Integer.parseInt(text) - 1
				DialogData.dayChange()
			}

			day_pv!!.setOnSelectListener { text ->
				DialogData.selectedCalendar!![Calendar.DAY_OF_MONTH] = Integer.parseInt(text)
			}

			hour_pv!!.setOnSelectListener { text ->
				val hour = text.substring(0, 2)
				DialogData.selectedCalendar!![Calendar.HOUR_OF_DAY] = Integer.parseInt(hour)
			}
		}

		/**
		 * Start year offers startMonth..12, end year 1..endMonth, other years all twelve; it
		 * selects the first month and rebuilds the days.
		 */
		internal fun monthChange() {
			month!!.clear()
			val selectYear = selectedCalendar!!.get(Calendar.YEAR)
			if (selectYear == startYear) {
				for (i in startMonth..MAX_MONTH) {
					month!!.add(formatTimeUnit(i))
				}
			} else if (selectYear == endYear) {
				for (i in 1..endMonth) {
					month!!.add(formatTimeUnit(i))
				}
			} else {
				for (i in 1..MAX_MONTH) {
					month!!.add(formatTimeUnit(i))
				}
			}
			selectedCalendar!!.set(Calendar.DAY_OF_MONTH, 1)
			selectedCalendar!!.set(Calendar.MONTH, Integer.parseInt(month!![0]) - 1)
			month_pv!!.setData(month)
			month_pv!!.setSelected(0)
			dayChange()
		}

		/**
		 * Same rule for days: the start month begins at startDay, the end month stops at endDay,
		 * and the first day is selected.
		 */
		internal fun dayChange() {
			day!!.clear()
			val selectYear = selectedCalendar!!.get(Calendar.YEAR)
			val selectMonth = selectedCalendar!!.get(Calendar.MONTH) + 1
			if (selectYear == startYear && selectMonth == startMonth) {
				for (i in startDay..selectedCalendar!!.getActualMaximum(Calendar.DATE)) {
					day!!.add(formatTimeUnit(i))
				}
			} else if (selectYear == endYear && selectMonth == endMonth) {
				for (i in 1..endDay) {
					day!!.add(formatTimeUnit(i))
				}
			} else {
				for (i in 1..selectedCalendar!!.getActualMaximum(Calendar.DATE)) {
					day!!.add(formatTimeUnit(i))
				}
			}
			selectedCalendar!!.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day!![0]))
			day_pv!!.setData(day)
			day_pv!!.setSelected(0)
		}

		private fun hourChange() {

		}

		/**
		 * A wheel with only one entry is locked; the hour wheel is left unchanged.
		 */
		private fun executeScroll() {
			year_pv!!.setCanScroll(year!!.size > 1)
			month_pv!!.setCanScroll(month!!.size > 1)
			day_pv!!.setCanScroll(day!!.size > 1)
		}

		/**
		 * mType must be set before the rest, since loadComponent and setSelectedTime read it; the
		 * bounds from initParameter feed initTimer, and setSelectedTime needs the lists it fills.
		 */
		fun show(time: String, type: String) {

            mNow = ""
            mType = type

			if (canAccess) {
				initParameter()
				initTimer()
				addListener()
				setSelectedTime(time)
				// The type picks the format: BIRTH and WORK show days, INTERVIEW hides the year
				// and shows hours, anything else is year and month only.
				if (type == BIRTH || type == WORK) {
					timeType = YEAR_MONTH_DAT
					day_pv!!.visibility = View.VISIBLE
					hour_pv!!.visibility = View.GONE
				} else if (type == INTERVIEW) {
					timeType = YEAR_MONTH_DAT_HH
					year_pv!!.visibility = View.GONE
					hour_pv!!.visibility = View.VISIBLE
				} else {
					timeType = YEAR_MONTH
					day_pv!!.visibility = View.GONE
				}

				tv_title!!.text = mType
				setIsLoop(false)
			}

		}

		fun setIsLoop(isLoop: Boolean) {
			if (canAccess) {
                year_pv!!.setIsLoop(isLoop)
                month_pv!!.setIsLoop(isLoop)
                day_pv!!.setIsLoop(isLoop)
			}
		}

		/**
		 * Expects "Now" or "yyyy-MM-dd" with an optional " HH"; the day part is required for
		 * BIRTH, WORK and INTERVIEW.
		 */
		fun setSelectedTime(time: String) {

			if (canAccess) {

				if (time == "Now") {
                    year_pv!!.setSelected("Now")
                    mNow = "Now"
					month_pv!!.visibility = View.GONE
					month_pv!!.visibility = View.GONE
                    now_view!!.visibility = View.VISIBLE
					return

				}
				month_pv!!.visibility = View.VISIBLE
                now_view!!.visibility = View.GONE
				val split = time.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
					.toTypedArray()
				val date = split[0].split("-".toRegex()).dropLastWhile { it.isEmpty() }
					.toTypedArray()
				year_pv!!.setSelected(date[0])
				selectedCalendar!!.set(Calendar.YEAR, Integer.parseInt(date[0]))
				// Rebuilds months by the same rule as monthChange, but selects the given month
				// instead of the first; for "2023-02-15" months are 01..12 and days 01..28.
				month!!.clear()
				val currentYear = selectedCalendar!!.get(Calendar.YEAR)
				if (currentYear == startYear) {
					for (i in startMonth..MAX_MONTH) {
						month!!.add(formatTimeUnit(i))
					}
				} else if (currentYear == endYear) {
					for (i in 1..endMonth) {
						month!!.add(formatTimeUnit(i))
					}
				} else {
					for (i in 1..MAX_MONTH) {
						month!!.add(formatTimeUnit(i))
					}
				}

				month_pv!!.setData(month)
				month_pv!!.setSelected(date[1])
				// Day reset to 1 before the month, as in the month listener, so the month set
				// cannot roll over.
				selectedCalendar!!.set(Calendar.DAY_OF_MONTH, 1)
				selectedCalendar!!.set(Calendar.MONTH, Integer.parseInt(date[1]) - 1)
				day!!.clear()
				val currentSelectMonth = selectedCalendar!!.get(Calendar.MONTH) + 1
				if (currentYear == startYear && currentSelectMonth == startMonth) {
					for (i in startDay..selectedCalendar!!.getActualMaximum(Calendar.DATE)) {
						day!!.add(formatTimeUnit(i))
					}
				} else if (currentYear == endYear && currentSelectMonth == endMonth) {
					for (i in 1..endDay) {
						day!!.add(formatTimeUnit(i))
					}
				} else {
					for (i in 1..selectedCalendar!!.getActualMaximum(Calendar.DATE)) {
						day!!.add(formatTimeUnit(i))
					}
				}
				// Only these types show the day wheel; for the others the day list stays filled
				// but is not given to the picker.
				if (mType == BIRTH || mType == WORK || mType == INTERVIEW) {
					day_pv!!.setData(day)
					day_pv!!.setSelected(date[2])
					selectedCalendar!!.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date[2]))
				}
				executeScroll()
			}

		}
	}
}
