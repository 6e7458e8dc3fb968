/*
 * List item with a fixed type code of 5, showing that an admin has seen content a user created,
 * with value-style equality.
 */
package unnamed;

import io.intercom.android.sdk.models.Avatar;

public final class UserContentSeenByAdmin extends ListItem {
    public final String conversationId;
    public final String createdByUser;
    public final Avatar avatar;
    public final boolean isBot;

    public UserContentSeenByAdmin(String conversationId, String createdByUser, Avatar avatar, boolean isBot) {
        super(conversationId, 5);
        this.conversationId = conversationId;
        this.createdByUser = createdByUser;
        this.avatar = avatar;
        this.isBot = isBot;
    }

    @Override
    public final String getConversationId() {
        return this.conversationId;
    }

    @Override
    public final boolean equals(Object that) {
        if (this != that) {
            if (that instanceof UserContentSeenByAdmin) {
                UserContentSeenByAdmin other = (UserContentSeenByAdmin) that;
                if (this.conversationId.equals(other.conversationId) && this.createdByUser.equals(other.createdByUser)
                        && this.avatar.equals(other.avatar) && this.isBot == other.isBot) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in order with a factor of 31: conversationId, createdByUser, avatar,
        // then isBot added last.
        int partial = ObjectHelpers.hashWith(this.conversationId.hashCode() * 31, 31, this.createdByUser);
        int combined = (this.avatar.hashCode() + partial) * 31;
        return Boolean.hashCode(this.isBot) + combined;
    }

    @Override
    public final String toString() {
        return ObjectHelpers.closeToString(new StringBuilder("UserContentSeenByAdmin(conversationId=").append(conversationId)
                .append(", createdByUser=").append(createdByUser).append(", avatar=").append(avatar).append(", isBot="),
                isBot, ')');
    }
}
