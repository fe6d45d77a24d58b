/*
 * A row of the news list that can report its title.
 */
package unnamed;

/**
 * 资讯列表的一行
 */
public interface InfoItem {

    String getTitle();
}
