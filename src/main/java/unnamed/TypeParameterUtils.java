/*
 * Static helpers: a Compose function that builds one layout node with a measure policy, modifier
 * and a single child call, and type-parameter logic that splits a type's arguments across an inner
 * class and its containers and extends a classifier's parameter list. Two small numeric checks sit
 * beside them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TypeParameterUtils {
    public static final void centeredBox(w08 modifier, h42 composer, int changed) {
        z15 composerImpl = (z15) composer;
        composerImpl.d0(2088941682);
        // Flag arithmetic picks skip or run: f false with changed 0 gives 2 & 3 = 2, allowing the
        // skip branch when E() also holds; f true gives 4 & 3 = 0, so the body runs.
        if ((((composerImpl.f(modifier) ? 4 : 2) | changed) & 3) == 2 && composerImpl.E()) {
            composerImpl.V();
        } else {
            un0 alignment = sg8.g;
            w08 filledModifier = modifier.d(androidx.compose.foundation.layout.b.c);
            pl7 measurePolicy = hw0.d(alignment, false);
            int keyHash = Long.hashCode(composerImpl.T);
            ad9 locals = composerImpl.l();
            w08 materializedModifier = tg1.N(composerImpl, filledModifier);
            y32.i0.getClass();
            w52 nodeFactory = x32.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            mhc.i(composerImpl, measurePolicy, x32.f);
            mhc.i(composerImpl, locals, x32.e);
            mhc.i(composerImpl, keyHash, x32.g);
            mhc.h(composerImpl, x32.h);
            mhc.i(composerImpl, materializedModifier, x32.d);
            qq9.a(null, 0L, 0.0F, 0L, 0, 0.0F, composerImpl, 0, 63);
            composerImpl.p(true);
        }
        // A RecomposeBlock holding the same modifier and flags is stored on the returned scope,
        // when there is one.
        qda scope = composerImpl.t();
        if (scope != null) {
            scope.d = new RecomposeBlock(modifier, changed, 8);
        }
    }

    public static final n18 buildInnerType(vlb type, wp1 classifier, int index) {
        if (classifier != null && !sz3.f(classifier)) {
            // Arguments are consumed left to right from index: with arguments [A, B, C], an inner
            // class of one parameter inside a non-inner class of two takes [A], then the
            // container, starting at 1 with end 3, takes [B, C].
            int end = classifier.L().size() + index;
            if (!classifier.n()) {
                if (end != type.K().size()) {
                    wa3.n(classifier);
                }
                return new n18(classifier, type.K().subList(index, type.K().size()), null);
            }
            List arguments = type.K().subList(index, end);
            pz2 container = classifier.f_4();
            // Inner classes continue with the arguments that belong to the containing class.
            return new n18(classifier, arguments, buildInnerType(type, container instanceof wp1 ? (wp1) container : null, end));
        }
        return null;
    }

    public static final List computeTypeParameters(wp1 classifier) {
        List declared = classifier.L();
        declared.getClass();
        // Only inner classifiers, or those whose container is a w61, get parameters beyond the
        // declared ones.
        if (!classifier.n() && !(classifier.f_4() instanceof w61)) {
            return declared;
        }
        int unused = ya3.a;
        xq parents = xq.t;
        qbb containers = tbb.h0(tbb.m0(classifier, parents), 1);
        lkb firstFilter = lkb.j;
        yh4 filtered = tbb.i0(new gp3(containers, firstFilter, 1), lkb.k);
        lkb mapper = lkb.l;
        List inherited = tbb.q0(new yk4(filtered, mapper, xbb.b));
        Iterator iterator = tbb.h0(tbb.m0(classifier, parents), 1).iterator();
        List outerParameters;
        Object next;
        do {
            boolean hasNext = iterator.hasNext();
            outerParameters = null;
            if (!hasNext) {
                next = null;
                break;
            }
            next = iterator.next();
        } while (!(next instanceof d18));
        // outerClass is the first d18 among the containers, or null when none is found; its
        // constructor's parameters, else mu3.a, join the inherited ones.
        vp1 outerClass = (d18) next;
        if (outerClass != null) {
            n3d constructor = outerClass.k();
            if (constructor != null) {
                outerParameters = constructor.getParameters();
            }
        }
        if (outerParameters == null) {
            outerParameters = mu3.a;
        }
        if (inherited.isEmpty() && outerParameters.isEmpty()) {
            List result = classifier.L();
            result.getClass();
            return result;
        }
        ArrayList combined = zu1.b1(inherited, outerParameters);
        ArrayList copiedParameters = new ArrayList<>(av1.x(combined, 10));
        for (k4d parameter : (ArrayList<k4d>) combined) {
            parameter.getClass();
            // Every extra parameter is wrapped with the classifier and the same declared count,
            // and the wrapped list goes after the declared one.
            int size = declared.size();
            copiedParameters.add(new ii1(parameter, classifier, size));
        }
        return zu1.b1(declared, copiedParameters);
    }

    public static final boolean valuesEqual(long first, long second) {
        return first == second;
    }

    public static boolean isNearZero(float value) {
        // True only for ±0 and ±Float.MIN_VALUE: for 0 the ulp is MIN_VALUE, so 0 < 2·MIN_VALUE;
        // for any larger magnitude twice the ulp is at most the value; NaN and infinity compare
        // false.
        return Math.abs(value) < Math.ulp(Math.abs(value)) * 2.0;
    }
}
