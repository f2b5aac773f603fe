/*
 * Accepts a Kotlin no-argument function as the result callback.
 */
package app.call;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface Listener {

    void onResult(Function0<Unit> cb);

}
