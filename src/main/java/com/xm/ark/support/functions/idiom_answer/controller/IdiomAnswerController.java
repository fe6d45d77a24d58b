/*
 * Keeps the state of one idiom quiz session in a process-wide singleton. It fetches a question
 * from the server, judges a chosen option locally against that question, and requests the doubled
 * reward for it. It also counts answers and "continue" clicks so the result dialog can decide when
 * to show an interstitial ad. requestQuestion stores the fetched object in question, and
 * checkAnswer, getOptions and requestDoubleReward all read that same field, so they act on the
 * question fetched last and see null before any fetch. The counters are plain fields, updated
 * without synchronization by each checkAnswer and clickTimeIsPeriod call.
 */
package com.xm.ark.support.functions.idiom_answer.controller;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.config.data.ConfigBean;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequestNotify;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.support.functions.idiom_answer.data.AnswerResultData;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.CityConfigManager;
import unnamed.StringDecoder;

/**
 * 开心成语：取题、判题、领翻倍奖励，并记下本次答题的次数（决定插屏的时机）
 */
public class IdiomAnswerController extends BaseNetController {

    /**
     * Volatile so the double-checked locking in getIns publishes a fully constructed instance to
     * other threads.
     */
    public static volatile IdiomAnswerController instance;

    /**
     * 答对多少次展示一次插屏
     */
    public static final int DEFAULT_RIGHT_AD_INTERVAL = 3;

    /**
     * 当前题目
     */
    public JSONObject question;
    /**
     * 本次答题数
     */
    public int continuousCount;
    /**
     * 连续答对数
     */
    public int continuousRightCount;
    /**
     * "继续"点击数
     */
    public int clickCount;

    /**
     * The base class gets the application context, so the singleton does not keep the Activity or
     * Service it was first created from.
     */
    public IdiomAnswerController(Context context) {
        super(context.getApplicationContext());
    }

    /**
     * Creates the instance lazily. The outer null check skips locking once the instance exists,
     * and the inner check stops two threads that both saw null from each building one. The context
     * passed on later calls is not used.
     */
    public static IdiomAnswerController getIns(Context context) {
        if (instance == null) {
            synchronized (IdiomAnswerController.class) {
                if (instance == null) {
                    instance = new IdiomAnswerController(context);
                }
            }
        }
        return instance;
    }

    @Override
    public String getFunName() {
        // Feature name handed to the base controller, decoded at runtime.
        return StringDecoder.decode("");
    }

    /**
     * 取下一题
     */
    public void requestQuestion(final ICommonRequestListener<JSONObject> listener) {
        // The endpoint is built from a decoded path through the base controller's getUrl.
        String url = getUrl(StringDecoder.decode(""));
        try {
            // The request body is an empty JSON object, and Method(1) is Volley's code for POST.
            requestBuilder()
                    .Url(url)
                    .Json(new JSONObject())
                    .Success(new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // The question sits under a decoded key of the response. A missing or
                            // non-object value is reported as an error with a null message, and
                            // the previous question stays in place.
                            JSONObject data = response.optJSONObject(StringDecoder.decode(""));
                            if (data == null) {
                                NetRequestNotify.error(listener, null);
                                return;
                            }
                            // Stored before the listener is notified, so the listener can already
                            // call getOptions or checkAnswer on the new question.
                            setQuestion(data);
                            NetRequestNotify.success(listener, data);
                        }
                    })
                    .Fail(new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A Volley failure reaches the listener only as its message text.
                            NetRequestNotify.error(listener, error.getMessage());
                        }
                    })
                    .Method(1)
                    .build()
                    .request();
        } catch (Exception e) {
            // Exceptions thrown while building or queueing the request are only logged, and this
            // catch block does not notify the listener.
            LogUtils.loge(null, e);
        }
    }

    /**
     * Replaces the current question; later answer checks and the double-reward request read this
     * field.
     */
    public void setQuestion(JSONObject question) {
        this.question = question;
    }

    /**
     * 题目的选项
     */
    public JSONArray getOptions() {
        // Null before any question is loaded, or when the question has no array under the decoded
        // key.
        return question == null ? null : question.optJSONArray(StringDecoder.decode(""));
    }

    /**
     * 判题：与题目的答案比较，记下答题次数，答对时带上题目的奖励
     */
    public AnswerResultData checkAnswer(String option) {
        // An answer is right only when a question is loaded, option is non-null and option equals
        // the question's answer string exactly. continuousCount rises on every call.
        // continuousRightCount rises on a right answer and resets to 0 on a wrong one, so right,
        // right, wrong, right leaves the two counts at 4 and 1.
        AnswerResultData result = new AnswerResultData();
        boolean right = question != null && option != null
                && option.equals(question.optString(StringDecoder.decode("")));
        continuousCount++;
        if (right) {
            continuousRightCount++;
            // Coin and multiple are filled only for a right answer; a wrong answer keeps the
            // result's defaults of 0, and optInt also gives 0 for a missing key.
            result.setAwardCoin(question.optInt(StringDecoder.decode("")));
            result.setMultiple(question.optInt(StringDecoder.decode("")));
        } else {
            continuousRightCount = 0;
        }
        result.setAnswerStatus(right);
        if (question != null) {
            // Copied whenever a question exists, whether the answer was right or wrong; with no
            // question it stays 0.
            result.setShowTime(question.optLong(StringDecoder.decode("")));
        }
        return result;
    }

    /**
     * 看完翻倍视频后领取翻倍奖励
     */
    public void requestDoubleReward(final ICommonRequestListener<JSONObject> listener) {
        // Same request shape as requestQuestion, but the body carries one field copied from the
        // current question; with no question loaded the body is an empty object.
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            if (question != null) {
                json.put(StringDecoder.decode(""), question.optInt(StringDecoder.decode("")));
            }
            requestBuilder()
                    .Url(url)
                    .Json(json)
                    .Success(new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // Unlike requestQuestion, the whole response is passed through, and a
                            // null listener is checked for here.
                            if (listener != null) {
                                NetRequestNotify.success(listener, response);
                            }
                        }
                    })
                    .Fail(new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (listener != null) {
                                NetRequestNotify.error(listener, error.getMessage());
                            }
                        }
                    })
                    .Method(1)
                    .build()
                    .request();
        } catch (Exception e) {
            LogUtils.loge(null, e);
        }
    }

    public int getContinuousCount() {
        return continuousCount;
    }

    public int getContinuousRightCount() {
        return continuousRightCount;
    }

    /**
     * 答题多少次展示一次插屏，未配置为 0
     */
    public int getShowAdInterval() {
        // Reads the interval from the shared config manager; returns 0 while no config is loaded.
        ConfigBean config = CityConfigManager.getInstance(mContext).config;
        return config == null ? 0 : config.getIdiomPopInterval();
    }

    /**
     * Returns the constant 3 whatever the config says.
     */
    public int getAdShowIntervalWhenAnswerRightTimes() {
        return DEFAULT_RIGHT_AD_INTERVAL;
    }

    /**
     * 记一次"继续"点击，到插屏间隔时返回 true
     */
    public boolean clickTimeIsPeriod() {
        // The click is counted before the test, so with interval 3 the 3rd, 6th and 9th calls
        // return true. An interval of 0 or less always returns false, and the interval > 0 check
        // runs first so the modulo never divides by zero.
        clickCount++;
        int interval = getShowAdInterval();
        return interval > 0 && clickCount % interval == 0;
    }
}
