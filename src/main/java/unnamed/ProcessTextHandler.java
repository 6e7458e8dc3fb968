/*
 * Five-argument function whose tag picks its behaviour. Tags 0 and 1 run the same code: they build
 * a change bitmask for a StepInput, a ResponseMapper and a Thunk, then either call ui3.c with them
 * or call composer.S(). Any other tag sends the selected part of a text to one chosen activity
 * through an ACTION_PROCESS_TEXT intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import kotlin.Unit;

public final class ProcessTextHandler implements tg5
{
   public final byte tag;

   public ProcessTextHandler(final byte tag) {
      this.tag = tag;
   }

   @Override
   public final Object invoke(final Object first, final Object second, final Object third, final Object fourth, final Object fifth) {
      switch (this.tag) {
         case 0: {
            final StepInput input = (StepInput)first;
            final ResponseMapper mapper = (ResponseMapper)second;
            final Thunk content = (Thunk)third;
            final hi5 composer = (hi5)fourth;
            final int changed = (Integer)fifth;
            int dirty;
            // For each argument, nonzero caller bits (6, 48, 384) are kept as given. Otherwise the
            // argument is tested, with f or h chosen by the next bit up (8, 64), and marked
            // changed (4, 32, 256) or unchanged (2, 16, 128).
            if ((changed & 6) == 0) {
               dirty = (((changed & 8) == 0 ? composer.f(input) : composer.h(input)) ? 4 : 2) | changed;
            } else {
               dirty = changed;
            }

            if ((changed & 48) == 0) {
               dirty |= ((changed & 64) == 0 ? composer.f(mapper) : composer.h(mapper)) ? 32 : 16;
            }

            if ((changed & 384) == 0) {
               dirty |= composer.h(content) ? 256 : 128;
            }

            // P gets false only when dirty & 1171 equals 1170: changed 1024 with all three
            // arguments unchanged gives 1024|2|16|128 = 1170. With changed 0 the 1024 bit is never
            // set. dirty & 1022 drops bits 1 and 1024 before ui3.c.
            if (composer.P(dirty & 1, (dirty & 1171) != 1170)) {
               ui3.c(input, mapper, content, composer, dirty & 1022);
            } else {
               composer.S();
            }
            return Unit.INSTANCE;
         }
         case 1: {
            final StepInput input = (StepInput)first;
            final ResponseMapper mapper = (ResponseMapper)second;
            final Thunk content = (Thunk)third;
            final hi5 composer = (hi5)fourth;
            final int changed = (Integer)fifth;
            int dirty;
            if ((changed & 6) == 0) {
               dirty = (((changed & 8) == 0 ? composer.f(input) : composer.h(input)) ? 4 : 2) | changed;
            } else {
               dirty = changed;
            }

            if ((changed & 48) == 0) {
               dirty |= ((changed & 64) == 0 ? composer.f(mapper) : composer.h(mapper)) ? 32 : 16;
            }

            if ((changed & 384) == 0) {
               dirty |= composer.h(content) ? 256 : 128;
            }

            if (composer.P(dirty & 1, (dirty & 1171) != 1170)) {
               ui3.c(input, mapper, content, composer, dirty & 1022);
            } else {
               composer.S();
            }
            return Unit.INSTANCE;
         }
         default: {
            final Context context = (Context)first;
            final ResolveInfo info = (ResolveInfo)second;
            final boolean readOnly = (Boolean)third;
            final CharSequence text = (CharSequence)fourth;
            final long range = ((cpd)fifth).a;
            // subSequence throws IndexOutOfBoundsException if the bounds from cpd.f and cpd.e fall
            // outside text or are reversed.
            final String selected = text.subSequence(cpd.f(range), cpd.e(range)).toString();
            final Intent intent = (new Intent()).setAction("android.intent.action.PROCESS_TEXT").setType("text/plain")
                  .putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readOnly);
            final ActivityInfo activityInfo = info.activityInfo;
            // setClassName aims the intent at exactly the resolved activity; an
            // ActivityNotFoundException from startActivity is not caught here.
            final Intent target = intent.setClassName(activityInfo.packageName, activityInfo.name);
            target.putExtra("android.intent.extra.PROCESS_TEXT", selected);
            context.startActivity(target);
            return Unit.INSTANCE;
         }
      }
   }
}
