package app.call;

import hd.n_2;

/**
 * Hook attached to a Call through Call.setListener.
 */
public interface Listener {

    void onResult(pd.a_2<n_2> cb);

}
