package unnamed;

/** The scope of one Expo app context. */
public final class AppContextScope {
    public final AppContext2 appContext;

    public AppContextScope(AppContext2 appContext) {
        this.appContext = appContext;
    }
}
