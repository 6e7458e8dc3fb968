/*
 * Runs one of two suspending jobs as a resumable coroutine body that keeps its state in its own
 * fields. A caller goes through invoke. Invoke uses create to build a fresh instance that holds
 * the arguments, then starts invokeSuspend at label 0. Before each suspending call, invokeSuspend
 * writes the locals it will need into savedValue, savedItem, holder and the two flags and sets
 * label, so a resume jumps back to the right step. The same fields mean different things in each
 * mode, so always read them together with mode.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * Suspending body shared by two tasks, chosen by [mode]:
 * 0 runs a block against a [Transactor], optionally inside a transaction and keeping the
 * database's change tracker in sync; 1 refreshes the states of a [StatusModel] that are not
 * loaded yet.
 */
class DelayedTaskRunner : PlanArgs,
    Function2<Any?, Any?, Any?> {
    /**
     * Mode 0: first the Transactor given to create, then the transactor across a suspension, or at
     * label 4 the finished transaction result. Mode 1: the primary or secondary status being
     * refreshed.
     */
    var savedValue: Any? = null
    /**
     * Resume point. 0 means not started, mode 0 uses 1 to 4 and mode 1 uses 1 to 3. Any other
     * value fails with an illegal-state error.
     */
    var label: Byte = 0
    /**
     * Mode 0 keeps the TransactionType here across labels 1 and 2. Mode 1 keeps the secondary
     * status here, or at label 3 the secondary state holder.
     */
    var savedItem: Any? = null
    val mode: Byte
    val target: Any?
    var firstFlag: Boolean = false
    /**
     * Mode 0: read-only, which selects a deferred transaction and skips both in-transaction
     * checks. Mode 1: the secondary refresh flag saved before the delay.
     */
    var secondFlag: Boolean = false
    /**
     * The Database in mode 0. In mode 1, the primary state holder kept across the label 2 fetch.
     */
    var holder: Any? = null

    constructor(
        database: Database,
        continuation: Continuation<*>?,
        block: Function1<Any?, Any?>,
        inTransaction: Boolean,
        isReadOnly: Boolean,
    ) : super(2, continuation) {
        mode = 0
        firstFlag = inTransaction
        secondFlag = isReadOnly
        holder = database
        target = block
    }

    constructor(model: StatusModel, continuation: Continuation<*>?) : super(2, continuation) {
        // Only the model is kept here. The flags and saved fields start empty and are filled in at
        // label 0.
        mode = 1
        target = model
    }

    /**
     * Builds the instance that actually runs. Mode 0 copies the flags, database and block, and
     * stores value, the Transactor, in savedValue for label 0 to pick up. Mode 1 ignores value.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val mode = this.mode
        val target = this.target
        when (mode.toInt()) {
            0 -> {
                val inTransaction = this.firstFlag
                val isReadOnly = this.secondFlag
                val task = DelayedTaskRunner(
                    holder as Database,
                    completion,
                    target as Function1<Any?, Any?>,
                    inTransaction,
                    isReadOnly,
                )
                task.savedValue = value
                return task
            }

            else -> return DelayedTaskRunner(target as StatusModel, completion)
        }
    }

    /**
     * Always runs a new instance from create, so each call starts at label 0 instead of resuming
     * this object.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode.toInt()) {
            0 -> return (create(p1 as Transactor?, p2 as Continuation<*>) as DelayedTaskRunner).invokeSuspend(Unit)
            else -> return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as DelayedTaskRunner).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val mode = this.mode
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        val target = this.target
        var outcome = result
        when (mode.toInt()) {
            0 -> {
                val block = target as Function1<Any?, Any?>
                val database = holder as Database
                val isReadOnly = secondFlag
                val label = this.label.toInt()
                var transactionResult: Any? = suspended
                run afterTransaction@{
                    lateinit var transactor: Transactor
                    run afterBlock@{
                        lateinit var type: TransactionType
                        run startBlock@{
                            // On resume, each nonzero label restores what was saved before its
                            // suspension and rejoins the flow after that call. Label 1 falls
                            // through to the tracker check, with outcome holding the inTransaction
                            // answer.
                            if (label != 0) {
                                if (label != 1) {
                                    if (label != 2) {
                                        if (label != 3) {
                                            if (label == 4) {
                                                // Label 4: the transaction has already finished, so
                                                // its saved result is returned once the
                                                // inTransaction answer in outcome has been handled.
                                                transactionResult = savedValue
                                                ResultUnwrapper.check(outcome)
                                                return@afterTransaction
                                            }
                                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                                            return null
                                        }
                                        // Label 3: outcome is the withTransaction result, so
                                        // control goes straight to the read-only check after the
                                        // transaction.
                                        transactor = savedValue as Transactor
                                        ResultUnwrapper.check(outcome)
                                        return@afterBlock
                                    }
                                    // Label 2: the tracker sync has finished, so the transaction
                                    // itself starts next.
                                    type = savedItem as TransactionType
                                    transactor = savedValue as Transactor
                                    ResultUnwrapper.check(outcome)
                                    return@startBlock
                                }
                                type = savedItem as TransactionType
                                transactor = savedValue as Transactor
                                ResultUnwrapper.check(outcome)
                            } else {
                                ResultUnwrapper.check(outcome)
                                transactor = savedValue as Transactor
                                // Without a transaction, the block runs directly on the raw
                                // connection and its value is returned, with no tracker sync or
                                // refresh.
                                if (!firstFlag) {
                                    return block.invoke((transactor as ConnectionTransactor).rawConnection())
                                }
                                // Example: isReadOnly true gives DEFERRED and jumps straight to
                                // withTransaction. False gives IMMEDIATE and first asks whether a
                                // transaction is already open.
                                type = if (isReadOnly) {
                                    TransactionType.DEFERRED
                                } else {
                                    TransactionType.IMMEDIATE
                                }
                                if (isReadOnly) {
                                    return@startBlock
                                }
                                savedValue = transactor
                                savedItem = type
                                this.label = 1
                                // A false answer means this call starts the outermost transaction.
                                val inTransaction = transactor.inTransaction(this)
                                if (inTransaction == suspended) {
                                    return suspended
                                }
                                outcome = inTransaction
                            }
                            // A write that starts outside a transaction syncs the change tracker first.
                            if (!(outcome as Boolean)) {
                                val tracker = database.invalidationTracker()
                                savedValue = transactor
                                savedItem = type
                                this.label = 2
                                if (tracker.sync(this) == suspended) {
                                    return suspended
                                }
                            }
                        }
                        // Reached in three ways: from label 0 directly when read-only, after the
                        // sync for an outermost write, or on resume at label 2. Type and
                        // transactor are set on every one of these paths.
                        val transactionBlock = TransactionBlock(null, block)
                        savedValue = transactor
                        savedItem = null
                        this.label = 3
                        outcome = transactor.withTransaction(type, transactionBlock, this)
                        if (outcome == suspended) {
                            return suspended
                        }
                    }
                    // Read-only runs return the block's result without the final in-transaction
                    // check or the tracker refresh.
                    if (isReadOnly) {
                        return outcome
                    }
                    // The result is parked in savedValue because the inTransaction call below can
                    // suspend, and outcome is then reused for its answer.
                    savedValue = outcome
                    this.label = 4
                    val inTransaction = transactor.inTransaction(this)
                    if (inTransaction == suspended) {
                        return suspended
                    }
                    transactionResult = outcome
                    outcome = inTransaction
                }
                // Once the outermost transaction is done, let the tracker pick up the changes.
                if (!(outcome as Boolean)) {
                    val tracker = database.invalidationTracker()
                    // Refresh is a plain call here, so the method returns without suspending for
                    // it.
                    tracker.refresher.refresh(tracker.onScheduled, tracker.onCompleted)
                }
                return transactionResult
            }

            else -> {
                // Mode 1: after a delay, fetch fresh data first for the primary status and then
                // for the secondary one, each only if it was unloaded at label 0.
                val model = target as StatusModel
                val secondaryState = model.secondaryState
                var secondaryTarget: MutableStateHolder = secondaryState
                var primaryState = model.primaryState
                val label = this.label.toInt()
                var secondary: SecondaryStatus? = null
                run applySecondary@{
                    var refreshSecondary = false
                    run afterPrimary@{
                        var primary: PrimaryStatus?
                        var refreshPrimary: Boolean
                        // Label 1 restores the flags and statuses saved before the delay and goes
                        // on to the primary fetch. Label 2 applies the fetched data to the primary
                        // state and moves on to the secondary. Label 3 applies the fetched data to
                        // the secondary state.
                        if (label != 0) {
                            if (label != 1) {
                                if (label != 2) {
                                    if (label == 3) {
                                        secondaryTarget = savedItem as MutableStateHolder
                                        secondary = savedValue as SecondaryStatus
                                        ResultUnwrapper.check(outcome)
                                        return@applySecondary
                                    }
                                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                                    return null
                                }
                                // At label 2 firstFlag holds the secondary refresh flag, as set
                                // just before that fetch.
                                refreshSecondary = firstFlag
                                primaryState = holder as StateHolder
                                primary = savedItem as PrimaryStatus
                                secondary = savedValue as SecondaryStatus?
                                ResultUnwrapper.check(outcome)
                                val updated = primary.withData(outcome as StatusData)
                                primaryState.updateState(null, updated)
                                return@afterPrimary
                            }
                            refreshSecondary = secondFlag
                            refreshPrimary = firstFlag
                            secondary = savedItem as SecondaryStatus?
                            primary = savedValue as PrimaryStatus?
                            ResultUnwrapper.check(outcome)
                        } else {
                            ResultUnwrapper.check(outcome)
                            // Set before the canRefresh check, so it is true even when no refresh
                            // happens.
                            model.refreshStarted = true
                            if (!model.canRefresh()) {
                                return Unit
                            }
                            val currentPrimary = primaryState.value
                            primary = if (currentPrimary is PrimaryStatus) currentPrimary else null
                            val currentSecondary = secondaryState.value
                            val secondaryStatus = if (currentSecondary is SecondaryStatus) currentSecondary else null
                            secondary = secondaryStatus
                            refreshSecondary = false
                            // Example: a loaded primary and an unloaded secondary give
                            // refreshPrimary false and refreshSecondary true. After the delay only
                            // one fetchStatus call is made, and only the secondary state changes.
                            // A missing status never triggers a fetch.
                            refreshPrimary = primary != null && !primary.isLoaded()
                            if (secondaryStatus != null && !secondaryStatus.isLoaded()) {
                                refreshSecondary = true
                            }
                            if (!refreshPrimary && !refreshSecondary) {
                                return Unit
                            }
                            // Both flags are decided here, before the delay, and are not checked
                            // again after it.
                            savedValue = primary
                            savedItem = secondaryStatus
                            firstFlag = refreshPrimary
                            secondFlag = refreshSecondary
                            this.label = 1
                            // Give the states a moment to load on their own before fetching.
                            if (Delays.delay(2000L, this) == suspended) {
                                return suspended
                            }
                        }
                        if (refreshPrimary && primary != null) {
                            savedValue = secondary
                            savedItem = primary
                            holder = primaryState
                            // firstFlag now carries refreshSecondary, because secondFlag is not
                            // read back at label 2.
                            firstFlag = refreshSecondary
                            this.label = 2
                            val fetched = model.fetchStatus(this)
                            if (fetched == suspended) {
                                return suspended
                            }
                            outcome = fetched
                            val updated = primary.withData(outcome as StatusData)
                            primaryState.updateState(null, updated)
                        }
                    }
                    // A null secondary status, or no pending secondary refresh, ends the job here.
                    if (!refreshSecondary || secondary == null) {
                        return Unit
                    }
                    savedValue = secondary
                    // The secondary state holder is saved for label 3, and holder is cleared
                    // because the primary holder is no longer needed.
                    savedItem = secondaryTarget
                    holder = null
                    this.label = 3
                    // The same fetchStatus call serves both states. Each status turns the result
                    // into its new value through withData.
                    outcome = model.fetchStatus(this)
                    if (outcome == suspended) {
                        return suspended
                    }
                }
                val updated = (secondary as SecondaryStatus).withData(outcome as StatusData)
                val state = secondaryTarget as StateHolder
                state.updateState(null, updated)
                return Unit
            }
        }
    }
}
