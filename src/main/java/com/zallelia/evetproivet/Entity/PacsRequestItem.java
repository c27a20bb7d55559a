/*
 * Holds one test line of a request with the same fields as LabRequestItem: a request id, test
 * group, order number, test, value, result, minimum and maximum limits, and unit, all but the id
 * as text. It is Serializable but has no type relation to LabRequestItem, so an instance of one
 * can't be used where the other is expected.
 */
package com.zallelia.evetproivet.Entity;

import java.io.Serializable;

public class PacsRequestItem implements Serializable {
    private int IDLabRequest;
    /**
     * The value and limits are strings, so any range comparison needs parsing first.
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
