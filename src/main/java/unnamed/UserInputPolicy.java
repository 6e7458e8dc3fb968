/*
 * Enumerates three input policies: Default, UserInput and PreventUserInput.
 */
package unnamed;

public enum UserInputPolicy {
    Default,
    UserInput,
    PreventUserInput,
}
