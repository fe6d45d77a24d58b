package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;

import androidx.fragment.app.FragmentActivity;

import com.obraren.weather.CityWeatherFragment;
import com.obraren.weather.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The weather voice broadcast on Android's TextToSpeech. */
@RunWith(RobolectricTestRunner.class)
public class TtsPlayerTest {

    @Before
    public void setUp() {
        TtsPlayer.instance = null; // one player a process: a new one on this test's application
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA); // a device with a Chinese voice
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCityPageSpeaksItsFallbackWhenTheWeatherTextCannotBeFetched() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CityWeatherFragment page = new CityWeatherFragment();
        page.setUserVisibleHint(false); // its lazy load opens an asset whose name is erased
        host.getSupportFragmentManager().beginTransaction().add(page, "city").commitNow();
        page.cityName = "北京";
        TtsPlayer player = TtsPlayer.getInstance();
        shadowOf(player.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS); // the engine is ready
        assertTrue(player.initialized);

        // what the speaker button (CityWeatherClickListener) asks for after its volume check, which looks up the
        // audio service under an erased name in this build
        WeatherApiClient.getInstance().fetchText(page.adCode, null, null, new CityWeatherResponse(page));
        ShadowTextToSpeech tts = shadowOf(player.tts);
        waitFor(() -> tts.getLastSpokenText() != null);

        assertTrue(tts.getLastSpokenText().endsWith(host.getString(R.string.app_name)));
    }

    @Test
    public void anUtteranceIsNotRestartedWhilePlayingAndItsListenerHearsItsProgress() throws Exception {
        TtsPlayer player = TtsPlayer.getInstance();
        List<String> heard = new ArrayList<>();
        player.addListener("北京", new TtsPlayer.UtteranceCallback() {
            @Override
            public void onDone() {
                heard.add("done");
            }

            @Override
            public void onStart() {
                heard.add("start");
            }

            @Override
            public void onStop() {
                heard.add("stop");
            }
        });
        ShadowTextToSpeech tts = shadowOf(player.tts);
        shadowOf(Looper.getMainLooper()).idle();

        player.speak("北京", "北京今天晴");
        assertEquals("北京今天晴", tts.getLastSpokenText());
        shadowOf(Looper.getMainLooper()).runOneTask(); // the engine starts the utterance
        assertEquals("北京", player.lastUtteranceId);
        assertEquals(List.of("start"), heard);

        tts.clearLastSpokenText();
        player.speak("北京", "北京今天晴"); // the same city while it plays: not started again
        assertNull(tts.getLastSpokenText());

        waitFor(() -> heard.contains("done")); // the engine ends it; the player lets it go 2 s later
        assertEquals("", player.lastUtteranceId);
        player.speak("北京", "北京明天多云");
        assertEquals("北京明天多云", tts.getLastSpokenText());
        shadowOf(Looper.getMainLooper()).runOneTask();
        tts.getUtteranceProgressListener().onStop("北京", true); // interrupted
        assertEquals("", player.lastUtteranceId);
        assertEquals(List.of("start", "done", "start", "stop"), heard);
    }
}
