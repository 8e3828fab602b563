/*
 * Holds five public integer arrays of attribute identifiers, each listed in ascending order.
 * Because the class is abstract and has only static members, callers read the arrays through the
 * class and never create an instance.
 */
package app.attrs;

public abstract class StyleAttrs {
  public static final int[] themeAttrs = new int[] {
      16843173,
      16843551,
      16844359,
      2130903082,
      2130903209
  };
  
  public static final int[] shapeAttrs = new int[] {
      2130903181,
      2130903182,
      2130903183,
      2130903184,
      2130903185,
      2130903186,
      2130903187
  };
  
  public static final int[] textAttrs = new int[] {
      16844082,
      16844083,
      16844095,
      16844143,
      16844144,
      2130903179,
      2130903188,
      2130903189,
      2130903190,
      2130903343
  };
  
  public static final int[] viewAttrs = new int[] {
      16843165,
      16843166,
      16843169,
      16843170,
      16843171,
      16843172,
      16843265,
      16843275,
      16844048,
      16844049,
      16844050,
      16844051
  };
  
  /**
   * The first entry here is the same value as the first entry of themeAttrs.
   */
  public static final int[] colorAttrs = new int[] {
      16843173,
      16844052
  };
}
