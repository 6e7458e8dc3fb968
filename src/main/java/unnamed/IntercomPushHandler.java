/*
 * Turns Intercom push bundles into notifications and also gives one stateless class many small
 * interface roles through shared static instances. handlePushMessage parses the bundle and builds
 * a push-only or conversation message. Non-Intercom bundles and users with no identity stop early.
 * The message then goes to PushNotificationLoader with a show callback and a fallback callback. A
 * second path keeps a cipher-suite registry in the shared TlsCipherSuite.byJavaName map:
 * registerCipherSuite always writes a new entry, while getOrCreateSession reuses existing entries
 * and caches aliases.
 */
package unnamed;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.os.Bundle;

import app.backpack.mobile.standalone.R;

import io.intercom.android.sdk.models.HostAppState;

import java.nio.channels.SocketChannel;
import java.util.List;

import kotlin.Pair;

public final class IntercomPushHandler implements FailureListener, ValueTransformer, ChannelDecorator, MediaSampleSource, InstanceProvider, ReturnTypeDescriptor, ReadinessCheck, NullableMapper, Lockable, RequestFactory, CallbackTarget {

    public static TaskHandle pendingTask;

    /**
     * The class has no instance fields, so these instances all behave the same; which field a
     * caller picks only decides which interface role it is handed as.
     */
    public static final IntercomPushHandler adapterStateMonitor = new IntercomPushHandler();
    public static final IntercomPushHandler identityGuard = new IntercomPushHandler();
    public static final IntercomPushHandler channelPassthrough = new IntercomPushHandler();
    public static final IntercomPushHandler sizeProbe = new IntercomPushHandler();
    public static final IntercomPushHandler readMarker = new IntercomPushHandler();
    public static final IntercomPushHandler sessionSource = new IntercomPushHandler();
    public static final IntercomPushHandler pushHandler = new IntercomPushHandler();
    public static final IntercomPushHandler hostStateProbe = new IntercomPushHandler();
    public static final IntercomPushHandler queueSink = new IntercomPushHandler();
    public static final SparseStoreKeyHolder typeTagK = new SparseStoreKeyHolder((byte) 26);
    public static final SparseStoreKeyHolder typeTagL = new SparseStoreKeyHolder((byte) 27);
    public static final IntercomPushHandler mapStateProvider = new IntercomPushHandler();

    @Override
    public final Request newRequest(RequestTarget uri, List list) {
        return new ListRequest(uri, list);
    }

    @Override
    public final void accept(Object obj) {
        // Casts the argument to Throwable, so any other non-null type throws ClassCastException
        // before logging.
        Log2.error((Throwable) obj, "Failed to monitor adapter state.");
    }

    @Override
    public final Object transform(Object obj) {
        // Returns the argument unchanged; null passes through, and a value that is not a byte
        // array throws ClassCastException.
        return (byte[]) obj;
    }

    /**
     * Always builds a new suite and overwrites any entry already mapped under the name, unlike
     * getOrCreateSession, which returns the existing one.
     */
    public static TlsCipherSuite registerCipherSuite(String name) {
        TlsCipherSuite suite = new TlsCipherSuite(name);
        TlsCipherSuite.byJavaName.put(name, suite);
        return suite;
    }

    @Override
    public final void onDetached() {
    }

    @Override
    public final SocketChannel passThroughChannel(SocketChannel channel) {
        return channel;
    }

    @Override
    public final int sizeOf(long j) {
        return 0;
    }

    // Always reports the end of the stream.
    @Override
    public final int readEndOfStream(MediaFormatHolder formatHolder, SampleBuffer buffer, int readFlags) {
        buffer.flags = 4;
        return -4;
    }

    public final synchronized TlsCipherSuite getOrCreateSession(String s) {
        // Throws NullPointerException for a null name before the map is touched.
        s.getClass();
        TlsCipherSuite suite = (TlsCipherSuite) TlsCipherSuite.byJavaName.get(s);
        if (suite != null) return suite;
        // Falls back to the same suite under its other protocol prefix.
        String s2 = StringMatching.startsWith(s, "TLS_", false) ? "SSL_".concat(s.substring(4)) :
                StringMatching.startsWith(s, "SSL_", false) ? "TLS_".concat(s.substring(4)) : s;
        // substring(4) only runs after a four-character prefix matched, so it cannot go out of
        // range. A name with neither prefix maps to itself, so this second lookup repeats the
        // first and misses. Example: "SSL_RSA_WITH_AES_128_CBC_SHA" is absent but
        // "TLS_RSA_WITH_AES_128_CBC_SHA" is present, so the TLS_ suite object is returned.
        suite = (TlsCipherSuite) TlsCipherSuite.byJavaName.get(s2);
        if (suite == null) {
            // A brand-new suite is built from the requested name, not the alternate one.
            suite = new TlsCipherSuite(s);
        }
        // Caches the result under the requested name, so the next call with the same name hits on
        // the first lookup.
        TlsCipherSuite.byJavaName.put(s, suite);
        return suite;
    }

