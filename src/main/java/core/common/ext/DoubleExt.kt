/*
 * Converts between kilometres and miles, so toMiles(16.0934) gives 10.0.
 */
package core.common.ext

fun Double.toMiles(): Double = this / 1.60934

fun Double.toKm(): Double = this * 1.60934
