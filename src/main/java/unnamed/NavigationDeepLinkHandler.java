/*
 * Wraps a navigation controller for a context and handles Up navigation. The constructor finds the
 * first Activity in the context chain and registers a graph navigator and an activity navigator.
 * handleDeepLink acts only when exactly one non-graph destination is on the back stack. In that
 * case it either rebuilds a task stack from the deep-link ids in the launching intent, or launches
 * the nearest parent graph that does not start at the current destination. Either launch finishes
 * the activity. With any other count it pops the back stack instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.Pair;

public final class NavigationDeepLinkHandler {
    public final Activity activity;
    public final Context context;
    /**
     * handleDeepLink rebuilds the task from the intent's deep-link ids only when this is true;
     * otherwise that branch returns false.
     */
    public boolean deepLinkHandled;
    public final boolean enabled;
    public final HostContext launcher;
    public final HandlerListener listener;
    public final NavigationController navController;

    public NavigationDeepLinkHandler(Context context) {
        context.getClass();
        this.context = context;
        navController = new NavigationController(this, new HandlerAction(this, 8));
        this.launcher = new HostContext(context, 4);
        // Walk up the context chain to the first Activity, if any
        Iterator iterator = SequenceUtils.generate(context, new TraversalStep(8)).iterator();
        Object next;
        do {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
        } while (!((Context) next instanceof Activity));
        activity = (Activity) next;
        listener = new HandlerListener(this, 7);
        enabled = true;
        NavigatorRegistry navigators = navController.navigatorProvider;
        navigators.addNavigator(new GraphScreenNavigator(navigators));
        navController.navigatorProvider.addNavigator(new ActivityScreenNavigator(this.context));
        HandlerAction action = new HandlerAction(this, 9);
        new LazyProvider(action);
    }

    public static void navigate(NavigationDeepLinkHandler handler, String route, NavigationOptions options, int mask) {
        // Bit 2 of mask drops the given options: mask 2 navigates with null options, while mask 0
        // passes them through.
        NavigationOptions navOptions = (mask & 2) != 0 ? null : options;
        handler.getClass();
        handler.navController.navigate(route, navOptions);
    }

    /**
     * Counts back stack entries whose destination is not a graph, e.g. [graph, home, detail] gives
     * 2.
     */
    public final int getDestinationCount() {
        BackStackDeque backQueue = navController.backQueue;
        int count = 0;
        if (backQueue != null && backQueue.isEmpty()) {
            return 0;
        }
        Iterator iterator = backQueue.iterator();
        while (iterator.hasNext()) {
            // ++count only goes below zero on int overflow, which is reported instead of returning
            // a wrong count.
            if (!(((StackEntry) iterator.next()).destination instanceof NavigationGraph) && ++count < 0) {
                ActionUtils.throwCountOverflow();
                throw null;
            }
        }
        return count;
    }

    /**
     * Walks the back stack from the top, skips the top entry, and returns the first non-graph
     * entry below it, or null. For example, [graph, A, B] is read as B, A, graph; B is skipped and
     * A is returned.
     */
    public final StackEntry getCurrentDestination() {
        Iterator iterator = CollectionUtils.reversed(navController.backQueue).iterator();
        if (iterator.hasNext()) {
            iterator.next();
        }
        Iterator remaining = ((IteratorSequence) SequenceUtils.asSequence(iterator)).iterator();
        while (true) {
            Object entry;
            if (remaining.hasNext()) {
                entry = remaining.next();
                if (((StackEntry) entry).destination instanceof NavigationGraph) {
                    continue;
                }
            } else {
                entry = null;
            }
            return (StackEntry) entry;
        }
    }

    public final boolean handleDeepLink() {
        // A count of exactly one means Up cannot be handled by popping within the stack, so the
        // task is rebuilt or the parent is launched.
        if (getDestinationCount() == 1) {
            Activity activity = this.activity;
            Intent intent;
            BaseBundle extras;
            if (activity != null && (intent = activity.getIntent()) != null) {
                extras = intent.getExtras();
            } else {
                extras = null;
            }
            int[] deepLinkIds = extras != null ? extras.getIntArray("android-support-nav:controller:deepLinkIds") : null;
            int i = 0;
            NavigationController navController = this.navController;
            if (deepLinkIds != null) {
                if (this.deepLinkHandled) {
                    activity.getClass();
                    Intent intent1 = activity.getIntent();
                    Bundle extras1 = intent1.getExtras();
                    extras1.getClass();
                    int[] intArray = extras1.getIntArray("android-support-nav:controller:deepLinkIds");
                    intArray.getClass();
                    ArrayList ids = ArrayUtils.toMutableList(intArray);
                    ArrayList parcelableArrayList = extras1.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
                    // At least two ids are needed; the last one is removed and checked, and the
                    // rest become the rebuilt stack. For example, ids [10, 20, 30] check 30 and
                    // rebuild [10, 20], and the last argument bundle is dropped to match.
                    if (ids.size() >= 2) {
                        int intValue = ((Number) ids.remove(ids.size() - 1)).intValue();
                        if (parcelableArrayList != null) {
                            Bundle bundle = (Bundle) parcelableArrayList.remove(parcelableArrayList.size() - 1);
                        }
                        Destination destination = NavigationController.findDestination(intValue,
                                navController.searchRoot(), null, false);
                        if (destination instanceof NavigationGraph) {
                            int companionId = NavigationGraph.companionId;
                            // When the id found is a graph, it is replaced by the id of the last
                            // element of the sequence generated from that graph.
                            intValue = ((Destination) SequenceUtils.last(SequenceUtils.generate(
                                    (NavigationGraph) destination, new TraversalStep(16)))).info.id;
                        }
                        Destination current = navController.getCurrentDestination();
                        // The task is rebuilt only if the controller's current destination has
                        // that id; otherwise the method returns false.
                        if (current != null && intValue == current.info.id) {
                            DeepLinkIntentBuilder builder = new DeepLinkIntentBuilder(this);
                            Bundle bundle = ContentTypes.bundleOf(Arrays.copyOf(new Pair[0], 0));
                            bundle.putParcelable("android-support-nav:controller:deepLinkIntent", intent1);
                            Bundle bundle1 = extras1.getBundle("android-support-nav:controller:deepLinkExtras");
                            if (bundle1 != null) {
                                bundle.putAll(bundle1);
                            }
                            ((Intent) builder.intent).putExtra("android-support-nav:controller:deepLinkExtras", bundle);
                            for (Object id : ids) {
                                int next = i + 1;
                                if (i < 0) {
                                    ActionUtils.throwIndexOverflow();
                                    throw null;
                                }
                                int destinationId = ((Number) id).intValue();
                                // Argument bundles are taken by the same index as the ids, so a
                                // non-null list must have at least as many entries as ids remain.
                                Bundle bundle2 = parcelableArrayList != null ? (Bundle) parcelableArrayList.get(i)
                                        : null;
                                ((ArrayList) builder.destinations).add(new DeepLinkDestination(destinationId, bundle2));
                                if ((NavigationGraph) builder.graph != null) {
                                    builder.validate();
                                }
                                i = next;
                            }
                            // Starting the rebuilt stack and finishing this activity keeps the old
                            // screen from staying beneath it.
                            builder.createTaskStack().launch();
                            activity.finish();
                            return true;
                        }
                    }
                }
            } else {
                Destination destination = navController.getCurrentDestination();
                destination.getClass();
                int id = destination.info.id;
                // Climbs the parent graphs while id tracks the child just left. The first parent
                // whose start destination is not that child is launched. For example, current 5 in
                // graph G starting at 5, inside root R starting at G, matches at both levels, so
                // the loop ends and false is returned.
                for (NavigationGraph parent = destination.parent; parent != null; parent = parent.parent) {
                    DestinationInfo parentInfo = parent.info;
                    if (parent.graphInfo.startDestinationId != id) {
                        Bundle bundle = ContentTypes.bundleOf(Arrays.copyOf(new Pair[0], 0));
                        // Only an intent with a data URI is forwarded, together with any arguments
                        // extracted from the graph's deep-link match.
                        if (activity != null && activity.getIntent() != null && activity.getIntent().getData() != null) {
                            Intent intent1 = activity.getIntent();
                            intent1.getClass();
                            bundle.putParcelable("android-support-nav:controller:deepLinkIntent", intent1);
                            NavigationGraph graph = navController.getGraph();
                            Intent intent2 = activity.getIntent();
                            intent2.getClass();
                            DeepLinkMatch match = graph.matchDeepLink(new DeepLinkRequest(intent2.getData(), 1,
                                    intent2.getAction(), intent2.getType()), graph);
                            if ((match != null ? match.matchingArgs : null) != null) {
                                Bundle bundle1 = match.deepLink.extractArguments(match.matchingArgs);
                                if (bundle1 != null) {
                                    bundle.putAll(bundle1);
                                }
                            }
                        }
                        DeepLinkIntentBuilder builder = new DeepLinkIntentBuilder(this);
                        int parentId = parentInfo.id;
                        ArrayList destinations = (ArrayList) builder.destinations;
                        // The builder's list is cleared so the launched stack holds the parent
                        // graph alone.
                        destinations.clear();
                        destinations.add(new DeepLinkDestination(parentId, null));
                        if ((NavigationGraph) builder.graph != null) {
                            builder.validate();
                        }
                        ((Intent) builder.intent).putExtra("android-support-nav:controller:deepLinkExtras", bundle);
                        builder.createTaskStack().launch();
                        if (activity != null) {
                            activity.finish();
                        }
                        return true;
                    }
                    id = parentInfo.id;
                }
            }
            // Reached when no parent qualifies or the deep-link check did not match.
            return false;
        }
        return popBackStack();
    }

    public final boolean popBackStack() {
        NavigationController navController = this.navController;
        if (!navController.backQueue.isEmpty()) {
            Destination destination = navController.getCurrentDestination();
            destination.getClass();
            // Both the pop to the current destination's id and completePop must succeed for true.
            if (navController.popBackStack(destination.info.id, true, false) && navController.completePop()) {
                return true;
            }
        }
        return false;
    }
}
