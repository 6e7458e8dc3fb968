/*
 * Returns a fixed value from invoke, chosen by the selector a. Most cases return a constant such
 * as Unit, null, TRUE or a float, build a fresh object, or wrap a value with Buffer2.success. Case
 * 6 logs an error and throws instead of returning. Any selector outside 0 to 28 builds a new table
 * on each call that maps camera dynamic ranges to codec capability maps. The second constructor
 * fixes the selector at 26.
 */
package unnamed;

import androidx.camera.core.DynamicRange;

import com.facebook.react.bridge.ModuleSpec;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;

public final class CapabilitiesProvider implements CloseCallback {
    /**
     * Set once and never changed, so a given instance always takes the same branch of invoke.
     */
    public final int a;

    public CapabilitiesProvider(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        Long l;
        Boolean bool = Boolean.FALSE;
        switch (this.a) {
            case 0:
                FlagValue flagValue = DefaultFlags.value;
                return Boolean.TRUE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                FlagValue flagValue2 = DefaultStore.value;
                return null;
            case 6:
                // Case 6 never returns normally: callers get UnexpectedCallException after the
                // error is logged.
                Logger2.error("Unexpected call to default provider");
                throw new UnexpectedCallException();
            case 7:
                return Unit.INSTANCE;
            case 8:
                return null;
            case 9:
                return (SettingsState) AppContainer.get().settings.get();
            case 10:
                return AppContainer.get().state;
            case 11:
                // The success result carries the pair (false, "0"). Cases 13 and 17 wrap only
                // false.
                return Buffer2.success(new Pair(bool, "0"));
            case 12:
                return Buffer2.success(null);
            case 13:
                return Buffer2.success(bool);
            case 14:
                return new ProfileWrapper(AudioCodecProfiles.INSTANCE, 0);
            case 15:
                return new ProfileWrapper(VideoCodecProfiles.INSTANCE, 0);
            case 16:
                l = 0L;
                // The arguments are 0L, null and 7, passed as they stand.
                return Buffer2.success(new TimedValue(l, null, 7));
            case 17:
                return Buffer2.success(bool);
            case 18:
                return Float.valueOf(0.0f);
            case 19:
                return new DefaultSettings();
            case 20:
                // The serializer descriptor is named for the deauthorize response class and
                // carries an empty annotation array.
                return new SerializerDescriptor("com.solanamobile.mobilewalletadapterwalletlib.reactnative.model.DeauthorizeDappResponse", az2.INSTANCE, new Annotation[0]);
            case 21:
                // Builds the result from a single pair, which maps the name DebuggingOverlay to a
                // view-manager spec whose factory is created with argument 0.
                return ni7.M(new Pair("DebuggingOverlay", ModuleSpec.Companion.viewManagerSpec(new ViewManagerFactory(0))));
            case 22:
                return Float.valueOf(1.0f);
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                // A new random UUID is generated on each call, so repeated invocations return
                // different strings.
                return UUID.randomUUID().toString();
            case 26:
                return nu3.a;
            case 27:
                float defaultValue = UiDefaults.value;
                return Boolean.TRUE;
            case 28:
                return Unit.INSTANCE;
            default:
                // Builds the supported codec profiles per dynamic range; key 0 and key 1 are the two container groups.
                DynamicRange dynamicRange = DynamicRange.SDR;
                String mainMime = CodecConstants.MP4_MAIN_MIME;
                LinkedHashMap sdrProfiles = new LinkedHashMap();
                Integer firstGroup = 0;
                // sdrProfiles was created just above, so this lookup always misses and inserts a
                // fresh inner map. The get-or-create form only changes behaviour if a group key is
                // visited twice.
                Object sdrFirst = sdrProfiles.get(firstGroup);
                if (sdrFirst == null) {
                    sdrFirst = new LinkedHashMap();
                    sdrProfiles.put(firstGroup, sdrFirst);
                }
                Map sdrFirstMap = (Map) sdrFirst;
                // The registrar receives group key 0 and the inner map it works on, then the seven
                // MIME strings and the MP4 profile list. Group 0 therefore pairs with the MP4
                // profile list.
                new ProfileRegistrar(0, sdrFirstMap, 8)
                        .register(ArrayConversions.asCollection(new String[]{"video/avc", "video/mp4v-es", "video/3gpp", CodecConstants.MP4_MAIN_MIME, CodecConstants.MP4_SDR_MIME, CodecConstants.MP4_HDR_MIME,
                        CodecConstants.MP4_HDR_EXTRA_MIME}), (List) CodecConstants.mp4Profiles.getValue());
                Integer secondGroup = 1;
                Object sdrSecond = sdrProfiles.get(secondGroup);
                if (sdrSecond == null) {
                    sdrSecond = new LinkedHashMap();
                    sdrProfiles.put(secondGroup, sdrSecond);
                }
                Map sdrSecondMap = (Map) sdrSecond;
                // SDR's group 1 gets two MIME strings, paired with the WebM profile list instead
                // of the MP4 one.
                new ProfileRegistrar(1, sdrSecondMap, 8).register(ArrayConversions.asCollection(new String[]{"video/x-vnd.on2.vp8", CodecConstants.WEBM_MAIN_MIME}), (List) CodecConstants.webmProfiles.getValue());
                CapabilityMap sdrCapabilities = new CapabilityMap(sdrProfiles);
                Pair sdrPair = new Pair(dynamicRange, sdrCapabilities);
                DynamicRange dynamicRange2 = DynamicRange.HLG_10_BIT;
                // HLG gets only group 0, with three MIME strings, so its map has no group 1 entry.
                LinkedHashMap hlgProfiles = new LinkedHashMap();
                Object hlgFirst = hlgProfiles.get(firstGroup);
                if (hlgFirst == null) {
                    hlgFirst = new LinkedHashMap();
                    hlgProfiles.put(firstGroup, hlgFirst);
                }
                Map hlgFirstMap = (Map) hlgFirst;
                new ProfileRegistrar(0, hlgFirstMap, 8).register(ArrayConversions.asCollection(new String[]{CodecConstants.MP4_MAIN_MIME, CodecConstants.MP4_HDR_MIME, CodecConstants.MP4_HDR_EXTRA_MIME}), (List) CodecConstants.mp4Profiles.getValue());
                CapabilityMap hlgCapabilities = new CapabilityMap(hlgProfiles);
                Pair hlgPair = new Pair(dynamicRange2, hlgCapabilities);
                DynamicRange dynamicRange3 = DynamicRange.HDR10_10_BIT;
                LinkedHashMap hdr10Profiles = new LinkedHashMap();
                Object hdr10First = hdr10Profiles.get(firstGroup);
                if (hdr10First == null) {
                    hdr10First = new LinkedHashMap();
                    hdr10Profiles.put(firstGroup, hdr10First);
                }
                Map hdr10FirstMap = (Map) hdr10First;
                new ProfileRegistrar(0, hdr10FirstMap, 8).register(ArrayConversions.asCollection(new String[]{CodecConstants.MP4_MAIN_MIME, CodecConstants.MP4_HDR_MIME, CodecConstants.MP4_HDR_EXTRA_MIME}), (List) CodecConstants.mp4Profiles.getValue());
                Integer hdr10SecondGroup = 1;
                Object hdr10Second = hdr10Profiles.get(hdr10SecondGroup);
                if (hdr10Second == null) {
                    hdr10Second = new LinkedHashMap();
                    hdr10Profiles.put(hdr10SecondGroup, hdr10Second);
                }
                Map hdr10SecondMap = (Map) hdr10Second;
                // HDR10 also fills group 1, but with a single WebM MIME string made by
                // ActionUtils.singleton.
                new ProfileRegistrar(1, hdr10SecondMap, 8).register(ActionUtils.singleton(CodecConstants.WEBM_MAIN_MIME), (List) CodecConstants.webmProfiles.getValue());
                CapabilityMap hdr10Capabilities = new CapabilityMap(hdr10Profiles);
                Pair hdr10Pair = new Pair(dynamicRange3, hdr10Capabilities);
                DynamicRange dynamicRange4 = DynamicRange.HDR10_PLUS_10_BIT;
                LinkedHashMap hdr10PlusProfiles = new LinkedHashMap();
                Object hdr10PlusFirst = hdr10PlusProfiles.get(firstGroup);
                if (hdr10PlusFirst == null) {
                    hdr10PlusFirst = new LinkedHashMap();
                    hdr10PlusProfiles.put(firstGroup, hdr10PlusFirst);
                }
                Map hdr10PlusFirstMap = (Map) hdr10PlusFirst;
                // HDR10+ gets two MIME strings in group 0 and nothing in group 1.
                new ProfileRegistrar(0, hdr10PlusFirstMap, 8).register(ArrayConversions.asCollection(new String[]{CodecConstants.MP4_MAIN_MIME, CodecConstants.MP4_HDR_MIME}), (List) CodecConstants.mp4Profiles.getValue());
                // The six slots are filled in order: SDR, HLG, HDR10, HDR10+, and then the two
                // Dolby Vision ranges.
                Pair[] pairs = new Pair[6];
                pairs[0] = sdrPair;
                pairs[1] = hlgPair;
                pairs[2] = hdr10Pair;
                CapabilityMap hdr10PlusCapabilities = new CapabilityMap(hdr10PlusProfiles);
                pairs[3] = new Pair(dynamicRange4, hdr10PlusCapabilities);
                DynamicRange dynamicRange5 = DynamicRange.DOLBY_VISION_8_BIT;
                // Neither Dolby Vision range gets a built table. Each takes its own
                // CodecConstants.defaults() result, called once per range.
                CapabilityMap dolby8Capabilities = CodecConstants.defaults();
                pairs[4] = new Pair(dynamicRange5, dolby8Capabilities);
                DynamicRange dynamicRange6 = DynamicRange.DOLBY_VISION_10_BIT;
                CapabilityMap dolby10Capabilities = CodecConstants.defaults();
                pairs[5] = new Pair(dynamicRange6, dolby10Capabilities);
                // The six pairs become the returned map, keyed by DynamicRange.
                return MapUtilsKt.toMap(pairs);
        }
    }

    /**
     * The owner and scope arguments are not stored. The only effect is selector 26, so invoke
     * returns nu3.a.
     */
    public CapabilitiesProvider(ProviderOwner owner, ProviderScope scope) {
        this.a = 26;
    }
}
