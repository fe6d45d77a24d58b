/*
 * One question-and-answer pair for the weather robot. It is held as two strings with getters and
 * setters and serializes as a unit.
 */
package com.obraren.weather.model.bean;

import java.io.Serializable;

/**
 * 天气机器人的问答内容
 */
public class WeatherRobotContentBean implements Serializable {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
