/*
 * Colors the positive, negative and neutral buttons of an AlertDialog once it is shown. Each
 * button goes to ReactBridgeUtils with its role name, the options bundle, the tint flag and the
 * host theme's primary text color.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.Button;

public final class ButtonColorizer implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final androidx.fragment.app.v host;
    public final Bundle options;
    public final boolean tintButtons;

    public ButtonColorizer(AlertDialog dialog, androidx.fragment.app.v host, Bundle options, boolean tintButtons) {
        this.dialog = dialog;
        this.host = host;
        this.options = options;
        this.tintButtons = tintButtons;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Runs in onShow because AlertDialog creates its buttons only when shown; getButton before
        // that returns null.
        AlertDialog alertDialog = this.dialog;
        Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button button2 = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        Button button3 = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        TypedValue outValue = new TypedValue();
        Context context = this.host;
        context.getTheme().resolveAttribute(android.R.attr.textColorPrimary, outValue, true);
        int i = outValue.resourceId;
        // A nonzero resourceId means the attribute points at a color resource, so that color is
        // looked up; otherwise the color is held inline in data.
        int i2 = i != 0 ? context.getColor(i) : outValue.data;
        ReactBridgeUtils.applyButtonTextColor(button, "positive", this.options, this.tintButtons, i2);
        ReactBridgeUtils.applyButtonTextColor(button2, "negative", this.options, this.tintButtons, i2);
        ReactBridgeUtils.applyButtonTextColor(button3, "neutral", this.options, this.tintButtons, i2);
    }
}
