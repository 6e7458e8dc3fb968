/*
 * Computes eligibility facts for one card from several token-list tasks, then asks TapAndPayClient
 * whether the card has an eligible tokenization target. It runs as a completion callback. The
 * constructor captures the task lists, labels and pass-through objects. onComplete reads the
 * finished tasks and derives a token count, the first labelled match, two match flags, the first
 * error message and an all-succeeded flag. These values go to an EligibilityResultHandler
 * registered on the eligibility request's task, along with results, secondaryTask, callbackStore
 * and items, which are passed on untouched.
 */
package unnamed;

import com.google.android.gms.tapandpay.TapAndPayClient;
import com.google.android.gms.tapandpay.issuer.HasEligibleTokenizationTargetRequest;
import com.google.android.gms.tapandpay.issuer.TokenInfo;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class TokenEligibilityChecker implements TaskCompleteListener {
    /**
     * Labels paired by position with tokenTasks in onComplete.
     */
    public final List labels;
    public final ArrayList tokenTasks;
    public final Task defaultTokensTask;
    public final String cardLastFour;
    public final TapAndPayClient tapAndPayClient;
    public final ArrayList results;
    public final Task secondaryTask;
    public final CallbackStore callbackStore;
    public final List items;

    public TokenEligibilityChecker(final List labels, final ArrayList tokenTasks, final Task defaultTokensTask, final String cardLastFour, final TapAndPayClient tapAndPayClient, final ArrayList results, final Task secondaryTask, final CallbackStore callbackStore, final List items) {
        this.labels = labels;
        this.tokenTasks = tokenTasks;
        this.defaultTokensTask = defaultTokensTask;
        this.cardLastFour = cardLastFour;
        this.tapAndPayClient = tapAndPayClient;
        this.results = results;
        this.secondaryTask = secondaryTask;
        this.callbackStore = callbackStore;
        this.items = items;
    }

    /**
     * A token matches the card only when its network and token service provider are both 3 and its
     * FPAN last four equal lastFour; the same two constants go into the eligibility request below.
     */
    public static final boolean matchesCard(final String lastFour, final TokenInfo tokenInfo) {
        return tokenInfo.getNetwork() == 3 && tokenInfo.getTokenServiceProvider() == 3 && FlowEquality.areEqual(tokenInfo.getFpanLastFour(), lastFour);
    }

    @Override
    public final void onComplete(final Task task) {
        // The completing task itself is only checked for null; all data comes from the captured
        // tasks.
        task.getClass();
        final ArrayList pairs = ListUtil.zip(this.labels, this.tokenTasks);
        // Sums list sizes over tasks whose j() is true and whose h() list is non-null; e.g. lists
        // of 2 and 3 plus one task with j() false give 5.
        int tokenCount = 0;
        for (final Object element : pairs) {
            final Object second = ((Pair) element).b;
            second.getClass();
            final Task tokensTask = (Task) second;
            List tokens;
            int size;
            if (tokensTask.j() && (tokens = (List) tokensTask.h()) != null) {
                size = tokens.size();
            } else {
                size = 0;
            }
            tokenCount += size;
        }
        final String lastFour = this.cardLastFour;
        // First label whose tokens hold a matching card token in state 3
        Pair match = null;
        // Zip order decides the winner: the first label holding a matching token with state 3
        // wins, and within its list the first such token is kept.
        for (final Object element : pairs) {
            final Pair pair = (Pair) element;
            final String label = (String) pair.a;
            final Object second = pair.b;
            second.getClass();
            final Task tokensTask = (Task) second;
            if (tokensTask.j()) {
                final List tokens = (List) tokensTask.h();
                if (tokens != null) {
                    TokenInfo found = null;
                    for (final Object token : tokens) {
                        final TokenInfo info = (TokenInfo) token;
                        info.getClass();
                        if (matchesCard(lastFour, info) && info.getTokenState() == 3) {
                            found = info;
                            break;
                        }
                    }
                    if (found != null) {
                        match = new Pair<>(label, found);
                        break;
                    }
                }
            }
        }
        // Unlike match, any token state counts here, so anyMatch can be true while match stays
        // null.
        boolean anyMatch = false;
        search:
        for (final Object element : pairs) {
            final Object second = ((Pair) element).b;
            second.getClass();
            final Task tokensTask = (Task) second;
            if (tokensTask.j()) {
                final List tokens = (List) tokensTask.h();
                if (tokens != null && !tokens.isEmpty()) {
                    for (final Object token : tokens) {
                        final TokenInfo info = (TokenInfo) token;
                        info.getClass();
                        if (matchesCard(lastFour, info)) {
                            anyMatch = true;
                            break search;
                        }
                    }
                }
            }
        }
        boolean defaultMatch = false;
        final Task defaultTask = this.defaultTokensTask;
        if (defaultTask.j()) {
            final List tokens = (List) defaultTask.h();
            if (tokens != null && !tokens.isEmpty()) {
                for (final Object token : tokens) {
                    final TokenInfo info = (TokenInfo) token;
                    info.getClass();
                    if (matchesCard(lastFour, info)) {
                        defaultMatch = true;
                        break;
                    }
                }
            }
        }
        // Each iteration overwrites message, so it ends as the first non-null error message, or
        // null when no task has one.
        String message = null;
        for (final Object element : pairs) {
            final Object second = ((Pair) element).b;
            second.getClass();
            final Throwable error = ((Task) second).g();
            if (error != null) {
                message = error.getMessage();
            } else {
                message = null;
            }
            if (message != null) {
                break;
            }
        }
        // Stays true when there are no pairs, since the loop never runs.
        boolean allSucceeded = true;
        for (final Object element : pairs) {
            final Object second = ((Pair) element).b;
            second.getClass();
            if (!((Task) second).j()) {
                allSucceeded = false;
                break;
            }
        }
        final HasEligibleTokenizationTargetRequest build = new HasEligibleTokenizationTargetRequest.Builder().setIdentifier(lastFour).setNetwork(3).setTokenServiceProvider(3).build();
        build.getClass();
        // b(...) attaches the handler to the request's task; every derived value is final by this
        // point.
        this.tapAndPayClient.hasEligibleTokenizationTarget(build).b(new EligibilityResultHandler(this.results, tokenCount, match, anyMatch, defaultMatch, allSucceeded, this.secondaryTask, message, this.callbackStore, this.items));
    }
}
