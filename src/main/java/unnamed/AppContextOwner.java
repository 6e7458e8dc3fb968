package unnamed;

/** Has an Expo app context. */
public interface AppContextOwner {
    AppContext2 getAppContext();
}
