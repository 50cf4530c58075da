/*
 * Holds query conditions as public fields read and written directly, with no accessors.
 */
package io.dcloud.H514D19D6.entity;

import java.io.Serializable;

/**
 * 查询条件的 实体bean
 *
 */

public class SearchBean implements Serializable {
    /**
     * Fixed so that serialized instances stay readable after compatible edits to the class.
     */
    private static final long serialVersionUID = -72515842139006437L;
    public int Ispub;
    public String ShowNoEnsure;
    public String GameID="107";
    public int FilterType;
    // 结果搜索的字符串
    public String SearchStr="";

    public String searchType;


}
