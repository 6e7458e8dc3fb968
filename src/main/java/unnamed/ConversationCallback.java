/*
 * A deferred callback that, when invoked, passes the stored conversation to the stored action and
 * returns Unit. The kind value selects a switch branch, but both branches make the same call, so
 * every kind gives the same result.
 */
package unnamed;

import io.intercom.android.sdk.models.Conversation;

import kotlin.Unit;

public final class ConversationCallback implements CloseCallback {
    public final ConversationAction callback;
    public final Conversation conversation;
    public final int kind;

    public ConversationCallback(ConversationAction action, Conversation conversation, int kind) {
        this.kind = kind;
        this.callback = action;
        this.conversation = conversation;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ConversationAction action = this.callback;
        Conversation conversation = this.conversation;
        switch (i) {
            case 0:
                action.invoke(conversation);
                return Unit.INSTANCE;
            default:
                action.invoke(conversation);
                return Unit.INSTANCE;
        }
    }
}
