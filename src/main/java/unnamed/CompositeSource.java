/*
 * Presents an array of scopes as one scope named by a label. Name queries merge the delegates'
 * answers in array order, and firstMatch returns the earliest hit from any delegate that is not a
 * placeholder. The array is kept as passed, and its order decides both which match wins and the
 * order of merged results.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class CompositeSource implements Scope {
    public final Scope[] delegates;
    public final String label;

    public CompositeSource(String label, Scope[] delegates) {
        this.label = label;
        this.delegates = delegates;
    }

    public String toString() {
        return this.label;
    }

    @Override // unnamed.Scope
    public Set keys() {
        return ScopeNameUtils.flatMapNames(ArrayExtensions.asIterable(this.delegates));
    }

    @Override // unnamed.Scope
    public Set collectKeyNames() {
        // A LinkedHashSet keeps first-seen order and drops repeats, so delegates giving {a, b} and
        // {b, c} produce {a, b, c}.
        LinkedHashSet keyNames = new LinkedHashSet();
        for (Scope delegate : this.delegates) {
            CollectionExtensions.addAll(keyNames, delegate.collectKeyNames());
        }
        return keyNames;
    }

    @Override // unnamed.Scope
    public Set names() {
        LinkedHashSet allNames = new LinkedHashSet();
        for (Scope delegate : this.delegates) {
            CollectionExtensions.addAll(allNames, delegate.names());
        }
        return allNames;
    }

    @Override // unnamed.Scope
    public Classifier firstMatch(LookupName name, LookupLocation location) {
        // getClass() only forces a NullPointerException on a null name or location before any
        // delegate is asked.
        name.getClass();
        location.getClass();
        // Holds the first placeholder seen, and a later placeholder never replaces it. A real
        // match from any later delegate wins over it: answers P1, P2, R give R, while P1, null, P2
        // give P1.
        Classifier fallback = null;
        for (Scope delegate : this.delegates) {
            Classifier match = delegate.firstMatch(name, location);
            if (match != null) {
                // Placeholder matches are only returned when nothing better is found
                if (!(match instanceof TypedClassifier) || !((FlaggedDeclaration) match).isPlaceholder()) {
                    return match;
                }
                if (fallback == null) {
                    fallback = match;
                }
            }
        }
        return fallback;
    }

    @Override // unnamed.Scope
    public Collection collect(LookupName name, LookupLocation location) {
        name.getClass();
        Scope[] scopes = this.delegates;
        // Zero delegates give the shared empty list, and a single delegate's answer is returned as
        // is without concatenation.
        if (scopes.length == 0) {
            return EmptyList.INSTANCE;
        }
        if (scopes.length == 1) {
            return scopes[0].collect(name, location);
        }
        // collected starts as null and is passed through ScopeUtils.concat once per delegate. If
        // it is still null at the end, the shared empty set is returned.
        Collection collected = null;
        for (Scope delegate : scopes) {
            collected = ScopeUtils.concat(collected, delegate.collect(name, location));
        }
        return collected == null ? EmptySet.INSTANCE : collected;
    }

    @Override // unnamed.Scope
    public Collection collectAll(LookupName name, LookupLocation location) {
        name.getClass();
        Scope[] scopes = this.delegates;
        if (scopes.length == 0) {
            return EmptyList.INSTANCE;
        }
        if (scopes.length == 1) {
            return scopes[0].collectAll(name, location);
        }
        Collection collected = null;
        for (Scope delegate : scopes) {
            collected = ScopeUtils.concat(collected, delegate.collectAll(name, location));
        }
        return collected == null ? EmptySet.INSTANCE : collected;
    }

    @Override // unnamed.Scope
    public Collection collectFiltered(KindFilter kindFilter, Function1 nameFilter) {
        // Only kindFilter is null-checked here; nameFilter goes to the delegates unchecked.
        kindFilter.getClass();
        Scope[] scopes = this.delegates;
        if (scopes.length == 0) {
            return EmptyList.INSTANCE;
        }
        if (scopes.length == 1) {
            return scopes[0].collectFiltered(kindFilter, nameFilter);
        }
        Collection collected = null;
        for (Scope delegate : scopes) {
            collected = ScopeUtils.concat(collected, delegate.collectFiltered(kindFilter, nameFilter));
        }
        return collected == null ? EmptySet.INSTANCE : collected;
    }
}
