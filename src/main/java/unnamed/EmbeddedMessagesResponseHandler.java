/*
 * Dispatches a JSON network response on the kind byte chosen at construction. Kind 0 only checks a
 * cart manager's callback. Kind 1 syncs embedded messages into an EmbeddedManager: it replaces
 * each returned placement's messages, drops placements that are no longer returned and notifies
 * the update handlers. Any other kind resends the held ApiRequest with the token from the
 * response.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EmbeddedMessagesResponseHandler implements JsonResponseListener {
    /**
     * Selects the branch in onResponse: 0 for the cart, 1 for the embedded sync, and any other
     * value for an auth retry.
     */
    public final byte kind;
    /**
     * Its runtime type must match kind, or the cast in onResponse throws ClassCastException.
     */
    public final Object payload;

    public EmbeddedMessagesResponseHandler(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Always builds kind 0; source and both flags are ignored.
     */
    public EmbeddedMessagesResponseHandler(CartManager cartManager, String source, boolean primaryFlag, boolean secondaryFlag) {
        this.kind = (byte) 0;
        this.payload = cartManager;
    }

    @Override
    public final void onResponse(JSONObject response) {
        byte kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                ((CartManager) payload).callback.getClass();
                return;
            case 1:
                EmbeddedManager manager = (EmbeddedManager) payload;
                ArrayList updateHandlers = manager.updateHandlers;
                response.getClass();
                Logger4.verbose("IterableEmbeddedManager", "Got response from network call to get embedded messages");
                try {
                    // Ids from before this sync, used below to work out which placements
                    // disappeared.
                    Collection previousPlacementIds = manager.getPlacementIds();
                    ArrayList placementIds = new ArrayList();
                    JSONArray placements = response.optJSONArray("placements");
                    // If the key is absent or the array is empty, placementIds stays empty, so the
                    // removal step below treats every previous id as removed.
                    if (placements != null) {
                        if (placements.length() == 0) {
                            manager.clearMessages();
                            // Handlers are notified here only if there had been placements before.
                            if (!previousPlacementIds.isEmpty()) {
                                Iterator it = updateHandlers.iterator();
                                while (it.hasNext()) {
                                    EmbeddedUpdateHandler handler = (EmbeddedUpdateHandler) it.next();
                                    Logger4.debug("IterableEmbeddedManager", "Calling updateHandler");
                                    // Every handler is cast to EmbeddedUpdateBridge, so any other
                                    // implementation throws ClassCastException.
                                    EmbeddedUpdateBridge bridge = (EmbeddedUpdateBridge) handler;
                                    bridge.getClass();
                                    Logger4.debug("RNIterableAPIModule", "onMessagesUpdated");
                                    bridge.sendEvent("handleEmbeddedMessageUpdateCalled", null);
                                }
                            }
                        } else {
                            int length = placements.length();
                            int index = 0;
                            // Each placement's message list is replaced whole. A missing
                            // placementId or embeddedMessages throws JSONException and aborts the
                            // rest, but placements already updated stay updated.
                            while (index < length) {
                                JSONObject placement = placements.optJSONObject(index);
                                // optJSONObject gives null for a non-object entry; this turns it
                                // into a NullPointerException, which the JSONException handler
                                // does not catch.
                                placement.getClass();
                                long placementId = placement.getLong("placementId");
                                JSONArray messagesJson = placement.getJSONArray("embeddedMessages");
                                messagesJson.getClass();
                                ArrayList messages = new ArrayList();
                                int messageCount = messagesJson.length();
                                for (int messageIndex = 0; messageIndex < messageCount; messageIndex++) {
                                    JSONObject messageJson = messagesJson.getJSONObject(messageIndex);
                                    messageJson.getClass();
                                    messages.add(EmbeddedMessageParser.fromJson(messageJson));
                                }
                                index++;
                                placementIds.add(Long.valueOf(placementId));
                                manager.updateMessages(placementId, messages);
                            }
                        }
                    }
                    Iterable receivedIds = (Iterable) ListUtil.toList(placementIds);
                    previousPlacementIds.getClass();
                    // Set difference, for example previous {1, 2, 3} minus received {2} leaves {1,
                    // 3} to drop.
                    Set removedIds = ListUtil.toMutableSet(previousPlacementIds);
                    removedIds.removeAll(ListAddAll.asCollection(receivedIds));
                    if (!removedIds.isEmpty()) {
                        Iterator it2 = removedIds.iterator();
                        while (it2.hasNext()) {
                            // Keys in the messages map are Long, so the id is boxed again to
                            // match.
                            manager.messages.remove(Long.valueOf(((Number) it2.next()).longValue()));
                        }
                        Iterator it3 = updateHandlers.iterator();
                        while (it3.hasNext()) {
                            EmbeddedUpdateHandler handler = (EmbeddedUpdateHandler) it3.next();
                            Logger4.debug("IterableEmbeddedManager", "Calling updateHandler");
                            EmbeddedUpdateBridge bridge = (EmbeddedUpdateBridge) handler;
                            bridge.getClass();
                            Logger4.debug("RNIterableAPIModule", "onMessagesUpdated");
                            bridge.sendEvent("handleEmbeddedMessageUpdateCalled", null);
                        }
                    }
                    // The new id list is stored only after parsing succeeds; on JSONException the
                    // old list stays.
                    manager.placementIds = placementIds;
                    Iterator it4 = updateHandlers.iterator();
                    while (it4.hasNext()) {
                        EmbeddedUpdateBridge bridge = (EmbeddedUpdateBridge) ((EmbeddedUpdateHandler) it4.next());
                        bridge.getClass();
                        // Per handler this only logs success; nothing is sent.
                        Logger4.debug("RNIterableAPIModule", "onEmbeddedMessagingSyncSucceeded");
                    }
                    return;
                } catch (JSONException e) {
                    Logger4.error("IterableEmbeddedManager", e.toString());
                    // Parse failures are reported through the manager after being logged.
                    manager.handleSyncFailure(e.getMessage());
                    return;
                }
            default:
                ApiRequest[] requests = new ApiRequest[1];
                ApiRequest request = (ApiRequest) payload;
                try {
                    String newAuthToken = response.getString("newAuthToken");
                    // Copies every field of the original request and swaps in the new token, then
                    // runs it on a new RequestTask.
                    requests[0] = new ApiRequest(request.apiKey, request.resourcePath, request.json, request.requestType, newAuthToken, request.callback);
                    new RequestTask().execute(requests);
                    return;
                } catch (JSONException e) {
                    // A missing newAuthToken ends here and the request is not resent.
                    e.printStackTrace();
                    return;
                }
        }
    }
}
