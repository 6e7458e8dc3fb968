/*
 * Opens a content URI as a FileSystemFileHandle backed by a FileChannel, picking an output or
 * input stream by mode. It also offers interleave, which merges two strings character by
 * character.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import expo.modules.filesystem.FileMode;
import expo.modules.filesystem.FileSystemFileHandle;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.Objects;

public abstract class FileHandles {
    /**
     * uri is null-checked through getClass before anything is opened.
     */
    public static FileSystemFileHandle openFileHandle(Uri uri, FileMode mode, ContentResolver resolver) throws FileNotFoundException, UnsupportedModeException, FileDescriptorException, ReadWriteNotSupportedException {
        FileChannel channel;
        uri.getClass();

        // Check if mode is READ_WRITE and throw exception if so
        if (mode == FileMode.READ_WRITE) {
            // READ_WRITE is rejected before openFileDescriptor is called, so no descriptor is
            // opened in that case.
            throw new ReadWriteNotSupportedException();
        }

        // Open a file descriptor for the specified URI and mode
        ParcelFileDescriptor fileDescriptor = resolver.openFileDescriptor(uri, mode.getDescriptor());

        // If the file descriptor is null, throw a FileDescriptorException
        if (fileDescriptor == null) {
            String error = BooleanMath.concat(uri, "Could not open file descriptor for uri: ");
            throw new FileDescriptorException(error, null);
        }

        // Based on the mode, open the appropriate FileChannel
        switch (mode) {
            case APPEND:
            case TRUNCATE:
            case WRITE:  // Writing requires a FileOutputStream channel
                channel = new FileOutputStream(fileDescriptor.getFileDescriptor()).getChannel();
                break;
            case READ:
                channel = new FileInputStream(fileDescriptor.getFileDescriptor()).getChannel();
                break;
            default:
                throw new UnsupportedModeException("Unsupported file mode: '" + mode + "'", null);
        }

        // Return a new FileSystemFileHandle with the opened channel
        return new FileSystemFileHandle(Objects.requireNonNull(channel), mode, fileDescriptor);
    }

    public static String interleave(String str1, String str2) {

        // str1 must be as long as str2 or exactly one character longer. Otherwise fail is called
        // and null is returned.
        int lengthDifference = str1.length() - str2.length();
        if (lengthDifference < 0 || lengthDifference > 1) {
            NullChecks.fail("Invalid input received");
            return null;
        }

        int combinedLength = str1.length() + str2.length();
        // The capacity equals the final length, so the builder never grows.
        StringBuilder sb = new StringBuilder(combinedLength);

        // Characters alternate, starting with str1. "ace" and "bd" give a, b, c, d, then e alone
        // because str2 has no index 2, producing "abcde".
        for (int i = 0; i < str1.length(); i++) {
            sb.append(str1.charAt(i));  // Always append character from str1
            if (str2.length() > i) {
                sb.append(str2.charAt(i));  // Append character from str2 if available
            }
        }

        return sb.toString();
    }
}
