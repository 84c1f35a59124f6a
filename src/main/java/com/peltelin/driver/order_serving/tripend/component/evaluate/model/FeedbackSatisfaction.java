package com.peltelin.driver.order_serving.tripend.component.evaluate.model;

import java.io.Serializable;
import java.util.List;

/** The driver's satisfaction with the trip: the options, and which one was chosen once replied. */
public class FeedbackSatisfaction implements Serializable {
    public String titleEvaluate;
    /** 0: not yet replied, 1: replied. */
    public int isReplied;
    public List<ContentEvaluate> contentEvaluateCollection;
}
