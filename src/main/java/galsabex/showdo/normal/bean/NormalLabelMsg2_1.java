/*
 * Holds a reply code, a message text and a list of NormalLabelModel2_1 labels as a plain
 * getter/setter bean. The label list starts empty rather than null, so callers can loop over it
 * before any setter runs.
 */
package galsabex.showdo.normal.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 普通标签消息
 * Module ：galsabex.showdo.normal.bean
 */
public class NormalLabelMsg2_1 {
    private int code;
    private String message;
    private List<NormalLabelModel2_1> labelMoodel2_1s=new ArrayList<NormalLabelModel2_1>();

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<NormalLabelModel2_1> getLabelMoodel2_1s() {
        return labelMoodel2_1s;
    }

    public void setLabelMoodel2_1s(List<NormalLabelModel2_1> labelMoodel2_1s) {
        this.labelMoodel2_1s = labelMoodel2_1s;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
