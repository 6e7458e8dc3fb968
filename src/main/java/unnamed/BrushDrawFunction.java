/*
 * Builds a cached draw step from the draw scope it receives. It makes an outline from half the
 * cached width and returns the callback registered with onDraw, which combines the shader, the
 * inverted flag, the outline and a LongCaseLambda holding blurRadius.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class BrushDrawFunction implements Function1 {
   public final long blurRadius;
   public final CloseCallback shader;
   public final boolean inverted;

   public BrushDrawFunction(long blurRadius, CloseCallback shader, boolean inverted) {
      this.blurRadius = blurRadius;
      this.shader = shader;
      this.inverted = inverted;
   }

   @Override
   public final Object invoke(Object receiver) {
      CachedDrawScope cacheScope = (CachedDrawScope)receiver;
      // Half of the cached width.
      ShapePath outline = ShapeSupport.outlineFor(cacheScope, Float.intBitsToFloat((int)(cacheScope.drawScope.getSize() >> 32)) / 2.0F);
      LongCaseLambda lensUniform = new LongCaseLambda(blurRadius, 5);
      return cacheScope.onDraw(new DrawContentLambda(shader, inverted, outline, lensUniform));
   }
}
