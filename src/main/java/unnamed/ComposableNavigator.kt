/*
 * Pushes and pops composable entries while keeping the navigator state's set of transitioning
 * entries up to date, then settles each entry's lifecycle once its transition ends. navigate adds
 * both the outgoing top entry and the incoming one to that set before pushing. popBackStack hands
 * the pop to popWithTransition and raises transitionInProgress. markTransitionComplete takes an
 * entry back out of the set, so entries stay marked until it is called for them.
 */
package unnamed

@NavigatorName("composable")
class ComposableNavigator : NavigatorBase<ComposableDestination>() {
    @JvmField
    val transitionInProgress = StateFactory.mutableStateOf(false)

    override fun createDestination(): ComposableDestination {
        return ComposableDestination(this, DefaultContent.content)
    }

    override fun navigate(entries: List<SessionState>, options: NavigationOptions?) {
        for (entry in entries) {
            val state = navigatorState()
            val backStack = state.backStackFlow
            val transitions = state.transitionsInProgress
            // An entry that is already transitioning and still on the back stack is not pushed again.
            if ((transitions.value as Iterable<*>).any { it === entry } &&
                ((backStack.source as MutableStateValue).value as Iterable<*>).any { it === entry }
            ) {
                continue
            }
            // Read before the push, so for back stack [A] and entry B, both A and B are marked as
            // transitioning and the stack becomes [A, B].
            val previous = ListHelpers.lastOrNull((backStack.source as MutableStateValue).value as List<*>) as SessionState?
            if (previous != null) {
                transitions.updateState(null, SetHelpers.plus(transitions.value as Set<*>, previous))
            }
            transitions.updateState(null, SetHelpers.plus(transitions.value as Set<*>, entry))
            state.push(entry)
        }
        transitionInProgress.value = false
    }

    override fun popBackStack(entry: SessionState, saveState: Boolean) {
        navigatorState().popWithTransition(entry, saveState)
        transitionInProgress.value = true
    }

    /**
     * Entries still in the controller's back queue are moved to STARTED, and popped ones to
     * DESTROYED.
     */
    fun markTransitionComplete(entry: SessionState) {
        val state = navigatorState()
        val transitions = state.transitionsInProgress
        transitions.updateState(null, (transitions.value as Set<*>) - entry)
        val controller = state.host.controller
        if (controller.backQueue.contains(entry)) {
            entry.moveToState(LifecycleStage.STARTED)
            return
        }
        entry.moveToState(LifecycleStage.DESTROYED)
    }
}
