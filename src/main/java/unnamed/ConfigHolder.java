/*
 * Holds one shared LambdaHolder, built once from ConfigHolderBlock when the class loads.
 */
package unnamed;

public abstract class ConfigHolder {
   public static final LambdaHolder defaultConfig;

   static {
        ConfigHolderBlock mode = ConfigHolderBlock.INSTANCE;
      defaultConfig = new LambdaHolder(false, -1125060472, mode);
   };
}
