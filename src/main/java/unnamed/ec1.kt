/*
 * A Continuation3 of R with eleven extra type parameters and no members of its own.
 */
package unnamed

public interface ec1<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R> :
        Continuation3<R>
