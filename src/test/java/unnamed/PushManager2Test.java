package unnamed;

import com.obraren.stepaward.push.data.PushMessageInfo;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sun.misc.Unsafe;

/** Push messages handed to the push manager: a pass-through message carries no page to open. */
@RunWith(RobolectricTestRunner.class)
public class PushManager2Test {

    /** The push manager without its constructor: that one sets the notification icon from a provider at an erased route. */
    private static PushManager2 pushManager() throws Exception {
        Field field = Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        return (PushManager2) ((Unsafe) field.get(null)).allocateInstance(PushManager2.class);
    }

    @Test
    public void aPassThroughMessageWithoutParamsIsHandledQuietly() throws Exception {
        PushMessageInfo message = new PushMessageInfo();
        message.setPassThrough(1);
        message.setResponseType(1);

        pushManager().handlePushMessage(message); // returns without an exception
    }
}
