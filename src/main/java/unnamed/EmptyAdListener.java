/*
 * Implements the ad interaction callbacks with empty bodies, so clicks, closes and failures have
 * no effect.
 */
package unnamed;

public class EmptyAdListener implements AdInteractionListener {
    @Override
    public void onAdClick() {}

    @Override
    public void onClose() {}

    @Override
    public void onFail(String reason) {}
}
