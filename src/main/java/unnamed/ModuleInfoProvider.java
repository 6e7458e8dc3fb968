/*
 * Maps a fixed provider index to the module metadata of one native package, keyed by module name.
 * Each instance takes its index once at construction, and getModules switches on it to build a map
 * of ReactModuleInfo entries. Some maps are empty, most hold one or a few literal entries, and one
 * is partly read from a class annotation. Indexes 0 to 19 each have their own case, and every
 * other value falls to the default.
 */
package unnamed;

import com.facebook.react.module.model.ReactModuleInfo;
import com.lodev09.truesheet.TrueSheetModule;
import com.dralaren.DralaRenPackage;
import com.reactnative.skia.RNSkiaModule;
import com.swmansion.gesturehandler.react.RNGestureHandlerModule;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

public final class ModuleInfoProvider implements ReactModuleProvider {
    /**
     * Chooses which case getModules takes; it is final, so a given instance always answers with
     * the same package's modules.
     */
    public final int index;

    public ModuleInfoProvider(int index) {
        this.index = index;
    }

    /**
     * Builds the map on each call, so a caller may change the returned HashMap without affecting
     * later calls. Cases 0 and 1 instead hand back the one shared EmptyMapImpl.INSTANCE.
     */
    public final Map getModules() {
        switch (this.index) {
            case 0:
                int id = ModuleIdentifiers.id;
                return EmptyMapImpl.INSTANCE;
            case 1:
                return EmptyMapImpl.INSTANCE;
            case 2:
                // The first two flags are canOverrideExistingModule and needsEagerInit, matching
                // case 13, so this is the one entry here that asks for eager initialisation.
                return SingletonMapFactory.mapOf(new Pair("RNEdgeToEdge", new ReactModuleInfo(false, true, "RNEdgeToEdge", "RNEdgeToEdge", true)));
            case 3:
                HashMap moduleInfos = new HashMap();
                moduleInfos.put("KeyboardController", new ReactModuleInfo(false, false, "KeyboardController", "KeyboardController", true));
                // The only entry with canOverrideExistingModule set to true.
                moduleInfos.put("StatusBarManager", new ReactModuleInfo(true, false, "StatusBarManager", "StatusBarManager", true));
                return (Map)moduleInfos;
            case 4:
                HashMap netInfoModules = new HashMap();
                netInfoModules.put("RNCNetInfo", new ReactModuleInfo(false, false, "RNCNetInfo", "RNCNetInfo", true));
                return (Map)netInfoModules;
            case 5:
                return new HashMap();
            case 6:
                // The only entry whose last flag is false; every other entry passes true.
                return SingletonMapFactory.mapOf(new Pair("NitroFetchBlob", new ReactModuleInfo(false, false, "NitroFetchBlob", "NitroFetchBlob", false)));
            case 7:
                // The map comes entirely from DralaRenPackage.a().
                return DralaRenPackage.a();
            case 8:
                return new HashMap();
            case 9:
                HashMap nitroModules = new HashMap();
                nitroModules.put("NitroModules", new ReactModuleInfo(false, false, "NitroModules", "NitroModules", true));
                return (Map)nitroModules;
            case 10:
                return new HashMap();
            case 11:
                HashMap webViewModules = new HashMap();
                webViewModules.put("RNCWebViewModule", new ReactModuleInfo(false, false, "RNCWebViewModule", "RNCWebViewModule", true));
                return (Map)webViewModules;
            case 12:
                HashMap moduleInfos2 = new HashMap();
                moduleInfos2.put("RNCDatePicker", new ReactModuleInfo(false, false, "RNCDatePicker", "RNCDatePicker", true));
                moduleInfos2.put("RNCTimePicker", new ReactModuleInfo(false, false, "RNCTimePicker", "RNCTimePicker", true));
                moduleInfos2.put("RNCMaterialDatePicker", new ReactModuleInfo(false, false, "RNCMaterialDatePicker", "RNCMaterialDatePicker", true));
                moduleInfos2.put("RNCMaterialTimePicker", new ReactModuleInfo(false, false, "RNCMaterialTimePicker", "RNCMaterialTimePicker", true));
                return (Map)moduleInfos2;
            case 13:
                // Name, class name and both flags are read from the class's ReactModule annotation
                // rather than written out. If the annotation were absent, getAnnotation would
                // return null and the next line would throw NullPointerException. The map key
                // stays the literal "RNGestureHandlerModule" whatever name the annotation gives.
                ReactModule annotation = RNGestureHandlerModule.class.getAnnotation(ReactModule.class);
                String moduleName = annotation.name();
                String className = RNGestureHandlerModule.class.getName();
                boolean canOverrideExistingModule = annotation.canOverrideExistingModule();
                boolean needsEagerInit = annotation.needsEagerInit();
                annotation.isCxxModule();
                Pair gestureHandlerPair = new Pair("RNGestureHandlerModule", new ReactModuleInfo(canOverrideExistingModule, needsEagerInit, moduleName, className, true));
                Pair[] pairs = new Pair[]{gestureHandlerPair};
                return PairMapFactory.mapOf(pairs);
            case 14:
                HashMap screensModules = new HashMap();
                screensModules.put("RNSModule", new ReactModuleInfo(false, false, "RNSModule", "RNSModule", true));
                return (Map)screensModules;
            case 15:
                HashMap moduleInfos3 = new HashMap();
                Map skiaModules = (Map)moduleInfos3;
                // Uses the fully qualified class name instead of repeating the module name as the
                // class name.
                String skiaClassName = RNSkiaModule.class.getName();
                skiaModules.put("RNSkiaModule", new ReactModuleInfo(false, false, "RNSkiaModule", skiaClassName, true));
                return moduleInfos3;
            case 16:
                HashMap viewShotModules = new HashMap();
                viewShotModules.put("RNViewShot", new ReactModuleInfo(false, false, "RNViewShot", "RNViewShot", true));
                return (Map)viewShotModules;
            case 17:
                HashMap walletConnectModules = new HashMap();
                walletConnectModules.put("RNWalletConnectModule", new ReactModuleInfo(false, false, "RNWalletConnectModule", "RNWalletConnectModule", true));
                return (Map)walletConnectModules;
            case 18:
                HashMap shakeModules = new HashMap();
                shakeModules.put("RNShake", new ReactModuleInfo(false, false, "RNShake", "RNShake", true));
                return (Map)shakeModules;
            case 19:
                HashMap walletAdapterModules = new HashMap();
                walletAdapterModules.put("SolanaMobileWalletAdapter", new ReactModuleInfo(false, false, "SolanaMobileWalletAdapter", "SolanaMobileWalletAdapter", true));
                return (Map)walletAdapterModules;
            default:
                // Reached for any index outside 0 to 19, including negative ones, so for example
                // both 20 and -1 give the TrueSheetModule map.
                Pair trueSheetPair = new Pair("TrueSheetModule", new ReactModuleInfo(false, false, "TrueSheetModule", TrueSheetModule.class.getName(), true));
                return SingletonMapFactory.mapOf(trueSheetPair);
        }
    }
}
