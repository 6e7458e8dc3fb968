/*
 * Packs many one-argument functions into one Function1, with the behaviour chosen by an opcode
 * fixed at construction. Opcodes 0–17 inspect or pass through descriptor objects. Opcodes 18 and
 * 19 handle a failure reported after the updates log is cleared and a surface-setup failure.
 * Opcodes 20 onward serve app-metrics calls that get their arguments as an Object array: logging
 * an event, recording time to first render, ending a span, setting span attributes, adding span
 * events, reading span fields and setting a network request filter. A null argument throws
 * NullPointerException everywhere except in 18 and 19, which treat null as no error.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import androidx.camera.core.Logger;

import expo.modules.appmetrics.SpanEndOptions;
import expo.modules.appmetrics.SpanEventOptions;
import expo.modules.appmetrics.networkrequests.NetworkRequestFilter;
import expo.modules.appmetrics.networkrequests.NetworkRequestObserver;
import expo.modules.appmetrics.spans.SpanHandle;
import expo.modules.kotlin.exception.CodedException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MetricsFunction implements Function1 {
    /**
     * Selects the switch branch in invoke and never changes after construction.
     */
    public final byte opcode;
    /**
     * Shared instances cover opcodes 0–19. Opcode 20 comes from the yo3 constructor, and any other
     * value comes from the byte constructor.
     */
    public static final MetricsFunction CLASS_DESCRIPTOR = new MetricsFunction((byte) 0);
    public static final MetricsFunction INT_VALUE = new MetricsFunction((byte) 1);
    public static final MetricsFunction STRING_DESCRIPTOR = new MetricsFunction((byte) 2);
    public static final MetricsFunction RETURN_TYPE_OF = new MetricsFunction((byte) 3);
    public static final MetricsFunction RETURN_TYPE = new MetricsFunction((byte) 4);
    public static final MetricsFunction IS_VALUE_CLASS = new MetricsFunction((byte) 5);
    public static final MetricsFunction IS_SPECIAL_NAME = new MetricsFunction((byte) 6);
    public static final MetricsFunction IS_BUILTIN = new MetricsFunction((byte) 7);
    public static final MetricsFunction HAS_CONTEXT_PARAMETER = new MetricsFunction((byte) 8);
    public static final MetricsFunction IS_SPECIAL_PARAMETER = new MetricsFunction((byte) 9);
    public static final MetricsFunction IDENTITY_CAST_CLASS = new MetricsFunction((byte) 10);
    public static final MetricsFunction IDENTITY_CAST_GPA = new MetricsFunction((byte) 11);
    public static final MetricsFunction IDENTITY_CAST_CALLABLE = new MetricsFunction((byte) 12);
    public static final MetricsFunction IS_FUNCTION_INSTANCE = new MetricsFunction((byte) 13);
    public static final MetricsFunction IS_NOT_INTERFACE = new MetricsFunction((byte) 14);
    public static final MetricsFunction TYPE_PARAMETERS = new MetricsFunction((byte) 15);
    public static final MetricsFunction IS_CLASS_TYPE_CHECK = new MetricsFunction((byte) 16);
    public static final MetricsFunction IS_CLASS_LIKE = new MetricsFunction((byte) 17);
    public static final MetricsFunction THROW_UPDATES_ERROR = new MetricsFunction((byte) 18);
    public static final MetricsFunction LOG_SURFACE_ERROR = new MetricsFunction((byte) 19);

    /**
     * The owner is ignored, so the instance always runs opcode 20, which only null-checks a vh7
     * and returns null.
     */
    public MetricsFunction(yo3 owner) {
        this.opcode = 20;
    }

    public MetricsFunction(byte opcode) {
        this.opcode = opcode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        try {
            byte op = this.opcode;
            switch (op) {
                case 0:
                    Class cl = (Class) arg;
                    cl.getClass();
                    return reb.b(cl);
                // Boolean.FALSE maps to i72.j. Any other argument must be an Integer, so
                // Boolean.TRUE fails the cast with ClassCastException.
                case 1:
                    if (nt6.d(arg, Boolean.FALSE)) {
                        return new i72(i72.j);
                    }
                    arg.getClass();
                    return new i72(tzg.b((Integer) arg));
                case 2:
                    String str = (String) arg;
                    str.getClass();
                    // Strings of one character are returned unchanged, for example "I", while
                    // longer ones go through gk0.f with ';' and "L".
                    return str.length() > 1 ? gk0.f(';', "L", str) : str;
                case 3:
                    qg1 callable = (sg1) arg;
                    callable.getClass();
                    // Both the value from E() and its type source are null-checked before
                    // getType() is read.
                    pl7 receiver = callable.E();
                    receiver.getClass();
                    return receiver.getType();
                case 4:
                    qg1 callable2 = (sg1) arg;
                    callable2.getClass();
                    ph7 returnType = callable2.getReturnType();
                    returnType.getClass();
                    return returnType;
                case 5:
                    cge descriptorRendererModifier = (cge) arg;
                    descriptorRendererModifier.getClass();
                    return Boolean.valueOf(descriptorRendererModifier instanceof e2b);
                case 6:
                    // Not null-checked first, so a null argument fails at U(). A null classifier
                    // gives false, and otherwise both its name and vn3.c must match b17.f.
                    nc3 declarationDescriptor = ((cge) arg).U().b();
                    return Boolean.valueOf(declarationDescriptor == null ? false : nt6.d(declarationDescriptor.getName(), b17.f.a.f()) && nt6.d(vn3.c(declarationDescriptor), b17.f));
                case 7:
                    sg1 callable3 = (sg1) arg;
                    callable3.getClass();
                    return jyg.a(vn3.i(callable3));
                case 8:
                    sg1 callable4 = (sg1) arg;
                    callable4.getClass();
                    // Static read kept for its class-initialization side effect
                    int flag = jb1.l;
                    aoc member = (aoc) callable4;
                    // True only when zg7.z accepts the member and vn3.b, searching with a z0
                    // predicate of variant 9, finds a match.
                    return Boolean.valueOf(zg7.z(member) && vn3.b(member, new z0(member, (byte) 9)) != null);
                case 9:
                    sg1 callable5 = (sg1) arg;
                    callable5.getClass();
                    boolean special = false;
                    // Four conditions in turn: zg7.z holds, the name is in nyc.e, vn3.b with zt.e
                    // finds a member, and tqg.b gives a non-null signature. The result is true
                    // exactly when all four hold; which kyc constant is picked does not change it.
                    if (zg7.z(callable5)) {
                        // Static read kept for its class-initialization side effect
                        int flag2 = kb1.l;
                        Object signatureInfo = null;
                        if (nyc.e.contains(callable5.getName())) {
                            sg1 overridden = vn3.b(callable5, zt.e);
                            if (overridden != null) {
                                String signature = tqg.b(overridden);
                                if (signature != null) {
                                    signatureInfo = nyc.b.contains(signature) ? kyc.ONE_COLLECTION_PARAMETER : ((myc) ba8.h(nyc.d, signature)) == myc.NULL ? kyc.OBJECT_PARAMETER_GENERIC : kyc.OBJECT_PARAMETER_NON_GENERIC;
                                }
                            }
                        }
                        if (signatureInfo != null) {
                            special = true;
                        }
                    }
                    return Boolean.valueOf(special);
                case 10:
                    // Opcodes 10 to 12 only cast and null-check, returning the same object.
                    aoc resolved = (aoc) arg;
                    resolved.getClass();
                    return resolved;
                case 11:
                    gpa functionDescriptor = (gpa) arg;
                    functionDescriptor.getClass();
                    return functionDescriptor;
                case 12:
                    qg1 callableDescriptor = (qg1) arg;
                    callableDescriptor.getClass();
                    return callableDescriptor;
                case 13:
                    nc3 declarationDescriptor2 = (nc3) arg;
                    declarationDescriptor2.getClass();
                    return Boolean.valueOf(declarationDescriptor2 instanceof qg1);
                case 14:
                    nc3 declarationDescriptor3 = (nc3) arg;
                    declarationDescriptor3.getClass();
                    // True for anything that is not an rm2.
                    return Boolean.valueOf(true ^ (declarationDescriptor3 instanceof rm2));
                case 15:
                    nc3 declarationDescriptor4 = (nc3) arg;
                    declarationDescriptor4.getClass();
                    // The cast to qg1 fails with ClassCastException for any other descriptor kind.
                    List typeParameters = ((qg1) declarationDescriptor4).getTypeParameters();
                    typeParameters.getClass();
                    return new x50(typeParameters, (byte) 1);
                case 16:
                    cge descriptorRendererModifier2 = (cge) arg;
                    descriptorRendererModifier2.getClass();
                    k02 declarationDescriptor5 = descriptorRendererModifier2.U().b();
                    // Needs a c9e classifier whose g() is a yo3, while 17 accepts either kind
                    // directly.
                    return Boolean.valueOf((declarationDescriptor5 instanceof c9e) && (((c9e) declarationDescriptor5).g() instanceof yo3));
                case 17:
                    cge descriptorRendererModifier3 = (cge) arg;
                    descriptorRendererModifier3.getClass();
                    k02 declarationDescriptor6 = descriptorRendererModifier3.U().b();
                    return Boolean.valueOf((declarationDescriptor6 instanceof yo3) || (declarationDescriptor6 instanceof c9e));
                case 18:
                    Exception exc = (Exception) arg;
                    // A non-null exception is rethrown as a CodedException that keeps it as the
                    // cause; null means success and yields Unit.
                    if (exc != null) {
                        throw new CodedException("ERR_UPDATES_READ_LOGS", "There was an error when clearing the expo-updates log file", exc);
                    }
                    return Unit.INSTANCE;
                case 19:
                    Throwable th = (Throwable) arg;
                    // Cancellation is expected during teardown, so it is never logged, and other
                    // failures are logged only when error logging is enabled for the "CXCP" tag.
                    if (th != null && !(th instanceof CancellationException) && Logger.isErrorEnabled("CXCP")) {
                        Log.e("CXCP", "Surface setup error!", th);
                    }
                    return Unit.INSTANCE;
                case 20:
                    ((vh7) arg).getClass();
                    return null;
                case 21:
                    ((Object[]) arg).getClass();
                    return null;
                case 22:
                    Object[] logArgs = (Object[]) arg;
                    logArgs.getClass();
                    Map map = (Map) logArgs[0];
                    AtomicReference reference = no5.a;
                    Object attributes = me0.a("logEvent", map).a;
                    // The reference never holds null, because g94.a stands in when me0.a yields no
                    // attributes.
                    reference.set(attributes == null ? g94.a : attributes);
                    return Unit.INSTANCE;
                case 23:
                    ((Object[]) arg).getClass();
                    l20 tracker = l20.a;
                    // Records at most once per launch: the flag h is set before the start time is
                    // checked, so a missing start time also uses up the single chance. Example:
                    // start 1000 and uptime 1450 give 450 ms.
                    if (l20.i == l3d.LAUNCHING && !l20.h) {
                        l20.h = true;
                        m20 time_to_first_render = m20.TimeToFirstRender;
                        Long startedAt = l20.f;
                        if (startedAt != null) {
                            long startTime = startedAt;
                            fla clock = oud.a;
                            tracker.a(time_to_first_render, SystemClock.uptimeMillis() - startTime, null, null);
                        }
                    }
                    return Unit.INSTANCE;
                case 24:
                    Object[] endArgs = (Object[]) arg;
                    endArgs.getClass();
                    Object endTarget = endArgs[0];
                    SpanEndOptions spanEndOptions = (SpanEndOptions) endArgs[1];
                    SpanHandle spanHandle = (SpanHandle) endTarget;
                    // "ok" becomes 1 and "error" becomes 2. Any other text logs a warning and ends
                    // the span with no status, the same as omitting the status.
                    String status = spanEndOptions != null ? spanEndOptions.getStatus() : null;
                    Integer statusCode = null;
                    if (status != null) {
                        if (status.equals("ok")) {
                            statusCode = 1;
                        } else if (status.equals("error")) {
                            statusCode = 2;
                        } else {
                            u72.q("[AppMetrics] Ignoring the span status '", status,
                                    "', so the span ends with an unset status. Pass 'error' for a failed operation, 'ok' to explicitly mark success, or omit the status.",
                                    "ExpoAppMetrics");
                        }
                    }
                    String message = null;
                    Double endTime = null;
                    if (spanEndOptions != null) {
                        message = spanEndOptions.getMessage();
                        endTime = spanEndOptions.getEndTime();
                    }
                    // jog.d gets a null end time when no options are given; the "endTime" label
                    // travels with the value.
                    long endMillis = jog.d(endTime, "endTime");
                    ixc result = spanHandle.c.d(statusCode, message, endMillis);
                    // A null result from the span's d call skips the handle's callback.
                    if (result != null) {
                        spanHandle.d.invoke(result);
                    }
                    return Unit.INSTANCE;
                case 25:
                    Object[] attributeArgs = (Object[]) arg;
                    attributeArgs.getClass();
                    Object attributeTarget = attributeArgs[0];
                    Map attributeMap = (Map) attributeArgs[1];
                    nuc span = ((SpanHandle) attributeTarget).c;
                    LinkedHashMap newAttributes = me0.a("setAttributes", attributeMap).a;
                    if (newAttributes != null) {
                        // Attributes are merged under the span's lock and only while its flag c is
                        // false. A null map from me0.a skips the merge.
                        synchronized (span.b) {
                            if (!span.c) {
                                ((LinkedHashMap) span.i).putAll(newAttributes);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                case 26:
                    Object[] eventArgs = (Object[]) arg;
                    eventArgs.getClass();
                    Object eventTarget = eventArgs[0];
                    Object eventName = eventArgs[1];
                    SpanEventOptions eventOptions = (SpanEventOptions) eventArgs[2];
                    String name = (String) eventName;
                    nuc eventSpan = ((SpanHandle) eventTarget).c;
                    Map<String, Object> eventAttributes = null;
                    Double eventTime = null;
                    if (eventOptions != null) {
                        eventAttributes = eventOptions.getAttributes();
                        eventTime = eventOptions.getTime();
                    }
                    // The time is converted before the name is validated, so a bad time value
                    // fails even for an event that would be dropped.
                    long time = jog.d(eventTime, "time");
                    String trimmed = w7d.g0(name).toString();
                    // Checks run in order: empty name, reserved "expo." prefix, then length. A
                    // 256-character name is kept and a 257-character one is dropped.
                    if (trimmed.length() == 0) {
                        Log.w("ExpoAppMetrics", "[AppMetrics] Dropping a span event without a name");
                    } else if (d8d.p(trimmed, "expo.", false)) {
                        u72.q("[AppMetrics] Dropping span event `", trimmed,
                                "`: the `expo.` prefix is reserved for SDK-recorded events", "ExpoAppMetrics");
                    } else if (trimmed.length() > 256) {
                        Log.w("ExpoAppMetrics",
                                "[AppMetrics] Dropping a span event whose name is " + trimmed.length()
                                + " characters long, past the 256-character limit");
                    } else {
                        // Attributes are converted outside the lock, so the lock is held only for
                        // the count check and the add.
                        LinkedHashMap addedAttributes = me0.a("addEvent", eventAttributes).a;
                        synchronized (eventSpan.b) {
                            if (!eventSpan.c) {
                                // At most 128 events: the 129th is dropped with a warning and
                                // nothing else changes.
                                if (((ArrayList) eventSpan.j).size() >= 128) {
                                    Log.w("ExpoAppMetrics",
                                            "[AppMetrics] Dropping a span event past the 128-event limit");
                                } else {
                                    ((ArrayList) eventSpan.j).add(new rxc(trimmed, time, addedAttributes));
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                case 27:
                    Object[] idArgs = (Object[]) arg;
                    idArgs.getClass();
                    // Opcodes 27 and 28 read the span's f and g fields directly, without taking
                    // its lock.
                    return (String) ((SpanHandle) idArgs[0]).c.f;
                case 28:
                    Object[] nameArgs = (Object[]) arg;
                    nameArgs.getClass();
                    return (String) ((SpanHandle) nameArgs[0]).c.g;
                default:
                    Object[] filterArgs = (Object[]) arg;
                    filterArgs.getClass();
                    Object observer = filterArgs[0];
                    ((NetworkRequestObserver) observer).d.set((NetworkRequestFilter) filterArgs[1]);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Failures from any branch, including the CodedException and cast errors, leave with
            // their original type.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is and the method never
        // returns normally; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
