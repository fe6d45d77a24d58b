/*
 * An immutable title-and-text pair; both values are set once in the constructor and only read
 * after that.
 */
package unnamed;

/**
 * 空气质量页的一条健康建议：标题和内容
 */
public class HealthAdvice {
    private final String title;
    private final String info;

    public HealthAdvice(String title, String info) {
        this.title = title;
        this.info = info;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }
}
