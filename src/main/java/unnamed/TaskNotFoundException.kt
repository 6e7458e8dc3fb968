package unnamed

import expo.modules.kotlin.exception.CodedException

/**
 * An error thrown when a task cannot be found.
 */
public class TaskNotFoundException: CodedException("Cannot find task", null)
