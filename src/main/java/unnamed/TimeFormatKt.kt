/*
 * Formats epoch milliseconds as text in UTC with the given SimpleDateFormat pattern, creating a
 * new formatter on each call.
 */
package unnamed

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

fun formatMillisToUtcString(millis: Long, pattern: String): String {
	val sdf = DateFormat.getDateInstance() as SimpleDateFormat
	sdf.applyPattern(pattern)
	sdf.timeZone = TimeZone.getTimeZone("UTC")
	return sdf.format(Date(millis))
}
