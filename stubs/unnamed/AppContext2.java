// The name (AppContext2) the first commit's Java gives Expo's AppContext stand-in, as a type Java sees (a Kotlin typealias is not).
package unnamed;

public interface AppContext2 {
    Object bind(ExpoModuleBase module);
}
