/*
 * A view model for creating a ticket. It builds a session store and a paged source over the ticket
 * repository, exposes UI state from the source and from a mutable state flow, and exposes an event
 * flow fed by a channel. Once every field is set, it starts three background blocks in its own
 * scope.
 */
package unnamed;

import io.intercom.android.sdk.tickets.create.data.TicketRepository;

import java.util.Objects;

public final class TicketCreateViewModel extends qve {
    public final mw2 dispatcher;
    public final dab eventFlow;
    public final qic eventChannel;
    public final v3d mutableUiState;
    public final TicketRepository repository;
    public final lo6 session;
    public final ka2 sessionStore;
    public final fab uiStateFlow;
    public final dab uiState;

    public TicketCreateViewModel(int i) {
        // The int argument is ignored. The repository is built with null arguments, the dispatcher
        // is rg3.b and the session comes from mi6.a().b().
        this(new TicketRepository(null, null, null, null, null, 31, null), rg3.b, mi6.a().b());
    }

    // Takes the values that are obtained before the superclass constructor runs
    private TicketCreateViewModel(TicketRepository ticketRepository, rg3 dispatcher, lo6 session) {
        super();
        yh3 ioDispatchers = mv3.a;
        // requireNonNull makes construction fail at once when mi6.a().j.e() is null.
        ka2 sessionStore = new ka2(Objects.requireNonNull(mi6.a().j.e()), session);
        o1a config = new o1a(10);
        // The paged source wraps the repository through qzb variant 24 and iq variant 3, with an
        // o1a config built from 10.
        nz9 source = new nz9(new iq(new qzb(ticketRepository, (byte) 24), null, (byte) 3), config);
        this.repository = ticketRepository;
        this.dispatcher = dispatcher;
        this.session = session;
        this.sessionStore = sessionStore;
        this.uiState = mvg.b(new g45(source.e, (byte) 2), tve.a(this));
        // The mutable state starts as null and is exposed through kfh.c.
        v3d mutableStateFlow = w3d.a(null);
        this.mutableUiState = mutableStateFlow;
        this.uiStateFlow = kfh.c(mutableStateFlow);
        qic channel = ric.b(0, 7, null);
        this.eventChannel = channel;
        // Events from the channel built by ric.b(0, 7, null) are shared in this view model's
        // scope.
        this.eventFlow = kfh.e(channel, tve.a(this), qjc.a, 0);
        // Started last, because each block receives this and may read fields assigned above; only
        // the first is given the injected dispatcher.
        eug.d(tve.a(this), dispatcher, null, new tsd(this, null, (byte) 0), 2);
        eug.d(tve.a(this), null, null, new b07(this, null, (byte) 20), 3);
        eug.d(tve.a(this), null, null, new kdd(this, null, (byte) 3), 3);
    }

    /**
     * Delegates with 0, which the int constructor ignores.
     */
    public TicketCreateViewModel() {
        this(0);
    }
}
