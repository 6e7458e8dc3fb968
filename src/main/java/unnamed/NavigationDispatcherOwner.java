/*
 * Marks an object that can hand out its NavigationDispatcher.
 */
package unnamed;

public interface NavigationDispatcherOwner {
    NavigationDispatcher getNavigationEventDispatcher();
}
