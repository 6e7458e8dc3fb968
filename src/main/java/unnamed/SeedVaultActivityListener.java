package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

import com.facebook.react.bridge.BaseActivityEventListener;
import com.solanamobile.seedvault.reactnative.SolanaMobileSeedVaultLibModule;

import kotlin.jvm.functions.Function2;

/**
 * Typed activity result listener. [callback] is invoked with
 * `(resultCode: Int, data: Intent?)` once the result for [requestCode] arrives,
 * after which the listener unregisters itself and cancels [timer], if any.
 */
public final class SeedVaultActivityListener extends BaseActivityEventListener {

   public final int requestCode;
   public final SolanaMobileSeedVaultLibModule module;
   public final Function2 callback;
   public final TimerHandle timer;

   public SeedVaultActivityListener(int code, SolanaMobileSeedVaultLibModule moduleRef, Function2 cb, TimerHandle timerRef) {
      this.requestCode = code;
      this.module = moduleRef;
      this.callback = cb;
      this.timer = timerRef;
   }

   @Override
   public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
      // Results for other request codes are ignored and leave this listener registered.
      if (requestCode == this.requestCode) {
         // Unregisters before the callback runs, so the result is delivered only once even if the
         // callback throws.
         module.getReactContext().removeActivityEventListener(this);
         callback.invoke(resultCode, data);
         // The timer is optional and is cancelled only after the callback has run.
         CountDownTimer countDownTimer = timer;
         if (countDownTimer != null) countDownTimer.cancel();
      }
   }
}
