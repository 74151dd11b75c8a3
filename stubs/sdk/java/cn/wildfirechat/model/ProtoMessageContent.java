/*
 * Stand-in for the Wildfire IM client's ProtoMessageContent (cn.wildfirechat.model), which no
 * registry serves: a message's type, its text content and its searchable content (the app puts its
 * own JSON there).
 */
package cn.wildfirechat.model;

public class ProtoMessageContent {

    private int type;
    private String searchableContent;
    private String content;

    public void setType(int type) {
        this.type = type;
    }

    public String getSearchableContent() {
        return searchableContent;
    }

    public void setSearchableContent(String searchableContent) {
        this.searchableContent = searchableContent;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
