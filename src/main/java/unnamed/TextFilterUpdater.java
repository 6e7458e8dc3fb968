/*
 * Reprocesses a TextView's whole text on the view's handler while a given filter is still among
 * its input filters. schedule posts this task only when the view is still referenced and has a
 * handler; run re-reads both weak references, finds the filter by identity, and replaces the text
 * with the processed result, restoring the selection.
 */
package unnamed;

import android.os.Handler;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Re-processes the text of a TextView asynchronously by posting itself to the view's handler,
 * as long as the filter is still installed on the view. View and filter are held weakly.
 */
public final class TextFilterUpdater extends DeferredTask2 implements Runnable {

   /**
    * A cleared reference makes schedule or run do nothing.
    */
   public final WeakReference viewRef;
   public final WeakReference filterRef;

   public TextFilterUpdater(TextView view, TextFilter filter) {
      this.viewRef = new WeakReference(view);
      this.filterRef = new WeakReference(filter);
   }

   @Override
   public void schedule() {
      View view = (TextView)this.viewRef.get();
      if (view != null) {
         Handler handler = view.getHandler();
         // A view without a handler, such as one not attached, drops the request.
         if (handler != null) {
            handler.post(this);
         }
      }
   }

   @Override
   public void run() {
      TextView view = (TextView)this.viewRef.get();
      InputFilter filter = (InputFilter)this.filterRef.get();
      if (filter != null  && view != null) {
         InputFilter[] inputFilters = view.getFilters();
         if (inputFilters != null) {
            int i = 0;

            for(int index = inputFilters.length; i < index; ++i) {
               // Identity comparison: an equal but distinct filter instance does not match.
               if (inputFilters[i] == filter) {
                  if (!view.isAttachedToWindow()) {
                     return;
                  }

                  CharSequence text = view.getText();
                  TextProcessorWrapper processorWrapper = TextProcessorWrapper.getInstance();
                  CharSequence processed = processorWrapper.process(text, 0, text == null ? 0 : text.length(), 0);
                  // Getting the same object back means nothing changed, so setText is skipped.
                  if (text == processed) {
                     return;
                  }

                  // Offsets read here are reapplied after setText; if one side is -1, the caret
                  // goes to the other side.
                  int selectionStart = Selection.getSelectionStart(processed);
                  int selectionEnd = Selection.getSelectionEnd(processed);
                  view.setText(processed);
                  if (processed instanceof Spannable) {
                     Spannable spannable = (Spannable)processed;
                     if (selectionStart >= 0 && selectionEnd >= 0) {
                        Selection.setSelection(spannable, selectionStart, selectionEnd);
                     } else if (selectionStart >= 0) {
                        Selection.setSelection(spannable, selectionStart);
                     } else if (selectionEnd >= 0) {
                        Selection.setSelection(spannable, selectionEnd);
                     }
                  }
                  break;
               }
            }
         }
      }
   }
}
