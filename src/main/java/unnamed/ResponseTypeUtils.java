/*
 * Builds reflective types of the form ResponseBean<T> or ResponseBean<List<E>> from the first
 * generic interface an IResponse implementation declares, falling back to ResponseBean<Object>.
 * The results are ParameterizedTypeImpl instances whose raw type is ResponseBean.
 */
package unnamed;

import com.obraren.tool.network.core.ParameterizedTypeImpl;
import com.obraren.tool.network.core.ResponseBean;
import com.obraren.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ResponseTypeUtils {
    public static <T> ParameterizedType getType(IResponse<T> iResponse) {
        if (iResponse.getClass().getGenericInterfaces().getClass().isAssignableFrom(ParameterizedType[].class)) {
            // Takes the first type argument of the first generic interface and casts it to Class.
            // For example, a class implementing IResponse<User> yields ResponseBean<User>. A first
            // interface that is not parameterized, or an argument that is itself generic, fails
            // with ClassCastException.
            return new ParameterizedTypeImpl(ResponseBean.class, new Type[]{(Class) ((ParameterizedType) iResponse.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0]});
        }
        return new ParameterizedTypeImpl(ResponseBean.class, new Type[]{Object.class});
    }

    public static <T> ParameterizedType getListType(IResponse<T> iResponse) {
        if (iResponse.getClass().getGenericInterfaces().getClass().isAssignableFrom(ParameterizedType[].class)) {
            ArrayList<Offset> arrayList = new ArrayList<>();
            arrayList.add(new Offset(0, 0));
            arrayList.add(new Offset(1, 0));
            // StatsTracker.getGenericClass resolves the element class from generic interface 0,
            // using the two Offset entries built above.
            Class elementClass = StatsTracker.getGenericClass(iResponse, 0, arrayList);
            // The element class is wrapped twice: if it resolves to User, the result is
            // ResponseBean<List<User>>.
            return new ParameterizedTypeImpl(ResponseBean.class, new Type[]{new ParameterizedTypeImpl(List.class, new Class[]{elementClass})});
        }
        return new ParameterizedTypeImpl(ResponseBean.class, new Type[]{Object.class});
    }
}
