/*
 * Describes a ConfigNode by its config and enabled flag. create fills a new node, update
 * overwrites an existing one, and equality compares both fields.
 */
package unnamed

class ConfigElement(
    val config: Config,
    val enabled: Boolean
) : NodeElement<ConfigNode>() {
    override fun create(): ConfigNode {
        val node = ConfigNode()

        node.config = config
        node.enabled = enabled

        return node
    }

    override fun update(node: ConfigNode) {
        node.config = config
        node.enabled = enabled
    }

    override fun equals(other: Any?): Boolean = other is ConfigElement && config == other.config && enabled == other.enabled
    /**
     * The hash combines both fields, so equal elements hash alike.
     */
    override fun hashCode(): Int = (config.hashCode() * 31 + 1237) * 31 + enabled.hashCode()
}
