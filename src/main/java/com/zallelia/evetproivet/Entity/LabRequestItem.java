/*
 * Holds one lab test line: the owning request's id, its test group and order number, the test
 * name, the measured value, the result, the reference minimum and maximum, and the unit, all but
 * the id as text. It is Serializable, so items can be written out with Java serialization.
 */
package com.zallelia.evetproivet.Entity;

import java.io.Serializable;

public class LabRequestItem implements Serializable {
    private int IDLabRequest;
    /**
     * The value and its limits are strings, so comparing LabValue with MinValue and MaxValue needs
     * parsing first; nothing here computes Result from them.
     */
    private String TestGroup,OrderNr, Test, LabValue, Result, MinValue, MaxValue, Unit;

    public int getIDLabRequest() {
        return IDLabRequest;
    }
    public void setIDLabRequest(int IDLabRequest) {
        this.IDLabRequest = IDLabRequest;
    }
    public String getTestGroup() { return TestGroup; }
    public void setTestGroup(String TestGroup) {
        this.TestGroup = TestGroup;
    }
    public String getOrderNr() {return OrderNr;}
    public void setOrderNr(String OrderNr) {
        this.OrderNr = OrderNr;
    }
    public String getTest() {
        return Test;
    }
    public void setTest(String Test) {
        this.Test = Test;
    }
    public String getLabValue() {
        return LabValue;
    }
    public void setLabValue(String LabValue) {
        this.LabValue = LabValue;
    }
    public String getResult() {
        return Result;
    }
    public void setResult(String Result) {
        this.Result = Result;
    }
    public String getMinValue() { return MinValue; }
    public void setMinValue(String MinValue) {
        this.MinValue = MinValue;
    }
    public String getMaxValue() { return MaxValue; }
    public void setMaxValue(String MaxValue) {
        this.MaxValue = MaxValue;
    }
    public String getUnit() {
        return Unit;
    }
    public void setUnit(String Unit) {
        this.Unit = Unit;
    }

}
