/*
 * Builds, once in its constructor, a fixed graph of factories and scoped providers rooted in the
 * given Context, and ends with rootProvider, which takes most of them as inputs. Each object is
 * built from objects created on earlier lines, and several are shared by more than one consumer.
 * Because constructor arguments are read at the moment each line runs, a field used before its
 * assignment line would pass null. Any reordering must keep each dependency above its users.
 */
package unnamed;

import android.content.Context;

public final class ServiceContainer {
    public final ServiceContainer self;
    public final Context context;
    public final ContextProvider baseModule;
    public final BinaryFactory binaryFactory;
    public final ScopedProvider contextFactoryProvider;
    public final ContextServiceFactory serviceFactory;
    public final ScopedProvider componentProvider;
    public final ScopedProvider joinedProvider;
    public final CompositeFactory compositeFactory;
    public final CompositeFactory alternateCompositeFactory;
    public final ContextServiceFactory baseServiceFactory;
    public final WrappedFactory wrappedFactory;
    public final ConstantFactory constantFactory;
    public final ScopedProvider sharedInstanceProvider;
    public final ScopedProvider linkedProvider;
    public final ScopedProvider singleSourceProvider;
    public final ContextComponentFactory componentFactory;
    public final SelectingFactory selectingFactory;
    public final AggregateFactory aggregateFactory;
    public final ScopedProvider bridgeProvider;
    public final ScopedProvider layeredProvider;
    public final SimpleFactory simpleFactory;
    public final ScopedProvider mergingProvider;
    public final PairingFactory pairingFactory;
    public final LinkedFactory linkedFactory;
    public final ScopedProvider staticInstanceProvider;
    public final ScopedProvider staticDefaultProvider;
    public final GroupFactory groupFactory;
    public final BundleFactory bundleFactory;
    public final ScopedProvider chainedProvider;
    public final ScopedProvider rootProvider;

