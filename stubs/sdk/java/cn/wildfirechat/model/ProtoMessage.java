/*
 * Stand-in for the Wildfire IM client's ProtoMessage (cn.wildfirechat.model), which no registry
 * serves: one message from one IM user to another.
 */
package cn.wildfirechat.model;

public class ProtoMessage {

    private String from;
    private String target;
    private long timestamp;
    private ProtoMessageContent content;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public ProtoMessageContent getContent() {
        return content;
    }

    public void setContent(ProtoMessageContent content) {
        this.content = content;
    }
}
