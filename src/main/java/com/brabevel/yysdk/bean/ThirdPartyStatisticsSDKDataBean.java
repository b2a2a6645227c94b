/*
 * Wraps a single report_result string that stays null until setReport_result is called.
 */
package com.brabevel.yysdk.bean;

public class ThirdPartyStatisticsSDKDataBean {
    private String report_result;

    public String getReport_result() {
        return report_result;
    }

    public void setReport_result(String report_result) {
        this.report_result = report_result;
    }
}
