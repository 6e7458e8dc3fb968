/*
 * Holds three helpers that share no state: a sign-in API descriptor built once when the class
 * loads, a composable that draws one progress indicator per ProgressItem across a row, and a
 * mapper from credential DOM exception type strings to exception objects. The composable may skip
 * its body when its inputs report no change. It keeps lambdas and a converter between passes
 * behind the tg2.a sentinel, and it always registers a restart object at the end. The mapper
 * compares the full type string in a fixed order and falls back to an rk5 for anything it does not
 * match.
 */
package unnamed;

import androidx.credentials.exceptions.domerrors.AbortError;
import androidx.credentials.exceptions.domerrors.ConstraintError;
import androidx.credentials.exceptions.domerrors.DataCloneError;
import androidx.credentials.exceptions.domerrors.DataError;
import androidx.credentials.exceptions.domerrors.EncodingError;
import androidx.credentials.exceptions.domerrors.HierarchyRequestError;
import androidx.credentials.exceptions.domerrors.InUseAttributeError;
import androidx.credentials.exceptions.domerrors.InvalidCharacterError;
import androidx.credentials.exceptions.domerrors.InvalidModificationError;
import androidx.credentials.exceptions.domerrors.InvalidNodeTypeError;
import androidx.credentials.exceptions.domerrors.InvalidStateError;
import androidx.credentials.exceptions.domerrors.NamespaceError;
import androidx.credentials.exceptions.domerrors.NetworkError;
import androidx.credentials.exceptions.domerrors.NoModificationAllowedError;
import androidx.credentials.exceptions.domerrors.NotAllowedError;
import androidx.credentials.exceptions.domerrors.NotFoundError;
import androidx.credentials.exceptions.domerrors.NotReadableError;
import androidx.credentials.exceptions.domerrors.NotSupportedError;
import androidx.credentials.exceptions.domerrors.OperationError;
import androidx.credentials.exceptions.domerrors.OptOutError;
import androidx.credentials.exceptions.domerrors.QuotaExceededError;
import androidx.credentials.exceptions.domerrors.ReadOnlyError;
import androidx.credentials.exceptions.domerrors.SecurityError;
import androidx.credentials.exceptions.domerrors.SyntaxError;
import androidx.credentials.exceptions.domerrors.TimeoutError;
import androidx.credentials.exceptions.domerrors.TransactionInactiveError;
import androidx.credentials.exceptions.domerrors.VersionError;
import androidx.credentials.exceptions.domerrors.WrongDocumentError;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Abstract and made up only of static members, so callers reach everything through the class name.
 */
public abstract class CredentialUtils {
    /**
     * Set once by the static initializer below and shared by every caller; its name string,
     * builder and key are fixed when the class loads.
     */
    public static final ww GOOGLE_SIGN_IN_API;

    static {
        // The mw key and ns6 builder are locals handed straight to the ww constructor and not kept
        // anywhere else in this class.
        mw clientKey = new mw();
        ns6 clientBuilder = new ns6((byte) 9);
        GOOGLE_SIGN_IN_API = new ww("Auth.GOOGLE_SIGN_IN_API", clientBuilder, clientKey);
    }

