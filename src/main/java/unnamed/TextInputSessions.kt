/*
 * Starts a text input session for a modifier node and never returns normally. An attached node
 * whose layout locals hold no value under sessionKey runs the session on its compose view. Every
 * other path fails.
 */
package unnamed

import androidx.compose.ui.platform.AndroidComposeView

object TextInputSessions {
  @JvmField
  val sessionKey: LocalKey = LocalKey({ null }, 1)

    @JvmStatic
  suspend fun startTextInputSession(
    node: InputModifierNode,
    session: TextInputSession,
  ): Nothing {
      if (node.node.isAttached) {
          val view = requireComposeView(node)
          val semantics = requireLayoutNode(node).localMap as LocalMap
          if (readLocal(semantics, sessionKey) == null) {
              runTextInputSession(view, session)
          }
          // Reached only if a session is already registered under sessionKey, because
          // runTextInputSession returns Nothing.
          failUnsupported()
      }
      throwIllegalState("establishTextInputSession called from an unattached node")
  }

    @JvmStatic
  suspend fun runTextInputSession(view: AndroidComposeView,
                                 os: TextInputSession,
     ): Nothing =view.K(os)
}
