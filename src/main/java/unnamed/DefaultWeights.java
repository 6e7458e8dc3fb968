/*
 * A fixed map from WeightedKeys entries to float weights, built once when the class loads. Six
 * keys weigh 1.0, the two partial keys weigh 0.4, and the single low key weighs 0.01, which is a
 * hundredth of a full weight.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;

public abstract class DefaultWeights {
    public static final Map weights;

    static {
      weights = MapUtilsKt.mapOf(new Pair[] {
        new Pair<>(WeightedKeys.FULL_WEIGHT_FIRST, 1.0f),
        new Pair<>(WeightedKeys.FULL_WEIGHT_SECOND, Float.valueOf(1.0f)),
        new Pair<>(WeightedKeys.FULL_WEIGHT_THIRD, Float.valueOf(1.0f)),
        new Pair<>(WeightedKeys.LOW_WEIGHT, Float.valueOf(0.01f)),
        new Pair<>(WeightedKeys.FULL_WEIGHT_FOURTH, Float.valueOf(1.0f)),
        new Pair<>(WeightedKeys.FULL_WEIGHT_FIFTH, Float.valueOf(1.0f)),
        new Pair<>(WeightedKeys.FULL_WEIGHT_SIXTH, Float.valueOf(1.0f)),
        new Pair<>(WeightedKeys.PARTIAL_WEIGHT_FIRST, Float.valueOf(0.4f)),
        new Pair<>(WeightedKeys.PARTIAL_WEIGHT_SECOND, Float.valueOf(0.4f))
      });
    }
}
