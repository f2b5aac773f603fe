package q2;

/**
 * Stand-in for the Facebook SDK's callback of a Facebook screen (here the login): success with
 * its result, cancel, or error.
 */
public interface g_2<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(i_2 error);
}
