/*
 * Carries a method name and up to three arguments as a chainable value. creat() makes an instance
 * and every setter returns this, so creat().setMethodName(...).setParma1(...) builds one in a
 * single expression.
 */
package io.dcloud.H514D19D6.fragment.entity;

public class FilterBarTriggerEntity {
    public static FilterBarTriggerEntity creat(){
        return  new FilterBarTriggerEntity();
    }

    /**
     * The string fields start empty rather than null, so their getters return null only if null is
     * set explicitly.
     */
    private String methodName="";//方法名
    private String parma1="";
    private String parma2="";
    /**
     * Left unset, parma3 is 0, which looks the same as an explicit 0.
     */
    private int parma3;


    public String getMethodName() {
        return methodName;
    }

    public FilterBarTriggerEntity setMethodName(String methodName) {
        this.methodName = methodName;
        return this;
    }

    public String getParma1() {
        return parma1;
    }

    public FilterBarTriggerEntity setParma1(String parma1) {
        this.parma1 = parma1;
        return this;
    }

    public String getParma2() {
        return parma2;
    }

    public FilterBarTriggerEntity setParma2(String parma2) {
        this.parma2 = parma2;
        return this;
    }

    public int getParma3() {
        return parma3;
    }

    public FilterBarTriggerEntity setParma3(int parma3) {
        this.parma3 = parma3;
        return this;
    }

    /**
     * Prints every field for logs, with the string fields in quotes.
     */
    @Override
    public String toString() {
        return "FilterBarTriggerEntity{" +
                "methodName='" + methodName + '\'' +
                ", parma1='" + parma1 + '\'' +
                ", parma2='" + parma2 + '\'' +
                ", parma3=" + parma3 +
                '}';
    }
}