    /**
     * Lays out list as a full-width row with one indicator per element, in list order, each drawn
     * against the track color taken from the color scheme. Every element must be a ProgressItem,
     * because the loop casts the list, so any other element throws ClassCastException. An empty
     * list still emits the row, with no indicators in it. The row's modifier is built from ou8.a,
     * and modifier is passed on only to the restart object in the skip branch.
     */
    public static final void InfiniteProgressIndicator(final ArrayList list, final long color, ru8 modifier, hi5 composer, final int changed) {
        composer.b0(484493125);
        // dirty packs change information into three-bit slots, with changed ORed in first: bits
        // 1–3 hold 4 or 2 depending on h(list), bits 4–6 hold 32 or 16 depending on e(color), and
        // the constant 0x180 fills the third slot (bits 7–9).
        int dirty = changed | (composer.h(list) ? 4 : 2) | (composer.e(color) ? 32 : 16) | 0x180;
        ru8 resultModifier;
        // Skipping needs bits 1, 4 and 7 set and bit 0 clear. With changed == 0, h and e both
        // false give 2 | 16 | 0x180, and & 0x93 leaves 2 + 16 + 128 = 146. A true from either call
        // (4 or 32) drops bit 1 or bit 4, and bit 0 set in changed breaks the match, so the body
        // runs. Even when the mask matches, composer.B() must also return true.
        if ((dirty & 0x93) == 146 && composer.B()) {
            composer.S();
            // The caller's modifier is kept as given, so the restart object registered below
            // receives the same value that was passed in.
            resultModifier = modifier;
        } else {
            // One bmf.g object is created for the whole row, and every in-progress item's progress
            // and color animations below are driven from it.
            ci6 transition = bmf.g("Infinite progress animation", composer, 0);
            composer.Z(159743073);
            co6 colorScheme = (co6) composer.j(do6.a);
            composer.p(false);
            // trackColor is field t of the scheme read through do6.a. It is both the unfilled
            // color given to every indicator and the start value of the color animation.
            long trackColor = colorScheme.t;
            h24 alignment = new h24((byte) 15);
            t40 arrangement = new t40(4.0F, true, alignment);
            ou8 companion = ou8.a;
            ru8 rowModifier = syg.b(androidx.compose.foundation.layout.b.c(companion, 1.0F), nrb.a(50));
            hsb measurePolicy = dsb.a(arrangement, i64.k, composer, 6);
            int compoundKeyHash = Long.hashCode(composer.T);
            j9a localMap = composer.l();
            ru8 materializedModifier = l1h.d(composer, rowModifier);
            mg2.k0.getClass();
            ki2 constructor = lg2.b;
            composer.d0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            jlf.e(composer, measurePolicy, lg2.f);
            jlf.e(composer, localMap, lg2.e);
            jlf.e(composer, compoundKeyHash, lg2.g);
            jlf.d(composer, lg2.h);
            jlf.e(composer, materializedModifier, lg2.d);
            composer.Z(1767069389);
            // inProgress is tested before completed, so an item with both flags set is animated
            // rather than shown full.
            for (ProgressItem item : (ArrayList<ProgressItem>) list) {
                composer.Z(1767070266);
                boolean inProgress = item.inProgress;
                kch empty = tg2.a;
                float progress;
                // inProgress gives an animated value between 0.0 and 1.0; otherwise completed
                // gives 1.0 and neither flag gives 0.0. For example {inProgress=false,
                // completed=true} yields 1.0 and {false, false} yields 0.0.
                if (inProgress) {
                    composer.Z(1463837930);
                    Object progressSpec = composer.M();
                    // ProgressLambdas(7) is built and handed to k0 only when composer.M() yields
                    // the tg2.a sentinel; passes that get the stored object back reuse it without
                    // allocating.
                    if (progressSpec == empty) {
                        progressSpec = new ProgressLambdas((byte) 7);
                        composer.k0(progressSpec);
                    }
                    Function1 progressKeyframes = (Function1) progressSpec;
                    composer.p(false);
                    // A fresh je7 config is filled by the cached lambda on every pass, so only the
                    // lambda is kept between passes, not the spec built from it.
                    je7 progressConfig = new je7();
                    progressKeyframes.invoke(progressConfig);
                    // The float comes from d.getValue() on the bmf.a result, so this pass uses the
                    // animation's current value within the 0.0 to 1.0 bounds passed in.
                    progress = ((Number) bmf.a(transition, 0.0F, 1.0F, gng.a(new ke7(progressConfig), null, 6),
                            "Progress value animation", composer, 29112, 0).d.getValue()).floatValue();
                } else if (item.completed) {
                    progress = 1.0F;
                } else {
                    progress = 0.0F;
                }
                composer.p(false);
                composer.Z(1767091849);
                long indicatorColor;
                if (item.inProgress) {
                    composer.Z(1463860081);
                    // (dirty & 0x70) == 32 holds when color's slot carries 32, which e(color) sets
                    // above. The non-short-circuit | still calls e(trackColor) in that case, so
                    // the composer gets the same calls on every pass. Either change, or the
                    // sentinel, rebuilds ColorKeyframes with the current color and trackColor.
                    boolean colorsChanged = (dirty & 0x70) == 32 | composer.e(trackColor);
                    Object colorSpec = composer.M();
                    if (colorsChanged || colorSpec == empty) {
                        colorSpec = new ColorKeyframes(color, trackColor);
                        composer.k0(colorSpec);
                    }
                    Function1 colorKeyframes = (Function1) colorSpec;
                    composer.p(false);
                    je7 colorConfig = new je7();
                    colorKeyframes.invoke(colorConfig);
                    zh6 repeatableSpec = gng.a(new ke7(colorConfig), null, 6);
                    // dirty << 3 moves color's slot from bits 4–6 up to bits 7–9, and & 0x380
                    // keeps only those bits; a slot value of 32, for example, becomes 256.
                    int colorFlags = dirty << 3 & 0x380 | 0x7008;
                    Object converter = composer.M();
                    // Unlike the keyframes, the converter has no change check: it is built from
                    // i72.e(color) on the pass that finds the sentinel and reused after that.
                    if (converter == empty) {
                        int ignored = i72.k;
                        f82 colorSpace = i72.e(color);
                        yi toVector = yi.x;
                        cg fromVector = new cg(colorSpace, (byte) 9);
                        converter = new u7e(toVector, fromVector);
                        composer.k0(converter);
                    }
                    u7e typeConverter = (u7e) converter;
                    // The animation runs from trackColor to color through the cached converter and
                    // repeatable spec, and field a of its current i72 value is the color long for
                    // this indicator.
                    indicatorColor = ((i72) bmf.b(transition, new i72(trackColor), new i72(color), typeConverter, repeatableSpec,
                            "Color value animation", composer, 0x38008 | colorFlags & 0x380).d.getValue()).a;
                } else {
                    // Items not in progress use color directly whether completed or not; only the
                    // fill amount, 1.0 or 0.0, tells them apart.
                    indicatorColor = color;
                }
                composer.p(false);
                ll7 weight = new ll7(1.0F, true);
                composer.Z(1463876813);
                // progress is assigned in several branches and so is not effectively final;
                // copying it into value lets the lambda capture it. The provider is rebuilt
                // whenever composer.c(progress) is true or the slot holds the sentinel.
                boolean progressChanged = composer.c(progress);
                Object progressLambda = composer.M();
                if (progressChanged || progressLambda == empty) {
                    float value = progress;
                    progressLambda = (ag5) () -> Float.valueOf(value);
                    composer.k0(progressLambda);
                }
                ag5 progressProvider = (ag5) progressLambda;
                Object stopIndicator = ComposerUtils.switchGroup(1463883739, composer, false);
                if (stopIndicator == empty) {
                    stopIndicator = new ProgressLambdas((byte) 8);
                    composer.k0(stopIndicator);
                }
                Function1 drawStopIndicator = (Function1) stopIndicator;
                composer.p(false);
                // Each indicator receives its own provider and color, the shared trackColor and
                // the cached ProgressLambdas(8) lambda; the remaining arguments are the same for
                // every item.
                una.b(progressProvider, weight, indicatorColor, trackColor, 2, 0.0F, drawStopIndicator, composer, 1769472);
            }
            composer.p(false);
            composer.p(true);
            // Outside of a skipped group the default modifier is reported to the restart lambda.
            resultModifier = companion;
        }
        // Runs after both branches. When composer.s() is non-null, its d field receives a
        // ProgressIndicatorRestart holding list, color, the chosen modifier and the original
        // changed value, not dirty.
        qbb scope = composer.s();
        if (scope != null) {
            scope.d = new ProgressIndicatorRestart(list, color, resultModifier, changed);
        }
    }

