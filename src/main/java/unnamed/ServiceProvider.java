/*
 * Gives the javax.inject Provider contract a local name and adds no members.
 */
package unnamed;

import javax.inject.Provider;

public interface ServiceProvider extends Provider {
}
