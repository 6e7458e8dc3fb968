package unnamed

import android.os.Process
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Runs work off the main thread, on a shared pool. */
object BackgroundExecutor : Executor {
  private val pool = Executors.newCachedThreadPool()

  override fun execute(command: Runnable) = pool.execute(command)

  /** Runs block with the given Android thread priority. */
  fun run(block: () -> Unit, priority: Int) = execute {
    val previous = Process.getThreadPriority(Process.myTid())
    Process.setThreadPriority(priority)
    try {
      block()
    } finally {
      Process.setThreadPriority(previous)
    }
  }
}
