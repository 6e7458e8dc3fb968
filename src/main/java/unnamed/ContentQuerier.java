package unnamed;

import android.content.ContentResolver;

/**
 * Declares one call that queries a ContentResolver with a projection and a continuation object,
 * returning an untyped result.
 */
public interface ContentQuerier {
    Object query(String[] projection,  ContentResolver contentResolver,  SuspendLambdaBase continuation);

}
