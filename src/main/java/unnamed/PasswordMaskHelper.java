/*
 * Keeps a TextView's transformation method and input filters in line with an on/off flag. When
 * enabled, it wraps the current transformation method and appends its own TextViewInputFilter.
 * When disabled, it unwraps the method and strips filters of that type. setEnabled applies both
 * changes to the view, while updateTransformation(true) reapplies only the transformation part.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class PasswordMaskHelper extends TextViewHelperBase {
    public final TextView textView;
    public boolean isEnabled;
    public final TextViewInputFilter filter;

    public PasswordMaskHelper(TextView textView) {
        this.textView = textView;
        // Starting enabled does not change the view; the wrapper and filter are applied only when
        // setEnabled or updateTransformation(true) is called.
        this.isEnabled = true;
        this.filter = new TextViewInputFilter(textView);
    }

    @Override
    public final void updateTransformation(boolean update) {
        if (update) {
            TextView textView = this.textView;
            textView.setTransformationMethod(wrapTransformation(textView.getTransformationMethod()));
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
        TextView textView = this.textView;
        textView.setTransformationMethod(wrapTransformation(textView.getTransformationMethod()));
        textView.setFilters(wrapFilters(textView.getFilters()));
    }

    @Override
    public final TransformationMethod wrapTransformation(TransformationMethod transformationMethod) {
        // Enabled with an already wrapped method returns it unchanged, which avoids double
        // wrapping. Enabled with a PasswordTransformationMethod leaves it as is. Any other enabled
        // case, including null, is wrapped. When disabled, a wrapper is replaced by its delegate
        // and anything else passes through.
        boolean isWrapped = transformationMethod instanceof WrappingTransformationMethod;
        if (this.isEnabled) {
            if (isWrapped) {
                return transformationMethod;
            }
            return transformationMethod instanceof PasswordTransformationMethod ? transformationMethod : new WrappingTransformationMethod(transformationMethod);
        }
        return !isWrapped ? transformationMethod : ((WrappingTransformationMethod) transformationMethod).delegate;
    }

    @Override
    public final InputFilter[] wrapFilters(InputFilter[] inputFilterArr) {
        if (!this.isEnabled) {
            // Collect the positions of our filters so they can be left out
            SparseArray sparseArray = new SparseArray(1);
            // Every TextViewInputFilter is removed here, not only this helper's own instance,
            // because the check is by type.
            for (int i = 0; i < inputFilterArr.length; i++) {
                InputFilter inputFilter = inputFilterArr[i];
                if (inputFilter instanceof TextViewInputFilter) {
                    sparseArray.put(i, (TextViewInputFilter) inputFilter);
                }
            }
            // With nothing to remove, the caller's own array object is returned. Otherwise the
            // array shrinks, for example [A, ours, B] gives [A, B].
            if (sparseArray.size() == 0) {
                return inputFilterArr;
            }
            int length = inputFilterArr.length;
            InputFilter[] inputFilterArr2 = new InputFilter[(inputFilterArr.length - sparseArray.size())];
            int index = 0;
            for (int i2 = 0; i2 < length; i2++) {
                if (sparseArray.indexOfKey(i2) < 0) {
                    inputFilterArr2[index] = inputFilterArr[i2];
                    index++;
                }
            }
            return inputFilterArr2;
        }
        int length2 = inputFilterArr.length;
        // This checks by identity against this helper's filter, so a TextViewInputFilter from
        // elsewhere does not count, and ours is still appended. For example, [A] becomes [A,
        // filter].
        for (int i3 = 0; i3 < length2; i3++) {
            if (inputFilterArr[i3] == this.filter) {
                return inputFilterArr;
            }
        }
        InputFilter[] inputFilterArr3 = new InputFilter[(inputFilterArr.length + 1)];
        System.arraycopy(inputFilterArr, 0, inputFilterArr3, 0, length2);
        inputFilterArr3[length2] = this.filter;
        return inputFilterArr3;
    }

    @Override
    public final boolean isEnabled() {
        return this.isEnabled;
    }
}