    public ServiceContainer(Context context) {
        // Since self points at this container, the container is reachable before its constructor
        // finishes; selfFactory on the line that receives this sees the fields after it still
        // unset.
        this.self = this;
        this.context = context;
        // baseModule is the only holder of the Context for the factories; many factories below
        // take it as their source, so it must be created first.
        this.baseModule = new ContextProvider(context);
        SingleSourceFactory singleSourceFactory = new SingleSourceFactory(this.baseModule, 13);
        DerivedFactory derivedFactory = new DerivedFactory(this.baseModule, 10);
        // The two factories built on baseModule are used only as inputs to binaryFactory and are
        // not kept.
        this.binaryFactory = new BinaryFactory(8, singleSourceFactory, derivedFactory);
        this.contextFactoryProvider = ScopedProviders.scoped(new ContextFactory(this.baseModule, 0));
        this.serviceFactory = new ContextServiceFactory(this.baseModule, 1);
        this.componentProvider = ScopedProviders.scoped(new ContextComponentFactory(this.baseModule, 0));
        // combiningFactory reads serviceFactory and componentProvider, so both must be assigned
        // above this line.
        CombiningFactory combiningFactory = new CombiningFactory(this.serviceFactory, this.componentProvider, 0);
        this.joinedProvider = ScopedProviders.scoped(new JoinedFactory(8, this.contextFactoryProvider, combiningFactory));
        ContextResourceFactory resourceFactory = new ContextResourceFactory(this.baseModule, 0);
        // The two composites share binaryFactory, joinedProvider and resourceFactory, but differ
        // in the fourth input: serviceFactory here and componentProvider in the other. The
        // argument order also differs.
        this.compositeFactory = new CompositeFactory(this.binaryFactory, this.joinedProvider, this.serviceFactory, resourceFactory);
        this.alternateCompositeFactory = new CompositeFactory(this.binaryFactory, this.joinedProvider, resourceFactory, this.componentProvider);
        // This uses the same class as serviceFactory, but with a different int argument, and is
        // kept separately because wrappedFactory is built on it.
        this.baseServiceFactory = new ContextServiceFactory(this.baseModule, 0);
        this.wrappedFactory = new WrappedFactory(this.baseServiceFactory, 8);
        this.constantFactory = new ConstantFactory(2);
        this.sharedInstanceProvider = ScopedProviders.scoped(SharedInstances.INSTANCE);
        this.linkedProvider = ScopedProviders.scoped(new LinkedFactory(this.sharedInstanceProvider, 0));
        this.singleSourceProvider = ScopedProviders.scoped(new SingleSourceFactory(this.linkedProvider, 14));
        this.componentFactory = new ContextComponentFactory(this.baseModule, 2);
        // selectingFactory takes both composites. It is reused by contextSelectingFactory,
        // aggregateFactory, constantCombiningFactory and rootProvider, so one instance serves all
        // four.
        this.selectingFactory = new SelectingFactory(this.compositeFactory, 8, this.alternateCompositeFactory, false);
        BinaryFactory contextSelectingFactory = new BinaryFactory(25, this.baseModule, this.selectingFactory);
        AdaptingFactory adaptingFactory = new AdaptingFactory(contextSelectingFactory, 9);
        this.aggregateFactory = new AggregateFactory(16, this.constantFactory, this.componentFactory, adaptingFactory, this.selectingFactory, false);
        ScopedProvider defaultValueProvider = ScopedProviders.scoped(DefaultValues.INSTANCE);
        // The container passes itself in here, while bridgeProvider and every field assigned after
        // this line are still null.
        WrappedFactory selfFactory = new WrappedFactory(this, 13);
        this.bridgeProvider = ScopedProviders.scoped(new BridgeFactory(defaultValueProvider, selfFactory));
        ScopedProvider indexedProvider = ScopedProviders.scoped(new IndexedFactory(0));
        this.layeredProvider = ScopedProviders.scoped(new LayeredFactory(indexedProvider, 2));
        ConstantFactory secondConstantFactory = new ConstantFactory(3);
        // tripleFactory and both quad factories share constantFactory, layeredProvider and
        // secondConstantFactory, so layeredProvider must exist before them.
        TripleFactory tripleFactory = new TripleFactory(this.constantFactory, 13, this.layeredProvider, secondConstantFactory);
        this.simpleFactory = new SimpleFactory(24);
        // The two quad factories differ only in their final argument, 0 versus 1. Both feed
        // mergingProvider together with tripleFactory.
        QuadFactory firstQuadFactory = new QuadFactory(this.constantFactory, this.layeredProvider, secondConstantFactory, this.simpleFactory, 0);
        QuadFactory secondQuadFactory = new QuadFactory(this.constantFactory, this.layeredProvider, secondConstantFactory, this.simpleFactory, 1);
        this.mergingProvider = ScopedProviders.scoped(new MergingFactory(tripleFactory, 9, firstQuadFactory, secondQuadFactory));
        // constantCombiningFactory reaches pairingFactory twice: directly, and wrapped by
        // forwardingFactory.
        CombiningFactory constantCombiningFactory = new CombiningFactory(this.constantFactory, this.selectingFactory, 1);
        ForwardingFactory forwardingFactory = new ForwardingFactory(constantCombiningFactory, 12);
        this.pairingFactory = new PairingFactory(constantCombiningFactory, 8, forwardingFactory, false);
        // linkedFactory depends on bridgeProvider and is used by bundleFactory below, which fixes
        // its position between them.
        this.linkedFactory = new LinkedFactory(this.bridgeProvider, 2);
        this.staticInstanceProvider = ScopedProviders.scoped(StaticInstances.INSTANCE);
        this.staticDefaultProvider = ScopedProviders.scoped(StaticDefaults.INSTANCE);
        // groupFactory combines the shared-instance provider with the two scoped static providers
        // created just above it.
        this.groupFactory = new GroupFactory(this.sharedInstanceProvider, this.staticInstanceProvider, this.staticDefaultProvider, 0);
        this.bundleFactory = new BundleFactory(this.constantFactory, this.simpleFactory, this.layeredProvider, this.linkedFactory, 0);
        LinkedFactory serviceLinkedFactory = new LinkedFactory(this.serviceFactory, 1);
        // chainedProvider reuses contextFactoryProvider, which is shared with joinedProvider, and
        // adds a LinkedFactory over serviceFactory.
        this.chainedProvider = ScopedProviders.scoped(new ChainedFactory(8, this.contextFactoryProvider, serviceLinkedFactory));
        // rootProvider takes fifteen of the objects built above, so it must be created last.
        // Fields not passed to it are still reached through those inputs.
        this.rootProvider = ScopedProviders.scoped(new RootFactory(this.wrappedFactory, this.constantFactory, this.singleSourceProvider,
                this.componentFactory, this.selectingFactory, this.aggregateFactory, this.bridgeProvider, this.mergingProvider,
                this.pairingFactory, this.linkedFactory, this.linkedProvider, this.groupFactory, this.bundleFactory,
                this.joinedProvider, this.chainedProvider));
    }
}
