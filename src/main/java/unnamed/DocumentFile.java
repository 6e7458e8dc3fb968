/*
 * Interface over one file or directory entry that can be reached by Uri. It can open the entry as
 * streams or a descriptor, read its name, type, size, times and attributes, list or create
 * children, and delete it. The time getters return boxed Long, so implementations can report null.
 */
package unnamed;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public interface DocumentFile 
{
   ParcelFileDescriptor openFileDescriptor(final String mode);

   Uri getUri(final AppContext2 context) throws FileNotFoundException;

   Object query(final gp3 request, final zv4 continuation);

   DocumentFile createFile(final String mimeType, final String name);

   boolean delete();

   occ getInfo();

   boolean exists();

   DocumentFile child(final String name);

   OutputStream openOutputStream(final boolean append) throws FileNotFoundException, qh4;

   Long getCreationTime();

   String getFileName();

   String getType();

   List listFiles();

   q4h getAttributes();

   boolean isDirectory();

   boolean isFile();

   boolean canWrite();

   Long getModifiedTime();

   long length();

   InputStream openInputStream() throws IOException, qh4;

   Uri toUri();
}
