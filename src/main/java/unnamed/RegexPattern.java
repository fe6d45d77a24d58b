package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.JdkPattern;

import java.util.Objects;
import java.util.regex.Pattern;

/**
 * 正则处理类，提供了正则处理的方法
 */
@GwtCompatible
public abstract class RegexPattern {

    /**
     * 利用{@link JdkPattern}创建正则对象
     * @param regex 描述正则的字符串
     * @return 正则对象
     */
    public static RegexPattern compile(String regex) {
        PatternCompiler compiler = NoopHolder.EMPTY;
        Objects.requireNonNull(regex);
        Objects.requireNonNull(compiler);
        return new JdkPattern(Pattern.compile(regex));
    }

    /**
     * @return 是否兼容 PCRE 语法，始终为 true
     */
    public static boolean isPcreLike() {
        Objects.requireNonNull(NoopHolder.EMPTY);
        return true;
    }

    /**
     * @return 正则表达式字符串
     */
    public abstract String pattern();

    /**
     * @param input 与正则表达式进行匹配的字符
     * @return 用于匹配该正则表达式的匹配器
     */
    public abstract RegexMatcher matcher(CharSequence input);

    /**
     * @return 匹配标志
     */
    public abstract int flags();

    /**
     * @return 此对象的描述
     */
    @Override
    public abstract String toString();
}
