/*
 * Base for common service calls; each task is bound to CommonApi.API and the caller's client.
 */
package app.common;

public abstract class CommonApiTask<R extends app.gms.result.Result> extends com.google.android.gms.common.api.internal.b_2<R, CommonServiceClient> {

    public CommonApiTask(com.google.android.gms.common.api.d_2 apiClient) {
        super(CommonApi.API, apiClient);
    }
}
