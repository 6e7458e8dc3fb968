package unnamed

/** A requested text style: Typeface style bits and weight (-1 = the family's own). */
class FontStyle(val style: Int, val weight: Int)
