package unnamed

import java.lang.annotation.Annotation

/**
 * An entity which has annotations
 */
public interface AnnotationHolder {
  public val annotations: List<Annotation>
}
