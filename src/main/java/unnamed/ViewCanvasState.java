/*
 * Pairs a renderer with a mutable view, canvas and last draw time that are tracked for it.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

public final class ViewCanvasState {
	public final Renderer renderer;
	public View view;
	public Canvas canvas;
	public long lastDrawTime;
	
	public ViewCanvasState(Renderer eglRenderer) {
		this.renderer = eglRenderer;
	}
}
