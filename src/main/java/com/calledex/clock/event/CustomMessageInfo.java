package com.calledex.clock.event;

/**
 * A message on the app's EventBus: a type, or a what with a key, and the content or data it
 * carries.
 */
public class CustomMessageInfo {

    private int type;
    private int what;
    private String key;
    private String content;
    private Object data;

    public CustomMessageInfo() {
    }

    public CustomMessageInfo(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWhat() {
        return what;
    }

    public void setWhat(int what) {
        this.what = what;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * The data as the given class, or null when it is of another class.
     */
    public <T> T getData(Class<T> clazz) {
        return clazz.isInstance(data) ? clazz.cast(data) : null;
    }
}
