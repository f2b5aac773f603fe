package comparison

/** Compares [Comparable] values by their natural order; [naturalOrder] hands it out. */
object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
}
