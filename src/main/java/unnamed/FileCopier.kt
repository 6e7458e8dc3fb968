/*
 * Copies one source entry into destFile and returns dest.value. A TargetFile source is handled
 * with java.nio, and any other DocumentFile goes through DirectoryCopier.
 */
package unnamed

import java.nio.file.Files
import java.nio.file.StandardCopyOption

class FileCopier(job: CopyJob, val destFile: TargetFile) : TaskBase() {
    override suspend fun execute(file: DocumentFile): Any? {
        val dest = destFile
        // For a TargetFile directory, dest is created and ExecuteTask runs through
        // CancellationCheck.runBlock. A regular file is copied with REPLACE_EXISTING, so an
        // existing destination is overwritten instead of failing.
        when (file) {
            is TargetFile -> {
                when {
                    file.isDirectory() -> {
                        dest.mkdir()
                        CancellationCheck.runBlock(
                            ExecuteTask(file, dest, Counter(17.toByte()), null, 29.toByte())
                        )
                    }
                    else -> Files.copy(
                        file.toPath(),
                        dest.toPath(),
                        StandardCopyOption.REPLACE_EXISTING
                    )
                }
            }
            else -> when {
                file.isDirectory() -> {
                    dest.mkdir()
                    DirectoryCopier.copyDirectory(file, dest)
                }
                else -> DirectoryCopier.copyFile(file, dest)
            }
        }
        // Every branch returns the same value.
        return dest.value
    }
}
