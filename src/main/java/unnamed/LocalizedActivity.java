/*
 * Base activity that attaches a context whose locale comes from app settings, and keeps itself in
 * a shared activity set while alive. The variant fixed at construction picks the language: 0 uses
 * the primary language, and any other value uses the secondary one. The locale is applied in
 * attachBaseContext, before onCreate runs; the activity is then added to the set in onCreate and
 * removed in onDestroy.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

public abstract class LocalizedActivity extends BaseCompatActivity implements TrackedActivity {
   public final int variant;

   public LocalizedActivity(int variant) {
      this.variant = variant;
   }

   @Override
   public final void attachBaseContext(Context context) {
      switch (this.variant) {
         case 0: {
            SettingsState settings = (SettingsState) AppGraph.get().settings.get();
            // Copying the current configuration keeps every other setting and changes only the
            // locale.
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(LocaleHelper.toLocale(settings.primaryLanguage));
            super.attachBaseContext(context.createConfigurationContext(configuration));
            return;
         }
         default: {
            SettingsState settings = (SettingsState) AppGraph.get().settings.get();
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(LocaleHelper.toLocale(settings.secondaryLanguage));
            Context localizedContext = context.createConfigurationContext(configuration);
            super.attachBaseContext(localizedContext);
            return;
         }
      }
   }

   @Override
   public void onCreate(Bundle state) {
      switch (this.variant) {
         case 0: {
            // Registration follows super.onCreate and removal follows super.onDestroy, so the set
            // holds the activity only between those calls; both variants behave the same here.
            super.onCreate(state);
            ((ActivitySet) AppGraph.get().activityRegistry.activities).add(this);
            return;
         }
         default: {
            super.onCreate(state);
            ((ActivitySet) AppGraph.get().activityRegistry.activities).add(this);
            return;
         }
      }
   }

   @Override
   public void onDestroy() {
      switch (this.variant) {
         case 0: {
            super.onDestroy();
            ((ActivitySet) AppGraph.get().activityRegistry.activities).remove(this);
            return;
         }
         default: {
            super.onDestroy();
            ((ActivitySet) AppGraph.get().activityRegistry.activities).remove(this);
            return;
         }
      }
   }
}
