/*
 * Setters that a view manager implements for a flood element: its color and opacity, its result
 * name, and its x, y, width and height.
 */
package unnamed;

import android.view.View;

import com.facebook.react.bridge.Dynamic;

public interface FeFloodViewInterface extends GeneratedViewManagerInterface {
   void setFloodColor(View view, Dynamic color);

   void setFloodOpacity(View view, float opacity);

   void setHeight(View view, Dynamic height);

   void setResult(View view, String result);

   void setWidth(View view, Dynamic width);

   void setX(View view, Dynamic x);

   void setY(View view, Dynamic y);
}
