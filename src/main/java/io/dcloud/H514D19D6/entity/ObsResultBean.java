/*
 * Carries the settings and outcome of one request in a fluent style: build() creates an instance,
 * each setX stores its argument and returns the same object so calls can be chained, and getters
 * read the values back. Defaults favour a normal request: empty strings for result, tag and
 * action, a zero return code and user id, timestamps on, unescaping off, and the main domain from
 * Constants.HTTP_URL with Constants.HTTP_URLs kept as the test domain. The object holds no logic
 * of its own; it only records flags and values for whatever code reads them.
 */
package io.dcloud.H514D19D6.entity;

import io.dcloud.H514D19D6.utils.Constants;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ObsResultBean implements Serializable {
    private String result = "";
    private int recode = 0;
    private String tag = "";
    private long tag2;
    private long tag3;
    private int type;
    //map Tag
    private Map<String, String> mapTag = new HashMap<String, String>();
    private String action = "";

    //是否需要（转义动作）UnescapeJava
    private boolean needUnescapeJava = false;
    /**
     * On by default, unlike needUnescapeJava, so callers must pass false explicitly to turn it
     * off.
     */
    private boolean needTimeStamp = true;

    private boolean isTestingEnvironment = false;
    private String domainUrl_Dong = Constants.HTTP_URL;
    private int userid=0;

    public int getUserid() {
        return userid;
    }

    public ObsResultBean setUserid(int userid) {
        this.userid = userid;
        return this;
    }

    public Map<String, String> getMapTag() {
        return mapTag;
    }

    public ObsResultBean setMapTag(Map<String, String> mapTag) {
        this.mapTag = mapTag;
        return this;
    }

    /**
     * Declared among the methods but still initialised at construction along with the other
     * fields, before build() returns.
     */
    private String testDomain=Constants.HTTP_URLs;

    public String getDomainUrl_Dong() {
        return domainUrl_Dong;
    }

    public ObsResultBean setDomainUrl_Dong(String domainUrl_Dong) {
        this.domainUrl_Dong = domainUrl_Dong;
        return this;
    }

    /**
     * Static factory equivalent to the public constructor, letting a chain start as
     * ObsResultBean.build().setAction(...).setTag(...).
     */
    public static ObsResultBean build(){
        return new ObsResultBean();
    }

    public boolean isNeedTimeStamp() {
        return needTimeStamp;
    }

    public ObsResultBean setNeedTimeStamp(boolean needTimeStamp) {
        this.needTimeStamp = needTimeStamp;
        return this;
    }

    public boolean isNeedUnescapeJava() {
        return needUnescapeJava;
    }

    public ObsResultBean setTestingEnvironment(boolean testingEnvironment) {
        isTestingEnvironment = testingEnvironment;
        return this;
    }

    public ObsResultBean setTestDomain(String testDomain) {
        this.testDomain = testDomain;
        return this;
    }

    public ObsResultBean setNeedUnescapeJava(boolean needUnescapeJava) {
        this.needUnescapeJava = needUnescapeJava;
        return this;
    }

    public ObsResultBean setResult(String result) {
        this.result = result;
        return this;
    }

    public ObsResultBean setRecode(int recode) {
        this.recode = recode;
        return this;
    }

    public ObsResultBean setAction(String action) {
        this.action = action;
        return this;
    }

    public ObsResultBean setTag2(long tag2) {
        this.tag2 = tag2;
        return this;
    }

    public ObsResultBean setTag3(long tag3) {
        this.tag3 = tag3;
        return this;
    }

    public ObsResultBean setType(int type) {
        this.type = type;
        return this;
    }

    public String getAction() {
        return action;
    }

    public ObsResultBean setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public String getResult() {
        return result;
    }

    public int getRecode() {
        return recode;
    }

    public String getTag() {
        return tag;
    }

    public long getTag2() {
        return tag2;
    }

    public long getTag3() {
        return tag3;
    }


    public int getType() {
        return type;
    }

    public boolean isTestingEnvironment() {
        return isTestingEnvironment;
    }

    public String getTestDomain() {
        return testDomain;
    }
}
