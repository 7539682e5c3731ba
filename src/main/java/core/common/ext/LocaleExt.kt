package core.common.ext

import java.util.Locale

// Countries that don't primarily use the metric system.
fun Locale.isMetric(): Boolean = country.uppercase(this) !in listOf("GB", "LR", "MM", "US")
