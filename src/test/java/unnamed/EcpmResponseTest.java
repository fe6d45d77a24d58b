/*
 * Parses a fixed server reply with fastjson into EcpmResponse and checks the compareTo of both of
 * its item kinds. assertOneOrder requires that two different items never compare as equal and that
 * swapping them flips the sign. Within one ad type, or one platform and code, the item with the
 * later execTime sorts first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.junit.Test;

/** The server's ecpm lists, as the ad ecpm cache sorts them: one order for any two items, newest first within a kind. */
public class EcpmResponseTest {

    /**
     * Series items 0 and 2 share adType 1, with execTime 100 and 300. Ad-id items 0 and 3 share
     * GDT/9001, with execTime 100 and 400. Item 2 is GDT with another code, and item 1 is another
     * platform.
     */
    private static final String REPLY = "{"
            + "\"seriesEcpmList\":["
            + "{\"adType\":1,\"ecpm\":\"10\",\"execTime\":100},"
            + "{\"adType\":2,\"ecpm\":\"20\",\"execTime\":200},"
            + "{\"adType\":1,\"ecpm\":\"15\",\"execTime\":300}],"
            + "\"adIdEcpmList\":["
            + "{\"adPlatform\":\"GDT\",\"codeId\":\"9001\",\"ecpm\":\"30\",\"execTime\":100},"
            + "{\"adPlatform\":\"CSJ\",\"codeId\":\"9002\",\"ecpm\":\"40\",\"execTime\":200},"
            + "{\"adPlatform\":\"GDT\",\"codeId\":\"9003\",\"ecpm\":\"35\",\"execTime\":300},"
            + "{\"adPlatform\":\"GDT\",\"codeId\":\"9001\",\"ecpm\":\"32\",\"execTime\":400}]}";

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void assertOneOrder(Comparable a, Comparable b) {
        // signum normalizes magnitudes, so compareTo results of 5 and -3 become 1 and -1 before
        // the comparison.
        int ab = Integer.signum(a.compareTo(b));
        assertNotEquals(0, ab);
        assertEquals("each item puts the other on the opposite side", -ab, Integer.signum(b.compareTo(a)));
    }

    @Test
    public void adTypePricesHaveOneOrderAndTheNewestOfATypeComesFirst() {
        List<EcpmResponse.SeriesEcpmItem> items = JSON.parseObject(REPLY, EcpmResponse.class).seriesEcpmList;

        assertOneOrder(items.get(0), items.get(1));
        assertOneOrder(items.get(1), items.get(2));
        // Same adType 1: item 2 (execTime 300) sorts before item 0 (execTime 100).
        assertTrue(items.get(2).compareTo(items.get(0)) < 0);
    }

    @Test
    public void adCodePricesHaveOneOrderAndTheNewestOfACodeComesFirst() {
        List<EcpmResponse.AdIdEcpmItem> items = JSON.parseObject(REPLY, EcpmResponse.class).adIdEcpmList;

        assertOneOrder(items.get(0), items.get(1)); // another platform
        assertOneOrder(items.get(0), items.get(2)); // the same platform, another code
        // Same GDT/9001: item 3 (execTime 400) sorts before item 0 (execTime 100).
        assertTrue(items.get(3).compareTo(items.get(0)) < 0);
    }
}
