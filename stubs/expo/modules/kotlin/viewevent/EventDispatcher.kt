// A stand-in for Expo's view event dispatcher: a view property that sends an event, named after it, to JavaScript.
package expo.modules.kotlin.viewevent

import android.view.View
import expo.modules.kotlin.views.ExpoView
import kotlin.reflect.KProperty

class EventDispatcher {
    operator fun getValue(view: View, property: KProperty<*>) = ViewEvent(view, property.name)
}

class ViewEvent(val view: View, val name: String) {
    /** Delivers to the view's AppContext; a view without one has no JavaScript side to tell. */
    operator fun invoke(body: Map<String, Any?>) {
        (view as? ExpoView)?.appContext?.eventListener?.invoke(name, body)
    }
}
