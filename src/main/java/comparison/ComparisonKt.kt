/*
 * Orders two nullable values with null sorted before any non-null value, and two nulls or one
 * shared instance counted as equal.
 */
package comparison

fun <T : Comparable<*>> compareNullable(first :  T?, second: T?) : Int {
    return when {
        first === second -> {
            0
        }

        first == null -> {
            -1
        }

        second == null -> {
            1
        }

        else -> {
            // The unchecked cast lets compareTo accept second; values of mismatched types fail at
            // run time with ClassCastException.
            @Suppress("UNCHECKED_CAST")
            (first as Comparable<Any>).compareTo(second)
        }
    }
}


/** Returns a [Comparator] that compares [Comparable] objects using their [natural order][Comparable]. */
@Suppress("UNCHECKED_CAST")
public fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>
