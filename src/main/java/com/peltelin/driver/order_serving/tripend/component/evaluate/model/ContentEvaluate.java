package com.peltelin.driver.order_serving.tripend.component.evaluate.model;

import java.io.Serializable;

/** One satisfaction option. */
public class ContentEvaluate implements Serializable {
    /** The option's grade; 3 is the satisfied one. */
    public int stateEvaluate;
    /** 1 once the driver chose this option. */
    public int isChosen;
    public String iconText;
    public String explainText;
    public String iconUnchoseUrl;
}
