package unnamed;

import com.obraren.tool.network.core.ParameterizedTypeImpl;
import com.obraren.tool.network.core.ResponseBean;
import com.obraren.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds reflective ResponseBean types for a response handler, so the response can be decoded into
 * the right generic type.
 */
public abstract class ResponseTypeResolver implements RequestHandle {
    /**
     * Reads the first type argument of the first generic interface on the response's class. For
     * example, a class implementing IResponse<User> yields ResponseBean<User>. The other branch
     * falls back to ResponseBean<Object>.
     */
    public <T> ParameterizedType getType(IResponse<T> responseBean) {
        Type[] gType = responseBean.getClass().getGenericInterfaces();
        Type type;
        if (gType.getClass().isAssignableFrom(ParameterizedType[].class)) {
            Class<?> actualTypeArguments = (Class<?>) ((ParameterizedType) gType[0]).getActualTypeArguments()[0];
            type = new ParameterizedTypeImpl(ResponseBean.class, new Type[]{actualTypeArguments});
        } else {
            type = new ParameterizedTypeImpl(ResponseBean.class, new Type[]{Object.class});
        }
        return (ParameterizedType) type;
    }

    /**
     * Builds ResponseBean<List<X>>. X comes from StatsTracker.getGenericClass given the response,
     * index 0 and the two offsets below. The other branch falls back to ResponseBean<Object>.
     */
    public <T> ParameterizedType getListType(IResponse<T> responseBean) {
        Type type;
        if (responseBean.getClass().getGenericInterfaces().getClass().isAssignableFrom(ParameterizedType[].class)) {
            List<Offset> offsets = new ArrayList<>();
            offsets.add(new Offset(0, 0));
            offsets.add(new Offset(1, 0));

            Class<?> actualTypeArguments = StatsTracker.getGenericClass(responseBean, 0, offsets);
            // The element class is wrapped as List<X> before it becomes ResponseBean's single type
            // argument.
            ParameterizedType listType = new ParameterizedTypeImpl(List.class, new Class[]{actualTypeArguments});
            type = new ParameterizedTypeImpl(ResponseBean.class, new Type[]{listType});
        } else {
            type = new ParameterizedTypeImpl(ResponseBean.class, new Type[]{Object.class});
        }
        return (ParameterizedType) type;
    }
}
