package unnamed

/** Which of a view and its children may be the target of touches. */
enum class PointerEvents { AUTO, NONE, BOX_NONE, BOX_ONLY }
