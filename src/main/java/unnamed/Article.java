/*
 * Holds an optional related conversation id and a required card, with equality and hashing over
 * both fields. The constructor takes a bitmask of which fields were present: the bit with value 2
 * (card) must be set or a missing-field error is raised, and when the bit with value 1 is clear
 * the conversation id is stored as null, whatever was passed.
 */
package unnamed;

@SerializableModel
public final class Article
{
    public static final ArticleCompanion Companion = new ArticleCompanion();
    public final String relatedConversationId;
    public final ArticleCard card;

    public Article(int seenFields, String relatedConversationId, ArticleCard card)
    {
        // Checks the card's presence bit and reports the missing fields with the serializer's
        // descriptor; the throw null stops the constructor even if the helper returns.
        if (2 != (seenFields & 2))
        {
            SerializationErrors.throwMissingFields(seenFields, 2, ArticleSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Example: seenFields 2 leaves the id null even if a value was passed, while seenFields 3
        // keeps the passed id.
        if ((seenFields & 1) == 0)
        {
            this.relatedConversationId = null;
        }
        else
        {
            this.relatedConversationId = relatedConversationId;
        }
        this.card = card;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof Article))
        {
            return false;
        }
        Article article = (Article) obj;
        if (!EqualityUtils.areEqual(this.relatedConversationId, article.relatedConversationId))
        {
            return false;
        }
        if (!EqualityUtils.areEqual(this.card, article.card))
        {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        String conversationId = this.relatedConversationId;
        // Card hash plus 31 times the id hash, with a null id counting as 0, so equal articles
        // hash alike.
        return this.card.hashCode() + ((conversationId == null ? 0 : conversationId.hashCode()) * 31);
    }

    @Override
    public final String toString()
    {
        return "Article(relatedConversationId=" + this.relatedConversationId + ", card=" + this.card + ")";
    }
}
