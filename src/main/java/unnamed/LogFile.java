/*
 * Keeps a single log file inside a given directory and offers three operations on it: appending
 * text through a background task, reporting its size, and reading back its lines. The constructor
 * fixes the path and creates the file if it is absent. getSize still checks whether the file
 * exists, so it copes if the file was removed later. Appends go through the shared executor held
 * by the lock companion, while reads run on the caller's thread. Checked I/O exceptions are
 * rethrown unchecked through sneakyThrow.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;

public final class LogFile {
    public static final LogFileCompanion lock = new LogFileCompanion();
    public final String path;

    /**
     * The fixed file name is joined onto the directory path. An existing file is reused as is, and
     * a failed creation goes to ErrorUtils.fail.
     */
    public LogFile(File file) {
        try {
            String filePath = PathJoiner.join(file.getPath(), "/dev.expo.modules.core.logging.dev.expo.updates");
            this.path = filePath;
            File file2 = new File(filePath);
            if (!file2.exists() && !file2.createNewFile()) {
                ErrorUtils.fail("Unable to create file at path ".concat(filePath));
                throw null;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Only schedules the append and returns before the text is written. The getClass calls throw
     * NullPointerException for a null file or text before anything is queued.
     */
    public static void enqueueWrite(LogFile logFile, String str) {
        LogCallback completionHandler = new LogCallback(13);
        logFile.getClass();
        str.getClass();
        LogAppendTask task = new LogAppendTask(logFile, 19, str, completionHandler);
        lock.getClass();
        LogFileCompanion.EXECUTOR.execute(new RunnableAdapter(7, task));
    }

    /**
     * Yields 0 both for a missing file and when reading the length throws, so callers cannot tell
     * an empty file from an unreadable one.
     */
    public final long getSize() {
        Object result;
        File file = new File(this.path);
        if (!file.exists()) {
            return 0;
        }
        try {
            result = Long.valueOf(file.length());
        } catch (Throwable th) {
            result = new FailureResult(th);
        }
        if (result instanceof FailureResult) {
            return 0;
        }
        return ((Number) result).longValue();
    }

    /**
     * Decodes with the platform default charset and drops empty lines, so a file holding "a", "",
     * "b" yields ["a", "b"]. A missing file makes FileInputStream throw, and that error escapes
     * unchecked.
     */
    public final ArrayList readLines() {
        try {
            File file = new File(this.path);
            Charset defaultCharset = Charset.defaultCharset();
            defaultCharset.getClass();
            ArrayList arrayList = new ArrayList();
            FileInputStream fileInputStream = new FileInputStream(file);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream, defaultCharset));
            try {
                LineSource lineSource = new LineSource(bufferedReader, 2);
                for (Iterator iterator = new LineSequence(lineSource).iterator(); iterator.hasNext();) {
                    String line = (String) iterator.next();
                    line.getClass();
                    arrayList.add(line);
                }
            } catch (Throwable e) {
                // On a read failure the reader is closed with the failure attached, and the
                // original error propagates.
                try {
                    throw e;
                } finally {
                    ResourceCloser.closeFinally(bufferedReader, e);
                }
            }
            bufferedReader.close();
            ArrayList arrayList2 = new ArrayList();
            for (Object obj : arrayList) {
                if (((String) obj).length() > 0) {
                    arrayList2.add(obj);
                }
            }
            return arrayList2;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
