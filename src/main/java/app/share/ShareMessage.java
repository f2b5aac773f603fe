/*
 * Declares a class whose constructor takes a path string and keeps nothing from it.
 */
package app.share;

public class ShareMessage {
    public ShareMessage(String path) {

    }
}
