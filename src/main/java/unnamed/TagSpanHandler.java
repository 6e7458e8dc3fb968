/*
 * Renders three html tag groups as text spans, with the integer kind choosing both the branch
 * taken in render and the tag names reported by getHandledTags. Kind 0 applies a registry-supplied
 * blockquote span over the node's range, kind 1 walks the items of an ol or ul list and gives each
 * li a list span, and any other kind applies an underline. Spans are attached through the span
 * sink at node start and end positions.
 */
package unnamed;

import android.text.style.UnderlineSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * Tag handler for `blockquote`, `ol`/`ul` and `u`/`ins` html tags, selected by {@link #kind}.
 * `u` and `ins` use {@link UnderlineSpan}.
 */
public final class TagSpanHandler extends TagHandler {
    /**
     * 0 selects blockquote, 1 selects lists, and any other value selects underline; the same
     * mapping drives both render and getHandledTags.
     */
    public final int kind;

   public TagSpanHandler(int kind) {
      this.kind = kind;
   }

   @Override
   public void render(RenderContext context, RenderVisitor visitor, HtmlNode div) {
      switch (kind) {
         case 0:
            // Only a block node has its first child rendered here, yet the span below is still
            // applied to a non-block node.
            if (div.isBlock()) {
               TagHandler.renderChild(context, visitor, div.firstChild());
            }
            StyleState state = (StyleState) ((unnamed.SpanContext)context).state;
            SpanFactory spanFactory = state.registry.get(BlockQuoteMarker.class);
            // With no factory registered for BlockQuoteMarker, no span is added, though the child
            // was already rendered.
            if (spanFactory != null) {
               SpanContext wrapped = (unnamed.SpanContext) context;
               unnamed.SpanSink.apply(wrapped.sink, spanFactory.create(state, wrapped.spannable),
                     div.start, div.end);
            }
            break;
         case 1:
               ListSpanHelper helper = ListSpanDefaults.listTypeSetter;
               // A non-block node gets nothing here: no children rendered and no spans.
               if (!div.isBlock()) {
                  break;
               }
               ElementNode firstChild = div.firstChild();
               boolean isTypeOrdered = "ol".equals((String) firstChild.tagName);
               boolean isTypeUnordered = "ul".equals((String) firstChild.tagName);
               // Only an ol or ul first child is handled; anything else leaves the node
               // unrendered.
               if (!isTypeOrdered && !isTypeUnordered) {
                  break;
               }

               StyleState styleContext = (StyleState) ((SpanContext)context).state;
               SpanContext spanContext = (SpanContext) context;
               SpannableBuilder spannable = spanContext.spannable;
               SpanFactory factory = styleContext.registry.get(ListItemMarker.class);

               // if ordered list -> every li gets ORDERED type and its number
               // if unordered -> every li gets BULLET type and the nesting level
               // nesting level = number of enclosing ol/ul elements
               int nest = 0;
               // Counts the ol/ul tags enclosing firstChild, not counting firstChild itself. For
               // example, a top-level list gives 0.
               ElementNode root = firstChild;
               while ((root = root.parent) != null) {
                  if ("ul".equals((String) root.tagName) || "ol".equals((String) root.tagName)) {
                        ++nest;
                  }
               }
               // ordered items are numbered from 1
               int parentSpanNum = 1;
               ArrayList children = firstChild.children;

               // A null children list iterates as empty. Every child is rendered, but only li
               // items get a span and advance the counter, so an ol holding li, p, li numbers its
               // items 1 and 2.
               for (Iterator iterator = (children == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(children)).iterator(); iterator.hasNext(); ) {
                  ElementNode item = (ElementNode) iterator.next();
                  TagHandler.renderChild(context, visitor, item);
                  if (factory != null && "li".equals((String) item.tagName)) {
                     if (isTypeOrdered) {
                        // Type and index are set on the spannable before factory.create receives
                        // it, so each item's span is built after its own values are in place.
                        helper.apply(spannable, ListType.ORDERED);
                        ListSpanDefaults.orderedIndexSetter.apply(spannable, parentSpanNum);
                        ++parentSpanNum;
                     } else {
                        helper.apply(spannable, ListType.BULLET);
                        // Bullets carry nesting depth rather than position, so every item of a
                        // list nested in one other list gets 1.
                        ListSpanDefaults.bulletIndexSetter.apply(spannable, nest);
                     }

                     SpanSink.apply(spanContext.sink, factory.create(styleContext, spannable), item.start, item.end);
                  }
               }

            break;
         // Any kind other than 0 or 1, negative values included, takes the underline path for u
         // and ins.
         default:
            if (div.isBlock()) {
               TagHandler.renderChild(context, visitor, div.firstChild());
            }
            SpanSink.apply(((SpanContext)context).sink, new UnderlineSpan(),
                  div.start, div.end);
      }
   }

   @Override
   public Collection getHandledTags() {
      switch (kind) {
         case 0:
            return Collections.singleton("blockquote");
         case 1:
            return Arrays.asList("ol", "ul");
         default:
            return Arrays.asList("u", "ins");
      }
   }
}
