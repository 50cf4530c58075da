/*
 * Models a paged reply of top-level entries, each carrying a nested page of child entries: the
 * outer object holds a status code, a message and a list of ResultDTO entries, each ResultDTO
 * holds one ChildsDTO, and that holds the ListDTO rows. Values are only read through getters,
 * except the two setters on ChildsDTO, which let the child list and its count be replaced in place
 * after parsing. With no naming annotations, a reflective JSON reader matches keys to these field
 * names exactly as written, capitals included, so renaming a field drops its value. Every nested
 * type implements Serializable as well, which Java serialization of the outer object needs.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code.entity;

import java.io.Serializable;
import java.util.List;

public class PlAcceptanceModel implements Serializable {
    private String Message;
    private List<ResultDTO> Result;
    private int ReturnCode;

    public String getMessage() {
        return Message;
    }

    public List<ResultDTO> getResult() {
        return Result;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    /**
     * One top-level entry; unlike ListDTO it owns a Childs page and has no ReplyNickName, so
     * nesting stops at two levels.
     */
    public static class ResultDTO implements Serializable {
        private String ActiveDate;
        /**
         * Stays null when the reply omits Childs, and getChilds() then returns null.
         */
        private ChildsDTO Childs;
        private String Content;
        private String CreateDate;
        private String Describe;
        private String IconUrl;
        private String Id;
        private int IsVip;
        private String Label;
        private String MedalIconUrl;
        private String MedalName;
        private String NickName;
        private int UserId;
        private int VipScore;

        public String getActiveDate() {
            return ActiveDate;
        }

        public ChildsDTO getChilds() {
            return Childs;
        }

        public String getContent() {
            return Content;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public String getDescribe() {
            return Describe;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public String getId() {
            return Id;
        }

        public int getIsVip() {
            return IsVip;
        }

        public String getLabel() {
            return Label;
        }

        public String getMedalIconUrl() {
            return MedalIconUrl;
        }

        public String getMedalName() {
            return MedalName;
        }

        public String getNickName() {
            return NickName;
        }

        public int getUserId() {
            return UserId;
        }

        public int getVipScore() {
            return VipScore;
        }

        /**
         * Combines one page of child rows with paging state; RecordCount and List come from the
         * reply unless their setters overwrite them, while PageIndex and PageSize are public
         * fields that outside code changes directly.
         */
        public static class ChildsDTO implements Serializable {

            /**
             * Paging state of the "more replies" list, kept on the client: the next page to ask for
             * (starts at 1) and the page size.
             */
            public int PageIndex = 1;
            /**
             * The initializers only take effect when the object is built through its no-argument
             * constructor, so a reply lacking these keys leaves 1 and 10; PageSize has no getter
             * and is read as a field.
             */
            public int PageSize = 10;
            private int RecordCount;
            /**
             * The field is named List like java.util.List; Java tells the two apart by context, so
             * the type still resolves in the declarations around it.
             */
            private List<ListDTO> List;

            public int getPageIndex() {
                return PageIndex;
            }

            public int getRecordCount() {
                return RecordCount;
            }

            /**
             * setRecordCount and setList are the only setters in this model, so apart from the
             * public paging fields these are the only values code can change after parsing.
             */
            public void setRecordCount(int recordCount) {
                RecordCount = recordCount;
            }

            public List<ListDTO> getList() {
                return List;
            }

            public void setList(List<ListDTO> list) {
                List = list;
            }

            /**
             * One child row; it has no Childs of its own, so a child row never nests further.
             */
            public static class ListDTO implements Serializable {
                private String ActiveDate;
                private String Content;
                private String CreateDate;
                private String Describe;
                private String IconUrl;
                private String Id;
                private int IsVip;
                private String Label;
                private String MedalIconUrl;
                private String MedalName;
                private String NickName;
                private String ReplyNickName;
                private int UserId;
                private int VipScore;

                public String getActiveDate() {
                    return ActiveDate;
                }

                public String getContent() {
                    return Content;
                }

                public String getCreateDate() {
                    return CreateDate;
                }

                public String getDescribe() {
                    return Describe;
                }

                public String getIconUrl() {
                    return IconUrl;
                }

                public String getId() {
                    return Id;
                }

                public int getIsVip() {
                    return IsVip;
                }

                public String getLabel() {
                    return Label;
                }

                public String getMedalIconUrl() {
                    return MedalIconUrl;
                }

                public String getMedalName() {
                    return MedalName;
                }

                public String getNickName() {
                    return NickName;
                }

                public String getReplyNickName() {
                    return ReplyNickName;
                }

                public int getUserId() {
                    return UserId;
                }

                public int getVipScore() {
                    return VipScore;
                }
            }
        }
    }
}
