/*
 * Supplies type descriptions on demand. Each instance holds a classId fixed at construction, and
 * invoke switches on it to build the matching type through TypeHelpers; for id 6 it returns the
 * ResponseTypeToken delegate's value instead. The thirty static constants cover ids 0 to 29 once
 * each. Many ids yield the same type, so several constants are interchangeable in what invoke
 * returns. Id 29 and any id outside 0 to 28 fall into the default branch.
 */
package unnamed;

import android.net.Uri;

import expo.modules.fetch.NativeRequest;
import expo.modules.fetch.NativeRequestInit;
import expo.modules.fetch.NativeResponse;
import expo.modules.image.Image;
import expo.modules.image.records.CachePolicy;
import expo.modules.kotlin.types.Either;

import java.net.URL;
import java.util.List;
import java.util.Map;

public final class TypeTokenProvider implements ProviderFunction {
    public final int classId;
    /**
     * Constant names do not follow id order; for example booleanTypeAltFour holds 5 and
     * booleanTypeAltThree holds 4, so go by the number.
     */
    public static final TypeTokenProvider booleanType = new TypeTokenProvider(1);
    public static final TypeTokenProvider booleanTypeAlt = new TypeTokenProvider(2);
    public static final TypeTokenProvider booleanTypeAltFour = new TypeTokenProvider(5);
    public static final TypeTokenProvider booleanTypeAltThree = new TypeTokenProvider(4);
    public static final TypeTokenProvider booleanTypeAltTwo = new TypeTokenProvider(3);
    public static final TypeTokenProvider eitherUrlImageAltType = new TypeTokenProvider(29);
    public static final TypeTokenProvider eitherUrlImageType = new TypeTokenProvider(27);
    public static final TypeTokenProvider imageType = new TypeTokenProvider(26);
    public static final TypeTokenProvider listOfStringType = new TypeTokenProvider(23);
    public static final TypeTokenProvider mapOfStringType = new TypeTokenProvider(25);
    public static final TypeTokenProvider nativeRequestAltType = new TypeTokenProvider(16);
    public static final TypeTokenProvider nativeRequestAltTwoType = new TypeTokenProvider(17);
    public static final TypeTokenProvider nativeRequestInitType = new TypeTokenProvider(19);
    public static final TypeTokenProvider nativeRequestType = new TypeTokenProvider(10);
    public static final TypeTokenProvider nativeResponseAltFiveType = new TypeTokenProvider(21);
    public static final TypeTokenProvider nativeResponseAltFourType = new TypeTokenProvider(15);
    public static final TypeTokenProvider nativeResponseAltThreeType = new TypeTokenProvider(14);
    public static final TypeTokenProvider nativeResponseAltTwoType = new TypeTokenProvider(12);
    public static final TypeTokenProvider nativeResponseAltType = new TypeTokenProvider(11);
    public static final TypeTokenProvider nativeResponseType = new TypeTokenProvider(9);
    public static final TypeTokenProvider responseTypeProvider = new TypeTokenProvider(6);
    public static final TypeTokenProvider stringAltThreeType = new TypeTokenProvider(28);
    public static final TypeTokenProvider stringAltTwoType = new TypeTokenProvider(22);
    public static final TypeTokenProvider stringAltType = new TypeTokenProvider(13);
    public static final TypeTokenProvider stringType = new TypeTokenProvider(0);
    public static final TypeTokenProvider uriType = new TypeTokenProvider(7);
    public static final TypeTokenProvider urlType = new TypeTokenProvider(18);
    public static final TypeTokenProvider cachePolicyType = new TypeTokenProvider(24);
    public static final TypeTokenProvider byteArrayListType = new TypeTokenProvider(20);
    public static final TypeTokenProvider byteArrayType = new TypeTokenProvider(8);

