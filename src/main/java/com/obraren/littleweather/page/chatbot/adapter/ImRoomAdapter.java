/*
 * Chat adapter for the weather bot: messages is the backing list, and each message's type chooses
 * one of three row layouts. addMessage stamps the time, appends, notifies the insert and scrolls
 * to the new row once a RecyclerView is attached. Question rows get one clickable TextView per
 * question. A click writes that question's text into selectedQuestion, which an ImMessageObserver
 * watches when the context is a LifecycleOwner. questionAnswers keeps the latest non-null question
 * list seen by addMessage.
 */
package com.obraren.littleweather.page.chatbot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.solnetor.server.ctsbroach.R;
import com.obraren.weather.model.bean.ImMessageBean;
import com.obraren.weather.model.bean.WeatherRobotContentBean;

import java.util.ArrayList;

import unnamed.ImMessageObserver;

/**
 * 聊天列表：1 可选的问题，2 机器人的回答，3 用户选的问题
 */
public class ImRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<ImMessageBean> messages = new ArrayList<>();
    /** 最近一次给出的问题和它们的回答 */
    public ArrayList<WeatherRobotContentBean> questionAnswers;
    /** 用户点选的问题 */
    public final MutableLiveData<String> selectedQuestion = new MutableLiveData<>();
    public RecyclerView recyclerView;

    public ImRoomAdapter(Context context) {
        this.context = context;
        // The observer is only registered for a LifecycleOwner context. With any other context,
        // clicks still set selectedQuestion, but nothing is registered here to receive them.
        if (context instanceof LifecycleOwner) {
            // Because the observation is lifecycle-bound, LiveData delivers updates only while the
            // owner is active and removes the observer when the owner is destroyed.
            selectedQuestion.observe((LifecycleOwner) context, new ImMessageObserver(this, context));
        }
    }

    public void addMessage(ImMessageBean bean) {
        // A message without a question list leaves questionAnswers unchanged, so it keeps the most
        // recent list that was seen.
        if (bean.getRobotContentLists() != null) {
            questionAnswers = bean.getRobotContentLists();
        }
        // The time is overwritten on every add, so any time the caller set beforehand is lost.
        bean.setTime(System.currentTimeMillis());
        messages.add(bean);
        // The index is size - 1 taken after the append. For example, the first message is inserted
        // at position 0.
        notifyItemInserted(messages.size() - 1);
        // recyclerView stays null until onAttachedToRecyclerView runs, so messages added earlier
        // are inserted but not scrolled to.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(messages.size() - 1);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The message type is used directly as the view type: 1 gets the question layout, 3 gets
        // the user layout, and any other value falls through to the robot layout in
        // onCreateViewHolder.
        return messages.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new QuestionHolder(inflater.inflate(R.layout.im_item_questions, parent, false));
        } else if (viewType == 3) {
            return new MessageHolder(inflater.inflate(R.layout.im_item_user, parent, false));
        }
        return new MessageHolder(inflater.inflate(R.layout.im_item_robot, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImMessageBean bean = messages.get(position);
        if (holder instanceof QuestionHolder) {
            LinearLayout questionList = ((QuestionHolder) holder).questionList;
            // Holders are recycled, so the old question views must be cleared first. A question
            // message whose list is null shows as an empty row.
            questionList.removeAllViews();
            if (bean.getRobotContentLists() == null) {
                return;
            }
            LayoutInflater inflater = LayoutInflater.from(questionList.getContext());
            for (WeatherRobotContentBean item : bean.getRobotContentLists()) {
                TextView questionView = (TextView) inflater.inflate(R.layout.im_item_question, questionList, false);
                questionView.setText(item.getQuestion());
                // setValue notifies observers even when the value has not changed, so tapping the
                // same question twice delivers it twice.
                questionView.setOnClickListener(v -> selectedQuestion.setValue(item.getQuestion()));
                questionList.addView(questionView);
            }
        } else {
            ((MessageHolder) holder).contentText.setText(bean.getContent());
        }
    }

    public static class MessageHolder extends RecyclerView.ViewHolder {
        public TextView contentText;

        public MessageHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.tv_content);
        }
    }

    public static class QuestionHolder extends RecyclerView.ViewHolder {
        public LinearLayout questionList;

        public QuestionHolder(View itemView) {
            super(itemView);
            questionList = itemView.findViewById(R.id.ll_questions);
        }
    }
}
