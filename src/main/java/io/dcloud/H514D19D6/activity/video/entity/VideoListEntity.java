/*
 * Gson model of a video list reply: an envelope with a numeric return code, a message and a Result
 * string, plus nested types for a column (ID, title, children) and for each child video (id,
 * parent id, title, cover image address, video address). The SerializedName keys fix the JSON
 * names, which differ in case between the column's "ID" and the child's "Id". Each type is
 * Serializable and has getters only, so its values come only from deserialization.
 */
package io.dcloud.H514D19D6.activity.video.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VideoListEntity implements Serializable {

    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Message")
    private String Message;
    /**
     * Kept as a raw string, so this class itself never turns it into ResultDo objects.
     */
    @SerializedName("Result")
    private String Result;

    public Integer getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public String getResult() {
        return Result;
    }

    public static class ResultDo implements Serializable{
        @SerializedName("ID")
        private Integer id;

        public Integer getId() {
            return id;
        }

        @SerializedName("Title")
        private String Title;
        /**
         * May be absent or empty in a reply; ColumnListAdapter hides the strip in both cases.
         */
        @SerializedName("Children")
        private List<ChildrenDTO> Children;

        public String getTitle() {
            return Title;
        }

        public List<ChildrenDTO> getChildren() {
            return Children;
        }

        public static class ChildrenDTO implements Serializable {
            @SerializedName("Id")
            private Integer Id;
            @SerializedName("ParentID")
            private Integer ParentID;
            @SerializedName("Title")
            private String Title;
            @SerializedName("ImgUrl")
            private String ImgUrl;
            @SerializedName("VideoUrl")
            private String VideoUrl;

            public Integer getId() {
                return Id;
            }

            public Integer getParentID() {
                return ParentID;
            }

            public String getTitle() {
                return Title;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public String getVideoUrl() {
                return VideoUrl;
            }
        }
    }
}
