/*
 * Network response handler that refreshes ads through AppHelper on success and ignores failures.
 */
package unnamed;

import com.obraren.tool.network.response.IResponse;

public final class RefreshAdsResponse implements IResponse<Object> {

    @Override
    public void onSuccess(Object responseObj) {
        AppHelper.refreshAds();
    }

    @Override
    public void onFailure(String errCode, String errMessage) {
    }
}
