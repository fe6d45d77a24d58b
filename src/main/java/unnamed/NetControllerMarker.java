package unnamed;

/**
 * 只用于区分 {@link EmptyNetController} 的构造方法，不带任何数据
 */
public final class NetControllerMarker {

    private NetControllerMarker() {
    }
}
