/*
 * Single-method interface for anything that can supply an Item.
 */
package unnamed;

public interface ItemProvider
{
    Item getItem();
}
