/*
 * Abstract NamedBase subclass whose constructor sets the inherited name field from its argument.
 */
package unnamed;

public abstract class NamedItem extends NamedBase {
   public NamedItem(String name) {
      super();
      this.name = name;
   }
}
