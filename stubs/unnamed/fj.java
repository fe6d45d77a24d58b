// Stand-in for the RefreshKernel of SmartRefreshLayout 1.x (obfuscated as unnamed.fj, not served): the layout handle a header gets when it is set up.
package unnamed;

public interface fj {
}
