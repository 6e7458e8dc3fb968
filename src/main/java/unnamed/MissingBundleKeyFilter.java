/*
 * Predicate over Bundle keys that returns true when the bundle lacks the given String key; both
 * tag branches behave the same way.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import kotlin.jvm.functions.Function1;

public final class MissingBundleKeyFilter implements Function1 {
   public final byte tag;
   public final Bundle bundle;

    public MissingBundleKeyFilter(Bundle bundle, byte tag) {
       this.tag = tag;
       this.bundle = bundle;
    }

   @Override
   public final Object invoke(Object p0) {
      boolean containsKey;
       byte tag = this.tag;
       BaseBundle bundle = this.bundle;
       final String key = (String) p0;
       switch (tag) {
          case 0: {
            key.getClass();
             containsKey = bundle.containsKey(key);
             break;
          }
          default: {
            key.getClass();
            containsKey = bundle.containsKey(key);
            break;
          }
       }

      return !containsKey;
   }
}
