// Stand-in for an unidentified ad SDK's internal interface (obfuscated name): the listener told when the shown ad goes.
// Used only by app.license.DispatchTask kind 4, which nothing in the app constructs.
package bc;

public interface d_2 {
    void f();
}
