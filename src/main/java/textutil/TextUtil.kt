package textutil

// Joins two parts into one text, such as an airline code and a flight number; a missing part adds nothing.
fun concat(first: String?, second: String?): String = first.orEmpty() + second.orEmpty()
