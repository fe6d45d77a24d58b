/*
 * An IResponse that ignores both outcomes; the view model given to the constructor is neither used
 * nor stored.
 */
package unnamed;

import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.viewmodel.CityManagerViewModel;

public class NoOpResponse implements IResponse{
    public NoOpResponse(CityManagerViewModel cityManagerViewModel){

    }

    @Override
    public void onFailure(String msg, String exceptionClassName) {

    }

    @Override
    public void onSuccess(Object o) {

    }
}
