package com.obraren.littleweather.page.chatbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieTask;
import com.obraren.database.AppDatabase;
import com.obraren.database.bean.CityInfo;
import com.obraren.weather.model.bean.WeatherRobotContentBean;
import com.solnetor.server.ctsbroach.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppDatabaseManager;
import unnamed.CityRepositoryTest;

/**
 * The weather chat bot: with no answers for the city (the request for them fails: its address is erased) the
 * send button only tells so; with the city's questions and answers of our own, the send button offers the questions
 * and picking one shows it as the user's message, then the bot's answer.
 * The saved city is in an in-memory AppDatabase put in the program's AppDatabaseManager (its file name is erased).
 * The bot's Lottie animation has an erased asset name, which Lottie fails on by throwing: the test keeps Lottie's
 * loader from running, so that animation never loads.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private Executor lottieLoader;

    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        lottieLoader = LottieTask.EXECUTOR;
        LottieTask.EXECUTOR = task -> { };
        db = CityRepositoryTest.useInMemoryDatabase();
        CityInfo city = new CityInfo();
        city.setCityCode("101010100");
        city.setName__cn("北京");
        db.cacheDao().insert(city);
    }

    @After
    public void tearDown() {
        LottieTask.EXECUTOR = lottieLoader;
        db.close();
        AppDatabaseManager.instance = null;
    }

    private static WeatherRobotContentBean qa(String question, String answer) {
        WeatherRobotContentBean bean = new WeatherRobotContentBean();
        bean.setQuestion(question);
        bean.setAnswer(answer);
        return bean;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    @Test
    public void aPickedQuestionIsAnsweredFromTheCitysAnswers() {
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        View send = activity.findViewById(R.id.tv_bottom_btn);

        int toasts = ShadowToast.shownToastCount();
        send.performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(0, list.getAdapter().getItemCount());

        ArrayList<WeatherRobotContentBean> answers = new ArrayList<>();
        answers.add(qa("明天会下雨吗？", "明天多云转小雨，出门记得带伞。"));
        answers.add(qa("今天冷不冷？", "今天最低 3°，最高 11°，注意保暖。"));
        activity.setMChatMessages(answers);
        send.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        LinearLayout questions = row(list, 0).findViewById(R.id.ll_questions);
        assertEquals(2, questions.getChildCount());
        assertEquals("今天冷不冷？", ((TextView) questions.getChildAt(1)).getText().toString());

        questions.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("今天冷不冷？", ((TextView) row(list, 1).findViewById(R.id.tv_content)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("今天最低 3°，最高 11°，注意保暖。",
                ((TextView) row(list, 2).findViewById(R.id.tv_content)).getText().toString());
    }
}
