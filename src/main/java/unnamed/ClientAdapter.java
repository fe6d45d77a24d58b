/*
 * Implements ClientRegistry.ClientCallback with only a constructor taking ClientOptions.
 */
package unnamed;

public class ClientAdapter implements ClientRegistry.ClientCallback {

    public ClientAdapter(ClientConfig.ClientOptions clientOptions) {

    }
}
