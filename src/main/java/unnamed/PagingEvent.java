package unnamed;

/** An event of a paging presenter's queue. */
public interface PagingEvent {
}