    /**
     * Matches type exactly and case-sensitively against full prefixed strings, then wraps the
     * matching domerrors exception with message and template through f9h.a and casts the result to
     * sk5. The string ending in TYPE_NOT_ALLOWED_ERROR yields the NotAllowedError wrapper. A bare
     * "TYPE_NOT_ALLOWED_ERROR" without the prefix matches nothing and returns new rk5(type,
     * message). A null type throws NullPointerException from the first equals call, and the catch
     * does not handle that.
     */
    public static sk5 createDomException(String type, String message) {
        try {
            // One template wrapping an UnknownError is built on every call, before any matching,
            // and is shared by whichever f9h.a call runs.
            fl5 template = new fl5(new androidx.credentials.exceptions.domerrors.UnknownError(), null);
            Exception exception;
            // The tests run in a fixed order and stop at the first match; each compares the whole
            // string, so a prefix or suffix alone never matches.
            if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ABORT_ERROR")) {
                exception = f9h.a(new AbortError(), message, template);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_CONSTRAINT_ERROR")) {
                exception = f9h.a(new ConstraintError(), message, template);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_CLONE_ERROR")) {
                exception = f9h.a(new DataCloneError(), message, template);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_ERROR")) {
                exception = f9h.a(new DataError(), message, template);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ENCODING_ERROR")) {
                exception = f9h.a(new EncodingError(), message, template);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR")) {
                exception = f9h.a(new HierarchyRequestError(), message, template);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR")) {
                exception = f9h.a(new InUseAttributeError(), message, template);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_CHARACTER_ERROR")) {
                exception = f9h.a(new InvalidCharacterError(), message, template);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR")) {
                exception = f9h.a(new InvalidModificationError(), message, template);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR")) {
                exception = f9h.a(new InvalidNodeTypeError(), message, template);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_STATE_ERROR")) {
                exception = f9h.a(new InvalidStateError(), message, template);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NAMESPACE_ERROR")) {
                exception = f9h.a(new NamespaceError(), message, template);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NETWORK_ERROR")) {
                exception = f9h.a(new NetworkError(), message, template);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR")) {
                exception = f9h.a(new NoModificationAllowedError(), message, template);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_ALLOWED_ERROR")) {
                exception = f9h.a(new NotAllowedError(), message, template);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_FOUND_ERROR")) {
                exception = f9h.a(new NotFoundError(), message, template);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_READABLE_ERROR")) {
                exception = f9h.a(new NotReadableError(), message, template);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_SUPPORTED_ERROR")) {
                exception = f9h.a(new NotSupportedError(), message, template);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPERATION_ERROR")) {
                exception = f9h.a(new OperationError(), message, template);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPT_OUT_ERROR")) {
                exception = f9h.a(new OptOutError(), message, template);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR")) {
                exception = f9h.a(new QuotaExceededError(), message, template);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_READ_ONLY_ERROR")) {
                exception = f9h.a(new ReadOnlyError(), message, template);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SECURITY_ERROR")) {
                exception = f9h.a(new SecurityError(), message, template);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SYNTAX_ERROR")) {
                exception = f9h.a(new SyntaxError(), message, template);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TIMEOUT_ERROR")) {
                exception = f9h.a(new TimeoutError(), message, template);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR")) {
                exception = f9h.a(new TransactionInactiveError(), message, template);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_UNKNOWN_ERROR")) {
                // This explicit unknown-error string gets its own UnknownError through f9h.a,
                // unlike an unmatched type, which ends as an rk5.
                exception = f9h.a(new androidx.credentials.exceptions.domerrors.UnknownError(), message, template);
            } else if (type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_VERSION_ERROR")) {
                exception = f9h.a(new VersionError(), message, template);
            } else {
                // The last string is tested negatively: any type reaching this point that is not
                // the wrong-document string throws jf5 and goes straight to the catch.
                if (!type.equals("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR")) {
                    throw new jf5();
                }
                exception = f9h.a(new WrongDocumentError(), message, template);
            }
            // Any jf5 thrown inside the try, not only the one for an unmatched type, ends in the
            // rk5 fallback instead of reaching this return.
            return (sk5) exception;
        } catch (jf5 unused) {
            // Unrecognised types fall back to a plain exception carrying the raw type.
            return new rk5(type, message);
        }
    }
}
