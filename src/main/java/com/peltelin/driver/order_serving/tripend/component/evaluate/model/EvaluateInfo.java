package com.peltelin.driver.order_serving.tripend.component.evaluate.model;

import java.io.Serializable;
import java.util.List;

/** A finished trip's evaluation: the questions still to ask, the satisfaction options and the detail entrance text. */
public class EvaluateInfo implements Serializable {
    public String feedbackChangeText;
    public FeedbackSatisfaction feedbackSatisfaction;
    public List<FeedbackQuestionnaire> feedbackQuestionnaireList;
}