    public TypeTokenProvider(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke() {
        TypeProjections projection;
        switch (this.classId) {
            case 0:
                // Ids 0, 13, 22 and 28 all return the String type.
                return TypeHelpers.typeOf(String.class);
            case 1:
                // Ids 1 through 5 all return the primitive boolean type.
                return TypeHelpers.typeOf(Boolean.TYPE);
            case 2:
                return TypeHelpers.typeOf(Boolean.TYPE);
            case 3:
                return TypeHelpers.typeOf(Boolean.TYPE);
            case 4:
                return TypeHelpers.typeOf(Boolean.TYPE);
            case 5:
                return TypeHelpers.typeOf(Boolean.TYPE);
            case 6:
                ImageTypes imageTypes = ImageTypes.INSTANCE;
                // Unlike every other case, the result comes from the responseTypeToken delegate
                // rather than from TypeHelpers.
                return (ResponseTypeToken) ResponseTypeToken.responseTypeToken$delegate.getValue();
            case 7:
                return TypeHelpers.typeOf(Uri.class);
            case 8:
                return TypeHelpers.typeOf(byte[].class);
            case 9:
                // NativeResponse is returned for ids 9, 11, 12, 14, 15 and 21.
                return TypeHelpers.typeOf(NativeResponse.class);
            case 10:
                // NativeRequest is returned for ids 10, 16 and 17.
                return TypeHelpers.typeOf(NativeRequest.class);
            case 11:
                return TypeHelpers.typeOf(NativeResponse.class);
            case 12:
                return TypeHelpers.typeOf(NativeResponse.class);
            case 13:
                return TypeHelpers.typeOf(String.class);
            case 14:
                return TypeHelpers.typeOf(NativeResponse.class);
            case 15:
                return TypeHelpers.typeOf(NativeResponse.class);
            case 16:
                return TypeHelpers.typeOf(NativeRequest.class);
            case 17:
                return TypeHelpers.typeOf(NativeRequest.class);
            case 18:
                return TypeHelpers.typeOf(URL.class);
            case 19:
                return TypeHelpers.typeOf(NativeRequestInit.class);
            case 20:
                // Built with arrayOf rather than typeOf, unlike the single byte[] type of id 8.
                return TypeHelpers.arrayOf(byte[].class);
            case 21:
                return TypeHelpers.typeOf(NativeResponse.class);
            case 22:
                return TypeHelpers.typeOf(String.class);
            case 23:
                projection = TypeProjections.DEFAULT;
                // Gives a List of String with an invariant element type.
                return TypeHelpers.parameterized(List.class, ReactBridgeUtils.invariantOf(TypeHelpers.typeOf(String.class)));
            case 24:
                return TypeHelpers.typeOf(CachePolicy.class);
            case 25:
                projection = TypeProjections.DEFAULT;
                // A Map of String to String, built with parameterizedType where the List and
                // Either cases use parameterized.
                return TypeHelpers.parameterizedType(Map.class, ReactBridgeUtils.invariantOf(TypeHelpers.typeOf(String.class)), ReactBridgeUtils.invariantOf(TypeHelpers.typeOf(String.class)));
            case 26:
                return TypeHelpers.typeOf(Image.class);
            case 27:
                projection = TypeProjections.DEFAULT;
                // Either of URL or Image with both arguments invariant; the default branch builds
                // the same type.
                return TypeHelpers.parameterized(Either.class, ReactBridgeUtils.invariantOf(TypeHelpers.typeOf(URL.class)), ReactBridgeUtils.invariantOf(TypeHelpers.typeOf(Image.class)));
            case 28:
                return TypeHelpers.typeOf(String.class);
            // Reached by eitherUrlImageAltType, which is id 29, and by any id not listed above.
            default:
                projection = TypeProjections.DEFAULT;
                return TypeHelpers.parameterized(Either.class, ReactBridgeUtils.invariantOf(TypeHelpers.typeOf(URL.class)), ReactBridgeUtils.invariantOf(TypeHelpers.typeOf(Image.class)));
        }
    }
}