    /**
     * Throws NullPointerException for a null authListener before parsing. Payloads are classified
     * first, the identity check comes second, and display is decided last. A message that reaches
     * the end always leaves through an asynchronous PushNotificationLoader.load call.
     */
    public final void handlePushMessage(Bundle bundle, Context context, AuthStore authListener, TaskStackBuilder taskStackBuilder) {
        authListener.getClass();
        PushPayload payload = PushPayloadParser.parse(bundle);
        String body = payload.body;
        String message = payload.message;
        String authorName = payload.authorName;
        String type = payload.pushType;
        boolean noType = StringSearch.isNullOrBlank(type);
        Logger3 logger3 = PushLogging.logger;
        ImageMessage imageMessage = null;
        Object intercomMessageOrPush;
        // Only payloads with a non-blank type and receiver "intercom_sdk" produce a message.
        // Everything else becomes null and returns at the "not an Intercom push" log.
        if (!noType && "intercom_sdk".equals(payload.receiver)) {
            if (type.equals("push_only")) {
                String companyTitle = payload.appName;
                String rawTitle = payload.title;
                // Title fallback when the payload title is blank. If both author and company are
                // present, the localized template is filled with name and company. If only the
                // author is blank, the company name is used, even when it is blank too. Otherwise
                // the author name alone is used.
                if (StringSearch.isNullOrBlank(rawTitle)) {
                    if (!StringSearch.isNullOrBlank(authorName) && !StringSearch.isNullOrBlank(companyTitle)) {
                        authorName = StringTemplates.format(R.string.intercom_teammate_from_company, context,
                                MapBuilders.mapOf(new Pair[]{new Pair<>("name", authorName), new Pair<>("company", companyTitle)}));
                        rawTitle = authorName;
                    } else if (StringSearch.isNullOrBlank(authorName)) {
                        rawTitle = companyTitle;
                    } else {
                        rawTitle = authorName;
                    }
                }
                // Prefers body and falls back to message when body is blank; despite its name,
                // this is the text passed as the second constructor argument.
                String authorDisplayName = StringSearch.isNullOrBlank(body) ? message : body;
                intercomMessageOrPush = new PushOnlyMessage(
                    rawTitle,
                    authorDisplayName,
                    payload.uri,
                    payload.imageUrl,
                    payload.instanceId
                );
            } else {
                String avatarUrl = payload.avatarUrl;
                String conversationId = payload.conversationId;
                // Throws NullPointerException if the part type is missing. The value "message"
                // marks a new conversation, which later picks NEW_CHATS_CHANNEL instead of
                // CHAT_REPLIES_CHANNEL.
                boolean isNewConversation = payload.conversationPartType.equals("message");
                String contentJson = payload.contentJson;
                PushMessageContent deeplink;
                // Content priority is plain message text first, then contentJson decoded with a
                // nullable serializer. A decode failure (IllegalArgumentException) is logged and
                // treated as no content.
                if (!StringSearch.isNullOrBlank(message)) {
                    deeplink = new TextMessage(message);
                } else if (!StringSearch.isNullOrBlank(contentJson)) {
                    try {
                        deeplink = (PushMessageContent) payload.json.decodeFromString((DecodingStrategy) Serializers.nullable(PushMessageContent.Companion.serializer()), contentJson);
                    } catch (IllegalArgumentException e) {
                        logger3.log(6, e, null);
                        deeplink = null;
                    }
                } else {
                    deeplink = null;
                }
                if (deeplink == null) {
                    // Last-resort text: take body (or message if body is blank), strip a leading
                    // "author:" prefix and trim. Example: author "Bot" and body "Bot: hello" give
                    // "hello". A null authorName throws here.
                    String deeplinkTitle = StringSearch.trim(StringSearch.removePrefix(StringSearch.isNullOrBlank(body) ? message : body, authorName.concat(":"))).toString();
                    deeplink = new TextMessage(deeplinkTitle);
                }
                intercomMessageOrPush = new ConversationMessage(authorName, avatarUrl, conversationId, deeplink, isNewConversation);
            }
        } else {
            intercomMessageOrPush = null;
        }
        if (intercomMessageOrPush == null) {
            logger3.info("This is not an Intercom push message");
            return;
        }
        // Runs only after classification, so non-Intercom pushes never clear anything. Without an
        // identity, every existing Intercom notification is cleared.
        if (!authListener.hasUserIdentity()) {
            logger3.info("Can't create push message as we have no user identity. This can be caused by messages being sent to a logged out user.");
            IntercomNotifications.manager.clearAll(context);
            return;
        }
        Logger3 logger = IntercomNotifications.logger;

        if (intercomMessageOrPush instanceof PushOnlyMessage) {
            PushOnlyMessage pushOnlyMessage = (PushOnlyMessage) intercomMessageOrPush;
            String instanceId = pushOnlyMessage.instanceId;
            logger.info("This is a push only message");
            // The metric tag is "instance_id:" followed by the id, for example "instance_id:42".
            AppContainer.get().metricTracker().receivedPushOnlyNotification("instance_id:".concat(instanceId), instanceId);
            AuthStateProvider authProvider = (AuthStateProvider) AppContainer.get().authStateProvider.get();
            authProvider.getClass();
            // Push-only messages return here before the foreground check, so they are shown even
            // while the host app is visible. Only the image URL is passed, with no avatar or
            // author.
            PushNotificationLoader.load(context, authProvider, pushOnlyMessage.imageUrl, null, null, new NotificationCallback(context, pushOnlyMessage, taskStackBuilder, (byte) 11), new NotificationFallback(context, pushOnlyMessage, taskStackBuilder, (byte) 21), 56);
            return;
        }
        if (!(intercomMessageOrPush instanceof ConversationMessage)) {
            Assertions.noWhenBranchMatched();
            return;
        }
        ConversationMessage messageData = (ConversationMessage) intercomMessageOrPush;
        // Conversation messages are only turned into notifications when the host app is not in the
        // foreground; otherwise they are just logged.
        boolean isForeground = ((HostAppState) ((StateFlowHolder) AppContainer.get().appState().hostAppState.state).getValue()).isForeground();
        if (!isForeground) {
            logger.info("This is a background push message");
            AppContainer.get().metricTracker().receivedPushNotification(messageData.conversationId);
            NotificationChannelName channelName = messageData.isNewConversation ? NotificationChannelName.NEW_CHATS_CHANNEL : NotificationChannelName.CHAT_REPLIES_CHANNEL;
            PushMessageContent content = messageData.content;
            if (content instanceof ImageMessage) {
                imageMessage = (ImageMessage) content;
            }
            String imageUrl;
            // Falls back to an empty string when the content is not an image or carries no URL.
            if (imageMessage == null || (imageUrl = imageMessage.imageUrl) == null) {
                imageUrl = "";
            }
            // The timestamp is captured once and given to both callbacks, so the success path and
            // the fallback path use the same creation time.
            long created = System.currentTimeMillis();
            AuthStateProvider authProvider2 = (AuthStateProvider) AppContainer.get().authStateProvider.get();
            authProvider2.getClass();
            PushNotificationLoader.load(context, authProvider2, imageUrl, messageData.avatarUrl, messageData.authorName, new ConversationShowCallback(created, messageData, channelName, taskStackBuilder, context), new ConversationFallbackCallback(created, messageData, channelName, taskStackBuilder, context), 32);
        } else {
            logger.info("Intercom message received but not displayed in notification bar. This happened because the host app was in the foreground.");
        }
    }

    @Override
    public final void lock() {
    }

    @Override
    public final void unlock() {
    }

    @Override
    public final Object checkNull(Object obj) {
        // Only null passes straight through; any non-null input goes to
        // ConversionTracker.unsupported() first.
        if (obj == null) {
            return null;
        }
        ConversionTracker.unsupported();
        return null;
    }

    @Override
    public final Object get() {
        // Builds a new ModuleBridge2 on every call around whatever the Cache2 provider currently
        // returns.
        MultiTypeHolder2 requestCache = (MultiTypeHolder2) Cache2.provider.get();
        ModuleBridge2 response = new ModuleBridge2(requestCache, (byte) 22);
        return response;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final ReturnType getReturnType() {
        return ReturnType.MAP;
    }
}
