/*
 * Creates a new s75 on each e call; h does nothing.
 */
package unnamed

object SingletonStateFactory : wu8<s75>() {
    override fun e() = s75()
    override fun h(node: s75) {}
    override fun equals(other: Any?) = (other === this)
    override fun hashCode() = 1739042953
}
