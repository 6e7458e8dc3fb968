/*
 * Immutable value holding an article id, a metric place string and two flags. equals compares all
 * four fields, and hashCode chains them in declaration order with factor 31, so instances that are
 * equal also hash equally. toString prints every field in name=value form inside
 * ArticleActivityArguments(...).
 */
package unnamed;

public final class ArticleActivityArguments
{
    public final String articleId;
    public final String metricPlace;
    public final boolean isFromSearchBrowse;
    public final boolean shouldHideReactions;

    public ArticleActivityArguments(String articleId, String metricPlace, boolean isFromSearchBrowse, boolean shouldHideReactions)
    {
        this.articleId = articleId;
        this.metricPlace = metricPlace;
        this.isFromSearchBrowse = isFromSearchBrowse;
        this.shouldHideReactions = shouldHideReactions;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof ArticleActivityArguments))
        {
            return false;
        }
        ArticleActivityArguments args = (ArticleActivityArguments) obj;
        if (!EqualityUtils.areEqual(this.articleId, args.articleId))
        {
            return false;
        }
        if (!EqualityUtils.areEqual(this.metricPlace, args.metricPlace))
        {
            return false;
        }
        // The flags are compared directly as primitives; only the two strings go through the
        // null-tolerant helper.
        if (this.isFromSearchBrowse != args.isFromSearchBrowse)
        {
            return false;
        }
        if (this.shouldHideReactions != args.shouldHideReactions)
        {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        // Starts from articleId's hash times 31 and passes the running value through the helpers
        // for metricPlace and then isFromSearchBrowse. shouldHideReactions' hash is added last
        // without a factor. A null articleId makes this throw even though equals accepts it.
        return Boolean.hashCode(this.shouldHideReactions) + DataClassSupport.hashWithBoolean(HashSupport.hashWithString(this.articleId.hashCode() * 31, 31, this.metricPlace), 31, this.isFromSearchBrowse);
    }

    @Override
    public final String toString()
    {
        final StringBuilder sb = new StringBuilder();
        sb.append("ArticleActivityArguments(articleId=");
        sb.append(this.articleId);
        sb.append(", metricPlace=");
        sb.append(this.metricPlace);
        sb.append(", isFromSearchBrowse=");
        sb.append(this.isFromSearchBrowse);
        sb.append(", shouldHideReactions=");
        // The last flag and the closing ')' are handed to the helper, which produces the returned
        // string.
        return DataClassSupport.finishWithBoolean(sb, this.shouldHideReactions, ')');
    }
}
