/*
 * Holds one chat message and converts lists of them to and from arrays of Bundles under fixed
 * string keys. A message has text, a time, an optional sender, an optional type and uri, and an
 * extras bundle. toBundles writes text, time, sender, sender_person, type, uri and extras.
 * fromBundles reads those keys and also accepts a person bundle for the sender, so a round trip
 * rebuilds the sender from sender_person.
 */
package unnamed;

import android.app.Person;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

public final class MessagingStyleMessage {
    public final MessagePerson sender;
    public final CharSequence text;
    public final long timestamp;
    public String type;
    public Uri uri;
    /**
     * extras starts as an empty final Bundle. So toBundles always writes an extras entry, and
     * fromBundles merges into it rather than replacing it.
     */
    public final Bundle extras = new Bundle();

    public static Bundle[] toBundles(ArrayList list) {
        Bundle[] bundleArr = new Bundle[list.size()];
        int size = list.size();
        for (int i = 0; i < size; i++) {
            MessagingStyleMessage messagingStyleMessage = (MessagingStyleMessage) list.get(i);
            MessagePerson sender = messagingStyleMessage.sender;
            Bundle bundle = new Bundle();
            CharSequence charSequence = messagingStyleMessage.text;
            // Null text is left out, and fromBundles skips any bundle without text, so such a
            // message does not survive a round trip.
            if (charSequence != null) {
                bundle.putCharSequence("text", charSequence);
            }
            bundle.putLong("time", messagingStyleMessage.timestamp);
            // The sender is written twice: once as a plain name and once as a parcelable android
            // Person built from it.
            if (sender != null) {
                bundle.putCharSequence("sender", sender.name);
                bundle.putParcelable("sender_person", PersonParcelHelper.toParcelable(sender.toAndroidPerson()));
            }
            String type = messagingStyleMessage.type;
            if (type != null) {
                bundle.putString("type", type);
            }
            Uri uri = messagingStyleMessage.uri;
            if (uri != null) {
                bundle.putParcelable("uri", uri);
            }
            Bundle extras = messagingStyleMessage.extras;
            if (extras != null) {
                bundle.putBundle("extras", extras);
            }
            bundleArr[i] = bundle;
        }
        return bundleArr;
    }

    public MessagingStyleMessage(CharSequence text, long timestamp, MessagePerson sender) {
        this.text = text;
        this.timestamp = timestamp;
        this.sender = sender;
    }

    public static ArrayList fromBundles(Parcelable[] parcelableArr) {
        ArrayList arrayList = new ArrayList(parcelableArr.length);
        for (int i = 0; i < parcelableArr.length; i++) {
            Parcelable parcelable = parcelableArr[i];
            // Entries that are not Bundles are skipped, so the returned list can be shorter than
            // the input array.
            if (parcelable instanceof Bundle) {
                Bundle bundle = (Bundle) parcelable;
                MessagingStyleMessage messagingStyleMessage = null;
                try {
                    if (bundle.containsKey("text") && bundle.containsKey("time")) {
                        MessagePerson sender;
                        // The sender comes from person first, then sender_person, then a bare
                        // sender name. A bare name yields a MessagePerson with only the name set,
                        // and no key gives a null sender.
                        if (bundle.containsKey("person")) {
                            sender = MessagePerson.fromBundle(bundle.getBundle("person"));
                        } else if (bundle.containsKey("sender_person")) {
                            sender = MessagePerson.fromAndroidPerson((Person) bundle.getParcelable("sender_person"));
                        } else if (bundle.containsKey("sender")) {
                            CharSequence senderName = bundle.getCharSequence("sender");
                            sender = new MessagePerson();
                            sender.name = senderName;
                            sender.icon = null;
                            sender.uri = null;
                            sender.key = null;
                            sender.isBot = false;
                            sender.isImportant = false;
                        } else {
                            sender = null;
                        }
                        MessagingStyleMessage message = new MessagingStyleMessage(bundle.getCharSequence("text"), bundle.getLong("time"), sender);
                        // type and uri are restored only as a pair; a bundle with type but no uri
                        // leaves both null.
                        if (bundle.containsKey("type") && bundle.containsKey("uri")) {
                            String string = bundle.getString("type");
                            Uri uri = (Uri) bundle.getParcelable("uri");
                            message.type = string;
                            message.uri = uri;
                        }
                        if (bundle.containsKey("extras")) {
                            message.extras.putAll(bundle.getBundle("extras"));
                        }
                        messagingStyleMessage = message;
                    }
                } catch (ClassCastException ignored) {
                }
                // A ClassCastException from a mistyped value drops only that entry, and conversion
                // goes on with the next one.
                if (messagingStyleMessage != null) {
                    arrayList.add(messagingStyleMessage);
                }
            }
        }
        return arrayList;
    }
}
