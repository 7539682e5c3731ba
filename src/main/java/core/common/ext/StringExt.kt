package core.common.ext

// Only the first two words contribute initials.
fun String.getInitials(): String = split(' ', limit = 2).map { it.trim() }
    .joinToString(separator = "") { if (it.isBlank()) "" else "${it.first().uppercaseChar()}" }
