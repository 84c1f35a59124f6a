package com.peltelin.driver.order_serving.tripend.component.evaluate.model;

import java.io.Serializable;
import java.util.List;

/** One question about the trip and its answers. */
public class FeedbackQuestionnaire implements Serializable {
    public String questionId;
    public String questionBody;
    public int questionStage;
    /** 1 once the driver answered. */
    public int questionAnswerStatus;
    public List<AnswerItem> answerList;

    public static class AnswerItem implements Serializable {
        public int answerState;
        public String answerText;
        /** 1 for the answer the driver chose. */
        public int answerIsChosen;
    }
}
