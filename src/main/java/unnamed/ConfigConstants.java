/*
 * Builds LambdaHolders when the class loads: one from ConfigConstantsBlock kept as defaultConfig,
 * and one from TransformationBlock.
 */
package unnamed;

public abstract class ConfigConstants {
   public static final LambdaHolder defaultConfig;

   static {
        ConfigConstantsBlock mode = ConfigConstantsBlock.INSTANCE;
      defaultConfig = new LambdaHolder(false, 1121996006, mode);
        TransformationBlock transformationMode = TransformationBlock.INSTANCE;
      new LambdaHolder(false, 1716959002, transformationMode);
   };
}
