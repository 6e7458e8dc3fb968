/*
 * Immutable list item that registers with ListItem under its conversation id and the constant 22,
 * and carries a client UUID, a part type, a token sequence index and a block list. equals,
 * hashCode and toString all cover these five fields.
 */
package unnamed;

import java.util.AbstractList;

public final class FinStreaming extends ListItem {
    public final String conversationId;

    public final String clientAssignedUUID;

    public final String partType;

    public final int tokenSequenceIndex;

    public final AbstractList blocks;

    public FinStreaming(String conversationId, String clientAssignedUUID, String partType, int tokenSequenceIndex, AbstractList blocks) {
        // The superclass gets the conversation id and the constant 22, so every instance passes
        // the same value to ListItem.
        super(conversationId, 22);
        this.conversationId = conversationId;
        this.clientAssignedUUID = clientAssignedUUID;
        this.partType = partType;
        this.tokenSequenceIndex = tokenSequenceIndex;
        this.blocks = blocks;
    }

    @Override
    public final String getConversationId() {
        return this.conversationId;
    }

    @Override
    public final boolean equals(Object other) {
        // Two instances are equal only when all five fields match. The String fields and blocks
        // are dereferenced without null checks, so none of them may be null.
        if (this != other) {
            if (other instanceof FinStreaming) {
                FinStreaming that = (FinStreaming)other;
                if (this.conversationId.equals(that.conversationId) && this.clientAssignedUUID.equals(that.clientAssignedUUID) && this.partType.equals(that.partType) && this.tokenSequenceIndex == that.tokenSequenceIndex && this.blocks.equals(that.blocks)) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The fields are folded with multiplier 31 in declaration order, with the blocks hash
        // added last, so equal objects always get equal hashes as equals requires.
        int hash = HashCombiner.combine(HashCombiner.combine(this.conversationId.hashCode() * 31, 31, this.clientAssignedUUID), 31, this.partType);
        int withIndex = IntHashCombiner.combine(this.tokenSequenceIndex, hash, 31);
        return this.blocks.hashCode() + withIndex;
    }

    @Override
    public final String toString() {
        return "FinStreaming(conversationId=" + this.conversationId + ", clientAssignedUUID=" + this.clientAssignedUUID + ", partType=" + this.partType + ", tokenSequenceIndex=" + this.tokenSequenceIndex + ", blocks=" + this.blocks + ')';
    }
}
