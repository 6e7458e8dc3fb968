package unnamed

/** A handle on an observer registered with its owner; kind picks the role, as TaggedLambda builds it. */
class ObserverHandle(val owner: Any?, val observer: Any?, val kind: Byte)
