/*
 * Single-method callback interface that takes no arguments and returns nothing.
 */
package app.apiclient;

public interface Action {
    void execute();
}
