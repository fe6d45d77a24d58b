/*
 * Wraps a recording implementation in a JDK dynamic proxy backed by ReportSizeInvocationHandler,
 * and checks that a reportSizeConfigurations call reaches the wrapped object with the same
 * arguments. The interface is declared locally, so no system service is involved.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;

import java.lang.reflect.Proxy;

import org.junit.Test;

/** The size-configuration proxy: a reportSizeConfigurations call reaches the real service with its arguments. */
public class ReportSizeInvocationHandlerTest {

    public interface SizeConfigurationService {
        void reportSizeConfigurations(String token, int[] horizontalSizes, int[] verticalSizes);
    }

    static class RecordingService implements SizeConfigurationService {
        /**
         * Null until a call arrives; then it holds token, horizontal and vertical sizes in
         * parameter order.
         */
        Object[] received;

        @Override
        public void reportSizeConfigurations(String token, int[] horizontalSizes, int[] verticalSizes) {
            received = new Object[] {token, horizontalSizes, verticalSizes};
        }
    }

    @Test
    public void aSizeReportReachesTheServiceWithItsArguments() {
        RecordingService service = new RecordingService();
        // The proxy implements the interface, and each call on it goes through the handler's
        // invoke with the method and its arguments.
        SizeConfigurationService proxy = (SizeConfigurationService) Proxy.newProxyInstance(
                SizeConfigurationService.class.getClassLoader(), new Class<?>[] {SizeConfigurationService.class},
                new ReportSizeInvocationHandler(service));
        int[] horizontal = {320, 600};
        int[] vertical = {480, 720};

        proxy.reportSizeConfigurations("activity-token", horizontal, vertical);

        // Compares element by element, nested int arrays included, against the values passed in.
        assertArrayEquals(new Object[] {"activity-token", horizontal, vertical}, service.received);
    }
}
