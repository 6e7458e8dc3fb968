/*
 * Installs three callbacks bound to the scope on the owner and connects only when the owner has no
 * handle yet. It then suspends until the scope closes, passing a CloseCallback.
 */
package unnamed

class ScopeCollector(private val owner : CallbackRegistry) {
  suspend fun collect(scope: ChannelScope) {
    val primary = PrimaryCallback(owner, scope)
    val secondary = SecondaryCallback(owner, scope)
    val tertiary = TertiaryCallback(owner, scope)
    owner.primaryCallback = primary
    owner.secondaryCallback = secondary
    owner.tertiaryCallback = tertiary
    if (owner.handle == null) owner.connect()
    CloseAwaiter.suspendUntilClosed(scope, CloseCallback(owner, 0.toByte()))
  }
}
