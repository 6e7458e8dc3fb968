/*
 * State holder with a view callback and a loading flag that starts false.
 */
package unnamed;

public final class ArticleLoadingState implements StateHolder
{
    public CloseCallback view;
    public final MutableValue loadingState = Buffer2.mutableValueOf(Boolean.FALSE);
}
