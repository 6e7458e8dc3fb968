/*
 * Declares one setter per SVG presentation property, each taking the target view first and the new
 * value second, on top of the ViewManagerSpec contract. Values arrive in React Native bridge
 * types: String, int, float, Integer or boolean where a property has one fixed form, Dynamic where
 * the caller may send more than one type, and ReadableArray for list-shaped input such as the
 * matrix and prop list. No call order is declared, so each setter stands alone.
 */
package unnamed;

import android.view.View;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableArray;

public interface SvgPropertySetter extends ViewManagerSpec {
    void setClipPath(View root, String href);

    void setClipRule(View root, int value);

    /**
     * The boxed Integer lets a caller pass null, which the int parameters of the other setters
     * cannot take.
     */
    void setColor(View root, Integer value);

    void setDisplay(View root, String value);

    void setFill(View root, Dynamic value);

    void setFillOpacity(View root, float value);

    void setFillRule(View root, int value);

    void setFilter(View root, String href);

    void setFont(View root, Dynamic font);

    void setFontSize(View root, Dynamic value);

    void setFontWeight(View root, Dynamic value);

    void setMarkerEnd(View root, String value);

    void setMarkerMid(View root, String value);

    void setMarkerStart(View root, String value);

    void setMask(View root, String value);

    void setMatrix(View root, ReadableArray matrix);

    void setName(View root, String attributeValue);

    void setPointerEvents(View root, String value);

    void setPropList(View root, ReadableArray propList);

    void setResponsible(View root, boolean value);

    void setStroke(View root, Dynamic value);

    void setStrokeDasharray(View root, Dynamic value);

    void setStrokeDashoffset(View root, float value);

    void setStrokeLinecap(View root, int value);

    void setStrokeLinejoin(View root, int value);

    void setStrokeMiterlimit(View root, float value);

    void setStrokeOpacity(View root, float value);

    void setStrokeWidth(View root, Dynamic value);

    void setVectorEffect(View root, int value);
}
