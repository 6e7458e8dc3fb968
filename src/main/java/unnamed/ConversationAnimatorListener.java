/*
 * When an animation finishes, reruns the owner's animate step for the same conversation, container
 * and participants map, then schedules a follow-up action on the owner's root view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import io.intercom.android.sdk.models.Conversation;

import java.util.HashMap;
import java.util.List;

public final class ConversationAnimatorListener extends AnimatorListenerAdapter {
    public final ConversationAnimator owner;
    public final Conversation conversation;
    public final ViewGroup groupContainerView;
    public final HashMap groupParticipantsViewMap;
    public final List viewsList;

    public ConversationAnimatorListener(ConversationAnimator owner, Conversation conversation, ViewGroup viewGroup, HashMap hashMap, List list) {
        this.owner = owner;
        this.conversation = conversation;
        this.groupContainerView = viewGroup;
        this.groupParticipantsViewMap = hashMap;
        this.viewsList = list;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.owner.animate(this.conversation, this.groupContainerView, this.groupParticipantsViewMap);
        // The DelayedAction receives this listener, giving it access to the stored fields.
        // postDelayed takes milliseconds, so it runs 220 ms later.
        this.owner.rootView.postDelayed(new DelayedAction(this, (byte) 23), 220L);
    }
}
