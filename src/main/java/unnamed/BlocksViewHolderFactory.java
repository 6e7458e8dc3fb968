/*
 * Builds a BlocksViewHolder that maps each block type to a renderer, passing the style flags and
 * the collaborators given to the constructor into each renderer. Some renderers are shared by
 * several block types: heading and subheading, the ordered and unordered lists, the attachment
 * list and local attachment, and the plain, Twitter and Facebook buttons. Paragraph and link each
 * get their own TextBlockView. The messenger card renderer is set only when
 * StyleFlags.matches(styleFlags, 7) is false.
 */
package unnamed;

import com.google.gson.Gson;

import io.intercom.android.sdk.blocks.lib.BlocksViewHolder;
import io.intercom.android.sdk.blocks.messengercard.MessengerCard;
import io.intercom.android.sdk.metrics.MetricTracker;

public final class BlocksViewHolderFactory
{
    public final UploadService fileUploader;
    public final ImageFetcher imageLoader;
    public final ConversationAttributes attributes;
    public final MediaResolver mediaResolver;
    public final MetricTracker metricTracker;
    public final Gson gson;
    public final String conversationId;
    public final ContentStore store;
    
    /**
     * Stores the collaborators as given, with no null checks; they are read again on every
     * createViewHolder call.
     */
    public BlocksViewHolderFactory(final ImageFetcher imageLoader, final UploadService fileUploader, final ContentStore store, final String conversationId, final MediaResolver mediaResolver, final ConversationAttributes attributes, final Gson gson, final MetricTracker metricTracker) {
        this.imageLoader = imageLoader;
        this.fileUploader = fileUploader;
        this.store = store;
        this.conversationId = conversationId;
        this.mediaResolver = mediaResolver;
        this.attributes = attributes;
        this.gson = gson;
        this.metricTracker = metricTracker;
    }
    
    /**
     * Returns a new holder on each call; layout goes straight to the holder, and styleFlags goes
     * to most of the renderers.
     */
    public final BlocksViewHolder createViewHolder(final int layout, final int styleFlags) {
        final BlocksViewHolder blocksViewHolder = new BlocksViewHolder();
        // These four instances are each registered under more than one block type below, so the
        // types that share one also share its state.
        final ButtonBlockView buttonView = new ButtonBlockView(styleFlags, this.store, this.attributes);
        final TextBlockView headingView = new TextBlockView(styleFlags, this.store);
        final TextBlockView listView = new TextBlockView(styleFlags, this.store);
        final TextBlockView attachmentView = new TextBlockView(styleFlags, this.store);
        blocksViewHolder.setLayout(layout);
        // Paragraph gets its own TextBlockView rather than reusing headingView, so headings and
        // paragraphs never share an instance.
        blocksViewHolder.setParagraph(new TextBlockView(styleFlags, this.store));
        blocksViewHolder.setHeading(headingView);
        blocksViewHolder.setSubheading(headingView);
        blocksViewHolder.setCode(new SimpleBlockView(1));
        blocksViewHolder.setUnorderedList(listView);
        blocksViewHolder.setOrderedList(listView);
        blocksViewHolder.setImage(new ImageBlockView(styleFlags, this.imageLoader, this.mediaResolver));
        blocksViewHolder.setLocalImage(new LocalImageBlockView(styleFlags));
        blocksViewHolder.setButton(buttonView);
        blocksViewHolder.setAttachmentList(attachmentView);
        blocksViewHolder.setLocalAttachment(attachmentView);
        blocksViewHolder.setTwitterButton(buttonView);
        blocksViewHolder.setFacebookButton(buttonView);
        blocksViewHolder.setVideo(new VideoBlockView(12));
        blocksViewHolder.setVideoFile(new VideoFileBlockView(this.store));
        blocksViewHolder.setLink(new TextBlockView(styleFlags, this.store));
        blocksViewHolder.setConversationRating(new ConversationRatingBlockView(this.fileUploader, this.conversationId, this.store));
        blocksViewHolder.setLinkList(new LinkListBlockView(24, this.fileUploader, this.store));
        blocksViewHolder.setImageText(new ImageTextBlockView(styleFlags, this.imageLoader, 9));
        // When the flags match 7, no messenger card renderer is set on the holder.
        if (!StyleFlags.matches(styleFlags, 7)) {
            blocksViewHolder.setMessengerCardBlock(new MessengerCard(this.store, this.gson, this.metricTracker, this.conversationId));
        }
        return blocksViewHolder;
    }
}
